package com.torvavex.douyin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: ask for the missing ones, sort the answers, send the user to the app's
 * settings page.
 */
public class PermissionUtils {

    /**
     * Granted means everything was already held; refusals arrive through PermissionCheckCallBack
     * after the request.
     */
    public interface PermissionRequestSuccessCallBack {
        /**
         * Every permission asked for is already granted.
         */
        void onHasPermission();
    }

    public interface PermissionCheckCallBack {
        void onHasPermission();

        /**
         * Refused, but the system would still ask again.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * Refused with "don't ask again": only the settings page can grant them now.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    private static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * Calls back at once when everything is granted; otherwise asks the system for the missing
     * ones, whose answer arrives in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> missing = denied(activity, permissions);
        if (missing.isEmpty()) {
            // Called synchronously here, and the activity's onRequestPermissionsResult is not
            // called.
            callBack.onHasPermission();
        } else {
            // Only the missing permissions are asked for, so the dialog skips those already
            // granted.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Sorts the state after a permission request answered.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        // Re-checks the current state instead of the grant results, so anything granted meanwhile
        // counts as granted.
        List<String> missing = denied(activity, permissions);
        if (missing.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        boolean dontAsk = false;
        for (String permission : missing) {
            // After a refusal, false means "don't ask again" was chosen or the device forbids
            // asking. One such permission sends the whole refused set to the settings path.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                dontAsk = true;
                break;
            }
        }
        String[] refused = missing.toArray(new String[0]);
        if (dontAsk) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(refused);
        } else {
            callBack.onUserHasAlreadyTurnedDown(refused);
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI selects this app's settings page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            // A context that is not an activity needs a new task, or startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
