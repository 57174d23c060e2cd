/*
 * Serializable record of one chat-room member, holding the fields listed below, each behind a
 * plain getter and setter. No method checks or derives anything, so each value is what the last
 * setter or deserializer stored. Unset numbers read 0, booleans false and Strings null. Every
 * field is a primitive or a String, so Java serialization needs no extra handling.
 */
package com.torsabex.bean;

import java.io.Serializable;

public class IMChatRoomMember implements Serializable {

    /**
     * account (String) and uid (long) are independent fields; no accessor keeps them in step.
     */
    private String account;
    private long uid;
    private String nick;
    private String avatar;
    private int gender;
    private int def_user;
    /**
     * The level setters store any int, negative included; no range is enforced here.
     */
    private int experLevel;
    private int charmLevel;
    private int memberLevel;
    /**
     * unionId, unionName and unionLevel are set one by one; nothing checks that they belong
     * together.
     */
    private long unionId;
    private String unionName;
    private int unionLevel;
    /**
     * Kept as one String; this class does not parse it.
     */
    private String medalImgStr;
    private String rankTag;
    private int ranking;
    private long inRoomId;
    private String countryCode;
    /**
     * These three flags default to false when never set.
     */
    private boolean is_creator;
    private boolean is_manager;
    private boolean is_new_user;
    /**
     * Three separate URL strings, any of which may be null.
     */
    private String headwear_url;
    private String pagHeadwearUrl;
    private String vggUrl;
    /**
     * markDateType and expireDate are stored independently; no code here relates one to the other.
     */
    private int markDateType;
    private long expireDate;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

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

    public int getDef_user() {
        return def_user;
    }

    public void setDef_user(int def_user) {
        this.def_user = def_user;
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

    public long getUnionId() {
        return unionId;
    }

    public void setUnionId(long unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public int getUnionLevel() {
        return unionLevel;
    }

    public void setUnionLevel(int unionLevel) {
        this.unionLevel = unionLevel;
    }

    public String getMedalImgStr() {
        return medalImgStr;
    }

    public void setMedalImgStr(String medalImgStr) {
        this.medalImgStr = medalImgStr;
    }

    public String getRankTag() {
        return rankTag;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getInRoomId() {
        return inRoomId;
    }

    public void setInRoomId(long inRoomId) {
        this.inRoomId = inRoomId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * isIs_creator and setIs_creator form the bean accessor pair of is_creator, as for the other
     * two flags. Renaming either side breaks the pair for property-based mappers.
     */
    public boolean isIs_creator() {
        return is_creator;
    }

    public void setIs_creator(boolean is_creator) {
        this.is_creator = is_creator;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    public String getHeadwear_url() {
        return headwear_url;
    }

    public void setHeadwear_url(String headwear_url) {
        this.headwear_url = headwear_url;
    }

    public String getPagHeadwearUrl() {
        return pagHeadwearUrl;
    }

    public void setPagHeadwearUrl(String pagHeadwearUrl) {
        this.pagHeadwearUrl = pagHeadwearUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public int getMarkDateType() {
        return markDateType;
    }

    public void setMarkDateType(int markDateType) {
        this.markDateType = markDateType;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    /** 1 when the member entered as a new top-up king. */
    private int newChargeKing;

    /**
     * Returns the stored int as is; values other than 1 are not mapped here.
     */
    public int getNewChargeKing() {
        return newChargeKing;
    }

    public void setNewChargeKing(int newChargeKing) {
        this.newChargeKing = newChargeKing;
    }
}
