package com.renlabex.live.data.bean;

import java.io.Serializable;

/**
 * One row of the egg / prize claw rank: the user and the gold they spent on draws.
 */
public class UserDrawRankBean implements Serializable {
    private long uid;
    private long totalGoldCost;
    private String userName;
    private String headerImg;
    private int experienceLevel;

    public long getUid() {
        return uid;
    }

    public long getTotalGoldCost() {
        return totalGoldCost;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }
}
