/*
 * Shared helpers for loading images through Glide, opening URLs in an outside app, turning
 * relative paths into full addresses, starting the push-stream screen with its beauty settings,
 * and computing the signing certificate's SHA-1 fingerprint. The Glide calls all use the
 * application context, so loads follow the app's lifecycle rather than a screen's. Remote paths
 * pass through getHttpUrl before loading.
 */
package com.torvavex.douyin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.model.CuckooRequestStartLive;
import com.torvavex.douyin.ui.CuckooLivePushActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 放经常用的一些方法
 */

public class CuckooUtils {
    /**
     * Returns true when pageSize is a multiple of 11: 22 gives true, 10 gives false, and 0 also
     * gives true.
     */
    public static boolean isHasNextPage(int pageSize) {
        if (pageSize % 11 == 0) {
            return true;
        }
        return false;
    }

    /**
     * 通过 Glide  加载网络图片
     *
     * @param url
     * @param imageView
     * @param defaultImgRes
     */
    public static void loadNetImgToView(String url, ImageView imageView, int defaultImgRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImgRes);
        // getHttpUrl turns null into an empty string and prefixes relative paths before the load.
        Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).apply(options).into(imageView);
    }

    public static void loadNetImgToView(String url, ImageView imageView) {
        Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).into(imageView);
    }
    /**
     * 设置图片错误显示的图片
     * @param url
     * @param imageView
     * @param Error
     */
    public static void loadNetAndErrorImg(String url, ImageView imageView, int Error){
        // A null or empty address skips the network and shows the error image directly.
        if (TextUtils.isEmpty(url)){
            Glide.with(CuckooApplication.getAppContext()).load(Error).into(imageView);
        }else {
            RequestOptions options = new RequestOptions()
                    .error(Error);
            Glide.with(CuckooApplication.getAppContext()).load(CuckooUtils.getHttpUrl(url)).apply(options).into(imageView);
        }

    }

    public static void loadNetImgToViewGetBitmap(String url, int defaultImgRes, SimpleTarget<Bitmap> target) {
    }

    public static void loadFileImgToView(String path, ImageView imageView, int defaultImgRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultImgRes);
        // The local path goes to Glide unchanged, without getHttpUrl.
        Glide.with(CuckooApplication.getAppContext()).load(path).apply(options).into(imageView);
    }

    /**
     * 在系统的浏览器中打开
     *
     * @param mContext
     * @param url
     */
    public static void openSystemWeb(Context mContext, String url) {
        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system pick the handling app, and startActivity throws
        // ActivityNotFoundException if no app can handle the URI.
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(it);
    }

    /**
     * 在系统的浏览器中打开
     *
     * @param mContext
     * @param url
     */
    public static void openWeb(Context mContext, String url) {
        // Behaves the same as openSystemWeb.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(it);
    }

    /**
     * 加http url
     *
     * @param url
     * @return
     */
    public static String getHttpUrl(String url) {
        if (url == null) {
            return "";
        } else if (url.startsWith("http")) {
            return url;
        } else {
            return "http://live.app.example" + url;
        }
    }

    /**
     * 判断是否是网络链接
     *
     * @param url
     * @return
     */
    public static boolean isHttpUrl(String url) {
        // Uses contains rather than startsWith, so a string that holds an http address anywhere
        // counts, such as one embedded as a query value.
        if (url != null && (url.contains("http://")
                || url.contains("https://"))) {
            return true;
        }
        return false;
    }

    public static void jumpPushLiveActivity(Context context, CuckooRequestStartLive cuckooRequestStartLive, int beautyLevel, int whiteningLevel, int ruddyLevel, int beautyStyle, boolean backCamera, int livType) {
        // The push screen receives the start info and the camera and beauty settings as extras
        // under the LIVE_ keys.
        Intent intent = new Intent(context, CuckooLivePushActivity.class);
        intent.putExtra("LIVE_START_INFO", cuckooRequestStartLive);
        intent.putExtra("LIVE_BEAUTY_LEVEL", beautyLevel);
        intent.putExtra("LIVE_WHITENING_LEVEL", whiteningLevel);
        intent.putExtra("LIVE_RUDDY_LEVEL", ruddyLevel);
        intent.putExtra("LIVE_BEAUTY_STYLE", beautyStyle);
        intent.putExtra("LIVE_BACK_CAMERA", backCamera);
        intent.putExtra("LIVE_TYPE", livType);
        context.startActivity(intent);
    }

    /**
     * 获取sha1
     * @param context
     * @return
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints "FF"
                // rather than an eight-digit hex string.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // One-digit values are padded, so 0x0A prints "0A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon. A 20-byte SHA-1 gives 40 hex digits and 19 colons, 59
            // characters in all.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package or the SHA1 algorithm cannot be found.
        return null;
    }
}
