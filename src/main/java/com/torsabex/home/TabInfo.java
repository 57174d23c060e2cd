/*
 * Holds one home tab's data as a mutable serializable bean; either constructor sets id and name,
 * and setters fill the rest. The label comes in a default form plus six localized fields, which
 * getName resolves through ViewHelper, while setName and toString touch only the raw default name.
 */
package com.torsabex.home;

import com.renlabex.live.utils.ViewHelper;

import java.io.Serializable;

public class TabInfo implements Serializable {
    private int id;
    private String name;
    private int seq;
    private boolean istop;
    private String children;
    private int type;
    private long createTime;
    private boolean status;
    /**
     * Read by isSelect and written by setSelect; it starts false because neither constructor sets
     * it.
     */
    private boolean isSelect;
    private String description;
    private String pict;   //原图
    private String defPic;//默认图片
    private int tabType;
    private String tmpstr;
    private int tmpint;

    /**
     * Alternatives to name that start null; getName passes all six to ViewHelper along with the
     * default name.
     */
    private String nameEN;
    private String nameAR;
    private String nameUR;
    private String nameTR;
    private String nameID;
    private String nameHI;

    /**
     * Only id, tabType and name are set here; numbers and flags keep zero or false defaults and
     * other strings stay null.
     */
    public TabInfo(int id, int tabType, String name) {
        this.id = id;
        this.tabType = tabType;
        this.name = name;
    }

    /**
     * Leaves tabType at 0, so getTabType reports 0 until setTabType is called.
     */
    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getChildren() {
        return children;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDefPic() {
        return defPic;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
    public String getName() {
        // Passes the default name first, then nameEN, nameAR, nameUR, nameTR, nameHI and nameID,
        // with nameHI ahead of nameID unlike the field order; the result is whatever
        // pickLanguageText selects.
        return ViewHelper.pickLanguageText(name, nameEN, nameAR, nameUR, nameTR, nameHI, nameID);
    }

    public String getNameAR() {
        return nameAR;
    }

    public String getNameEN() {
        return nameEN;
    }

    public String getNameHI() {
        return nameHI;
    }

    public String getNameID() {
        return nameID;
    }

    public String getNameTR() {
        return nameTR;
    }

    public String getNameUR() {
        return nameUR;
    }

    public String getPict() {
        return pict;
    }

    public int getSeq() {
        return seq;
    }

    public int getTabType() {
        return tabType;
    }

    public int getTmpint() {
        return tmpint;
    }

    public String getTmpstr() {
        return tmpstr;
    }

    public int getType() {
        return type;
    }

    public boolean isIstop() {
        return istop;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isStatus() {
        return status;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDefPic(String defPic) {
        this.defPic = defPic;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIstop(boolean istop) {
        this.istop = istop;
    }

    /**
     * Replaces only the default name, so getName may still return a localized value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNameAR(String nameAR) {
        this.nameAR = nameAR;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public void setNameHI(String nameHI) {
        this.nameHI = nameHI;
    }

    public void setNameID(String nameID) {
        this.nameID = nameID;
    }

    public void setNameTR(String nameTR) {
        this.nameTR = nameTR;
    }

    public void setNameUR(String nameUR) {
        this.nameUR = nameUR;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTmpint(int tmpint) {
        this.tmpint = tmpint;
    }

    public void setTmpstr(String tmpstr) {
        this.tmpstr = tmpstr;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Uses the raw name field rather than getName, so output shows the default label even when
        // a localized one is displayed.
        return "TabInfo{" +
                "name='" + name + '\'' +
                '}';
    }



}
