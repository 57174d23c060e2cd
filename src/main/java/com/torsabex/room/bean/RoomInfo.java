/*
 * Holds one room's settings and its information-card data as a mutable bean: ids and number, type,
 * texts, background, language, tag, the gift-effect, gift-card, public-chat and red-envelope
 * switches, hidden face ids, and the owner and level figures the card shows. Apart from the public
 * charmOpen field, every value goes through a plain getter and setter with no checks, so unset
 * numbers read 0, unset booleans false and unset references null. FaceServiceImpl reads roomId and
 * hideFace from the current room.
 */
package com.torsabex.room.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfo implements Serializable {

    /** Charm display switch of the room; read and set as a field by the room screens. */
    public int charmOpen;
    /**
     * A uid of its own, separate from roomId and from the displayed roomNo; the three are not tied
     * together here.
     */
    private long uid;
    /**
     * FaceServiceImpl turns this into the string room id that a face message is sent to, so roomId
     * 12345 becomes "12345".
     */
    private long roomId;
    private long roomNo;
    private int type;
    private int subType;
    /**
     * The room's texts (title, description, notice) are held as given, with no length or null
     * check.
     */
    private String title;
    private String avatar;
    private String roomDesc;
    private String roomNotice;
    private String roomPwd;
    private String roomTag;
    private int tagId;
    private String language;
    /**
     * backPic and backPicUrl are two separate strings, each set on its own; neither is derived
     * from the other here.
     */
    private String backPic;
    private String backPicUrl;
    /**
     * An Integer, unlike the other numbers, so it stays null when never set, and callers that
     * unbox it need a null check first.
     */
    private Integer backPicType;
    /**
     * The room's switches are raw ints; the values they may hold are not checked here.
     */
    private int giftEffectSwitch;
    private int giftCardSwitch;
    private int publicChatSwitch;
    private int serverRedenvelopeSwitch;
    /**
     * Face ids that FaceServiceImpl.getFaceInfos leaves out of the list it returns; null hides
     * none. The setter keeps the given list itself, so later changes to that list show through.
     */
    private List<Integer> hideFace;
    private int isPermitRoom;
    /**
     * Read through getEnableDating, not an is-prefixed getter.
     */
    private boolean enableDating;
    /** The room's play rules as the create/edit page sends them ("playInfo"). */
    private String playInfo;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public String getRoomPwd() {
        return roomPwd;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }

    public void setBackPicUrl(String backPicUrl) {
        this.backPicUrl = backPicUrl;
    }

    public Integer getBackPicType() {
        return backPicType;
    }

    public void setBackPicType(Integer backPicType) {
        this.backPicType = backPicType;
    }

    public int getGiftEffectSwitch() {
        return giftEffectSwitch;
    }

    public void setGiftEffectSwitch(int giftEffectSwitch) {
        this.giftEffectSwitch = giftEffectSwitch;
    }

    public int getGiftCardSwitch() {
        return giftCardSwitch;
    }

    public void setGiftCardSwitch(int giftCardSwitch) {
        this.giftCardSwitch = giftCardSwitch;
    }

    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }

    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

    public int getServerRedenvelopeSwitch() {
        return serverRedenvelopeSwitch;
    }

    public void setServerRedenvelopeSwitch(int serverRedenvelopeSwitch) {
        this.serverRedenvelopeSwitch = serverRedenvelopeSwitch;
    }

    public List<Integer> getHideFace() {
        return hideFace;
    }

    public void setHideFace(List<Integer> hideFace) {
        this.hideFace = hideFace;
    }

    public int getIsPermitRoom() {
        return isPermitRoom;
    }

    public void setIsPermitRoom(int isPermitRoom) {
        this.isPermitRoom = isPermitRoom;
    }

    public boolean getEnableDating() {
        return enableDating;
    }

    public void setEnableDating(boolean enableDating) {
        this.enableDating = enableDating;
    }

    // Shown on the room information card.
    private String nick;
    /**
     * A long, like roomNo; 0 until the card data is set.
     */
    private long erbanNo;
    /**
     * The card's counts are ints and stay 0 until set.
     */
    private int roomFans;
    private int sendUidNum;
    private int userInroomNum;
    private int expLevel;
    /**
     * Per the getter comments, exp is progress within the current level and totalExp is what that
     * level needs, so exp 300 with totalExp 1000 leaves 700 to go.
     */
    private long exp;
    private long totalExp;
    /**
     * Held as given; no format is checked.
     */
    private String countryCode;

    /** The owner's nickname. */
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /** The owner's user number. */
    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    /** Followers of the room. */
    public int getRoomFans() {
        return roomFans;
    }

    public void setRoomFans(int roomFans) {
        this.roomFans = roomFans;
    }

    /** Users who sent gifts in the room. */
    public int getSendUidNum() {
        return sendUidNum;
    }

    public void setSendUidNum(int sendUidNum) {
        this.sendUidNum = sendUidNum;
    }

    /** Visits of the room. */
    public int getUserInroomNum() {
        return userInroomNum;
    }

    public void setUserInroomNum(int userInroomNum) {
        this.userInroomNum = userInroomNum;
    }

    /** The room's level. */
    public int getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    /** Experience of the room on its level. */
    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    /** Experience the level needs. */
    public long getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(long totalExp) {
        this.totalExp = totalExp;
    }

    /** The owner's country. */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(String playInfo) {
        this.playInfo = playInfo;
    }
}
