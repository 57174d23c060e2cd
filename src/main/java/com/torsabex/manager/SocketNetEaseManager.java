package com.torsabex.manager;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomMicInfo;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.bean.attachmsg.RoomQueueMsgAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.RoomRuleAttachment;
import com.torsabex.im.custom.bean.SocketAttachParser;
import com.torsabex.room.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import event.CustomMessageEvent;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import org.greenrobot.eventbus.EventBus;

/**
 * The current room's chat: turns what the room socket pushes into ChatRoomMessages and RoomEvents,
 * keeps the room's messages, and hands them to the room screens (event and message streams,
 * OnImMsgListeners). Seat changes pushed by the socket are written into AvRoomDataManager.
 */
public class SocketNetEaseManager {

    private static final String TAG = "SocketNetEaseManager";
    private static final SocketNetEaseManager INSTANCE = new SocketNetEaseManager();

    /** Messages of the current room, oldest first. */
    public final List<ChatRoomMessage> messages = new CopyOnWriteArrayList<>();

    private final PublishProcessor<RoomEvent> chatRoomEventObservable = PublishProcessor.create();
    private final PublishProcessor<List<ChatRoomMessage>> chatRoomMsgProcessor = PublishProcessor.create();
    private final List<OnImMsgListener> imMsgListeners = new CopyOnWriteArrayList<>();

    /** Receives every custom room message: its first code, its JSON and the parsed attachment. */
    public interface OnImMsgListener {
        void onImMsg(int first, String json, IMCustomAttachment attach);
    }

    public static SocketNetEaseManager get() {
        return INSTANCE;
    }

    public PublishProcessor<RoomEvent> getChatRoomEventObservable() {
        return chatRoomEventObservable;
    }

    /** Batches of messages; each single message comes as a RECEIVE_MSG event, as MessageView shows both. */
    public Flowable<List<ChatRoomMessage>> getChatRoomMsgFlowable() {
        return chatRoomMsgProcessor;
    }

    /** Subscribes for as long as the owner lives. */
    public void subscribeChatRoomEventObservable(Consumer<RoomEvent> consumer, LifecycleOwner owner) {
        final Disposable disposable = chatRoomEventObservable.subscribe(consumer);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void addOnImMsgListener(OnImMsgListener listener) {
        if (!imMsgListeners.contains(listener)) {
            imMsgListeners.add(listener);
        }
    }

    public void removeOnImMsgListener(OnImMsgListener listener) {
        imMsgListeners.remove(listener);
    }

    /** Hands a custom message to the listeners, and its attachment to EventBus (world banners). */
    public void notifyImMsg(int first, String json, IMCustomAttachment attach) {
        for (OnImMsgListener listener : imMsgListeners) {
            listener.onImMsg(first, json, attach);
        }
        if (attach != null) {
            EventBus.getDefault().post(new CustomMessageEvent(attach));
        }
    }

    /** Shows a message at once, as if it had come from the room. */
    public void addMessagesImmediately(ChatRoomMessage message) {
        messages.add(message);
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setChatRoomMessage(message));
    }

