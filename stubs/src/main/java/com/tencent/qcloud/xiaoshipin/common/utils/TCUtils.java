// Stand-in for the Tencent short-video demo module (com.tencent.qcloud.xiaoshipin): input and
// network checks. A phone number is 11 digits starting with 1; a password is 6-16 letters and
// digits with at least one of each (the rule the app's message states).
package com.tencent.qcloud.xiaoshipin.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TCUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPhoneNumValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}")
                && password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}
