/*
 * Helpers that open NIM UIKit chat screens for one-to-one or team sessions, identifying the local
 * user through the auth service's current uid. One method also picks an app id by build type.
 */
package com.galderia.su.utils;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.auth.IAuthService;

public class ImSessionUtil {

    /**
     * Debuggable builds get one fixed id, and all other builds get the other.
     */
    public static long getImAppId() {
        return BasicConfig.INSTANCE.isDebuggable() ? 100711  : 1094274;
    }

    public static void startP2PSessionDefault(Context context, String id) {
        startP2PSessionWithMessage(context, id, null);
    }

    public static void startP2PSessionWithMessage(Context context, String sessionId, IMMessage anchor) {
        long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        String currentUserAccount = String.valueOf(currentUid);

        // The uid is compared as a decimal string, so asking to chat with yourself does nothing.
        if (!currentUserAccount.equals(sessionId)) {
            NimUIKit.startP2PSession(context, sessionId, anchor);
        }
    }

    /**
     * Unlike the string-id variant, this one has no self-chat check and passes the current user's
     * uid string to a different startP2PSession overload.
     */
    public static void startP2PSessionByUid(Context context, long sessionUid) {
        String currentUser = "" + ServiceManager.getService(IAuthService.class).getCurrentUid();
        String otherUidStr = "" + sessionUid;

        NimUIKit.startP2PSession(context, otherUidStr,currentUser);
    }

    public static void startTeamSessionDefault(Context context, String id) {
        startTeamSessionWithMessage(context, id, null);
    }

    public static void startTeamSessionWithMessage(Context context, String sessionId, IMMessage anchor) {
        NimUIKit.startTeamSession(context, sessionId, anchor);
    }

}
