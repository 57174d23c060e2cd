/*
 * Carries one user's profile as a serializable set of private fields, each with a getter and
 * setter that only store and return the value. The fields cover identity numbers, nick and avatar,
 * device and app details, follow and fan counts, levels and flags, and account and login data.
 * Many fields are typed Object, so their runtime type is whatever was stored, and callers must
 * check and cast before use. No method validates, converts or links fields, so setting one never
 * changes another.
 */
package com.renlabex.live.data.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes every field, so it throws NotSerializableException if any
 * Object field holds a value whose class is not serializable.
 */
public class FindFriendsBean implements Serializable {

    /**
     * Typed Object: it accepts any value, stays null until set, and gives callers no type to rely
     * on.
     */
    private Object accompanyType;
    /**
     * akira is the only double field; if never set it reads 0.0.
     */
    private double akira;
    /**
     * The alipay fields, like email and imei further down, are Object rather than String. A caller
     * wanting text must check the type, or call toString on a non-null value.
     */
    private Object alipayAccount;
    private Object alipayAccountName;
    private Object app;
    private String appVersion;
    private String avatar;
    /**
     * birth is Object, so a date may be stored as any type; the class neither parses nor formats
     * it.
     */
    private Object birth;
    private String channel;
    private int channelType;
    private int cloakingPower;
    private String countryCode;
    /**
     * createTime and updateTime are long, unlike the Object-typed lastLoginTime, so the time
     * fields must be read in different ways; this class does not fix their unit.
     */
    private long createTime;
    private Object datingJoinState;
    /**
     * defUser is an int here, and nothing limits it to particular codes.
     */
    private int defUser;
    private Object defaultTag;
    private String deviceId;
    private int drawFrequency;
    private Object email;
    /**
     * erbanNo and uid are separate ints with no link kept between them; each is 0 until set.
     */
    private int erbanNo;
    private int erbanNoLevel;
    /**
     * fansNum and followNum are counts stored as given; nothing stops negative values.
     */
    private int fansNum;
    private int followNum;
    /**
     * followPower, cloakingPower and power are separate ints with no rule shared between them.
     */
    private int followPower;
    private Object fortune;
    /**
     * gender is a raw int code; the class defines no constants for it.
     */
    private int gender;
    /**
     * A primitive boolean, so it reads false until set. Its getter uses the is prefix, which gives
     * the bean property name hasPrettyErbanNo.
     */
    private boolean hasPrettyErbanNo;
    private Object height;
    private Object icon;
    /**
     * ignoreLockMic, preventNoTailing and roomPreventKick are ints rather than booleans, so any
     * int value is accepted, not only 0 and 1.
     */
    private int ignoreLockMic;
    private Object imei;
    /**
     * inviteCode is an int, so a code with leading zeros loses them, and values beyond int range
     * cannot be stored.
     */
    private int inviteCode;
    private Object isProxy;
    private String ispType;
    private Object lastLoginIp;
    private Object lastLoginTime;
    private Object liked;
    private Object linkedmeChannel;
    private Object medalType;
    private int memberLevel;
    private String model;
    private String netType;
    private String nick;
    private int nobleId;
    private Object nobleName;
    /**
     * onlineStatus is a raw int with no mapping here; if never set it reads 0.
     */
    private int onlineStatus;
    private String os;
    private String osversion;
    /**
     * phone is kept as a String, so leading zeros or a plus sign survive, unlike the int
     * inviteCode.
     */
    private String phone;
    private int power;
    private int preventNoTailing;
    /**
     * rankNum, rankTag and ranking are all Object, so whether each holds a number or text depends
     * on what was stored.
     */
    private Object rankNum;
    private Object rankTag;
    private Object ranking;
    private Object region;
    private int roomPreventKick;
    /**
     * roomUid is Object while uid is int, so comparing the two needs a type check and conversion
     * first.
     */
    private Object roomUid;
    private Object shareChannel;
    private Object shareCode;
    private Object shareUid;
    private Object signture;
    private Object star;
    private int uid;
    private long updateTime;
    private Object userDesc;
    private Object userVoice;
    private Object voiceDura;
    private Object weight;
    /**
     * withdrawStatus is a raw int; the class attaches no meaning to its values.
     */
    private int withdrawStatus;
    private Object wxOpenid;
    private Object wxPubFansGender;
    private Object wxPubFansOpenid;

