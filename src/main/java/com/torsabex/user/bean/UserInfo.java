/*
 * A serializable profile of one user, in the form UserServiceImpl caches by uid: identity, levels,
 * union membership, decoration URLs, counters, status flags, private photos and the fields the Me
 * tab and profile page read. Most fields have a getter and a setter. The progress counts,
 * fansData, visitorData, bdUser, the recruitment link, userInRoom and goldNum have getters only.
 * In this class those change only through direct field assignment, such as deserialization, and
 * otherwise stay 0 or null. No getter copies or checks its value.
 */
package com.torsabex.user.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * UserServiceImpl files a profile from a list request under getUid, so a profile whose uid is
     * 0 is cached under 0.
     */
    private long uid;
    private long erbanNo;
    private int erbanNoLevel;
    private String nick;
    private String avatar;
    /**
     * Sent by requestUpdateUserInfo as decimal text, so an unset gender goes out as "0".
     */
    private int gender;
    private long birth;
    private String userDesc;
    private String phone;
    private String countryCode;
    private int experLevel;
    private int charmLevel;
    private int memberLevel;
    private int defUser;
    private String inviteCode;
    private String medalImgStr;
    private int loginType;
    /**
     * unionId, unionName and unionLevel sit side by side, and nothing checks that they agree.
     */
    private long unionId;
    private String unionName;
    private int unionLevel;
    private int isProxy;
    private int newChargeKing;
    /**
     * The headwear, vgg and info-card URLs are independent fields. No precedence among them is
     * chosen here, so a reader decides which to load.
     */
    private String headwearUrl;
    private String pagHeadwearUrl;
    private String vggUrl;
    private String infoCardUrl;
    private String pagInfoCardUrl;
    private String vapInfoCardUrl;
    /**
     * Plain counters kept as delivered; nothing here increments them, and they are separate from
     * the fansData and visitorData strings.
     */
    private int fansNum;
    private int followNum;
    private int footprintNum;
    private int onlineStatus;
    private int oneCallStatus;
    /**
     * UserServiceImpl does not edit these locally after a power change. It replaces the whole
     * cached profile with the one the server returns, when one is returned.
     */
    private int bannerPower;
    private int cloakingPower;
    /**
     * Stored as given and possibly null. getPrivatePhoto returns this same list, so changing it
     * changes the profile.
     */
    private List<UserPhoto> privatePhoto;
    /** Id of the block that keeps this user off a room's voice channel, in the blocked list. */
    private long kickingId;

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

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public int getDefUser() {
        return defUser;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMedalImgStr() {
        return medalImgStr;
    }

    public void setMedalImgStr(String medalImgStr) {
        this.medalImgStr = medalImgStr;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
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

    public int getIsProxy() {
        return isProxy;
    }

    public void setIsProxy(int isProxy) {
        this.isProxy = isProxy;
    }

    public int getNewChargeKing() {
        return newChargeKing;
    }

    public void setNewChargeKing(int newChargeKing) {
        this.newChargeKing = newChargeKing;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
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

    public String getInfoCardUrl() {
        return infoCardUrl;
    }

    public void setInfoCardUrl(String infoCardUrl) {
        this.infoCardUrl = infoCardUrl;
    }

    public String getPagInfoCardUrl() {
        return pagInfoCardUrl;
    }

    public void setPagInfoCardUrl(String pagInfoCardUrl) {
        this.pagInfoCardUrl = pagInfoCardUrl;
    }

    public String getVapInfoCardUrl() {
        return vapInfoCardUrl;
    }

    public void setVapInfoCardUrl(String vapInfoCardUrl) {
        this.vapInfoCardUrl = vapInfoCardUrl;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFootprintNum() {
        return footprintNum;
    }

    public void setFootprintNum(int footprintNum) {
        this.footprintNum = footprintNum;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOneCallStatus() {
        return oneCallStatus;
    }

    public void setOneCallStatus(int oneCallStatus) {
        this.oneCallStatus = oneCallStatus;
    }

    public int getBannerPower() {
        return bannerPower;
    }

    public void setBannerPower(int bannerPower) {
        this.bannerPower = bannerPower;
    }

    public int getCloakingPower() {
        return cloakingPower;
    }

    public void setCloakingPower(int cloakingPower) {
        this.cloakingPower = cloakingPower;
    }

    public List<UserPhoto> getPrivatePhoto() {
        return privatePhoto;
    }

    public void setPrivatePhoto(List<UserPhoto> privatePhoto) {
        this.privatePhoto = privatePhoto;
    }

    public long getKickingId() {
        return kickingId;
    }

    public void setKickingId(long kickingId) {
        this.kickingId = kickingId;
    }

    // Read by the Me tab and the profile page: "new_total" counts of fans and visitors, the BD
    // flag, the achievement, activity and honor progress, the recruitment link and the room the
    // user is in.
    private String fansData;
    private String visitorData;
    private int bdUser;
    /**
     * Each progress value sits beside its total. Nothing checks that the count stays within the
     * total, and no ratio is derived.
     */
    private int achievementNum;
    private int achievementTotalNum;
    private int activityNum;
    private int activityTotalNum;
    private int honorNum;
    private int honorTotalNum;
    private String officialRecruitUrl;
    /**
     * Null unless set from outside the setters; no default object is created.
     */
    private UserInRoom userInRoom;

    public String getFansData() {
        return fansData;
    }

    public String getVisitorData() {
        return visitorData;
    }

    public int getBdUser() {
        return bdUser;
    }

    public int getAchievementNum() {
        return achievementNum;
    }

    public int getAchievementTotalNum() {
        return achievementTotalNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public int getActivityTotalNum() {
        return activityTotalNum;
    }

    public int getHonorNum() {
        return honorNum;
    }

    public int getHonorTotalNum() {
        return honorTotalNum;
    }

    public String getOfficialRecruitUrl() {
        return officialRecruitUrl;
    }

    public UserInRoom getUserInRoom() {
        return userInRoom;
    }

    /** 1 when the viewer's staff account has blocked this user. */
    private int block;

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    /** Gold the user holds, as the supporter and ranking lists show it. */
    private double goldNum;

    /**
     * A double, so fractional amounts are kept; there is no setter.
     */
    public double getGoldNum() {
        return goldNum;
    }
}
