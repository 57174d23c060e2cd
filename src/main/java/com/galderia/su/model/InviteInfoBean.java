/*
 * Serializable holder of four int fields from an invite record: gold, invite code, invited count
 * and uid. Each field defaults to 0 and is read and written only through plain getters and
 * setters, with no validation.
 */
package com.galderia.su.model;

import java.io.Serializable;

public class InviteInfoBean implements Serializable {

    private int gold;
    private int inviteCode;
    private int invitedNum;
    private int uid;

    public int getGold() {
        return gold;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public int getInvitedNum() {
        return invitedNum;
    }

    public int getUid() {
        return uid;
    }


    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setInviteCode(int inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInvitedNum(int invitedNum) {
        this.invitedNum = invitedNum;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
