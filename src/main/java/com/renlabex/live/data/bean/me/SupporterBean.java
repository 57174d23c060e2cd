package com.renlabex.live.data.bean.me;

/**
 * One of the users who sent the most gifts to a profile, as /user/v2/propertyAll lists them.
 */
public class SupporterBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
