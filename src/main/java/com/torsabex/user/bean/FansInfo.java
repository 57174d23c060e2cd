/*
 * Holds one fan record as a serializable bean: every private field has a plain getter and setter,
 * with no checks, copies or derived values. Numbers read as 0, strings as null and flags as false
 * when never set. With no toString override, printing an instance shows only Object's default
 * class-and-hash form.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

public class FansInfo implements Serializable {
    private String avatar;//用户头像
    private long birth;//用户生日
    private int charmLevel;//魅力等级
    private String countryCode;//国家码
    /**
     * erbanNo and uid are int here, while AttentionInfo.FollowListBean keeps its same-named fields
     * as long. Copying from that bean into this one therefore needs an explicit cast, which keeps
     * only the low 32 bits of values above 2147483647.
     */
    private int erbanNo;//二伴号
    private int erbanNoLevel;//二伴号等级
    private int experLevel;//经验等级
    private int gender;//性別
    private String medalImgStr;//勋章
    private String nick;//用户昵称
    private int onlineStatus;//在线状态
    private int operatorStatus;//运营状态
    private String roomBack;//房间背景
    private String title;// 频道title
    private boolean valid;//用户是否有效
    private int type;//类型
    private int uid;//用户uid
    /**
     * Read through isFan(), the JavaBeans form for boolean properties, so bean tools see the
     * property as fan; valid works the same way through isValid().
     */
    private boolean fan;//当前用户是否是你的粉丝
    private int memberLevel;//vip等级
    /**
     * A primitive long, so an unset value reads as 0 rather than null, unlike the boxed roomUid in
     * FollowListBean.
     */
    private long inRoomUid;//用户所在的房间的uid
    
    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getErbanNoLevel() {
        return erbanNoLevel;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getGender() {
        return gender;
    }

    public long getInRoomUid() {
        return inRoomUid;
    }

    public String getMedalImgStr() {
        return medalImgStr;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getNick() {
        return nick;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getOperatorStatus() {
        return operatorStatus;
    }

    public String getRoomBack() {
        return roomBack;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public boolean isFan() {
        return fan;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setErbanNoLevel(int erbanNoLevel) {
        this.erbanNoLevel = erbanNoLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setFan(boolean fan) {
        this.fan = fan;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInRoomUid(long inRoomUid) {
        this.inRoomUid = inRoomUid;
    }

    public void setMedalImgStr(String medalImgStr) {
        this.medalImgStr = medalImgStr;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOperatorStatus(int operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public void setRoomBack(String roomBack) {
        this.roomBack = roomBack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes and stores an int that matches the field, so no widening happens here, unlike
     * FollowListBean.setUid, which widens into a long.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
