/*
 * Carries a room tip about one user acting on another, using a nested JSON shape. The acting uid
 * sits at the top level, while nick, targetUid and targetNick sit inside a data object. packData
 * builds that nesting and parseData unwraps it, so the two must keep the same layout.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.string.StringUtil;

/**
 * <p> 房间提示消息 </p>
 */

public class RoomTipAttachment extends IMCustomAttachment {

    private String nick;
    private String targetNick;

    private long targetUid;

    private long uid;

    public RoomTipAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        //被操作人 uid
        data.put("targetUid", targetUid);
        // An empty targetNick is replaced by a placeholder name before packing. The replacement is
        // written back into the field, so after packData, getTargetNick returns the placeholder
        // too.
        if (StringUtil.isEmpty(targetNick)) {
            targetNick = "某某";
        }
        data.put("targetNick", targetNick);
        //操作人
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("data", data);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // uid is read with getLong and unboxed, and the result of getJSONObject is dereferenced at
        // once, so both uid and data are required. Inside data every key is optional, and a
        // missing one leaves the current field value untouched.
        this.uid = data.getLong("uid");
        JSONObject data2 = data.getJSONObject("data");
        if (data2.containsKey("nick")) {
            this.nick = data2.getString("nick");
        }
        if (data2.containsKey("targetUid")) {
            this.targetUid = data2.getLongValue("targetUid");
        }
        if (data2.containsKey("targetNick")) {
            this.targetNick = data2.getString("targetNick");
        }
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /** Charm level of the followed user, set beside the sender's experLevel. */
    private int charmLevel;

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }
}
