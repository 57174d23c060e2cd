/*
 * Builds room-setting requests on RoomBaseModel's common fields. updateRoomInfo and updateByAdmin
 * take the current room from AvRoomDataManager, add each non-null setting and post to the owner's
 * or the admin's address. The admin form and the seat calls also overwrite roomUid with the one
 * they are given. The charm calls take the room as an argument instead.
 */
package com.torsabex.room.model;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.torsabex.UriProvider;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import java.util.Map;

/**
 * Changing a room's settings: by its owner (updateRoomInfo) or an admin (updateByAdmin), the
 * charm shown on the seats, and locking a seat. Only the settings given (not null) are
 * sent.
 */
public class RoomSettingModel extends RoomBaseModel {

    /**
     * The table keeps the nine key names in one place. A null value leaves its key out of the
     * request, while an empty string is still sent as a value.
     */
    private static void putAll(Map<String, String> params, String title, String roomDesc, String roomPwd, String roomTag,
                               String roomNotice, String backPic, String roomPurview, String type, String subType) {
        String[][] values = {{"title", title}, {"roomDesc", roomDesc}, {"roomPwd", roomPwd}, {"roomTag", roomTag},
                {"roomNotice", roomNotice}, {"backPic", backPic}, {"roomPurview", roomPurview}, {"type", type},
                {"subType", subType}};
        for (String[] value : values) {
            if (value[1] != null) {
                params.put(value[0], value[1]);
            }
        }
    }

    /**
     * With no current room, a fresh RoomInfo's uid and roomId are sent instead, so the request
     * still goes out rather than failing here.
     */
    private static Map<String, String> currentRoomParams() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        return roomInfo != null ? roomParams(roomInfo) : roomParams(new RoomInfo());
    }

    public <T> void updateRoomInfo(String title, String roomDesc, String roomPwd, String roomTag, String roomNotice,
                                   String backPic, String roomPurview, String type, String subType,
                                   RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = currentRoomParams();
        putAll(params, title, roomDesc, roomPwd, roomTag, roomNotice, backPic, roomPurview, type, subType);
        RxNetClient.getInstance().post(UriProvider.updateRoomInfo(), params, callback);
    }

    public <T> void updateByAdmin(long roomUid, String title, String roomDesc, String roomPwd, String roomTag,
                                  String roomNotice, String backPic, String roomPurview, String type, String subType,
                                  RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = currentRoomParams();
        // Put before putAll, which has no roomUid key, so this given uid replaces the current
        // room's owner uid while roomId stays that of the current room.
        params.put("roomUid", String.valueOf(roomUid));
        putAll(params, title, roomDesc, roomPwd, roomTag, roomNotice, backPic, roomPurview, type, subType);
        RxNetClient.getInstance().post(UriProvider.updateByAdimin(), params, callback);
    }

    /** The room with its seats' charm values now. */
    public <T> void refreshCharm(RoomInfo roomInfo, RxNetClient.ResponseCallback<T> callback) {
        RxNetClient.getInstance().request(UriProvider.refreshCharm(), roomParams(roomInfo), callback);
    }

    public <T> void clearCharm(RoomInfo roomInfo, RxNetClient.ResponseCallback<T> callback) {
        // Posted with the room fields only; no amount or seat is given, so what gets cleared is
        // chosen by the server.
        RxNetClient.getInstance().post(UriProvider.clearCharm(), roomParams(roomInfo), callback);
    }

    /** Switches the charm display: charmOpen as the room's charmOpen takes it. */
    public <T> void updateCharm(int charmOpen, RoomInfo roomInfo, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = roomParams(roomInfo);
        // charmOpen is sent as given, for example 1 becomes "1"; no check is made on its value.
        params.put("charmOpen", String.valueOf(charmOpen));
        RxNetClient.getInstance().post(UriProvider.updateCharm(), params, callback);
    }

    /** Locks (state 1) or unlocks (state 0) the seat at position. */
    public <T> void openOrCloseMicroPhone(long roomUid, int position, int state, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = currentRoomParams();
        // As in updateByAdmin, roomUid comes from the caller while roomId still comes from the
        // current room.
        params.put("roomUid", String.valueOf(roomUid));
        params.put("position", String.valueOf(position));
        // Position and state are sent as given; for example position 3 and state 1 send "3" and
        // "1".
        params.put("state", String.valueOf(state));
        RxNetClient.getInstance().post(UriProvider.getlockMicroPhone(), params, callback);
    }

    /** Mutes (state 1) or unmutes (state 0) the seat at position. */
    public <T> void muteMicroPhone(long roomUid, int position, int state, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = currentRoomParams();
        params.put("roomUid", String.valueOf(roomUid));
        params.put("position", String.valueOf(position));
        params.put("state", String.valueOf(state));
        RxNetClient.getInstance().post(UriProvider.operateMicroPhone(), params, callback);
    }
}
