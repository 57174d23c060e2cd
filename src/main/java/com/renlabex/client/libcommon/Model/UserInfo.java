/*
 * Pairs an integer code and a message with one nested DataBean that holds a user's profile fields,
 * a UserInRoom reference and a private photo list. Values go in and out only through plain getters
 * and setters, with no checks and no copies, so whatever a caller writes is stored as it is. Both
 * classes are Serializable. The whole object graph, including the nested UserInRoom and every
 * privatePhoto element, must therefore be serializable for a UserInfo to be written out.
 */
package com.renlabex.client.libcommon.Model;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Stays 0 until setCode is called; nothing in this class gives any particular value a meaning.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so callers of getData must handle null before reading profile
     * fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this UserInfo.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores any value unchanged; nothing links the code to the message or to the data.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without a UserInfo instance. It declares
     * no serialVersionUID, so the runtime derives one from the class shape; adding, removing or
     * retyping a field breaks reading copies serialized earlier.
     */
    public static class DataBean implements Serializable {

        /**
         * Reference fields like this one default to null, ints to 0 and booleans to false, so an
         * unset field reads the same as an explicit 0 or false.
         */
        private String headwearName;
        private String headwearUrl;
        private boolean hasPrettyErbanNo;
        private String carUrl;
        private String vggUrl;
        private boolean avatarStatus;
        private int withdrawStatus;
        private int defUser;
        private int onlineStatus;
        private int experLevel;
        private int inviteCode;
        private int ranking;
        private String userDesc;
        private boolean hasWx;
        private String phone;
        private String rankTag;
        /**
         * Same type as UserFollowInRoom uses; it is Serializable, which serializing a DataBean
         * requires, and stays null unless set.
         */
        private UserInRoom userInRoom;
        private boolean hasQq;
        private int oneCallStatus;
        private int erbanNo;
        private int charmLevel;
        /**
         * Declared int here while UserInRoom.uid is long, so passing that value to setUid needs an
         * explicit cast that keeps only the low 32 bits (4294967297L becomes 1).
         */
        private int uid;
        private int oneCallPower;
        private int gender;
        private int rankNum;
        private String avatar;
        private String carName;
        private int power;
        /**
         * Kept as long, unlike the int counters; nothing in this class fixes the unit of birth or
         * createTime.
         */
        private long birth;
        private int followNum;
        private int mcoinNum;
        private String nick;
        private long createTime;
        private int fansNum;
        private int goldNum;
        private int liveness;
        private int memberLevel;
        private String countryCode;
        private boolean hasVggPic;
        private int findNewUsers;
        /**
         * The element type is Object, so nothing limits what the list holds; serializing the bean
         * throws NotSerializableException if any element is not Serializable.
         */
        private List<Object> privatePhoto;

        public String getHeadwearName() {
            return headwearName;
        }

        public String getHeadwearUrl() {
            return headwearUrl;
        }

        /**
         * Boolean getters add the "is" prefix to fields already named hasX; JavaBeans
         * introspection maps this one to a property called hasPrettyErbanNo.
         */
        public boolean isHasPrettyErbanNo() {
            return hasPrettyErbanNo;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public String getVggUrl() {
            return vggUrl;
        }

        public boolean isAvatarStatus() {
            return avatarStatus;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public int getDefUser() {
            return defUser;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public int getExperLevel() {
            return experLevel;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public boolean isHasWx() {
            return hasWx;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returns the shared UserInRoom instance, so edits made through it change this bean's
         * state.
         */
        public UserInRoom getUserInRoom() {
            return userInRoom;
        }

        public boolean isHasQq() {
            return hasQq;
        }

        public int getOneCallStatus() {
            return oneCallStatus;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public int getUid() {
            return uid;
        }

        public int getOneCallPower() {
            return oneCallPower;
        }

        public int getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCarName() {
            return carName;
        }

        public int getPower() {
            return power;
        }

        public long getBirth() {
            return birth;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getMcoinNum() {
            return mcoinNum;
        }

        public String getNick() {
            return nick;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public int getLiveness() {
            return liveness;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public boolean isHasVggPic() {
            return hasVggPic;
        }

        public int getFindNewUsers() {
            return findNewUsers;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean; it is
         * null if never set.
         */
        public List<Object> getPrivatePhoto() {
            return privatePhoto;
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

        public void setCarUrl(String carUrl) {
            this.carUrl = carUrl;
        }

        public void setVggUrl(String vggUrl) {
            this.vggUrl = vggUrl;
        }

        public void setAvatarStatus(boolean avatarStatus) {
            this.avatarStatus = avatarStatus;
        }

        /**
         * Status, level and count setters like this one store any int unchanged; nothing here
         * checks range or sign.
         */
        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        public void setDefUser(int defUser) {
            this.defUser = defUser;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setExperLevel(int experLevel) {
            this.experLevel = experLevel;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }

        public void setHasWx(boolean hasWx) {
            this.hasWx = hasWx;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUserInRoom(UserInRoom userInRoom) {
            this.userInRoom = userInRoom;
        }

        public void setHasQq(boolean hasQq) {
            this.hasQq = hasQq;
        }

        public void setOneCallStatus(int oneCallStatus) {
            this.oneCallStatus = oneCallStatus;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setOneCallPower(int oneCallPower) {
            this.oneCallPower = oneCallPower;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setBirth(long birth) {
            this.birth = birth;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public void setMcoinNum(int mcoinNum) {
            this.mcoinNum = mcoinNum;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public void setLiveness(int liveness) {
            this.liveness = liveness;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setHasVggPic(boolean hasVggPic) {
            this.hasVggPic = hasVggPic;
        }

        public void setFindNewUsers(int findNewUsers) {
            this.findNewUsers = findNewUsers;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setPrivatePhoto(List<Object> privatePhoto) {
            this.privatePhoto = privatePhoto;
        }
    }
}
