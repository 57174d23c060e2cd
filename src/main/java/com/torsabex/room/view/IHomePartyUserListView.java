package com.torsabex.room.view;

import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.room.bean.OnlineChatMember;

import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.room.bean.OnlineChatMemberv2;
import com.galderia.su.room.model.FetchRoomMembersModel;

import java.util.List;

/**
 * Implementations receive the caller's action or page value back with each result, so they can
 * tell which request it answers.
 */
public interface IHomePartyUserListView {
    void onRequestChatMemberV4Success(ServiceResult<FetchRoomMembersModel> result, int action);
    void onRequestChatMemberV4Fail(String error,int action);
    void onRequestChatMemberByPageFail(String error, int page);
    void onMemberInSuccess(List<OnlineChatMemberv2> users,int page);
    void updateDownUpMicSuccess(List<OnlineChatMemberv2> users,int page);


    /** A message of the room, from account. */
    default void onRoomMessage(String account, List<OnlineChatMemberv2> users, ChatRoomMessage message) {
    }

    /** The user has left the room. */
    default void onRoomLeft() {
    }

    /** The user was put out of the room. */
    default void onKicked() {
    }

    default void onRequestChatMemberByPageSuccess(List<OnlineChatMember> users, int page) {
    }
}
