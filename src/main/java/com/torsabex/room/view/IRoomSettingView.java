/*
 * Callbacks for updating room info, saving the topic and play tip, and loading all tags, each with
 * a success and a failure form.
 */
package com.torsabex.room.view;

import com.torsabex.home.TabInfo;
import com.torsabex.room.bean.RoomInfo;

import java.util.List;

/**
 * Every method has an empty default, so implementers override only the results they show.
 */
public interface IRoomSettingView {
    default void updateRoomInfoSuccess(RoomInfo roomInfo) {

    }

    default void updateRoomInfoFail(String error) {

    }

    default void onSaveRoomTopicSuccessView() {
    }

    default void onSaveRoomTopicFailView(String msg) {
    }

    default void onSaveRoomPlayTipSuccessView() {

    }

    default void onSaveRoomPlayTipFailView(String errorMsg) {

    }

    default void onResultRequestTagAllSuccess(List<TabInfo> data) {

    }

    default void onResultRequestTagAllFail(String s) {

    }

}
