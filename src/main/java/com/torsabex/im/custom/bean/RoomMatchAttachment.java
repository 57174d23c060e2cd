/*
 * Carries one room-match text as a room socket message under the single key msg, which packData
 * and parseData both use.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomMatchAttachment extends IMCustomAttachment {

    private String msg;

    public RoomMatchAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString leaves msg null when the key is missing.
        msg = data.getString("msg");
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
