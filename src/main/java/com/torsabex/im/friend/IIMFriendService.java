/*
 * Declares the friend-list and blacklist operations, keyed by account string, that IM features
 * rely on, with friends returned as NIM user info.
 */
package com.torsabex.im.friend;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.renlabex.framework.service.IService;

import java.util.List;

public interface IIMFriendService extends IService {

    void addToBlackList(String account);

    List<NimUserInfo> getMyFriends();

    boolean isMyFriend(String account);

    boolean isUserInBlackList(String account);

    void removeFromBlackList(String account);
}
