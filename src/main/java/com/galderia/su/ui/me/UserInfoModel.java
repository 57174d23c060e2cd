package com.galderia.su.ui.me;

import com.renlabex.framework.service.ServiceManager;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;

/**
 * The Me pages' view of the signed-in user.
 */
public class UserInfoModel {

    /** The signed-in user as last cached, or null. */
    public UserInfo getCurrentUserInfo() {
        return ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
    }
}
