/*
 * Describes one item with a title and a source id, plus an optional description and an optional
 * secondary title, secondary source id and showSecContent flag. There is no no-argument
 * constructor, so every instance starts from one of the two constructors.
 */
package com.renlabex.live.data.bean.room;

import java.io.Serializable;

public class RoomMoreItemBean implements Serializable {
    private String srcId;
    private String title;
    private String desc;
    private String secSrcId;
    private String secTitle;
    private boolean showSecContent;

    /**
     * Leaves desc, secTitle and secSrcId null and showSecContent false; for example, new
     * RoomMoreItemBean("Share", "icon") yields an item whose isShowSecContent() returns false.
     */
    public RoomMoreItemBean(String title, String srcId) {
        this.title = title;
        this.srcId = srcId;
    }

    public String getDesc() {
        return desc;
    }

    public String getSecSrcId() {
        return secSrcId;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowSecContent() {
        return showSecContent;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSecSrcId(String secSrcId) {
        this.secSrcId = secSrcId;
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    public void setShowSecContent(boolean showSecContent) {
        this.showSecContent = showSecContent;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets every field except desc, which only setDesc can fill.
     */
    public RoomMoreItemBean(String title, String srcId, String secTitle, String secSrcId, boolean showSecContent) {
        this.title = title;
        this.srcId = srcId;
        this.secTitle = secTitle;
        this.secSrcId = secSrcId;
        this.showSecContent = showSecContent;
    }
}
