package com.galderia.su.ui.common.permission;

/**
 * Holds the callback that the screens' checkPermission(...) calls once the asked permissions are
 * granted.
 */
public final class PermissionActivity {

    private PermissionActivity() {
    }

    public interface PermissionCallback {
        void onPermissionGranted();
    }
}
