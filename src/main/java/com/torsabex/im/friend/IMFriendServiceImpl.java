/*
 * Wraps the IM SDK's friend and blacklist calls behind IIMFriendService, and pushes the whole
 * friend list to IIMFriendServiceClient listeners whenever the SDK reports a friend change. Each
 * query goes straight to the SDK, and the class keeps no state of its own.
 */
package com.torsabex.im.friend;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.renlabex.framework.service.BaseService;

import java.util.List;

/**
 * Friends and blacklist of the IM account; a change of the friend list reaches
 * IIMFriendServiceClient with the new list.
 */
public class IMFriendServiceImpl extends BaseService implements IIMFriendService {

    public IMFriendServiceImpl() {
        // The observer stays registered for the life of the instance, and each instance built adds
        // its own.
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(new Observer<FriendChangedNotify>() {
            @Override
            public void onEvent(FriendChangedNotify notify) {
                // The notify's own contents are not read; the full list is fetched again through
                // getMyFriends() and sent as the argument.
                notifyClients(IIMFriendServiceClient.class, IIMFriendServiceClient.METHOD_ON_FRIEND_LIST_UPDATE, getMyFriends());
            }
        }, true);
    }

    @Override
    public void addToBlackList(String account) {
        NIMClient.getService(FriendService.class).addToBlackList(account);
    }

    @Override
    public List<NimUserInfo> getMyFriends() {
        // Takes two steps: the friend accounts come from FriendService, then UserService turns
        // those accounts into user info.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        return NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    @Override
    public boolean isMyFriend(String account) {
        return NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    @Override
    public boolean isUserInBlackList(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    @Override
    public void removeFromBlackList(String account) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account);
    }
}
