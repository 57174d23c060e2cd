/*
 * Adds a paged member-list success callback to the room user-list callbacks it extends.
 */
package com.torsabex.room.view;

import com.torsabex.bean.IMChatRoomMember;

import java.util.List;

public interface IRoomInviteView extends IHomePartyUserListView {

    void onRequestMemberByPageSuccess(List<IMChatRoomMember> members,int page);


}
