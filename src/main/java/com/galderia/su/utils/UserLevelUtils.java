package com.galderia.su.utils;

import com.torsabex.user.bean.UserInfo;

/**
 * Checks of a user's member (VIP) level and the privileges it gives.
 */
public class UserLevelUtils {

    /** Any member level above 0 is a VIP. */
    public static boolean isVip(int memberLevel) {
        return memberLevel > 0;
    }

    public static boolean isLevelAtLeastFour(int memberLevel) {
        return memberLevel >= 4;
    }

    /**
     * True when the user has switched the room banners off (the bannerPower privilege); the
     * banners are then held back.
     */
    public static boolean canShowBanner(UserInfo userInfo) {
        return userInfo != null && userInfo.getBannerPower() == 1;
    }
}
