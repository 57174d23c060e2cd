/*
 * Requests either the base or the extra permission set from PermissionList through
 * PermissionUtils.
 */
package com.utils

import com.blankj.utilcode.util.PermissionUtils
import com.galderia.su.utils.PermissionList

object PermissionHelper {

    fun requestBasePermissions() {
        PermissionUtils.permission(*PermissionList.basePermissions()).request()
    }

    fun requestExtraPermissions() {
        PermissionUtils.permission(*PermissionList.extraPermissions()).request()
    }
}
