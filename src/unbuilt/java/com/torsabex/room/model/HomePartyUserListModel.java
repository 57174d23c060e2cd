package com.torsabex.room.model;

import android.text.TextUtils;

import com.torsabex.room.bean.OnlineChatMemberv2;

import java.util.List;
import java.util.Objects;

import ui.ApiObservable;
import ui.ApiSource;
import ui.ResultCallback;

import schedulers.IoScheduler;
import utils.CollectionUtils;
import mainthread.MainScheduler;

public class HomePartyUserListModel extends RoomBaseModel {
    /**
     * Sets isOnMic on every entry whose account matches. The list is changed in place and that
     * same instance is emitted; work runs on io, delivery on the main thread.
     */
    public ApiObservable<List<OnlineChatMemberv2>> onMemberDownUpMic(final String account, final boolean isUpMic, final List<OnlineChatMemberv2> dataList) {
        if (TextUtils.isEmpty(account)) {
            // An empty or null account fails at once, leaving the list untouched.
            return ApiObservable.error(new Throwable("account 不能为空"));
        }

        return ApiObservable.create(new ApiSource<List<OnlineChatMemberv2>>() {
            @Override
            public void subscribe(ResultCallback<List<OnlineChatMemberv2>> resultCallback) throws Exception {
                // A null or empty list is passed through as is, not treated as an error.
                if (CollectionUtils.isEmpty(dataList)) {
                    resultCallback.onSuccess(dataList);
                    return;
                }
                int count = dataList.size();
                for (int i = 0; i < count; i++) {
                    OnlineChatMemberv2 onlineChatMember = dataList.get(i);
                    if (onlineChatMember == null) {
                        continue;
                    }

                    // Every match is updated, not only the first; null entries are skipped.
                    if (Objects.equals(onlineChatMember.getAccount(), account)) {
                        onlineChatMember.isOnMic = isUpMic;
                    }
                }
                resultCallback.onSuccess(dataList);
            }
        })
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread());
    }

    /**
     * Same pattern for isAdmin. account is not checked here, so a null account matches only
     * entries whose account is null.
     */
    public ApiObservable<List<OnlineChatMemberv2>> onUpdateMemberManagerv2(final String account, final boolean isRemoveManager, final List<OnlineChatMemberv2> dataList) {

        return ApiObservable.create(new ApiSource<List<OnlineChatMemberv2>>() {
            @Override
            public void subscribe(ResultCallback<List<OnlineChatMemberv2>> resultCallback) throws Exception {
                if (CollectionUtils.isEmpty(dataList)) {
                    resultCallback.onSuccess(dataList);
                    return;
                }
                int count = dataList.size();
                for (int i = 0; i < count; i++) {
                    OnlineChatMemberv2 onlineChatMember = dataList.get(i);
                    if (onlineChatMember == null) {
                        continue;
                    }
                    if (Objects.equals(onlineChatMember.getAccount(), account)) {
                        onlineChatMember.isAdmin = !isRemoveManager;
                    }
                }
                resultCallback.onSuccess(dataList);
            }
        })
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread());
    }
}
