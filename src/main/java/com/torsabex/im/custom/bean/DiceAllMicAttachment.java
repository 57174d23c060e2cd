/*
 * Holds the face results for all mic seats as a room socket message, packed under a single key and
 * parsed back into FaceReceiveInfo objects.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsabex.room.face.FaceReceiveInfo;
import java.util.List;

public class DiceAllMicAttachment extends IMCustomAttachment {

    private List<FaceReceiveInfo> faceReceiveInfos;

    public DiceAllMicAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The list goes in as an object, not text; it becomes JSON only when the returned object
        // is serialized.
        data.put("faceReceiveInfos", faceReceiveInfos);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Parsing re-reads the value as text, so the list comes back as new FaceReceiveInfo
        // objects rather than the packed instances.
        faceReceiveInfos = JSON.parseArray(data.getString("faceReceiveInfos"), FaceReceiveInfo.class);
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        this.faceReceiveInfos = faceReceiveInfos;
    }
}
