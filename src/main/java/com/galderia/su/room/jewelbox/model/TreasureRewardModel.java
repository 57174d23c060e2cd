/*
 * Serializable holder for a box's reward state: energy counts, two flags, a contributors list and
 * a reward list, each list with its own nested row type. DevoteUsersAdapter binds DevoteUsersBean
 * rows and TreasureRewardAdapter binds RewardDtosBean rows, both skipping null items. The class
 * does no checking or defaulting, so the list getters return whatever was set, including null.
 */
package com.galderia.su.room.jewelbox.model;

import java.io.Serializable;
import java.util.List;

public class TreasureRewardModel implements Serializable {
    private int boxEnergy;
    /**
     * Order matters: DevoteUsersAdapter assigns the rank badge by position, so the first entry
     * gets the top1 image.
     */
    private List<DevoteUsersBean> devoteUsers;
    private int lastBoxLevel;
    private List<RewardDtosBean> rewardDtos;
    private int totalEnergy;
    private boolean treasureStatus;
    private boolean unlockFlag;
    private int userEnergy;

    public int getBoxEnergy() {
        return boxEnergy;
    }

    /**
     * Returns the stored list itself, so changes made through it change this model.
     */
    public List<DevoteUsersBean> getDevoteUsers() {
        return devoteUsers;
    }

    public int getLastBoxLevel() {
        return lastBoxLevel;
    }

    public List<RewardDtosBean> getRewardDtos() {
        return rewardDtos;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public int getUserEnergy() {
        return userEnergy;
    }

    public boolean isTreasureStatus() {
        return treasureStatus;
    }

    public boolean isUnlockFlag() {
        return unlockFlag;
    }

    public void setBoxEnergy(int boxEnergy) {
        this.boxEnergy = boxEnergy;
    }

    public void setDevoteUsers(List<DevoteUsersBean> devoteUsers) {
        this.devoteUsers = devoteUsers;
    }

    public void setLastBoxLevel(int lastBoxLevel) {
        this.lastBoxLevel = lastBoxLevel;
    }

    public void setRewardDtos(List<RewardDtosBean> rewardDtos) {
        this.rewardDtos = rewardDtos;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public void setTreasureStatus(boolean treasureStatus) {
        this.treasureStatus = treasureStatus;
    }

    public void setUnlockFlag(boolean unlockFlag) {
        this.unlockFlag = unlockFlag;
    }

    public void setUserEnergy(int userEnergy) {
        this.userEnergy = userEnergy;
    }

    /**
     * One reward preview; type 3 uses memberLevel to name a local icon, while other types use
     * picUrl.
     */
    public static class RewardDtosBean implements Serializable {

        private int memberLevel;
        private String picUrl;
        private int type;

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getType() {
            return type;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One contributor row: avatar is loaded as a circle, nick becomes the nickname and erbanNo
     * follows "ID:", e.g. 1234 is shown as "ID:1234".
     */
    public static class DevoteUsersBean implements Serializable {
        private String avatar;
        private int erbanNo;
        private String nick;
        /**
         * Shown through NumberFormatUtils.formatNumberLabel unless it is 0.
         */
        private int totalGold;

        public String getAvatar() {
            return avatar;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public String getNick() {
            return nick;
        }

        /**
         * A value of 0 is shown literally as "0".
         */
        public int getTotalGold() {
            return totalGold;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setTotalGold(int totalGold) {
            this.totalGold = totalGold;
        }
    }
}
