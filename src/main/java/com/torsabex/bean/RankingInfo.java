/*
 * Serializable entry of a ranking list: a user's profile data, a total, a ranking position, a clan
 * id and room fields, plus a list of medals. buildData and the setters fill it. The medal list is
 * reachable both through the public field and through its accessors.
 */
package com.torsabex.bean;

import com.torsabex.user.bean.UserMedalInfo;
import java.io.Serializable;
import java.util.List;

public class RankingInfo implements Serializable {

    /** An empty entry, filled through the setters (a clan shown in a ranking list). */
    public static RankingInfo buildData() {
        // Same as the no-argument constructor: numbers start at 0, and Strings and medalList start
        // null.
        return new RankingInfo();
    }

    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private long birth;
    private int experLevel;
    private int charmLevel;
    private String countryCode;
    /**
     * A double, so fractional totals are kept.
     */
    private double totalNum;
    /**
     * Set by the caller; nothing here derives it from totalNum.
     */
    private int ranking;
    /**
     * clanId and the room fields are plain values with no link checked between them.
     */
    private long clanId;
    private long roomNo;
    private String roomTitle;
    private String roomAvatar;
    /** Read as a field by the ranking screen too. */
    public List<UserMedalInfo> medalList;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public long getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getRoomAvatar() {
        return roomAvatar;
    }

    public void setRoomAvatar(String roomAvatar) {
        this.roomAvatar = roomAvatar;
    }

    public List<UserMedalInfo> getMedalList() {
        // Returns the very list the public field holds, so a change made through either path is
        // seen through both.
        return medalList;
    }

    public void setMedalList(List<UserMedalInfo> medalList) {
        // Stores the given reference without copying; null is accepted.
        this.medalList = medalList;
    }
}
