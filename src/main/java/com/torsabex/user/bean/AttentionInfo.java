/*
 * Holds a list of followed-user records together with one limit record, as plain serializable
 * beans filled through setters and read through getters. Both nested classes are static and
 * Serializable, so an AttentionInfo can be serialized with its elements and limit record as long
 * as the list implementation it holds is serializable too. No method validates, copies or derives
 * anything: each getter returns the stored reference or value, and unset fields stay null, 0 or
 * false.
 */
package com.torsabex.user.bean;

import java.io.Serializable;
import java.util.List;

public class AttentionInfo implements Serializable {

    /**
     * The list is shared by reference: setFollowList stores the caller's list and getFollowList
     * hands that same object back, so a change made on either side is seen by both; it is null
     * until set.
     */
    private List<FollowListBean> followList;

    /**
     * Stays null until setUplimit is called, so callers reading the limit fields need to check for
     * null first.
     */
    private UplimitBean uplimit;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public UplimitBean getUplimit() {
        return uplimit;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    public void setUplimit(UplimitBean uplimit) {
        this.uplimit = uplimit;
    }

    /**
     * Static nested and Serializable, so it can be created without an outer AttentionInfo and is
     * written out along with it when the outer object is serialized.
     */
    public static class UplimitBean implements Serializable {
        /**
         * All three int fields read as 0 and memberStatus as null when never set, so a real 0
         * cannot be told apart from a missing value.
         */
        private int memberLevel;
        private String memberStatus;
        private int upMemberLevel;
        private int upperLimit;

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getMemberStatus() {
            return memberStatus;
        }

        public int getUpMemberLevel() {
            return upMemberLevel;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setMemberStatus(String memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setUpMemberLevel(int upMemberLevel) {
            this.upMemberLevel = upMemberLevel;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }
    }

    /**
     * One entry of the follow list, static and Serializable like UplimitBean; every private field
     * has its own getter and setter, and sfans is the only field reached directly.
     */
    public static class FollowListBean implements Serializable {
        private String avatar;
        private long birth;
        private int charmLevel;
        private String countryCode;
        private long erbanNo;
        private int erbanNoLevel;
        private int experLevel;
        private long fansNum;
        private int fansRelation;
        /**
         * Public and with no getter or setter, so code reads and writes it directly; toString also
         * leaves it out.
         */
        public int sfans;
        private int gender;
        private String medalImgStr;
        private int memberLevel;
        private String nick;
        private int onlineStatus;
        private int operatorStatus;
        private String roomBack;
        /**
         * roomId and roomUid are boxed Long, unlike the primitive numeric fields, so they stay
         * null when unset, and unboxing getRoomId() or getRoomUid() into a long then throws
         * NullPointerException.
         */
        private Long roomId;
        private Long roomUid;
        private String title;
        private int type;
        private long uid;
        private String userDesc;
        private boolean valid;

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

        public long getErbanNo() {
            return erbanNo;
        }

        public int getErbanNoLevel() {
            return erbanNoLevel;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public long getFansNum() {
            return fansNum;
        }

        public int getFansRelation() {
            return fansRelation;
        }

        public int getGender() {
            return gender;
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

        public Long getRoomId() {
            return roomId;
        }

        public Long getRoomUid() {
            return roomUid;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public long getUid() {
            return uid;
        }

        public String getUserDesc() {
            return userDesc;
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

        /**
         * Takes an int that is widened into the long field, so only values from -2147483648 to
         * 2147483647 can be set this way, e.g. setErbanNo(12345) makes getErbanNo() return 12345L;
         * setFansNum and setUid follow the same pattern.
         */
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

        public void setGender(int gender) {
            this.gender = gender;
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

        public void setRoomId(Long roomId) {
            this.roomId = roomId;
        }

        public void setRoomUid(Long roomUid) {
            this.roomUid = roomUid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * Lists most fields but leaves out birth, erbanNoLevel, fansRelation, sfans and
         * medalImgStr, and a new field appears only if it is appended here by hand. A null string
         * prints as the text null inside the quotes, e.g. nick='null'.
         */
        @Override
        public String toString() {
            return "FollowListBean{" +
                    "avatar='" + avatar + '\'' +
                    ", userDesc='" + userDesc + '\'' +
                    ", charmLevel=" + charmLevel +
                    ", erbanNo=" + erbanNo +
                    ", experLevel=" + experLevel +
                    ", fansNum=" + fansNum +
                    ", gender=" + gender +
                    ", memberLevel=" + memberLevel +
                    ", nick='" + nick + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", onlineStatus=" + onlineStatus +
                    ", operatorStatus=" + operatorStatus +
                    ", roomBack='" + roomBack + '\'' +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", uid=" + uid +
                    ", valid=" + valid +
                    ", roomId=" + roomId +
                    ", roomUid=" + roomUid +
                    '}';
        }
    }
}
