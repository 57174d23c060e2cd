/*
 * Records one mic-related entry keyed by a string uid, holding animation URLs, a state int and an
 * optional parsed SVGA animation from the svgaplayer library.
 */
package com.torsabex.bean;

import com.opensource.svgaplayer.SVGAVideoEntity;

public class RoomMicRecord {
    /**
     * The string fields start as empty strings, so the getters return non-null until a setter is
     * passed null.
     */
    private String vggUrl="";
    private String pagUrl="";
    private String uid="";
    private int vggstate=0;

    public String getPagUrl() {
        return pagUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getVggUrl() {
        return vggUrl;
    }
    /**
     * This starts as null and is filled only by setVideoEntity.
     */
    private SVGAVideoEntity videoEntity;
    public int getVggstate() {
        return vggstate;
    }

    public SVGAVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public void setVggstate(int vggstate) {
        this.vggstate = vggstate;
    }

    public void setVideoEntity(SVGAVideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }
}
