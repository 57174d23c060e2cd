/*
 * Serializable holder for a box's energy, its level, a room id and a total energy, with plain
 * getters and setters and no logic.
 */
package com.galderia.su.room.jewelbox.model;

import java.io.Serializable;

public class EnergyChangesModel implements Serializable {

    /**
     * All four fields are primitive ints, so an absent value stays 0 rather than null.
     */
    private int boxEnergy;
    private int boxLevel;
    private int roomId;
    private int totalEnergy;

    public int getBoxEnergy() {
        return boxEnergy;
    }

    public int getBoxLevel() {
        return boxLevel;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setBoxEnergy(int boxEnergy) {
        this.boxEnergy = boxEnergy;
    }

    public void setBoxLevel(int boxLevel) {
        this.boxLevel = boxLevel;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
