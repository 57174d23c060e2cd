/*
 * Saves room settings for the settings screens. updateRoomInfo and updateByAdmin differ only in
 * the address and the admin's roomUid; both fill the same fields and go through save. On success,
 * save stores the returned room as the current one and hands it to the view. saveRoomPlayTip
 * changes only roomDesc and writes the tip into the caller's RoomInfo once the server accepts it.
 */
package com.torsabex.room.presenter;

import android.text.TextUtils;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.view.IRoomSettingView;

import java.util.Map;

import app.device.CommonParams;

/**
 * Saves a room's settings and play rules for the settings screens, by its owner or an admin.
 */
public class RoomSettingPresenter extends PresenterBinding<IRoomSettingView> {

    /**
     * A null value leaves the key out of the request, while an empty string is still sent.
     */
    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void updateRoomInfo(String title, String notice, String pwd, String desc, int tagId, String backPic,
                               int giftEffectSwitch, int giftCardSwitch) {
        Map<String, String> params = CommonParams.getDefaultParams();
        fill(params, title, notice, pwd, desc, tagId, backPic, giftEffectSwitch, giftCardSwitch);
        save(com.torsabex.UriProvider.updateRoomInfo(), params);
    }

    public void updateByAdmin(long roomUid, String title, String notice, String pwd, String desc, int tagId,
                              String backPic, int giftEffectSwitch, int giftCardSwitch) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("roomUid", String.valueOf(roomUid));
        fill(params, title, notice, pwd, desc, tagId, backPic, giftEffectSwitch, giftCardSwitch);
        save(com.torsabex.UriProvider.updateByAdimin(), params);
    }

    /**
     * The text fields and backPic are optional and tagId -1 means no tag. The two switches are
     * always sent, so callers must pass their current values even when they are not changing them.
     */
    private static void fill(Map<String, String> params, String title, String notice, String pwd, String desc, int tagId,
                             String backPic, int giftEffectSwitch, int giftCardSwitch) {
        putIfSet(params, "title", title);
        putIfSet(params, "roomNotice", notice);
        putIfSet(params, "roomPwd", pwd);
        putIfSet(params, "roomDesc", desc);
        putIfSet(params, "backPic", backPic);
        // Only -1 is skipped; any other value, 0 included, is sent, so tagId 5 sends "5".
        if (tagId != -1) {
            params.put("tagId", String.valueOf(tagId));
        }
        params.put("giftEffectSwitch", String.valueOf(giftEffectSwitch));
        params.put("giftCardSwitch", String.valueOf(giftCardSwitch));
    }

    private void save(String url, Map<String, String> params) {
        RxNetClient.getInstance().post(url, params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                // Returning here also skips storing the room, so a save that finishes after the
                // screen is gone leaves AvRoomDataManager unchanged.
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    // The current room is replaced only by a non-null result, but the view is told
                    // of success either way, possibly with null.
                    if (response.getData() != null) {
                        AvRoomDataManager.get().setmCurrentRoomInfo(response.getData());
                    }
                    getMvpView().updateRoomInfoSuccess(response.getData());
                } else {
                    getMvpView().updateRoomInfoFail(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().updateRoomInfoFail(e.getMessage());
                }
            }
        });
    }

    /** Saves the room's play rules at url (the owner's or the admin's update). */
    public void saveRoomPlayTip(final String tip, final RoomInfo roomInfo, String url) {
        Map<String, String> params = CommonParams.getDefaultParams();
        // roomInfo must not be null, because its uid is read here before any request is made.
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        // A null tip and an empty tip both send "".
        params.put("roomDesc", TextUtils.isEmpty(tip) ? "" : tip);
        RxNetClient.getInstance().post(url, params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onResponse(ServiceResult<RoomInfo> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    // The caller's RoomInfo is changed in place, and only on success, before the
                    // view is told.
                    roomInfo.setRoomDesc(tip);
                    getMvpView().onSaveRoomPlayTipSuccessView();
                } else {
                    getMvpView().onSaveRoomPlayTipFailView(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onSaveRoomPlayTipFailView(e.getMessage());
                }
            }
        });
    }
}
