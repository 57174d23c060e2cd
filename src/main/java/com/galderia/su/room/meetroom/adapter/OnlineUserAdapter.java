/*
 * Lists the room's online members and relays room events to two optional listeners. The
 * constructor subscribes to the chat-room event stream right away. Events flow until
 * unregisterRoomEvent or release disposes the subscription, and release also drops both listeners.
 * Each seat change is resolved to an account and an on-seat flag and sent to both listeners with
 * the adapter's data. Received messages go only to OnlineUserListener.
 */
package com.galderia.su.room.meetroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.OnlineChatMemberv2;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The online members of the room: avatar, nickname and role (owner, admin, on a seat). While it
 * lives it follows the room's events and tells its listeners of members who take or leave a seat
 * and of the room's messages.
 */
public class OnlineUserAdapter extends BaseQuickAdapter<OnlineChatMemberv2, BaseViewHolder> {

    /** Listener of OnlineUserFragment. */
    public interface OnUserActionListener {
        void onMemberRoleChanged(String account, boolean isManager, List<OnlineChatMemberv2> members);

        void onMemberStateChanged(String account, boolean onMic, List<OnlineChatMemberv2> members);
    }

    /** Listener of RoomMemberListFragment. */
    public interface OnlineUserListener {
        void onChatMessage(String account, List<OnlineChatMemberv2> members, ChatRoomMessage message);

        void onMemberRoleChanged(String account, boolean isManager, List<OnlineChatMemberv2> members);

        void onMemberStateChanged(String account, boolean onMic, List<OnlineChatMemberv2> members);
    }

    private OnUserActionListener userActionListener;
    private OnlineUserListener onlineUserListener;
    /**
     * Live from construction; set to null once disposed, which lets unregisterRoomEvent be called
     * more than once.
     */
    private Disposable roomEvents;

    public OnlineUserAdapter() {
        super(R.layout.list_item_common_user_info);
        // The subscription starts before any listener is set, so events that arrive earlier reach
        // no one.
        roomEvents = SocketNetEaseManager.get().getChatRoomEventObservable().subscribe(this::onRoomEvent);
    }

    public void setOnUserActionListener(OnUserActionListener listener) {
        this.userActionListener = listener;
    }

    public void setOnlineUserListener(OnlineUserListener listener) {
        this.onlineUserListener = listener;
    }

    private void onRoomEvent(RoomEvent event) {
        if (event.getEvent() == RoomEvent.QUEUE_CHANGE) {
            // The seat's occupant after the change decides the report: someone sitting there means
            // that account took the seat.
            RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(event.getMicPosition());
            IMChatRoomMember member = queueInfo == null ? null : queueInfo.mChatRoomMember;
            // An empty seat falls back to the event's account with onMic false, so a member
            // leaving a seat is reported as their account and false. With neither account, the
            // event is dropped.
            String account = member != null ? member.getAccount() : event.getAccount();
            boolean onMic = member != null;
            if (account == null) {
                return;
            }
            if (userActionListener != null) {
                // Both listeners get the adapter's data list as it stands when the event arrives.
                userActionListener.onMemberStateChanged(account, onMic, getData());
            }
            if (onlineUserListener != null) {
                onlineUserListener.onMemberStateChanged(account, onMic, getData());
            }
        } else if (event.getEvent() == RoomEvent.RECEIVE_MSG && onlineUserListener != null) {
            ChatRoomMessage message = event.getChatRoomMessage();
            IMChatRoomMember member = message == null ? null : message.getImChatRoomMember();
            // The sender's account is null when the message or its member is missing, and the
            // message is passed on even when it is null.
            onlineUserListener.onChatMessage(member == null ? null : member.getAccount(), getData(), message);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineChatMemberv2 item) {
        helper.setText(R.id.mt_userName, item.getNick());
        AvatarLoader.loadDefault(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // 0 marks no role. Owner outranks admin, which outranks a seat, so only the first match is
        // shown and a plain member gets an empty text.
        int role = 0;
        if (item.isRoomOwer()) {
            role = R.string.room_role_owner;
        } else if (item.isAdmin()) {
            role = R.string.room_role_admin;
        } else if (item.isOnMic()) {
            role = R.string.room_role_on_mic;
        }
        helper.setText(R.id.tv_op, role == 0 ? "" : mContext.getString(role));
    }

    public void unregisterRoomEvent() {
        if (roomEvents != null) {
            roomEvents.dispose();
            roomEvents = null;
        }
    }

    public void release() {
        // Disposing first stops new events before the listeners are cleared.
        unregisterRoomEvent();
        userActionListener = null;
        onlineUserListener = null;
    }
}
