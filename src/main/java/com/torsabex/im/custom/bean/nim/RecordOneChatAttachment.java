/*
 * Describes a one-to-one call record: peer uid, video or voice, duration, text content and, for
 * calls that never connected, a reason code. Both packData and parseData catch any exception, set
 * duration to "" and log the message, so a failure leaves the other fields holding whatever was
 * set before the error.
 */
package com.torsabex.im.custom.bean.nim;

import com.alibaba.fastjson.JSONObject;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.im.custom.bean.CustomAttachment;

public class RecordOneChatAttachment extends CustomAttachment {
    private final String TAG = getClass().getSimpleName();
    private String uid;
    private boolean isVideo;
    private String content;
    private String duration;
    /**
     * Holds one of the LINK_ codes below. parseData yields 0 when the key is missing, which
     * matches none of them.
     */
    private int noLinkType;
    /**
     * 取消
     */
    public static final int LINK_CANNEL = 1;
    /**
     * 被拒绝
     */
    public static final int LINK_REJECT = 2;
    /**
     * 忙线中
     */
    public static final int LINK_BUSY = 3;

    public RecordOneChatAttachment(int first, int second) {
        super(first, second);
    }

    public String getContent() {
        return content;
    }

    public String getDuration() {
        return duration;
    }

    public int getNoLinkType() {
        return noLinkType;
    }

    public String getUid() {
        return uid;
    }

    public boolean isVideo() {
        return isVideo;
    }

    @Override
    protected JSONObject packData() {
        JSONObject attach = new JSONObject();
        try {
            attach.put("uid", uid);
            attach.put("isVideo", isVideo);
            attach.put("duration", duration);
            attach.put("content", content);
            attach.put("noLinkType", noLinkType);
        } catch (Exception e) {
            attach.put("duration", "");
            LogUtil.debug(TAG, "packData exception=" + e.getMessage());
        }
        return attach;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The base class parses its own part of the data before these fields are read.
        super.parseData(data);
        try {
            uid = data.getString("uid");
            // A missing "isVideo" returns null and fails on unboxing. The catch then skips
            // duration, content and noLinkType, leaving duration as "".
            isVideo = data.getBoolean("isVideo");
            duration = data.getString("duration");
            content = data.getString("content");
            noLinkType = data.getIntValue("noLinkType");
        } catch (Exception e) {
            duration = "";
            LogUtil.debug(TAG, "parseData exception=" + e.getMessage());
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setNoLinkType(int noLinkType) {
        this.noLinkType = noLinkType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * noLinkType is not included in this text.
     */
    @Override
    public String toString() {
        return "RecordOneChatAttachment{" +
                "uid='" + uid + '\'' +
                ", isVideo=" + isVideo +
                ", content=" + content +
                ", duration=" + duration +
                '}';
    }
}
