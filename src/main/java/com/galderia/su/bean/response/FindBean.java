/*
 * Carries two ranking lists, one of paired-user entries and one of single-user entries, each
 * element being a nested bean. The outer holder is only Serializable, while both nested element
 * types are also Parcelable, so each can be written to an Android Parcel on its own. For each
 * nested type, writeToParcel and the Parcel constructor must handle the same fields in the same
 * order with the same Parcel types, because a Parcel is read back by position with no field names.
 * The static CREATOR is how the platform rebuilds an element from a Parcel.
 */
package com.galderia.su.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Java's default no-argument constructor applies, and both getters
 * return null rather than an empty list until the setters run. The setters store the given list
 * reference as is.
 */
public class FindBean implements Serializable {
    private List<CpRankTopBean> cpRankTop;
    private List<WealthRankTopBean> wealthRankTop;

    public List<CpRankTopBean> getCpRankTop() {
        return cpRankTop;
    }

    public List<WealthRankTopBean> getWealthRankTop() {
        return wealthRankTop;
    }

    public void setCpRankTop(List<CpRankTopBean> cpRankTop) {
        this.cpRankTop = cpRankTop;
    }

    public void setWealthRankTop(List<WealthRankTopBean> wealthRankTop) {
        this.wealthRankTop = wealthRankTop;
    }

    /**
     * Single-user ranking entry whose eleven fields are all carried both by Java serialization and
     * by the Parcel pair below. totalNum is a long and distance a double, so they use writeLong
     * and writeDouble slots rather than int ones.
     */
    public static class WealthRankTopBean implements Serializable , Parcelable {

        private int uid;
        private int erbanNo;
        private String avatar;
        private String nick;
        private int gender;
        private long totalNum;
        private int experLevel;
        private int charmLevel;
        private double distance;
        private String countryCode;
        private int memberLevel;

        /**
         * The only constructor declared, so code outside the package and its subclasses gets
         * instances through CREATOR. It reads values in exactly the order writeToParcel writes
         * them. Swapping experLevel and charmLevel here alone would silently give each the other's
         * value. Moving the readLong for totalNum would misplace every later read, because a long
         * takes a different width than an int.
         */
        protected WealthRankTopBean(Parcel in) {
            uid = in.readInt();
            erbanNo = in.readInt();
            avatar = in.readString();
            nick = in.readString();
            gender = in.readInt();
            totalNum = in.readLong();
            experLevel = in.readInt();
            charmLevel = in.readInt();
            distance = in.readDouble();
            countryCode = in.readString();
            memberLevel = in.readInt();
        }

        /**
         * The Parcelable contract requires this public static field, which the platform looks up
         * to rebuild instances. createFromParcel delegates to the Parcel constructor, and newArray
         * returns a typed array of the requested size with every slot null.
         */
        public static final Creator<WealthRankTopBean> CREATOR = new Creator<WealthRankTopBean>() {
            @Override
            public WealthRankTopBean createFromParcel(Parcel in) {
                return new WealthRankTopBean(in);
            }

            @Override
            public WealthRankTopBean[] newArray(int size) {
                return new WealthRankTopBean[size];
            }
        };

