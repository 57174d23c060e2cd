/*
 * Holds one room entry for the home lists, combining room data (display number, title, tags,
 * online count, notice) with owner data (nick, gender, avatars, levels, ranking) and an optional
 * nested list of recommended rooms of the same type. Android Parcelable support moves it between
 * components: writeToParcel and the Parcel constructor handle the same fields in one fixed order,
 * so a field added to one must be added at the same position in the other. Equality and hashing
 * rest on the display number erbanNo alone. Localized tag text is chosen through ViewHelper from
 * the base tag and its six language variants.
 */
package com.torsabex.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlabex.live.data.bean.HomeRankTopBean;
import com.renlabex.live.utils.ViewHelper;

import java.util.List;
import java.util.Objects;

public class HomeRoom implements Parcelable {

    /**
     * Sole key for equals and hashCode, so sets and list lookups treat entries with the same value
     * as one room; entries that never receive a value all keep 0 and therefore equal each other.
     */
    private long erbanNo;        // 展示号
    private String roomTag;       // 房间tag
    /**
     * None of the six tag variants has a setter, so within this class they are filled only by the
     * Parcel constructor.
     */
    private String roomEnTag;
    private String roomArTag;
    private String roomUrTag;
    private String roomTrTag;
    private String roomHiTag;
    private String roomIdTag;
    private String roomNotice;    // 房间公告
    private int type;             // 房间类型
    public String title;          // 房间标题
    /**
     * Not written to the parcel, and neither are isHot, isPKing, isTeamPKing, inGameType,
     * micAvatars, newRoom, hotValue and wealthRankTop; a copy rebuilt through CREATOR holds 0 or
     * null for each of them.
     */
    public int topRank;
    private String avatar;        // 头像
    private String userAvatar;        // 用户头像
    public String badge;
    public int onlineNum;         // 在线人数
    public int tagId;
    /**
     * Not part of equals or hashCode; two entries with different uid but the same erbanNo compare
     * equal.
     */
    private long uid;
    private long roomNo;
    public String tagPict;
    private String experienceAvatar;
    private String charmAvatar;
    private int boxLevel;         // 宝箱等级
    private int gender;           // 性别
    private String nick;          // 用户昵称
    private String countryCode;
    private String rankTag;       // 排行标记
    private int rankNum;          // 排行名次
    private int seqNo;            // 在列表中的位置
    public int isHot;             // 是否热门
    public int isPKing;           // 是否在PK
    public int isTeamPKing;
    public int showLine = 0;
    private int status = 0;       // 状态
    private int top;              // 列表中排位
    private int ranking;          // 当前名次排行
    private int defUser;
    public int inGameType;

    public List<String> micAvatars;
    public int newRoom;
    public long hotValue;         // room heat, shown as a badge on the home lists

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    private int memberLevel;

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    private int onlineStatus; // 是否在线

