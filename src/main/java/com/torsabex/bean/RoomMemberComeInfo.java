/*
 * Carries the display details for a member entering a room: profile, level and ranking data,
 * entrance and vehicle animation URLs, medal and headwear assets, and a banner expiry time. It is
 * a plain mutable bean whose getters and setters only read and write the matching field, with no
 * validation or derived values. Some fields are declared after the accessors at the bottom of the
 * class; Java allows that, so their position has no effect on behaviour.
 */
package com.torsabex.bean;

public class RoomMemberComeInfo {
    private String nickName;
    private String avatar;
    private long erbanNo;
    private int experLevel;
    private int charmLevel;
    //是否是房间的默认用户
    private int defUser;
    /**
     * The accessors mirror each field's own spelling, snake_case here and camelCase elsewhere, so
     * a rename must be carried into the getter and setter names as well.
     */
    private String approach_url;
    private String vgg_approach_url;
    private String pagApproachUrl;
    /**
     * ranking and rankNum are two separate ints, and this class keeps no link between them;
     * rankTag is likewise set independently.
     */
    private int ranking;
    private int rankNum ;
    private String rankTag;

    public String getApproach_url() {
        return approach_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBannerExpireTime() {
        return bannerExpireTime;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public String getCarName() {
        return carName;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getDefUser() {
        return defUser;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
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

    public String getNickName() {
        return nickName;
    }

    public String getPagApproachUrl() {
        return pagApproachUrl;
    }

    public String getPagCarUrl() {
        return pagCarUrl;
    }

    public String getPagHeadwearUrl() {
        return pagHeadwearUrl;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getRankTag() {
        return rankTag;
    }

    public int getRanking() {
        return ranking;
    }

    public String getVapCarUrl() {
        return vapCarUrl;
    }

    public String getVgg_approach_url() {
        return vgg_approach_url;
    }

    public void setApproach_url(String approach_url) {
        this.approach_url = approach_url;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBannerExpireTime(long bannerExpireTime) {
        this.bannerExpireTime = bannerExpireTime;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPagApproachUrl(String pagApproachUrl) {
        this.pagApproachUrl = pagApproachUrl;
    }

    public void setPagCarUrl(String pagCarUrl) {
        this.pagCarUrl = pagCarUrl;
    }

    public void setPagHeadwearUrl(String pagHeadwearUrl) {
        this.pagHeadwearUrl = pagHeadwearUrl;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setRankTag(String rankTag) {
        this.rankTag = rankTag;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setVapCarUrl(String vapCarUrl) {
        this.vapCarUrl = vapCarUrl;
    }

    public void setVgg_approach_url(String vgg_approach_url) {
        this.vgg_approach_url = vgg_approach_url;
    }

    /**
     * These String fields start as null, unlike the int and long fields, which start at 0.
     */
    private String carImgUrl;
    private String carName;
    private String vapCarUrl;
    private int memberLevel;
    private String medalImgStr;
    /**
     * This is a long with no unit fixed here; nothing in the class compares it to the current
     * time.
     */
    private long bannerExpireTime;
    /**
     * It is set to 0 explicitly, which is also the int default, so a new instance reports 0 until
     * setMedalType runs.
     */
    private int medalType = 0;//徽章类型
    /**
     * pag
     */
    private String pagHeadwearUrl;
    private String pagCarUrl;

}
