package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.bean.MsgAttachment;
import com.renlabex.framework.util.MyBaseUtils;
import com.renlabex.framework.util.util.SafeJson;

/**
 * Base of the room socket's custom messages: a first (kind) and second (sub-kind) code and a data
 * object that each subclass packs and parses. SocketAttachParser picks the subclass by first.
 */
public class IMCustomAttachment implements MsgAttachment {

    protected int first;
    protected int second;
    /** Queue a world banner goes to: set by the banner code and by some subclasses. */
    public int notificationBannerQueenType;
    private int experLevel;
    /** Owner of the room the message is about, where it names one. */
    private Long roomUid;
    private String actUrl;
    private String contentEn, contentAr, contentTh, contentTr;

    public IMCustomAttachment() {
    }

    public IMCustomAttachment(int first, int second) {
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

    /** Level of the sender where the message carries one. */
    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public Long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(Long roomUid) {
        this.roomUid = roomUid;
    }

    /** Link a world banner opens when it names no user and no room. */
    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentAr(String contentAr) {
        this.contentAr = contentAr;
    }

    public void setContentTh(String contentTh) {
        this.contentTh = contentTh;
    }

    public void setContentTr(String contentTr) {
        this.contentTr = contentTr;
    }

    /** A banner's text in the device's language (Arabic, Thai, Turkish), else in English. */
    public String getContentForShow() {
        String language = MyBaseUtils.INSTANCE.getLanguageCode();
        String content = "ar".equals(language) ? contentAr : "th".equals(language) ? contentTh
                : "tr".equals(language) ? contentTr : contentEn;
        return content == null || content.isEmpty() ? contentEn : content;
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
    public SafeJson toJson() {
        try {
            return new SafeJson(toJson(true));
        } catch (Exception e) {
            return new SafeJson();
        }
    }

    @Override
    public String toJson(boolean send) {
        return SocketAttachParser.packData(first, second, packData());
    }
}
