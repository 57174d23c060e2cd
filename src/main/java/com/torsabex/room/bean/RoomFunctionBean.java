/*
 * Describes one room function entry: a title, an int image reference, the RoomFunctionEnum it
 * stands for, and three int switches for vehicles, public chat and gifts. All state goes through
 * setters with no checks, so unset ints read 0 and unset references null.
 */
package com.torsabex.room.bean;

import java.io.Serializable;

public class RoomFunctionBean implements Serializable {

    private String title;
    private int imgRes;
    /**
     * Which function the entry stands for; null until setFunctionType is called.
     */
    private RoomFunctionEnum functionType;
    /**
     * The switches are plain ints; the values they may take are not checked here.
     */
    private int vehicleSwitch;
    private int publicChatSwitch;
    private int giftSwitch;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public RoomFunctionEnum getFunctionType() {
        return functionType;
    }

    public void setFunctionType(RoomFunctionEnum functionType) {
        this.functionType = functionType;
    }

    public int getVehicleSwitch() {
        return vehicleSwitch;
    }

    public void setVehicleSwitch(int vehicleSwitch) {
        this.vehicleSwitch = vehicleSwitch;
    }

    public int getPublicChatSwitch() {
        return publicChatSwitch;
    }

    public void setPublicChatSwitch(int publicChatSwitch) {
        this.publicChatSwitch = publicChatSwitch;
    }

    public int getGiftSwitch() {
        return giftSwitch;
    }

    public void setGiftSwitch(int giftSwitch) {
        this.giftSwitch = giftSwitch;
    }
}
