/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RecentContacts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends messages inside this process, from the logged-in account: a custom attachment goes out as
 * JSON and comes back through the registered parser; the received copy is stored as the newest
 * message of its conversation and handed to the observers of incoming messages and of the
 * recent-contacts list.
 */
public class MsgService {
    private final RecentContacts recentContacts = new RecentContacts();
    private volatile MsgAttachmentParser parser;
    private final Map<String, List<IMMessage>> history = new ConcurrentHashMap<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return InvocationFuture.failure(ResponseCode.RES_EUNAUTHORIZED);
        }
        if (message == null || message.getSessionId() == null) {
            return InvocationFuture.failure(ResponseCode.RES_EPARAM);
        }
        NIMMessage sent = (NIMMessage) message;
        sent.setFrom(account, sent.getFromNick());
        NIMMessage received = receive(sent);
        RecentContact contact = recentContacts.record(received);
        history.computeIfAbsent(received.getSessionType() + "/" + received.getSessionId(),
                key -> new CopyOnWriteArrayList<>()).add(received);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.receiveMessage.notifyObservers(Collections.singletonList(received));
        observe.recentContact.notifyObservers(Collections.singletonList(contact));
        return InvocationFuture.success(null);
    }

    /** The messages of one conversation, oldest first (the kit's session screen reads them). */
    public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> list = history.get(sessionType + "/" + sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Conversations, newest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        return recentContacts.list();
    }

    /** The copy of a sent message that its receiver gets, the attachment read by the parser. */
    public NIMMessage receive(NIMMessage sent) {
        MsgAttachmentParser parser = this.parser;
        MsgAttachment attachment = sent.getAttachment();
        if (attachment != null && parser != null) {
            attachment = parser.parse(attachment.toJson(false));
        }
        return sent.copyWithAttachment(attachment);
    }
}
