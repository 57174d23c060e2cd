/*
 * Wraps the runtime permission flow around ActivityCompat. hasPermissions checks, and
 * requestPermissions asks the system, after an optional rationale dialog. The screen passes the
 * system's answer to onRequestPermissionsResult, which splits it into granted and denied lists for
 * a PermissionCallback. When permissions are refused, showPermissionDeniedDialog can send the user
 * to the app's settings page.
 */
package com.galderia.su.ui.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: checks, requests (with the rationale shown first when the system asks for
 * one), hands the request's result to a {@link PermissionCallback}, and offers the app's settings
 * page when permissions were denied.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        void onPermissionsAllGranted();
    }

    /**
     * Returns false at the first permission not granted; an empty list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... permissions) {
        boolean showRationale = false;
        for (String permission : permissions) {
            // ORs over all permissions, so one permission the system wants explained is enough to
            // show the rationale.
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // With no rationale text the request goes straight to the system; choosing cancel in the
        // dialog makes no request at all.
        if (showRationale && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, permissions, requestCode))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied, so an empty grantResults array, as when the
            // request is interrupted, puts every permission in the denied list.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Example: CAMERA granted and RECORD_AUDIO denied calls onPermissionsGranted with
        // [CAMERA], then onPermissionsDenied with [RECORD_AUDIO], and not onPermissionsAllGranted.
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(requestCode, denied);
        } else if (!granted.isEmpty()) {
            callback.onPermissionsAllGranted();
        }
    }

    public static void showPermissionDeniedDialog(final Activity activity, String message, int positiveRes, int negativeRes,
                                                  DialogInterface.OnClickListener negativeListener, List<String> perms) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveRes, (dialog, which) -> {
                    // Opens this app's details page in system settings, where the user can switch
                    // permissions on by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(negativeRes, negativeListener)
                .show();
    }
}
