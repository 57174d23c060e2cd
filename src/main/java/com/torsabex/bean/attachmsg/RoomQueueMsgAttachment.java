/*
 * Custom IM attachment carrying a uid, a nick and a mic position. packData writes them as JSON and
 * parseData reads them back under the same three keys.
 */
package com.torsabex.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.im.custom.bean.IMCustomAttachment;

public class RoomQueueMsgAttachment extends IMCustomAttachment {

    private String uid;
    private String nick;
    private int micPosition;

    public RoomQueueMsgAttachment(int first, int second) {
        // Both ints go unchanged to the IMCustomAttachment constructor.
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // These keys must match the ones parseData reads; renaming one side loses that field when
        // it is read.
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("micPosition", micPosition);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
        nick = data.getString("nick");
        // getIntValue gives 0 when the key is missing, while getString gives null for the other
        // two.
        micPosition = data.getIntValue("micPosition");
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }
}
