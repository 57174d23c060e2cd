/*
 * Carries a gift sent to a whole room by wrapping one MultiGiftReceiveInfo. packData copies its
 * uid, giftId, avatar, nick, giftNum, giftSendTime, experLevel and target uid list into JSON.
 * parseData builds a fresh MultiGiftReceiveInfo from those keys. setMultiGiftAttachment must be
 * called before packData, which dereferences the info and its target list without a null check.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.gift.MultiGiftReceiveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 送出整个房间的礼物 </p>
 */

public class RoomWholeGiftAttachment extends IMCustomAttachment {

    private MultiGiftReceiveInfo multiGiftRecieveInfo;
    /**
     * getExperLevel and setExperLevel use this field, but packData and parseData never touch it;
     * the level that travels in the JSON is the one inside multiGiftRecieveInfo.
     */
    private int experLevel;

    public RoomWholeGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    public int getExperLevel() {
        return experLevel;
    }

    public MultiGiftReceiveInfo getMultiGiftRecieveInfo() {
        return multiGiftRecieveInfo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", multiGiftRecieveInfo.getUid());
        data.put("giftId", multiGiftRecieveInfo.getGiftId());
        data.put("avatar", multiGiftRecieveInfo.getAvatar());
        data.put("nick", multiGiftRecieveInfo.getNick());
        data.put("giftNum", multiGiftRecieveInfo.getGiftNum());
        data.put("giftSendTime", multiGiftRecieveInfo.getGiftSendTime());
        data.put("experLevel", multiGiftRecieveInfo.getExperLevel());

        // Copies each target uid into a JSONArray, and an empty list yields an empty array.
        JSONArray targetUids = new JSONArray();
        for (int i = 0; i < multiGiftRecieveInfo.getTargetUids().size(); i++) {
            targetUids.add(multiGiftRecieveInfo.getTargetUids().get(i));
        }
        data.put("targetUids", targetUids);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        multiGiftRecieveInfo = new MultiGiftReceiveInfo();
        multiGiftRecieveInfo.setExperLevel(data.getInteger("experLevel"));
        multiGiftRecieveInfo.setUid(data.getLong("uid"));
        multiGiftRecieveInfo.setGiftId(data.getInteger("giftId"));
        multiGiftRecieveInfo.setAvatar(data.getString("avatar"));
        multiGiftRecieveInfo.setNick(data.getString("nick"));
        multiGiftRecieveInfo.setGiftNum(data.getIntValue("giftNum"));
        multiGiftRecieveInfo.setGiftSendTime(data.getLong("giftSendTime"));

        // getJSONArray returns null when targetUids is absent, so the key is required. Each
        // element is read with getLong into a new list that is then handed to the info.
        JSONArray jsonArray = data.getJSONArray("targetUids");
        List<Long> targetUids = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            targetUids.add(jsonArray.getLong(i));
        }
        multiGiftRecieveInfo.setTargetUids(targetUids);
    }

    @Override
    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setMultiGiftAttachment(MultiGiftReceiveInfo info) {
        this.multiGiftRecieveInfo = info;
    }
}
