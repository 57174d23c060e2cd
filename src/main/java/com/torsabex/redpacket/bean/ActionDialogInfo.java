/*
 * Serializable holder for an activity pop-up: its id, name, picture, position, jump target,
 * version tag, user list and type. It only stores values; nothing here checks them.
 */
package com.torsabex.redpacket.bean;

import com.torsabex.user.bean.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Default values apply to any field that neither the constructor nor a setter assigns.
 */
public class ActionDialogInfo implements Serializable {

    private String actId;
    private String actName;
    private boolean alertWin;
    private String alertWinPic;
    private int alertWinLoc;
    private int skipType;
    private String skipUrl;
    private String actAlertVersion;
    private List<UserInfo> userList;
    private int type;


    /**
     * Only skipType, type, alertWinPic and actName are set here. The other fields start at their
     * defaults: actId, skipUrl and actAlertVersion null, userList null, alertWin false,
     * alertWinLoc 0. A caller that needs them must call the setters.
     */
    public ActionDialogInfo(int skipType, int type, String alertWinPic, String actName) {
        this.skipType = skipType;
        this.type = type;
        this.alertWinPic = alertWinPic;
        this.actName = actName;
    }

    public String getActAlertVersion() {
        return actAlertVersion;
    }

    public String getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public int getAlertWinLoc() {
        return alertWinLoc;
    }

    public String getAlertWinPic() {
        return alertWinPic;
    }

    public int getSkipType() {
        return skipType;
    }


    public String getSkipUrl() {
        return skipUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object; it may be null.
     */
    public List<UserInfo> getUserList() {
        return userList;
    }

    public boolean isAlertWin() {
        return alertWin;
    }

    public void setActAlertVersion(String actAlertVersion) {
        this.actAlertVersion = actAlertVersion;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setAlertWin(boolean alertWin) {
        this.alertWin = alertWin;
    }

    public void setAlertWinLoc(int alertWinLoc) {
        this.alertWinLoc = alertWinLoc;
    }

    public void setAlertWinPic(String alertWinPic) {
        this.alertWinPic = alertWinPic;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        // Prints all ten fields. Null strings show as 'null' inside quotes, and userList uses the
        // list's own toString.
        return "ActionDialogInfo{" +
                "actId='" + actId + '\'' +
                ", actName='" + actName + '\'' +
                ", alertWin=" + alertWin +
                ", alertWinPic='" + alertWinPic + '\'' +
                ", alertWinLoc=" + alertWinLoc +
                ", skipType=" + skipType +
                ", skipUrl='" + skipUrl + '\'' +
                ", actAlertVersion='" + actAlertVersion + '\'' +
                ", userList=" + userList +
                ", type=" + type +
                '}';
    }
}