        public int getUid() {
            return uid;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getGender() {
            return gender;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public double getDistance() {
            return distance;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setTotalNum(long totalNum) {
            this.totalNum = totalNum;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        /**
         * Returning 0 declares that none of the written values are file descriptors, which holds
         * because only ints, a long, a double and strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument i is never consulted, so every field is written unconditionally. A
         * null avatar, nick or countryCode is carried through writeString and comes back as null
         * from readString.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(uid);
            parcel.writeInt(erbanNo);
            parcel.writeString(avatar);
            parcel.writeString(nick);
            parcel.writeInt(gender);
            parcel.writeLong(totalNum);
            parcel.writeInt(experLevel);
            parcel.writeInt(charmLevel);
            parcel.writeDouble(distance);
            parcel.writeString(countryCode);
            parcel.writeInt(memberLevel);
        }
    }

    /**
     * Ranking entry for a pair of users, with the left and right sides each having a name, nick,
     * avatar, number and uid, plus a shared experience value and rank.
     */
    public static class CpRankTopBean implements Serializable , Parcelable {

        /**
         * id and the eight other Object-typed fields (cid, the two genders, the four time fields
         * and underTime) are never written to or read from a Parcel. An instance rebuilt through
         * CREATOR therefore has them all null, while a Java-serialized copy keeps them, provided
         * their runtime values are themselves Serializable.
         */
        private Object id;
        private Object cid;
        private long cpExperience;
        private int cpRank;
        private Object settleTime;
        private Object createTime;
        private String leftName;
        private int leftErbanNo;
        private String leftAvatar;
        private Object leftGender;
        private String rightAvatar;
        private Object rightGender;
        private int leftUid;
        private int rightUid;
        private String leftNick;
        private String rightNick;
        private Object settleStartTime;
        private Object settleEndTime;
        private Object underTime;
        private String rightName;
        private int rightErbanNo;

        /**
         * Reads twelve of the twenty-one fields, in an order that differs from the declaration
         * order. It reads cpExperience as a long first, then cpRank, the left name, number and
         * avatar, the right name, number and avatar, both uids and both nicks. Only the match with
         * writeToParcel matters, not the field list.
         */
        protected CpRankTopBean(Parcel in) {
            cpExperience = in.readLong();
            cpRank = in.readInt();
            leftName = in.readString();
            leftErbanNo = in.readInt();
            leftAvatar = in.readString();
            rightName = in.readString();
            rightErbanNo = in.readInt();
            rightAvatar = in.readString();
            leftUid = in.readInt();
            rightUid = in.readInt();
            leftNick = in.readString();
            rightNick = in.readString();
        }

        /**
         * Plays the same role as the CREATOR of the single-user entry, rebuilding pair entries
         * through the protected Parcel constructor.
         */
        public static final Creator<CpRankTopBean> CREATOR = new Creator<CpRankTopBean>() {
            @Override
            public CpRankTopBean createFromParcel(Parcel in) {
                return new CpRankTopBean(in);
            }

            @Override
            public CpRankTopBean[] newArray(int size) {
                return new CpRankTopBean[size];
            }
        };

        public Object getId() {
            return id;
        }

        public Object getCid() {
            return cid;
        }

        public long getCpExperience() {
            return cpExperience;
        }

        public int getCpRank() {
            return cpRank;
        }

        public Object getSettleTime() {
            return settleTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getLeftName() {
            return leftName;
        }

        public int getLeftErbanNo() {
            return leftErbanNo;
        }

        public String getLeftAvatar() {
            return leftAvatar;
        }

        public Object getLeftGender() {
            return leftGender;
        }

        public Object getRightGender() {
            return rightGender;
        }

        public int getLeftUid() {
            return leftUid;
        }

        public int getRightUid() {
            return rightUid;
        }

        public String getLeftNick() {
            return leftNick;
        }

        public String getRightNick() {
            return rightNick;
        }

        public Object getSettleStartTime() {
            return settleStartTime;
        }

        public Object getSettleEndTime() {
            return settleEndTime;
        }

        public Object getUnderTime() {
            return underTime;
        }

        public String getRightName() {
            return rightName;
        }

        public String getRightAvatar() {
            return rightAvatar;
        }

        public int getRightErbanNo() {
            return rightErbanNo;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setCid(Object cid) {
            this.cid = cid;
        }

        /**
         * Takes an int although the field and getter use long, so the value is widened: 1500 is
         * stored as 1500L. Totals above Integer.MAX_VALUE can only arrive through deserialization
         * or the Parcel constructor.
         */
        public void setCpExperience(int cpExperience) {
            this.cpExperience = cpExperience;
        }

        public void setCpRank(int cpRank) {
            this.cpRank = cpRank;
        }

        public void setSettleTime(Object settleTime) {
            this.settleTime = settleTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setLeftName(String leftName) {
            this.leftName = leftName;
        }

        public void setLeftErbanNo(int leftErbanNo) {
            this.leftErbanNo = leftErbanNo;
        }

        public void setLeftAvatar(String leftAvatar) {
            this.leftAvatar = leftAvatar;
        }

        public void setLeftGender(Object leftGender) {
            this.leftGender = leftGender;
        }

        public void setRightGender(Object rightGender) {
            this.rightGender = rightGender;
        }

        public void setRightAvatar(String rightAvatar) {
            this.rightAvatar = rightAvatar;
        }

        public void setRightName(String rightName) {
            this.rightName = rightName;
        }

        public void setRightErbanNo(int rightErbanNo) {
            this.rightErbanNo = rightErbanNo;
        }

        public void setLeftUid(int leftUid) {
            this.leftUid = leftUid;
        }

        public void setRightUid(int rightUid) {
            this.rightUid = rightUid;
        }

        public void setLeftNick(String leftNick) {
            this.leftNick = leftNick;
        }

        public void setRightNick(String rightNick) {
            this.rightNick = rightNick;
        }

        public void setSettleStartTime(Object settleStartTime) {
            this.settleStartTime = settleStartTime;
        }

        public void setSettleEndTime(Object settleEndTime) {
            this.settleEndTime = settleEndTime;
        }

        public void setUnderTime(Object underTime) {
            this.underTime = underTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Must mirror the read order of CpRankTopBean(Parcel)
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The first slot is an 8-byte long. Reading it back with readInt would misplace all
            // eleven values that follow.
            parcel.writeLong(cpExperience);
            parcel.writeInt(cpRank);
            parcel.writeString(leftName);
            parcel.writeInt(leftErbanNo);
            parcel.writeString(leftAvatar);
            parcel.writeString(rightName);
            parcel.writeInt(rightErbanNo);
            parcel.writeString(rightAvatar);
            parcel.writeInt(leftUid);
            parcel.writeInt(rightUid);
            parcel.writeString(leftNick);
            parcel.writeString(rightNick);
        }
    }
}
