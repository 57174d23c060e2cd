package com.galderia.su.utils;

import android.Manifest;

/**
 * The runtime permissions the app asks for: the base ones that voice rooms need, and the extra
 * ones for photos and video.
 */
public class PermissionList {

    public static String[] basePermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] extraPermissions() {
        return new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
