/*
 * Starts route planning in AMap, Baidu or Tencent maps. Each open method builds that app's URI: it
 * adds the start only when hasStart accepts it, always adds the destination, and passes the result
 * to start(). start() limits the intent to the target package and shows a toast instead when
 * nothing there can handle it. The install checks ask the package manager for each fixed package
 * name.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torvavex.douyin.CuckooApplication;

import java.util.Locale;

/**
 * Route planning in the installed map apps (AMap, Baidu, Tencent) through their URI schemes.
 * Coordinates are GCJ-02 (as AMap reports them). A start of 0,0 means "from my position".
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not on the device, and
     * that becomes false.
     */
    private static boolean isInstalled(String packageName) {
        try {
            CuckooApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only exactly 0,0 counts as no start; a point on one zero axis, e.g. lat 0 and lon 30, is
     * still a start.
     */
    private static boolean hasStart(double slat, double slon) {
        return slat != 0 || slon != 0;
    }

    /**
     * A null name becomes empty. Uri.encode escapes spaces, & and = so a place name cannot break
     * the query string.
     */
    private static String name(String name) {
        return Uri.encode(name == null ? "" : name);
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // Without a start, the AMap URI carries only the destination.
        if (hasStart(slat, slon)) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(name(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(name(dname))
                .append("&dev=0&t=0");
        start(context, uri.toString(), PN_GAODE_MAP);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The trailing '&' separates origin from the destination that always follows.
        if (hasStart(slat, slon)) {
            uri.append("origin=").append(latLngName(slat, slon, sname)).append('&');
        }
        uri.append("destination=").append(latLngName(dlat, dlon, dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        start(context, uri.toString(), PN_BAIDU_MAP);
    }

    private static String latLngName(double lat, double lng, String name) {
        // Locale.US keeps '.' as the decimal separator. %f prints six decimals, e.g. 39.9,116.4
        // gives latlng:39.900000,116.400000; the whole value, ':' '|' ',' included, is then
        // encoded.
        return Uri.encode(String.format(Locale.US, "latlng:%f,%f|name:%s", lat, lng, name == null ? "" : name));
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (hasStart(slat, slon)) {
            uri.append("&from=").append(name(sname)).append("&fromcoord=").append(slat).append(',').append(slon);
        } else {
            // Tencent always expects a start, so a missing one becomes a fixed label with
            // fromcoord=CurrentLocation.
            uri.append("&from=").append(name("我的位置")).append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(name(dname)).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(context.getPackageName());
        start(context, uri.toString(), PN_TENCENT_MAP);
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // If the package is missing or cannot handle the scheme, resolveActivity returns null, and
        // a toast replaces a failing startActivity.
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showShortToast("无法打开地图");
            return;
        }
        context.startActivity(intent);
    }
}
