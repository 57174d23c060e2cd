/*
 * Keeps detailed user info as JSON strings in the shared MMKV store, keyed by "USER_INFO" followed
 * by the uid. Queries parse that string back into a UserInfo with Gson. Both update methods set
 * one field on the given object and then rewrite the whole entry through the save method.
 */
package com.torsabex.user;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.utils.CommonInfoProvider;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.MyBaseUtils;
import com.torsabex.user.bean.UserInfo;

public class UserDbServiceImpl extends BaseService implements IUserDbService {

    @Override
    public UserInfo queryDetailUserInfo(long uid) {
        // For uid 42 the key is USER_INFO42; a missing entry reads as the empty default, which is
        // logged and returned as null.
        String jsonUser = CommonInfoProvider.INSTANCE.getMmkv().getString("USER_INFO" + uid, "");
        if (StringUtils.isEmpty(jsonUser)) {
            MyBaseUtils.INSTANCE.logBase("查询用户信息失败" + uid);
            return null;
        }
        UserInfo userInfo;
        Gson gson = new Gson();
        userInfo = gson.fromJson(jsonUser, UserInfo.class);
        MyBaseUtils.INSTANCE.logBase("查询用户信息成功" + userInfo);
        return userInfo;
    }

    @Override
    public void saveDetailUserInfo(UserInfo userInfo) {
        MyBaseUtils.INSTANCE.logBase("保存用户信息 " + userInfo);
        // The userInfo must not be null, since its uid builds the key; the stored JSON is what the
        // query parses.
        CommonInfoProvider.INSTANCE.getMmkv().putString("USER_INFO" + userInfo.getUid(), new Gson().toJsonTree(userInfo).toString());

    }

    @Override
    public void updateOneCallStatus(UserInfo userInfo, int callStatus) {
        // A null userInfo is ignored, so nothing is written.
        if (userInfo != null) {
            userInfo.setOneCallStatus(callStatus);
            saveDetailUserInfo(userInfo);
        }
    }

    @Override
    public void updatePhone(UserInfo userInfo, String phone) {
        if (userInfo != null) {
            userInfo.setPhone(phone);
            saveDetailUserInfo(userInfo);
        }
    }
}
