/*
 * Holds the data of a shared H5 banner: a title, an icon URL, a target URL and a target type, all
 * carried as string keys in the attachment's JSON data. packData writes the four fields into a new
 * object. parseData first lets the base class handle the same object, then reads the four keys
 * back, and any missing key leaves its field null.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 分享h5 banner
 */
public class ShareH5ActionAttachment extends CustomAttachment {
    private String title;
    private String iconUrl;
    private String skipUrl;
    private String skipType;

    public ShareH5ActionAttachment(int first, int second) {
        super(first, second);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("skipUrl", skipUrl);
        // A null skipType is written as an empty string, so a packed-then-parsed attachment reads
        // back "" rather than null; the other three keys can still carry null.
        data.put("skipType", skipType == null ? "" : skipType);
        data.put("iconUrl", iconUrl);
        data.put("title", title);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        //跳转的消息
        title = data.getString("title");
        iconUrl = data.getString("iconUrl");
        skipUrl = data.getString("skipUrl");
        skipType = data.getString("skipType");
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
