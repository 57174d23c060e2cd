/*
 * Callbacks for loading a room's normal member list and for adding or removing a blacklist entry.
 */
package com.torsabex.room.view;

import com.torsabex.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomBlackView {
    void queryNormalListSuccess(List<IMChatRoomMember> members);
    void queryNormalListFail();
    void makeBlackListSuccess(String account, boolean isAdd);
    void makeBlackListFail(String error);
}
