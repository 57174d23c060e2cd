package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the IM's custom P2P attachments: a first (kind) and second (sub-kind) code and a data
 * object that each subclass packs and parses. CustomAttachParser picks the subclass by first.
 */
public class CustomAttachment implements MsgAttachment {

    protected int first;
    protected int second;
    /** Levels of the sender, for the attachments that carry them. */
    protected int experLevel;
    protected int charmLevel;

    public CustomAttachment() {
    }

    public CustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    protected void parseData(JSONObject data) {
    }

    protected JSONObject packData() {
        return null;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(first, second, packData());
    }
}