    public int getMedalType() {
        return medalType;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    private int medalType;               // 勋章类型

    public int getErbanNoLevel() {
        return erbanNoLevel;
    }

    public void setErbanNoLevel(int erbanNoLevel) {
        this.erbanNoLevel = erbanNoLevel;
    }

    private int erbanNoLevel;                 // 号码等级

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    private int experLevel;          // 财富等级

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    private int charmLevel;       // 魅力等级


    public List<HomeRoom> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<HomeRoom> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Parcelled with writeTypedList and rebuilt through CREATOR, so every nested room goes through
     * the same field order as its parent; a null list is written as -1 and read back as null.
     */
    private List<HomeRoom> recommendList;

    public int getTurnplateStatus() {
        return turnplateStatus;
    }

    public void setTurnplateStatus(int turnplateStatus) {
        this.turnplateStatus = turnplateStatus;
    }

    private int turnplateStatus;

    public List<HomeRankTopBean> getWealthRankTop() {
        return wealthRankTop;
    }

    public void setWealthRankTop(List<HomeRankTopBean> wealthRankTop) {
        this.wealthRankTop = wealthRankTop;
    }

    private List<HomeRankTopBean> wealthRankTop;

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExperienceAvatar() {
        return experienceAvatar;
    }

    public void setExperienceAvatar(String experienceAvatar) {
        this.experienceAvatar = experienceAvatar;
    }

    public String getCharmAvatar() {
        return charmAvatar;
    }

    public void setCharmAvatar(String charmAvatar) {
        this.charmAvatar = charmAvatar;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    // 按当前语言取对应的房间标签
    public String getRoomTag() {
        // Argument order is base tag, then En, Ar, Ur, Tr, Hi, Id; RoomTag.getName passes its
        // names in the same positions.
        return ViewHelper.pickLanguageText(roomTag,roomEnTag,roomArTag,roomUrTag,roomTrTag,roomHiTag,roomIdTag); }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public String getRankTag() {
        return rankTag;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public int getDefUser() {
        return defUser;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getBoxLevel() {
        return boxLevel;
    }

    public void setBoxLevel(int boxLevel) {
        this.boxLevel = boxLevel;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public int getShowLine() {
        return showLine;
    }

    public void setShowLine(int showLine) {
        this.showLine = showLine;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public boolean isTreasureCharge() {
        return treasureCharge;
    }

    public void setTreasureCharge(boolean treasureCharge) {
        this.treasureCharge = treasureCharge;
    }

    /**
     * Parcelled as one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
     * true.
     */
    private boolean treasureCharge;

    /**
     * Reads fields in exactly the order writeToParcel writes them, from erbanNo through badge; a
     * Parcel holds no field names, so a mismatch in order or type silently shifts every later
     * value, e.g. swapping the uid and roomNo reads would give each the other's number.
     */
    protected HomeRoom(Parcel in) {
        erbanNo = in.readLong();
        type = in.readInt();
        title = in.readString();
        avatar = in.readString();
        userAvatar = in.readString();
        roomTag = in.readString();
        roomEnTag = in.readString();
        roomArTag = in.readString();
        roomUrTag = in.readString();
        roomTrTag = in.readString();
        roomHiTag = in.readString();
        roomIdTag = in.readString();
        boxLevel = in.readInt();
        onlineNum = in.readInt();
        tagId = in.readInt();
        uid = in.readLong();
        roomNo = in.readLong();
        tagPict= in.readString();
        roomNotice = in.readString();
        experienceAvatar = in.readString();
        charmAvatar = in.readString();
        gender = in.readInt();
        nick = in.readString();
        seqNo = in.readInt();
        showLine = in.readInt();
        status = in.readInt();
        countryCode = in.readString();
        rankTag = in.readString();
        top = in.readInt();
        ranking = in.readInt();
        rankNum = in.readInt();
        defUser = in.readInt();
        memberLevel =in.readInt();
        onlineStatus = in.readInt();
        medalType = in.readInt();
        erbanNoLevel = in.readInt();
        experLevel = in.readInt();
        charmLevel = in.readInt();
        // Recurses through CREATOR for each nested HomeRoom, so each item consumes its own full
        // block of fields before medalImgStr is read.
        recommendList = in.createTypedArrayList(CREATOR);
        medalImgStr = in.readString();
        turnplateStatus = in.readInt();
        treasureCharge = in.readByte() != 0;
        badge = in.readString();
    }

    /**
     * Static factory Android uses to rebuild HomeRoom objects and arrays from a Parcel; the
     * constructor also uses it for the nested recommendList.
     */
    public static final Creator<HomeRoom> CREATOR = new Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel in) {
            return new HomeRoom(in);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints owner, rank and level fields plus recommendList (through each nested toString), but
     * leaves out erbanNo, title, uid, roomNo, avatars and the tag fields.
     */
    @Override
    public String toString() {
        return "HomeRoom{" +
                "gender=" + gender +
                ", nick='" + nick + '\'' +
                ", seqNo=" + seqNo +
                ", showLine=" + showLine +
                ", status=" + status +
                ", countryCode='" + countryCode + '\'' +
                ", rankTag='" + rankTag + '\'' +
                ", ranking=" + ranking +
                ", rankNum=" + rankNum +
                ", defUser=" + defUser +
                ", memberLevel=" + memberLevel +
                ", onlineStatus=" + onlineStatus +
                ", medalType=" + medalType +
                ", erbanNoLevel=" + erbanNoLevel +
                ", experLevel=" + experLevel +
                ", charmLevel=" + charmLevel +
                ", recommendList=" + recommendList +
                ", medalImgStr='" + medalImgStr + '\'' +
                ", turnplateStatus=" + turnplateStatus +
                ", treasureCharge=" + treasureCharge +
                ", badge='" + badge + '\'' +
                '}';
    }

    /**
     * Compares only erbanNo, matching hashCode; because instanceof is used, a subclass instance
     * can equal a HomeRoom with the same number. Example: rooms with erbanNo 1001 and different
     * titles or online counts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeRoom)) return false;
        HomeRoom homeRoom = (HomeRoom) o;
        return getErbanNo() == homeRoom.getErbanNo();
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single long value, so equal erbanNo values always give equal
        // hashes, as equals requires.
        return Objects.hash(getErbanNo());
    }

    /**
     * Defines the wire order that the Parcel constructor reads back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(erbanNo);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeString(userAvatar);
        dest.writeString(roomTag);
        dest.writeString(roomEnTag);
        dest.writeString(roomArTag);
        dest.writeString(roomUrTag);
        dest.writeString(roomTrTag);
        dest.writeString(roomHiTag);
        dest.writeString(roomIdTag);
        dest.writeInt(boxLevel);
        dest.writeInt(onlineNum);
        dest.writeInt(tagId);
        dest.writeLong(uid);
        dest.writeLong(roomNo);
        dest.writeString(tagPict);
        dest.writeString(roomNotice);
        dest.writeString(experienceAvatar);
        dest.writeString(charmAvatar);
        dest.writeInt(gender);
        dest.writeString(nick);
        dest.writeInt(seqNo);
        dest.writeInt(showLine);
        dest.writeInt(status);
        dest.writeString(countryCode);
        dest.writeString(rankTag);
        dest.writeInt(top);
        dest.writeInt(ranking);
        dest.writeInt(rankNum);
        dest.writeInt(defUser);
        dest.writeInt(memberLevel);
        dest.writeInt(onlineStatus);
        dest.writeInt(medalType);
        dest.writeInt(erbanNoLevel);
        dest.writeInt(experLevel);
        dest.writeInt(charmLevel);
        // Calls each nested item's writeToParcel in turn, after writing the item count, or -1 when
        // the list is null.
        dest.writeTypedList(recommendList);
        dest.writeString(medalImgStr);
        dest.writeInt(turnplateStatus);
        dest.writeByte((byte) (treasureCharge ? 1 : 0));
        dest.writeString(badge);
    }

    public String getMedalImgStr() {
        return medalImgStr;
    }

    public void setMedalImgStr(String medalImgStr) {
        this.medalImgStr = medalImgStr;
    }

    /**
     * Parcelled between recommendList and turnplateStatus even though declared last, since parcel
     * order follows writeToParcel and not declaration order.
     */
    private String medalImgStr;       // 勋章小图
}
