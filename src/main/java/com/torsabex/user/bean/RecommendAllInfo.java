/*
 * Two serializable data holders, one for a recommended room and one for a recommended user. They
 * are static nested classes, so each can be created without an outer instance, and the outer class
 * holds no fields of its own. Every field is private with a plain getter and setter and no checks,
 * so a value reads back exactly as it was set. Numbers start at 0 and strings at null until set.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

/**
 * Recommended rooms and users of the follow page.
 */
public class RecommendAllInfo implements Serializable {

    /**
     * One recommended room: a uid, nick and avatar beside the room's title, tag, online count and
     * country code. It declares Serializable itself, because a nested class does not inherit that
     * from its enclosing class.
     */
    public static class RecommendRoomsBean implements Serializable {

        private long uid;
        private String title;
        private String avatar;
        private String nick;
        private String roomTag;
        private int defUser;
        /**
         * A plain int. setOnlineNum stores any value as given, negatives included, and nothing
         * here updates it.
         */
        private int onlineNum;
        private String countryCode;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getRoomTag() {
            return roomTag;
        }

        public void setRoomTag(String roomTag) {
            this.roomTag = roomTag;
        }

        public int getDefUser() {
            return defUser;
        }

        public void setDefUser(int defUser) {
            this.defUser = defUser;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }

    /**
     * One recommended user with levels, gender, country, online status and fansRelation. uid and
     * erbanNo are long, so values beyond the int range are stored without overflow.
     */
    public static class RecommendUsersBean implements Serializable {

        private long uid;
        private long erbanNo;
        private int erbanNoLevel;
        private String nick;
        private String avatar;
        private int gender;
        private int experLevel;
        private int charmLevel;
        private int memberLevel;
        private String countryCode;
        private int onlineStatus;
        /**
         * Kept as text and not parsed here, so any value the source supplies is stored unchanged.
         */
        private String fansRelation;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(long erbanNo) {
            this.erbanNo = erbanNo;
        }

        public int getErbanNoLevel() {
            return erbanNoLevel;
        }

        public void setErbanNoLevel(int erbanNoLevel) {
            this.erbanNoLevel = erbanNoLevel;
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

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getFansRelation() {
            return fansRelation;
        }

        public void setFansRelation(String fansRelation) {
            this.fansRelation = fansRelation;
        }
    }
}
