/*
 * Plain data holders for one visitor-list response: a VisitorBean wraps a numeric code, a message
 * and a DataBean, and the DataBean carries counters plus a list of string entries and a list of
 * VisitorListBean records, one per visitor. Every class in the nesting implements Serializable and
 * keeps only private fields with paired setters and getters and no logic, so the values are
 * exactly what a caller or deserializer stores. Fields that are never set keep Java defaults: 0
 * for numbers and null for strings, lists and data.
 */
package com.galderia.su.ui.me.visitors.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 访问者
 */
public class VisitorBean implements Serializable {
    /**
     * Status number of the response, stored as is; no code here checks or interprets it, and it
     * reads 0 until it is set.
     */
    private int code;
    /**
     * Null until setData is called; callers must null-check before reaching into the nested lists.
     */
    private DataBean data;
    private String message;
    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing VisitorBean
     * instance. Serializing the whole tree also needs the runtime List instances stored in it to
     * be serializable.
     */
    public static class DataBean implements Serializable{
        private int memberLevel;
        private int newVisitorNum;
        /**
         * The getters below return the same list references that were passed to the setters, so a
         * change made through a getter's result is visible to every holder of this bean.
         */
        private List<String> nearestList;
        /**
         * Null, not an empty list, when never set; loops over it must guard against null.
         */
        private List<VisitorListBean> visitorList;

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setNewVisitorNum(int newVisitorNum) {
            this.newVisitorNum = newVisitorNum;
        }

        public void setNearestList(List<String> nearestList) {
            this.nearestList = nearestList;
        }

        public void setVisitorList(List<VisitorListBean> visitorList) {
            this.visitorList = visitorList;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public int getNewVisitorNum() {
            return newVisitorNum;
        }

        public List<String> getNearestList() {
            return nearestList;
        }

        public List<VisitorListBean> getVisitorList() {
            return visitorList;
        }

        /**
         * One visitor entry. The type declares no equals or hashCode, so two entries with the same
         * uid still compare as different objects.
         */
        public static class VisitorListBean implements Serializable{
            private String avatar;
            /**
             * Kept as a long number, unlike visitorDate2 below, which holds its value as text.
             */
            private long birth;
            private String countryCode;
            private int erbanNo;
            private int erbanNoLevel;

            private int gender;
            private int memberLevel;
            private String nick;
            private int onlineStatus;
            private int uid;
            /**
             * Two visit-time fields exist side by side: this long one and the String visitorDate2.
             * Each is set and read on its own, and neither is derived from the other here.
             */
            private long visitorDate;
            private String visitorDate2;
            private int visitorRelation;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirth(long birth) {
                this.birth = birth;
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

            public void setGender(int gender) {
                this.gender = gender;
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

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setVisitorDate(long visitorDate) {
                this.visitorDate = visitorDate;
            }

            public void setVisitorDate2(String visitorDate2) {
                this.visitorDate2 = visitorDate2;
            }

            public void setVisitorRelation(int visitorRelation) {
                this.visitorRelation = visitorRelation;
            }

            public String getAvatar() {
                return avatar;
            }

            public long getBirth() {
                return birth;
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

            public int getGender() {
                return gender;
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

            public int getUid() {
                return uid;
            }

            public long getVisitorDate() {
                return visitorDate;
            }

            public String getVisitorDate2() {
                return visitorDate2;
            }

            public int getVisitorRelation() {
                return visitorRelation;
            }
        }
    }
}
