/*
 * Serializable holder for a box level, a room id and the rateSvggUrl string, with plain getters
 * and setters.
 */
package com.galderia.su.room.jewelbox.model;

import java.io.Serializable;

public class OpenJewelBoxModel implements Serializable {

    private int boxLevel;
    /**
     * The only non-primitive field, so it alone can be null.
     */
    private String rateSvggUrl;
    private int roomId;

    public int getBoxLevel() {
        return boxLevel;
    }

    public String getRateSvggUrl() {
        return rateSvggUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setBoxLevel(int boxLevel) {
        this.boxLevel = boxLevel;
    }

    public void setRateSvggUrl(String rateSvggUrl) {
        this.rateSvggUrl = rateSvggUrl;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
