/*
 * Member-view callbacks plus success and failure results for loading a room's manager list.
 */
package com.torsabex.room.view;

import com.torsabex.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomManagerView extends IRoomMemberView {
    void queryManagerListSuccess(List<IMChatRoomMember> members);
    void queryManagerListFail();

}
