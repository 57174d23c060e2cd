/*
 * Holds the reply for a newly started rock-paper-scissors round: a count of rounds still allowed
 * and the list of gifts that can be staked, each with its id, image, count and gold value.
 */
package com.torsabex.room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A rock-paper-scissors round just started: how many may still be played and the gifts to stake.
 */
public class StartFingerGuessingGameInfo implements Serializable {

    /**
     * Per the class comment, the rounds that may still be played; a plain int with no bound
     * enforced.
     */
    private int num;
    /**
     * Null until set; the setter keeps the caller's list itself.
     */
    private List<GiftInfoVOListBean> giftInfoVOList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<GiftInfoVOListBean> getGiftInfoVOList() {
        return giftInfoVOList;
    }

    public void setGiftInfoVOList(List<GiftInfoVOListBean> giftInfoVOList) {
        this.giftInfoVOList = giftInfoVOList;
    }

    /**
     * One stakeable gift: giftId identifies it, giftNum is its count and giftGold its gold value,
     * as a plain int.
     */
    public static class GiftInfoVOListBean implements Serializable {

        private int giftId;
        private String giftUrl;
        private int giftNum;
        private int giftGold;

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGiftGold() {
            return giftGold;
        }

        public void setGiftGold(int giftGold) {
            this.giftGold = giftGold;
        }
    }
}
