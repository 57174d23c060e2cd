/*
 * Carries a level-up notice: who changed level (avatar, uid, erbanNo, nick) and the level before
 * and after. packData writes all six fields under keys named after them, and parseData reads the
 * same keys back into the fields, so adding a field means changing both methods. The getters and
 * setters just expose the fields.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class LevelUpgradeAttachment extends IMCustomAttachment {
    private String avatar;
    private long uid;
    private long erbanNo;
    private String nick;
    /**
     * The two levels are stored independently, and nothing here checks how newLevel relates to
     * oldLevel.
     */
    private int oldLevel;
    private int newLevel;

    public LevelUpgradeAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getNewLevel() {
        return newLevel;
    }

    public String getNick() {
        return nick;
    }

    public int getOldLevel() {
        return oldLevel;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("avatar", avatar);
        object.put("nick", nick);
        object.put("uid", uid);
        object.put("erbanNo", erbanNo);
        object.put("oldLevel", oldLevel);
        object.put("newLevel", newLevel);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        avatar = data.getString("avatar");
        nick = data.getString("nick");
        // uid, erbanNo, oldLevel and newLevel are unboxed into primitives, so each of those keys
        // must be in the data; avatar and nick may be absent and then stay null.
        uid = data.getLong("uid");
        erbanNo = data.getLong("erbanNo");
        oldLevel = data.getInteger("oldLevel");
        newLevel = data.getInteger("newLevel");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNewLevel(int newLevel) {
        this.newLevel = newLevel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Only avatar and uid appear in the text; nick, erbanNo and both levels are left out.
        return "FruitDishAttachment{" +
                "avatar='" + avatar + '\'' +
                ", uid=" + uid +
                '}';
    }
}
