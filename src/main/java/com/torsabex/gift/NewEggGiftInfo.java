/*
 * Holds the result of a reward claim as a Serializable bean: a status code and message, the drawn
 * gifts, several reward item lists, a medal with its day text, and a draw frequency. Values are
 * set and read through plain accessors with no validation. Only getMessage substitutes a value, so
 * every other field comes back exactly as last set, including null.
 */
package com.torsabex.gift;

import com.torsabex.user.bean.SyviNexBean;
import com.torsabex.user.bean.UserMedalInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 领取砸蛋奖励返回的消息
 */
public class NewEggGiftInfo implements Serializable {

    /**
     * Status code; stays 0 if the setter is never called.
     */
    private int code;
    private String message;
    /**
     * Getters return this same list reference rather than a copy, so changes made through a
     * returned list alter this object's contents.
     */
    private List<EggGiftInfo> drawGift;
    private List<SyviNexBean> hearwears;
    private List<SyviNexBean> giftcars;
    private UserMedalInfo medal;
    /**
     * Kept as raw text; nothing here parses it as a date or a number.
     */
    private String medalDay;
    private List<SyviNexBean> medalGifts;
    private String drawFrequency;

    public int getCode() {
        return code;
    }

    public String getDrawFrequency() {
        return drawFrequency;
    }

    public List<EggGiftInfo> getDrawGift() {
        return drawGift;
    }


    public List<SyviNexBean> getGiftcars() {
        return giftcars;
    }

    public List<SyviNexBean> getHearwears() {
        return hearwears;
    }

    public UserMedalInfo getMedal() {
        return medal;
    }

    public String getMedalDay() {
        return medalDay;
    }

    public List<SyviNexBean> getMedalGifts() {
        return medalGifts;
    }

    public String getMessage() {
        // Gives an empty string in place of null so callers can use the text directly, unlike the
        // other getters, which may return null.
        return message == null ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDrawFrequency(String drawFrequency) {
        this.drawFrequency = drawFrequency;
    }

    public void setDrawGift(List<EggGiftInfo> drawGift) {
        this.drawGift = drawGift;
    }


    public void setGiftcars(List<SyviNexBean> giftcars) {
        this.giftcars = giftcars;
    }

    public void setHearwears(List<SyviNexBean> hearwears) {
        this.hearwears = hearwears;
    }

    public void setMedal(UserMedalInfo medal) {
        this.medal = medal;
    }

    public void setMedalDay(String medalDay) {
        this.medalDay = medalDay;
    }

    public void setMedalGifts(List<SyviNexBean> medalGifts) {
        this.medalGifts = medalGifts;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
