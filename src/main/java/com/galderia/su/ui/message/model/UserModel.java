/*
 * Holds one user's profile values as a plain mutable bean in which each private field has one
 * getter and one setter that stores its argument unchanged. Nothing here computes, checks or links
 * one field to another, so any rule about the values rests with the code that fills or reads the
 * object. It implements Serializable, so an instance can go through a Java object stream or
 * wherever a Serializable is expected.
 */
package com.galderia.su.ui.message.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that id, and a stream written before the change no longer reads
 * back.
 */
public class UserModel implements Serializable {

    /**
     * String fields start as null and stay null until their setter runs, so readers of avatar,
     * countryCode, medalImgStr, nick, phone and userDesc must allow for null.
     */
    private String avatar;
    /**
     * Boolean fields default to false, and their getters use the is prefix (isAvatarStatus,
     * isHasPrettyErbanNo) rather than get.
     */
    private boolean avatarStatus;
    /**
     * birth and createTime are long, unlike the int counters, so they can hold values beyond the
     * int limit of 2147483647. Both default to 0.
     */
    private long birth;
    private int charmLevel;
    private int cloakingPower;
    private String countryCode;
    private long createTime;
    private int defUser;
    /**
     * erbanNo, erbanNoLevel and hasPrettyErbanNo are independent fields, and setting any one of
     * them never changes the others.
     */
    private int erbanNo;
    private int erbanNoLevel;
    private int experLevel;
    private int fansNum;
    private int fansRelation;
    private int followNum;
    private int followPower;
    private int gender;
    private boolean hasPrettyErbanNo;
    private int ignoreLockMic;
    private int inviteCode;
    private String medalImgStr;
    private int medalType;
    private int memberLevel;
    private String nick;
    private int onlineStatus;
    private String phone;
    private int power;
    private int preventNoTailing;
    private int roomPreventKick;
    /**
     * uid is an int that defaults to 0, so an object whose setUid never ran reports 0 rather than
     * an absent id.
     */
    private int uid;
    private String userDesc;

    /**
     * Getters return the stored value or reference directly, so a String comes back as the same
     * object that was passed to its setter.
     */
    public String getAvatar() {
        return avatar;
    }

    public long getBirth() {
        return birth;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getCloakingPower() {
        return cloakingPower;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDefUser() {
        return defUser;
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

    public int getFansNum() {
        return fansNum;
    }

    public int getFansRelation() {
        return fansRelation;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowPower() {
        return followPower;
    }

    public int getGender() {
        return gender;
    }

    public int getIgnoreLockMic() {
        return ignoreLockMic;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public String getMedalImgStr() {
        return medalImgStr;
    }

    public int getMedalType() {
        return medalType;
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

    public String getPhone() {
        return phone;
    }

    public int getPower() {
        return power;
    }

    public int getPreventNoTailing() {
        return preventNoTailing;
    }

    public int getRoomPreventKick() {
        return roomPreventKick;
    }

    public int getUid() {
        return uid;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public boolean isAvatarStatus() {
        return avatarStatus;
    }

    public boolean isHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    /**
     * Setters assign without checks, so null Strings, negative numbers and repeated calls are all
     * accepted, and the last call wins.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarStatus(boolean avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCloakingPower(int cloakingPower) {
        this.cloakingPower = cloakingPower;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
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

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFansRelation(int fansRelation) {
        this.fansRelation = fansRelation;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFollowPower(int followPower) {
        this.followPower = followPower;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        this.hasPrettyErbanNo = hasPrettyErbanNo;
    }

    public void setIgnoreLockMic(int ignoreLockMic) {
        this.ignoreLockMic = ignoreLockMic;
    }

    public void setInviteCode(int inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMedalImgStr(String medalImgStr) {
        this.medalImgStr = medalImgStr;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPreventNoTailing(int preventNoTailing) {
        this.preventNoTailing = preventNoTailing;
    }

    public void setRoomPreventKick(int roomPreventKick) {
        this.roomPreventKick = roomPreventKick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }
}
