/*
 * Serializable record of one round with twelve fields, readable and writable through plain getters
 * and setters. equals and hashCode both cover all twelve fields, so two records match only when
 * every field matches. Because every field stays mutable, a record used as a HashMap key or
 * HashSet entry must not be changed while stored, or lookups miss it.
 */
package com.galderia.su.room.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 水果机记录
 **/
public class FruitRecord implements Serializable {

    private String fruitRecordId;
    private int fruitProdId;
    private int fruitStatus;
    /**
     * Both gold amounts are long, so totals past the int range fit without overflow.
     */
    private long fruitInputGold;
    private long fruitOutputGold;
    private String fruitImg;
    /**
     * Both times are longs, and each is compared by exact value in equals.
     */
    private long createTime;
    private long updateTime;
    /**
     * Nothing here sets the unit of the three durations; they are plain ints copied as they are.
     */
    private int animationTime;
    private int resultShowTime;
    private int betTime;
    private int todayRoundNum;

    public String getFruitRecordId() {
        return fruitRecordId;
    }

    public void setFruitRecordId(String fruitRecordId) {
        this.fruitRecordId = fruitRecordId;
    }

    public int getFruitProdId() {
        return fruitProdId;
    }

    public void setFruitProdId(int fruitProdId) {
        this.fruitProdId = fruitProdId;
    }

    public int getFruitStatus() {
        return fruitStatus;
    }

    public void setFruitStatus(int fruitStatus) {
        this.fruitStatus = fruitStatus;
    }

    public long getFruitInputGold() {
        return fruitInputGold;
    }

    public void setFruitInputGold(long fruitInputGold) {
        this.fruitInputGold = fruitInputGold;
    }

    public long getFruitOutputGold() {
        return fruitOutputGold;
    }

    public void setFruitOutputGold(long fruitOutputGold) {
        this.fruitOutputGold = fruitOutputGold;
    }

    public String getFruitImg() {
        return fruitImg;
    }

    public void setFruitImg(String fruitImg) {
        this.fruitImg = fruitImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    public void setAnimationTime(int animationTime) {
        this.animationTime = animationTime;
    }

    public int getResultShowTime() {
        return resultShowTime;
    }

    public void setResultShowTime(int resultShowTime) {
        this.resultShowTime = resultShowTime;
    }

    public int getBetTime() {
        return betTime;
    }

    public void setBetTime(int betTime) {
        this.betTime = betTime;
    }

    public int getTodayRoundNum() {
        return todayRoundNum;
    }

    public void setTodayRoundNum(int todayRoundNum) {
        this.todayRoundNum = todayRoundNum;
    }

    /**
     * Compares all twelve fields, primitives with == and the two strings through Objects.equals,
     * so two null ids or two null image strings count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means a subclass instance never equals a FruitRecord,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        FruitRecord that = (FruitRecord) o;
        return fruitProdId == that.fruitProdId &&
                fruitStatus == that.fruitStatus &&
                fruitInputGold == that.fruitInputGold &&
                fruitOutputGold == that.fruitOutputGold &&
                createTime == that.createTime &&
                updateTime == that.updateTime &&
                animationTime == that.animationTime &&
                resultShowTime == that.resultShowTime &&
                betTime == that.betTime &&
                todayRoundNum == that.todayRoundNum &&
                Objects.equals(fruitRecordId, that.fruitRecordId) &&
                Objects.equals(fruitImg, that.fruitImg);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal records always give equal
     * hashes; for example, two records differing only in betTime are unequal and will usually hash
     * differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fruitRecordId, fruitProdId, fruitStatus, fruitInputGold, fruitOutputGold, fruitImg, createTime, updateTime, animationTime, resultShowTime, betTime, todayRoundNum);
    }
}
