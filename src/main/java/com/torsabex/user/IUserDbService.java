/*
 * Stores and reads detailed user info by uid, and updates a user's call status or phone,
 * persisting the changed object.
 */
package com.torsabex.user;

import com.renlabex.framework.service.IService;
import com.torsabex.user.bean.UserInfo;

public interface IUserDbService extends IService {
    public UserInfo queryDetailUserInfo(long uid);

    public void saveDetailUserInfo(UserInfo userInfo);

    void updateOneCallStatus(UserInfo userInfo,int callStatus);

    void updatePhone(UserInfo userInfo,String phone);
}
