/*
 * Carries one user's profile as plain mutable state: identity, decorations, levels and counters,
 * account bindings, a voice clip and a list of private photos. Each field has a getter or
 * is-accessor and a setter that only reads or assigns it, with no validation and no defaults
 * beyond Java's own. Both this class and its nested photo type are Serializable. A whole profile,
 * photo list included, can therefore go through Java serialization, provided the List object
 * stored in privatePhoto is itself serializable.
 */
package com.galderia.su.model.home;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {

    /**
     * avatar : 头像
     * carName : 坐骑名称
     * carUrl : 坐骑地址
     * charmLevel : 魅力等级
     * gender : 性别
     * headwearName : 头饰名称
     * headwearUrl : 头饰地址
     * hasQq : 绑定了QQ：true,没有：false,
     * hasWx : 绑定了微信：true,没有：false,
     * liveness : 活跃度
     * nick : 昵称
     * rankNum : 排行信息
     * region : 地区
     * signture : 签名
     * userVoice : 个人声音地址
     * voiceDura : 个人声音时长
     */

    private String avatar;
    /**
     * birth and createTime are kept as raw strings. Nothing here parses or checks their format, so
     * callers must cope with whatever text was stored.
     */
    private String birth;
    private String carName;
    private String carUrl;
    /**
     * Numeric fields are primitive ints, so a value that was never set reads as 0. Callers cannot
     * tell that apart from a real zero level or count.
     */
    private int charmLevel;
    private int chatPermission;
    private String createTime;
    private int defUser;
    private int erbanNo;
    private int experLevel;
    private int fansNum;
    private int findNewUsers;
    private int followNum;
    private int fortune;
    private int gender;
    private int goldNum;
    /**
     * headwearName/headwearUrl and carName/carUrl come in name-and-address pairs that are set
     * independently. One half can be present while the other is null.
     */
    private String headwearName;
    private String headwearUrl;
    /**
     * Boolean flags default to false when never set, so a missing value looks the same as an
     * explicit false.
     */
    private boolean hasPrettyErbanNo;
    /**
     * Its accessors are isIsFan and setIsFan. A JavaBeans-style lookup resolves these to the
     * property name isFan, which matches the field.
     */
    private boolean isFan;
    private boolean hasQq;
    private boolean hasRegPacket;
    private boolean hasWx;
    private int liveness;
    private String nick;
    private int rankNum;
    private int ranking;
    private String region;
    private int shareCode;
    private String signture;
    private int star;
    /**
     * uid is an int, so it only covers values up to Integer.MAX_VALUE.
     */
    private int uid;
    private String userDesc;
    private String userVoice;
    /**
     * Paired with userVoice; it is held as a plain int, and no unit conversion happens here.
     */
    private int voiceDura;
    private String phone;
    private int operType;

    private int mcoinNum;
    private String rankTag;

    /**
     * Null until set. setPrivatePhoto stores the given list reference and getPrivatePhoto returns
     * that same reference, so a change made through either side affects the single shared list.
     */
    private List<PrivatePhotoBean> privatePhoto;

    public int getMcoinNum() {
        return mcoinNum;
    }

    public void setMcoinNum(int mcoinNum) {
        this.mcoinNum = mcoinNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirth() {
        return birth;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public int getChatPermission() {
        return chatPermission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDefUser() {
        return defUser;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFindNewUsers() {
        return findNewUsers;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getFortune() {
        return fortune;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public String getHeadwearUrl() {
        return headwearUrl;
    }

    public boolean isHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    public boolean isHasQq() {
        return hasQq;
    }

    public boolean isHasRegPacket() {
        return hasRegPacket;
    }

    public boolean isHasWx() {
        return hasWx;
    }

    public int getLiveness() {
        return liveness;
    }

    public String getNick() {
        return nick;
    }

    public String getRegion() {
        return region;
    }

    public int getShareCode() {
        return shareCode;
    }

    public String getSignture() {
        return signture;
    }

    public int getStar() {
        return star;
    }

    public int getUid() {
        return uid;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getUserVoice() {
        return userVoice;
    }

    public int getVoiceDura() {
        return voiceDura;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setChatPermission(int chatPermission) {
        this.chatPermission = chatPermission;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFindNewUsers(int findNewUsers) {
        this.findNewUsers = findNewUsers;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setFortune(int fortune) {
        this.fortune = fortune;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public void setHeadwearUrl(String headwearUrl) {
        this.headwearUrl = headwearUrl;
    }

    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        this.hasPrettyErbanNo = hasPrettyErbanNo;
    }

    public void setHasQq(boolean hasQq) {
        this.hasQq = hasQq;
    }

    public void setHasRegPacket(boolean hasRegPacket) {
        this.hasRegPacket = hasRegPacket;
    }

    public void setHasWx(boolean hasWx) {
        this.hasWx = hasWx;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setShareCode(int shareCode) {
        this.shareCode = shareCode;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserVoice(String userVoice) {
        this.userVoice = userVoice;
    }

    public void setVoiceDura(int voiceDura) {
        this.voiceDura = voiceDura;
    }

    public boolean isIsFan() {
        return isFan;
    }

    public void setIsFan(boolean isFan) {
        this.isFan = isFan;
    }

    /**
     * Static nested, so it can be created without an enclosing UserInfoModel. It must stay
     * Serializable because its instances sit inside privatePhoto and are serialized along with the
     * outer profile.
     */
    public static class PrivatePhotoBean implements Serializable {
        /**
         * seqNo : 排序
         */

        private String createTime;
        /**
         * photoStatus, pid and seqNo are plain ints with no range checks. This class never sorts
         * photos by seqNo; any ordering is left to the caller.
         */
        private int photoStatus;
        private String photoUrl;
        private int pid;
        private int seqNo;

        public String getCreateTime() {
            return createTime;
        }

        public int getPhotoStatus() {
            return photoStatus;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getPid() {
            return pid;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPhotoStatus(int photoStatus) {
            this.photoStatus = photoStatus;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }
    }

    public List<PrivatePhotoBean> getPrivatePhoto() {
        return privatePhoto;
    }

    /**
     * Accepts null, which getPrivatePhoto then hands back, so readers should check before
     * iterating.
     */
    public void setPrivatePhoto(List<PrivatePhotoBean> privatePhoto) {
        this.privatePhoto = privatePhoto;
    }
}
