/*
 * Serializable holder for a web page to show or share: title, image link, description and the URL
 * to open. It only stores the values and prints them.
 */
package com.torsabex.redpacket.bean;

import java.io.Serializable;

public class WebViewInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String desc;
    private String showUrl;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all four fields in quotes, and a null value shows as 'null'.
     */
    @Override
    public String toString() {
        return "WebViewInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", showUrl='" + showUrl + '\'' +
                '}';
    }
}