    /**
     * Returns the stored reference as is, or null when never set; callers cast it after checking
     * its type.
     */
    public Object getAccompanyType() {
        return accompanyType;
    }

    public double getAkira() {
        return akira;
    }

    public Object getAlipayAccount() {
        return alipayAccount;
    }

    public Object getAlipayAccountName() {
        return alipayAccountName;
    }

    public Object getApp() {
        return app;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAvatar() {
        return avatar;
    }

    public Object getBirth() {
        return birth;
    }

    public String getChannel() {
        return channel;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getCloakingPower() {
        return cloakingPower;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getDatingJoinState() {
        return datingJoinState;
    }

    public int getDefUser() {
        return defUser;
    }

    public Object getDefaultTag() {
        return defaultTag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDrawFrequency() {
        return drawFrequency;
    }

    public Object getEmail() {
        return email;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getErbanNoLevel() {
        return erbanNoLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFollowPower() {
        return followPower;
    }

    public Object getFortune() {
        return fortune;
    }

    public int getGender() {
        return gender;
    }


    /**
     * height and weight are Object, and the getter passes back whatever was stored without
     * converting it to any number type.
     */
    public Object getHeight() {
        return height;
    }


    public Object getIcon() {
        return icon;
    }

    public int getIgnoreLockMic() {
        return ignoreLockMic;
    }

    public Object getImei() {
        return imei;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public Object getIsProxy() {
        return isProxy;
    }

    public String getIspType() {
        return ispType;
    }

    public Object getLastLoginIp() {
        return lastLoginIp;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public Object getLiked() {
        return liked;
    }

    public Object getLinkedmeChannel() {
        return linkedmeChannel;
    }

    public Object getMedalType() {
        return medalType;
    }

    /**
     * memberLevel is a plain int with no bounds check; any stored value is returned.
     */
    public int getMemberLevel() {
        return memberLevel;
    }

    public String getModel() {
        return model;
    }

    public String getNetType() {
        return netType;
    }

    public String getNick() {
        return nick;
    }

    public int getNobleId() {
        return nobleId;
    }

    public Object getNobleName() {
        return nobleName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOs() {
        return os;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getPhone() {
        return phone;
    }

    public int getPower() {
        return power;
    }

    public int getPreventNoTailing() {
        return preventNoTailing;
    }

    public Object getRankNum() {
        return rankNum;
    }

    public Object getRankTag() {
        return rankTag;
    }

    public Object getRanking() {
        return ranking;
    }

    public Object getRegion() {
        return region;
    }

    public int getRoomPreventKick() {
        return roomPreventKick;
    }

    public Object getRoomUid() {
        return roomUid;
    }

    public Object getShareChannel() {
        return shareChannel;
    }

    public Object getShareCode() {
        return shareCode;
    }

    public Object getShareUid() {
        return shareUid;
    }

    public Object getSignture() {
        return signture;
    }

    public Object getStar() {
        return star;
    }

    /**
     * Returns the int uid, or 0 when never set, so a result of 0 cannot tell an unset object from
     * a stored 0.
     */
    public int getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public Object getUserDesc() {
        return userDesc;
    }

    public Object getUserVoice() {
        return userVoice;
    }

    public Object getVoiceDura() {
        return voiceDura;
    }

    public Object getWeight() {
        return weight;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public Object getWxOpenid() {
        return wxOpenid;
    }

    public Object getWxPubFansGender() {
        return wxPubFansGender;
    }

    public Object getWxPubFansOpenid() {
        return wxPubFansOpenid;
    }

    /**
     * A boolean getter named with is; together with setHasPrettyErbanNo it forms one read/write
     * property under JavaBeans rules.
     */
    public boolean isHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    /**
     * Each setter stores the argument as given, without copying it or checking it for null or
     * type.
     */
    public void setAccompanyType(Object accompanyType) {
        this.accompanyType = accompanyType;
    }

    public void setAkira(double akira) {
        this.akira = akira;
    }

    public void setAlipayAccount(Object alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayAccountName(Object alipayAccountName) {
        this.alipayAccountName = alipayAccountName;
    }

    public void setApp(Object app) {
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(Object birth) {
        this.birth = birth;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCloakingPower(int cloakingPower) {
        this.cloakingPower = cloakingPower;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Stores the long unchanged; updateTime is not touched when createTime changes.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDatingJoinState(Object datingJoinState) {
        this.datingJoinState = datingJoinState;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public void setDefaultTag(Object defaultTag) {
        this.defaultTag = defaultTag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDrawFrequency(int drawFrequency) {
        this.drawFrequency = drawFrequency;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setErbanNoLevel(int erbanNoLevel) {
        this.erbanNoLevel = erbanNoLevel;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFollowPower(int followPower) {
        this.followPower = followPower;
    }

    public void setFortune(Object fortune) {
        this.fortune = fortune;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Stores the flag; reading it back goes through isHasPrettyErbanNo, not a get method.
     */
    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        this.hasPrettyErbanNo = hasPrettyErbanNo;
    }

    public void setHeight(Object height) {
        this.height = height;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setIgnoreLockMic(int ignoreLockMic) {
        this.ignoreLockMic = ignoreLockMic;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public void setInviteCode(int inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsProxy(Object isProxy) {
        this.isProxy = isProxy;
    }

    public void setIspType(String ispType) {
        this.ispType = ispType;
    }

    public void setLastLoginIp(Object lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLiked(Object liked) {
        this.liked = liked;
    }

    public void setLinkedmeChannel(Object linkedmeChannel) {
        this.linkedmeChannel = linkedmeChannel;
    }

    public void setMedalType(Object medalType) {
        this.medalType = medalType;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public void setNobleName(Object nobleName) {
        this.nobleName = nobleName;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPreventNoTailing(int preventNoTailing) {
        this.preventNoTailing = preventNoTailing;
    }

    public void setRankNum(Object rankNum) {
        this.rankNum = rankNum;
    }

    public void setRankTag(Object rankTag) {
        this.rankTag = rankTag;
    }

    public void setRanking(Object ranking) {
        this.ranking = ranking;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public void setRoomPreventKick(int roomPreventKick) {
        this.roomPreventKick = roomPreventKick;
    }

    public void setRoomUid(Object roomUid) {
        this.roomUid = roomUid;
    }

    public void setShareChannel(Object shareChannel) {
        this.shareChannel = shareChannel;
    }

    public void setShareCode(Object shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareUid(Object shareUid) {
        this.shareUid = shareUid;
    }

    public void setSignture(Object signture) {
        this.signture = signture;
    }

    public void setStar(Object star) {
        this.star = star;
    }

    /**
     * Stores uid as given; erbanNo and roomUid are not updated with it.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserDesc(Object userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserVoice(Object userVoice) {
        this.userVoice = userVoice;
    }

    public void setVoiceDura(Object voiceDura) {
        this.voiceDura = voiceDura;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWxOpenid(Object wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public void setWxPubFansGender(Object wxPubFansGender) {
        this.wxPubFansGender = wxPubFansGender;
    }

    /**
     * Like every other setter, it stores the given Object reference and changes no other field.
     */
    public void setWxPubFansOpenid(Object wxPubFansOpenid) {
        this.wxPubFansOpenid = wxPubFansOpenid;
    }

}
