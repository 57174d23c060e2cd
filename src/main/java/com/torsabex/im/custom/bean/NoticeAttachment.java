/*
 * Carries a notice message's title, description, picture link, web link, jump target and jump type
 * as a custom attachment. packData writes these six fields into a fastjson JSONObject under keys
 * equal to the field names, and parseData reads the same keys back after the superclass has parsed
 * the same object, so the two methods must keep identical key spellings for a round trip to work.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class NoticeAttachment extends CustomAttachment {

    private String title;
    private String desc;
    private String picUrl;
    private String webUrl;
    private String skipUri;
    private int skipType;

    public NoticeAttachment(int first, int second) {
        super(first, second);
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("desc", desc);
        data.put("picUrl", picUrl);
        data.put("webUrl", webUrl);
        data.put("skipUri", skipUri);
        data.put("skipType", skipType);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The superclass parses the same object first, and only then are the notice fields below
        // read.
        super.parseData(data);
        this.title = data.getString("title");
        this.desc = data.getString("desc");
        this.picUrl = data.getString("picUrl");
        this.webUrl = data.getString("webUrl");
        this.skipUri = data.getString("skipUri");
        // getIntValue yields 0 for an absent skipType, so a message without it parses as jump type
        // 0 instead of failing.
        this.skipType = data.getIntValue("skipType");
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
