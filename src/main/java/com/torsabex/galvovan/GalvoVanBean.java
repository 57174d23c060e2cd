/*
 * A serializable mission entry (id, name, status, picture, coin amount) that also carries the view
 * type a multi-item list adapter reads through getItemType; it holds plain getters and setters and
 * no logic.
 */
package com.torsabex.galvovan;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Implementing MultiItemEntity means the multi-item adapter asks each entry for its own view type,
 * so entries of different types can share one list.
 */
public class GalvoVanBean implements Serializable, MultiItemEntity {

    private int missionId;
    private String missionName;
    private int missionStatus;
    private String picUrl;
    private int mcoinAmount;
    /**
     * Holds the value getItemType returns; it stays 0 until setItemType is called.
     */
    private int itemType;

    public int getMissionId() {
        return missionId;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public int getMissionStatus() {
        return missionStatus;
    }

    public void setMissionStatus(int missionStatus) {
        this.missionStatus = missionStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getMcoinAmount() {
        return mcoinAmount;
    }

    public void setMcoinAmount(int mcoinAmount) {
        this.mcoinAmount = mcoinAmount;
    }

    /**
     * A multi-item adapter uses this value to choose each row's layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
