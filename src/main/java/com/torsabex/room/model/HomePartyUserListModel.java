/*
 * Sets the mic or admin flag of members in an online-member list, matching each one by account.
 * Each method wraps its scan in a Single that runs on the io scheduler and delivers on the Android
 * main thread, so the result arrives only after subscription. The list passed in is changed in
 * place, and that same list reference is what gets emitted.
 */
package com.torsabex.room.model;

import android.text.TextUtils;

import com.torsabex.room.bean.OnlineChatMemberv2;

import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import io.reactivex.schedulers.Schedulers;
import utils.CollectionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomePartyUserListModel extends RoomBaseModel {
    public Single<List<OnlineChatMemberv2>> onMemberDownUpMic(final String account, final boolean isUpMic, final List<OnlineChatMemberv2> dataList) {
        // A blank account fails at once with an error Single, before any scheduler is involved.
        if (TextUtils.isEmpty(account)) {
            return Single.error(new Throwable("account 不能为空"));
        }

        return Single.create(new SingleOnSubscribe<List<OnlineChatMemberv2>>() {
            @Override
            public void subscribe(SingleEmitter<List<OnlineChatMemberv2>> resultCallback) throws Exception {
                // When CollectionUtils reports the list empty, it is emitted unchanged, so
                // subscribers get onSuccess rather than an error.
                if (CollectionUtils.isEmpty(dataList)) {
                    resultCallback.onSuccess(dataList);
                    return;
                }
                int count = dataList.size();
                // Every entry with the matching account is updated, not just the first one, and
                // null entries are skipped.
                for (int i = 0; i < count; i++) {
                    OnlineChatMemberv2 onlineChatMember = dataList.get(i);
                    if (onlineChatMember == null) {
                        continue;
                    }

                    if (Objects.equals(onlineChatMember.getAccount(), account)) {
                        onlineChatMember.isOnMic = isUpMic;
                    }
                }
                resultCallback.onSuccess(dataList);
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike onMemberDownUpMic, this method does not check the account first, so any account value
     * goes straight to the scan.
     */
    public Single<List<OnlineChatMemberv2>> onUpdateMemberManagerv2(final String account, final boolean isRemoveManager, final List<OnlineChatMemberv2> dataList) {

        return Single.create(new SingleOnSubscribe<List<OnlineChatMemberv2>>() {
            @Override
            public void subscribe(SingleEmitter<List<OnlineChatMemberv2>> resultCallback) throws Exception {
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
                        // The flag is the inverse of the request: isRemoveManager true sets
                        // isAdmin to false, and false sets it to true.
                        onlineChatMember.isAdmin = !isRemoveManager;
                    }
                }
                resultCallback.onSuccess(dataList);
            }
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
