/*
 * Holds a room action entry as an IM custom attachment: a numeric id, attention and erbanNo
 * values, a start time, a title and an image. packData writes the six fields into one flat object.
 * parseData runs the base class's parsing, then reads the fields back under the same keys.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomActionAttachment extends IMCustomAttachment {

    private int attention;
    private int erbanNo;
    private int id;
    private String image;
    /**
     * Kept boxed, so a parsed attachment holds null when the payload lacks startTime.
     */
    private Long startTime;
    private String title;

    public RoomActionAttachment(int first, int second) {
        super(first, second);
    }

    public int getAttention() {
        return this.attention;
    }

    public int getErbanNo() {
        return this.erbanNo;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("attention", attention);
        jsonObject.put("id", id);
        jsonObject.put("erbanNo", erbanNo);
        jsonObject.put("startTime", startTime);
        jsonObject.put("title", title);
        jsonObject.put("image", image);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        // attention, id and erbanNo come from getInteger and are unboxed into int fields, so the
        // payload must carry all three; a missing one throws NullPointerException. A missing
        // startTime, title or image just leaves null.
        attention = data.getInteger("attention");
        id = data.getInteger("id");
        erbanNo = data.getInteger("erbanNo");
        startTime = data.getLong("startTime");
        title = data.getString("title");
        image = data.getString("image");
    }

    public void setAttention(int attention) {
        this.attention = attention;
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

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
