/*
 * Reads the ban state held by BanConfigService and, when the user is banned, shows the banned tip
 * as a toast.
 */
package com.renlabex.framework.util.util;

import android.content.Context;

import app.resourceids.StringResIds;

import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.ServiceManager;

/**
 * 封禁检查工具类
 * 用于检查用户是否被封禁
 */
public class BanChecker {
    
    /**
     * 检查用户是否被封禁
     * @param context 上下文
     * @return 如果被封禁返回true，否则返回false
     */
    public static boolean checkBanned(Context context) {
        SafeJson bannedMap = ServiceManager.getService(BanConfigService.class).getBannedMap();
        // The "0" and "3" entries count as banned only when they read as true; a missing or
        // non-boolean entry reads as false.
        boolean a1 = bannedMap.getBooleanOrFalse("0");
        boolean a2 = bannedMap.getBooleanOrFalse("3");
        if (a1 || a2) {
            // The toast is shown before returning true, so callers need not show their own
            // message.
            int toastText = StringResIds.bannedTip;
            String format = context.getString(toastText);
            ToastUtil.show(format);
            return true;
        }
        return false;
    }
}
