/*
 * Pairs a list of FansInfo records with one UplimitInfo record; each getter returns the stored
 * reference as it was set, or null before any setter is called.
 */
package com.torsabex.user.bean;

import java.io.Serializable;
import java.util.List;

public class FansListInfo implements Serializable {
    private List<FansInfo> fansList;
    private UplimitInfo uplimit;

    public List<FansInfo> getFansList() {
        return fansList;
    }

    public UplimitInfo getUplimit() {
        return uplimit;
    }

    public void setFansList(List<FansInfo> fansList) {
        this.fansList = fansList;
    }

    public void setUplimit(UplimitInfo uplimit) {
        this.uplimit = uplimit;
    }
}
