/*
 * Holds a room participant's charm value plus dating, mic-seat and flag state as a plain mutable
 * bean with no logic of its own; callers fill it either through the full constructor or through
 * the no-arg constructor followed by setters.
 */
package com.torsabex.bean;

public class RoomCharmInfo {
    private int value;//魅力值

    private boolean withHat;//是否有帽子

    private int datingState;//相亲状态

    private long uid;//用户ID

    private boolean isChosen;//是否被选中

    private boolean isVip;//是否是vip房间

    private int micPosition;
    private int loverMicPosition;

    /**
     * This is not a parameter of the full constructor, so it stays 0 until setMicStatus is called.
     */
    private int micStatus;

    public int getDatingState() {
        return datingState;
    }

    public boolean getIsChosen() {
        return isChosen;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public int getLoverMicPosition() {
        return loverMicPosition;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public int getMicStatus() {
        return micStatus;
    }

    public long getUid() {
        return uid;
    }

    public int getValue() {
        return value;
    }

    public boolean isWithHat() {
        return withHat;
    }

    public void setDatingState(int datingState) {
        this.datingState = datingState;
    }

    public void setIsChosen(boolean chosen) {
        isChosen = chosen;
    }

    public void setIsVip(boolean vip) {
        isVip = vip;
    }

    public void setLoverMicPosition(int loverMicPosition) {
        this.loverMicPosition = loverMicPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setWithHat(boolean withHat) {
        this.withHat = withHat;
    }

    /**
     * The parameter order differs from the field order: uid comes after isVip here, so positional
     * calls must pass the long ID sixth, after the two flags.
     */
    public RoomCharmInfo(int value, boolean withHat, int datingState, boolean isChosen, boolean isVip, long uid, int micPosition, int loverMicPosition) {
        this.value = value;
        this.withHat = withHat;
        this.datingState = datingState;
        this.uid = uid;
        this.isChosen = isChosen;
        this.isVip = isVip;
        this.micPosition = micPosition;
        this.loverMicPosition = loverMicPosition;
    }

    /**
     * Every field stays at its Java default (0, false, 0L) until the setters run.
     */
    public RoomCharmInfo() {
    }
}
