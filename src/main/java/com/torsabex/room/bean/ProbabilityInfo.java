/*
 * Describes one random option as a name and an int probability, plus a selected flag. All three
 * can be read and changed through accessors and are printed by toString.
 */
package com.torsabex.room.bean;

/**
 * <p>  用户随机概率</p>
 *
 */
public class ProbabilityInfo {

    /**
     * name : 随机1
     * probability : 1
     */

    private String name;
    private int probability;
    /**
     * The explicit false matches the default, so every new instance starts unselected until
     * setSelected(true).
     */
    private boolean selected = false;

    public String getName() {
        return name;
    }

    public int getProbability() {
        return probability;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ProbabilityInfo{" +
                "name='" + name + '\'' +
                ", probability=" + probability +
                ", selected=" + selected +
                '}';
    }
}