    /** The messages a room's list starts with: the room's notice and its play rules. */
    public List<ChatRoomMessage> provideFirstAndRoomRuleMessage() {
        List<ChatRoomMessage> list = new ArrayList<>();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return list;
        }
        String roomId = String.valueOf(roomInfo.getRoomId());
        if (!TextUtils.isEmpty(roomInfo.getRoomNotice())) {
            ChatRoomMessage tip = new ChatRoomMessage(roomId, roomInfo.getRoomNotice());
            tip.setRoute("ChatRoomTip");
            list.add(tip);
        }
        String rule = AvRoomDataManager.get().getRoomRule();
        if (!TextUtils.isEmpty(rule)) {
            RoomRuleAttachment attachment = new RoomRuleAttachment(4, 1);
            attachment.setRule(rule);
            ChatRoomMessage ruleMessage = new ChatRoomMessage(roomId, rule);
            ruleMessage.setRoute("sendMessageReport");
            ruleMessage.setAttachment(attachment);
            list.add(ruleMessage);
        }
        return list;
    }

    /** Local tip inviting the user to send a gift; the tip's content is the gift's id. */
    public void sendGiftTips(int giftId) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        ChatRoomMessage message = new ChatRoomMessage(roomInfo == null ? "" : String.valueOf(roomInfo.getRoomId()), String.valueOf(giftId));
        message.setRoute("sendGiftTips");
        addMessagesImmediately(message);
    }

    /** Tells the room about a change of its settings (queue message second code) by the user. */
    public void systemNotificationBySdk(long uid, int second, int micPosition) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        RoomQueueMsgAttachment attachment = new RoomQueueMsgAttachment(8, second);
        attachment.setUid(String.valueOf(uid));
        attachment.setMicPosition(micPosition);
        ChatRoomMessage message = new ChatRoomMessage();
        message.setRoom_id(String.valueOf(roomInfo.getRoomId()));
        message.setAttachment(attachment);
        ReUsedSocketManager.get().sendCustomMessage(message.getRoom_id(), message, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.warn(TAG, "systemNotification: " + errorMsg);
            }
        });
    }

    /** Takes the user off the seat in the room (an admin's action). */
    public void kickMicro(long uid, long roomId, int micPosition) {
        ReUsedSocketManager.get().pollQueue(String.valueOf(roomId), micPosition, uid, null);
    }

    /** Frees the seat at micPosition. */
    public void downMicroPhoneBySdk(int micPosition, IMSendCallBack callBack) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition);
        if (roomInfo == null || queueInfo == null || queueInfo.mChatRoomMember == null) {
            return;
        }
        ReUsedSocketManager.get().pollQueue(String.valueOf(roomInfo.getRoomId()), micPosition,
                Long.parseLong(queueInfo.mChatRoomMember.getAccount()), callBack);
    }

    /**
     * Hands a custom message that is not a chat message of the room (a world notice, say) to the
     * OnImMsgListeners, by its first code.
     */
    public void dispatchCustom(String custom) {
        IMCustomAttachment attachment = SocketAttachParser.parse(custom);
        notifyImMsg(attachment != null ? attachment.getFirst() : JSON.parseObject(custom).getIntValue("first"), custom, attachment);
    }

    /** A message the room socket pushed under route. */
    void onRoomMessage(String route, JSONObject data) {
        String custom = data.getString("custom");
        IMCustomAttachment attachment = null;
        if (!TextUtils.isEmpty(custom)) {
            attachment = SocketAttachParser.parse(custom);
            if (attachment == null) {
                dispatchCustom(custom);
                return;
            }
        }
        ChatRoomMessage message = new ChatRoomMessage(data.getString("room_id"), data.getString("content"));
        message.setRoute(route);
        JSONObject member = data.getJSONObject("member");
        if (member != null) {
            message.setImChatRoomMember(member.toJavaObject(IMChatRoomMember.class));
        }
        message.setAttachment(attachment);
        messages.add(message);
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.RECEIVE_MSG).setChatRoomMessage(message));
        if (attachment != null) {
            notifyImMsg(attachment.getFirst(), custom, attachment);
        }
    }

    /** A seat the room socket reports as changed: who sits there now, or nobody. */
    void onQueueChanged(JSONObject data) {
        int position = data.getIntValue("position");
        JSONObject micInfo = data.getJSONObject("mic_info");
        JSONObject member = data.getJSONObject("member");
        RoomMicInfo roomMicInfo = micInfo == null ? null : micInfo.toJavaObject(RoomMicInfo.class);
        if (roomMicInfo == null) {
            RoomQueueInfo old = AvRoomDataManager.get().mMicQueueMemberMap.get(position);
            roomMicInfo = old != null && old.mRoomMicInfo != null ? old.mRoomMicInfo : new RoomMicInfo();
            roomMicInfo.setPosition(position);
        }
        IMChatRoomMember chatRoomMember = member == null ? null : member.toJavaObject(IMChatRoomMember.class);
        AvRoomDataManager.get().mMicQueueMemberMap.put(position, new RoomQueueInfo(roomMicInfo, chatRoomMember));
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.QUEUE_CHANGE).setMicPosition(position)
                .setAccount(chatRoomMember == null ? null : chatRoomMember.getAccount()));
    }

    void onRoomInfoChanged(JSONObject data) {
        AvRoomDataManager.get().setmCurrentRoomInfo(data.toJavaObject(RoomInfo.class));
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.ROOM_INFO_UPDATE));
    }

    void onKickedOut(String account) {
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.KICK_OUT_ROOM).setAccount(account));
    }

    void onReconnected() {
        chatRoomEventObservable.onNext(new RoomEvent().setEvent(RoomEvent.RECONNECT));
    }

    void clear() {
        messages.clear();
    }
}
