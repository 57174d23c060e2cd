/*
 * Compares a uid with the current uid of the auth service, which is looked up from the service
 * manager on each call.
 */
package app.activity

import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthService

/**
 * 判断当前用户的统一接口。
 */
object CurrentUserChecker {
    /**
     * 判断给定的 uid 是否为当前用户。
     */
    fun isCurrentUser(uid: Long): Boolean {
        val authService = ServiceManager.getService(IAuthService::class.java)
        return uid == authService.currentUid
    }
}
