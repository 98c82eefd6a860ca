package com.torvavex.douyin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.torvavex.douyin.bean.InitBean;
import com.torvavex.douyin.inter.MapLocationListener;
import com.torvavex.douyin.login.userBean.UserInfoBean;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.manage.SaveAppData;
import com.torvavex.douyin.manage.SaveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application. It holds the server's init config, the last known location and a few values
 * screens hand to each other (the video list for the player, the user whose page opens next).
 * Location is started on demand through startlocation().
 */
public class CuckooApplication extends Application {

    private static final String LOCATION_PREFS = "location";

    private static CuckooApplication instance;
    private static InitBean initBean;
    private static List<Video> likevideo = new ArrayList<>();
    private static String touserid;

    /**
     * Set by the video list screen when it opens, so its first page knows it is the first.
     */
    public static boolean isFirstVideo = false;

    /**
     * Last known position as text (empty until a fix arrives), sent as request parameters.
     */
    public String lat = "";
    public String lng = "";
    private String province = "";
    private String city = "";

    /**
     * Cleared on logout.
     */
    private boolean isLogin;
    private AMapLocationClient locationClient;
    /**
     * Avatar URLs of other IM accounts, by IM id ("" while unknown).
     */
    private final Map<String, String> imAvatars = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initBean = null;
        likevideo = new ArrayList<>();
        touserid = null;
        isFirstVideo = false;
        // Utils.init must run before any blankj utility, such as ToastUtils or LogUtils, is used.
        Utils.init(this);
        SaveAppData.init(this);
        // This restores the last saved fix, so requests have a position before a new fix arrives;
        // fields stay "" if none was ever saved.
        loadLocation();
    }

    public static CuckooApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    /**
     * The init config; before the splash has fetched it this process, the copy saved last time
     * (or an empty one).
     */
    public static InitBean getInitBean() {
        // The first call reads the saved copy; setInitBean replaces it for the rest of the
        // process.
        if (initBean == null) {
            initBean = InitBean.getInitData();
        }
        return initBean;
    }

    public static void setInitBean(InitBean bean) {
        initBean = bean;
    }

    /**
     * Videos handed to the video list screen.
     */
    public static List<Video> getLikevideo() {
        // This returns the stored list itself, so changes by one screen are seen by the next.
        return likevideo;
    }

    public static void setLikevideo(List<Video> videos) {
        // The caller's list is stored as is; null makes getLikevideo return null.
        likevideo = videos;
    }

    /**
     * uid of the user whose home page opens next.
     */
    public static String getTouserid() {
        return touserid;
    }

    public static void setTouserid(String uid) {
        touserid = uid;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Name to show for an IM account ("bugu_" + uid). Only the signed-in user is known here; any
     * other account gives back its identify, and the caller then asks IM for the profile.
     */
    public String getImUserName(String identify) {
        UserInfoBean user = ownAccount(identify);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        return identify;
    }

    /**
     * Avatar URL of an IM account, empty when unknown. Another account's avatar comes from its IM
     * profile, asked for the first time it is wanted; it shows once a list binds its row again.
     */
    public String getUrl(final String identify) {
        UserInfoBean user = ownAccount(identify);
        if (user != null) {
            // A null headpic gives "".
            return user.getHeadpic() != null ? user.getHeadpic() : "";
        }
        if (identify == null) {
            return "";
        }
        // The "" entry marks the lookup as sent, so rows bound again before it answers do not ask
        // twice.
        if (!imAvatars.containsKey(identify)) {
            imAvatars.put(identify, "");
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int code, String desc) {
                    // Removing the entry lets a later call try again.
                    imAvatars.remove(identify);
                }

                @Override
                public void onSuccess(List<TIMUserProfile> profiles) {
                    // An empty answer or a null face URL leaves "" for good; that account is not
                    // asked again.
                    if (!profiles.isEmpty() && profiles.get(0).getFaceUrl() != null) {
                        imAvatars.put(identify, profiles.get(0).getFaceUrl());
                    }
                }
            });
        }
        return imAvatars.get(identify);
    }

    private UserInfoBean ownAccount(String identify) {
        UserInfoBean user = SaveData.getInstance().getUserInfo();
        // With nobody signed in, every account counts as another account.
        if (user != null && identify != null && identify.equals("bugu_" + user.getUid())) {
            return user;
        }
        return null;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void startlocation() {
        startlocation(null);
    }

    /**
     * Asks AMap for one fix. A good fix updates and saves lat/lng/province/city; the listener, if
     * any, gets every answer, failed ones included (their city is empty).
     */
    public void startlocation(final MapLocationListener listener) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A once-only fix: the client stops after one answer, so each startlocation call
            // yields one fix.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
        }
        // Each call replaces the listener, and the new one captures this call's listener.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only a successful fix overwrites the position, so a failure keeps the last good
                // one.
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Coordinates are kept as decimal text, e.g. 39.9 gives "39.9".
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                    province = location.getProvince() == null ? "" : location.getProvince();
                    city = location.getCity() == null ? "" : location.getCity();
                    saveLocation();
                } else if (location != null) {
                    LogUtils.d("定位失败 " + location.getErrorCode() + " " + location.getErrorInfo());
                }
                // A null location reaches no listener.
                if (listener != null && location != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
        locationClient.startLocation();
    }

    private void loadLocation() {
        SharedPreferences sp = getSharedPreferences(LOCATION_PREFS, Context.MODE_PRIVATE);
        lat = sp.getString("lat", "");
        lng = sp.getString("lng", "");
        province = sp.getString("province", "");
        city = sp.getString("city", "");
    }

    private void saveLocation() {
        // apply writes in the background, while the fields above already hold the new fix.
        getSharedPreferences(LOCATION_PREFS, Context.MODE_PRIVATE).edit()
                .putString("lat", lat)
                .putString("lng", lng)
                .putString("province", province)
                .putString("city", city)
                .apply();
    }
}
