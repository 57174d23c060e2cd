/*
 * Carries an image posted in a room: packData writes imgUrl and the isGif flag into JSON, and
 * parseData reads the same two keys back.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomImgAttachment extends IMCustomAttachment {
    private String imgUrl;
    private boolean isGif;

    public RoomImgAttachment(int first, int second) {
        super(first, second);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isGif() {
        return isGif;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("imgUrl", imgUrl);
        data.put("isGif", isGif);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.imgUrl = data.getString("imgUrl");
        // getBoolean returns a boxed Boolean, so a message without isGif fails with a
        // NullPointerException when the value is unboxed into the primitive field.
        this.isGif = data.getBoolean("isGif");
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
