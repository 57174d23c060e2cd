/*
 * Carries a shared friend activity and extends CustomAttachment rather than IMCustomAttachment.
 * Ten fields, from id, erbanNo and type through title, image, tag, duration and url, travel in one
 * flat JSON object. packData writes them, and parseData first hands the object to the parent's
 * parseData and then reads each key back.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 好友动态 </p>
 */

public class ShareActionAttachment extends CustomAttachment {

    private int type;
    private int duration;
    private int id;
    private int erbanNo;
    /**
     * startTime is a boxed Long, so it may be null both before packing and after parsing a message
     * without that key.
     */
    private Long startTime;
    private String title;
    private String roomTitle;
    private String image;
    private String tag;
    private String url;

    public ShareActionAttachment(int first, int second) {
        super(first, second);
    }

    public int getDuration() {
        return duration;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected JSONObject packData() {
        // Builds the object from this class's ten fields alone, without calling the parent's
        // packData.
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("erbanNo", erbanNo);
        data.put("type", type);
        data.put("startTime", startTime);
        data.put("title", title);
        data.put("roomTitle", roomTitle);
        data.put("image", image);
        data.put("tag", tag);
        data.put("duration", duration);
        data.put("url", url);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The parent sees the same object before any key here is read.
        super.parseData(data);
        // id, erbanNo, type and duration are read with getInteger and unboxed into int fields, so
        // each must be present or a NullPointerException follows. startTime and the string keys
        // may be absent and become null.
        this.id = data.getInteger("id");
        this.erbanNo = data.getInteger("erbanNo");
        this.type = data.getInteger("type");
        this.startTime = data.getLong("startTime");
        this.duration = data.getInteger("duration");
        this.title = data.getString("title");
        this.roomTitle = data.getString("roomTitle");
        this.image = data.getString("image");
        this.tag = data.getString("tag");
        this.url = data.getString("url");
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
