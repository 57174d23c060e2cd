/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;
import java.util.UUID;

/** The one message class of the stand-in: every IMMessage that it makes is one of these. */
public class NIMMessage implements IMMessage {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final CustomMessageConfig config;
    private String fromAccount;
    private String fromNick;
    private long time;
    private String pushContent;
    private Map<String, Object> pushPayload;

    public NIMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                      MsgAttachment attachment, CustomMessageConfig config) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType, content, attachment, config);
    }

    protected NIMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                         String content, MsgAttachment attachment, CustomMessageConfig config) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.config = config;
        this.time = System.currentTimeMillis();
    }

    /** The copy that a receiver gets: same ids and texts, the attachment as its parser read it. */
    public NIMMessage copyWithAttachment(MsgAttachment received) {
        NIMMessage copy = new NIMMessage(uuid, sessionId, sessionType, msgType, content, received, config);
        copy.setFrom(fromAccount, fromNick);
        copy.time = time;
        copy.pushContent = pushContent;
        copy.pushPayload = pushPayload;
        return copy;
    }

    public void setFrom(String fromAccount, String fromNick) {
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public CustomMessageConfig getConfig() {
        return config;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }
}
