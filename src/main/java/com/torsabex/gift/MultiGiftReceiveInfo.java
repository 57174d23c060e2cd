/*
 * A gift sent to several users at once: the sender's uid, nick, avatar and level, the gift id and
 * count, the target uids and the send time. GiftServiceImpl's room listener receives it from a
 * multi-gift attachment and passes it to IGiftServiceClient unchanged. The class holds plain
 * getters and setters only.
 */
package com.torsabex.gift;

import java.io.Serializable;
import java.util.List;

public class MultiGiftReceiveInfo implements Serializable {

    /**
     * The boxed fields stay null until set, so unboxing them without a check throws
     * NullPointerException.
     */
    private Long uid;
    private String nick;
    private String avatar;
    private Integer experLevel;
    private Integer giftId;
    private int giftNum;
    /**
     * Stays null until set. The setter stores the caller's list object, so later changes to that
     * list show through the getter.
     */
    private List<Long> targetUids;
    private Long giftSendTime;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(Integer experLevel) {
        this.experLevel = experLevel;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public List<Long> getTargetUids() {
        return targetUids;
    }

    public void setTargetUids(List<Long> targetUids) {
        this.targetUids = targetUids;
    }

    public Long getGiftSendTime() {
        return giftSendTime;
    }

    public void setGiftSendTime(Long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }
}
