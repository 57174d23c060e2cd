/*
 * Describes a room entry: its owner's uid, nick and avatar, the room id and number, tags, title,
 * counts and flags, kept as serializable fields with getters and setters. Only getOnlineNum does
 * any work: it turns the stored int into a String, while its setter still takes an int.
 */
package com.renlabex.live.data.bean;

import java.io.Serializable;

public class FootPrintBean implements Serializable {

    private String avatar;
    private int calcSumDataIndex;
    private int count;
    private String countryCode;

    /**
     * defUser is a byte, so it can hold only -128 to 127.
     */
    private byte defUser;
    private int isRecom;

    private String nick;
    private int onlineNum;

    private String roomEnTag;

    /**
     * roomId, roomNo and uid are boxed Long and stay null until set, so unboxing an unset value
     * into a long throws NullPointerException.
     */
    private Long roomId;

    private Long roomNo;


    private String roomTag;
    private int tagId;

    private String title;

    private Long uid;

    public String getAvatar() {
        return avatar;
    }

    public int getCalcSumDataIndex() {
        return calcSumDataIndex;
    }

    public int getCount() {
        return count;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public byte getDefUser() {
        return defUser;
    }

    public int getIsRecom() {
        return isRecom;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Concatenating with "" turns the int into text: onlineNum 42 gives "42", and an unset field
     * gives "0", never null. Because this getter returns String and setOnlineNum takes int,
     * JavaBeans introspection does not pair them as one property.
     */
    public String getOnlineNum() {
        return onlineNum + "";
    }

    public String getRoomEnTag() {
        return roomEnTag;
    }

    public Long getRoomId() {
        return roomId;
    }

    public Long getRoomNo() {
        return roomNo;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCalcSumDataIndex(int calcSumDataIndex) {
        this.calcSumDataIndex = calcSumDataIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDefUser(byte defUser) {
        this.defUser = defUser;
    }

    public void setIsRecom(int isRecom) {
        this.isRecom = isRecom;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setRoomEnTag(String roomEnTag) {
        this.roomEnTag = roomEnTag;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setRoomNo(Long roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
