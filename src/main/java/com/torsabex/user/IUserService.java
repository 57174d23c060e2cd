/*
 * Declares user info operations: requests for one user or a list of uids, profile completion and
 * update, photo add and delete, cached lookups by uid, cache saves and a power status change.
 */
package com.torsabex.user;

import com.renlabex.framework.service.IService;
import com.torsabex.user.bean.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;

public interface IUserService extends IService {

    public void requestUserInfo(long uid);

    public void requestCompleteUserInfo(UserInfo userInfo, String uri, String nickName,
                                        String birth, String height, String city);

    public void requestUpdateUserInfo(UserInfo userInfo);

    public void requestAddPhoto(String url);

    public void requestDeletePhoto(long photoId);

    /**
     * The caller supplies a LinkedHashMap keyed by uid together with the uid list; the overload
     * below adds an int whichType.
     */
    public void requestUserInfoMapByUidList(List<Long> uids, LinkedHashMap<Long, UserInfo> userInfoMap);

    public void requestUserInfoMapByUidList(List<Long> uids, LinkedHashMap<Long, UserInfo> userInfoMap, int whichType);

    public UserInfo getCacheLoginUserInfo();

    public UserInfo getCacheUserInfoByUid(long uid);

    /**
     * Overload of the cached lookup whose flag chooses whether to fetch when the uid is not
     * cached.
     */
    public UserInfo getCacheUserInfoByUid(long uid, boolean fetchIfAbsent);

    public UserInfo getUserInfoByUid(long uid);

    public void saveCache(long uid,UserInfo userInfo);

    public void changePowerStatus(String status,int source);

}
