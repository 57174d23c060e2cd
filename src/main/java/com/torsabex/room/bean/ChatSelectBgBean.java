/*
 * Holds one choosable chat background. The id, picUrl and picType fields and the selection flag
 * are public and can be written directly; gold, silver, isPurse, status and name are private and
 * go through accessors. The private name is read and written only through getBackName and
 * setBackName.
 */
package com.torsabex.room.bean;

/**
 * <p>  选择背景</p>
 *
 */
public class ChatSelectBgBean {
    /**
     * id : 53
     * gold : 2
     * silver : 0
     * isPurse : 1
     * picType : 0
     * status : 1
     * name : 2222
     */

    public String id;

    private int gold;

    private int silver;

    private int isPurse;

    private int status;

    /**
     * This flag is public and is also wrapped by isSelect() and setSelect(), so both paths read
     * and change the same value.
     */
    public boolean isSelect;

    public String picUrl;

    public int picType;

    private String name;

    /**
     * Every int field stays 0 here and id, picUrl and name stay null until set.
     */
    public ChatSelectBgBean() {}

    public String getBackName() {
        return name;
    }

    public int getGold() {
        return gold;
    }

    public int getSilver() {
        return silver;
    }

    public int getIsPurse() {
        return isPurse;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setBackName(String backName) {
        this.name = backName;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ChatSelectBgBean{" +
                        "id='" + id + '\'' +
                        ", gold=" + gold +
                        ", isPurse=" + isPurse +
                        ", status=" + status +
                        ", isSelect=" + isSelect +
                        ", picUrl='" + picUrl + '\'' +
                        ", picType=" + picType +
                        ", name='" + name + '\'' +
                        '}';
    }

    /**
     * Fills only id, the selection flag, picUrl and name. Gold, silver, isPurse, status and
     * picType keep their default 0.
     */
    public ChatSelectBgBean(String id, boolean isChecked, String url, String backName) {
        this.id = id;
        this.isSelect = isChecked;
        this.picUrl = url;
        this.name = backName;
    }
}
