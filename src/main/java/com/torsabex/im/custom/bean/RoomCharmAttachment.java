/*
 * Carries a map of RoomCharmInfo entries keyed by string, plus a timestamp, as an IM custom
 * attachment. packData converts the map into a JSON tree under "latestCharm". parseData turns that
 * object back into a typed map.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.torsabex.bean.RoomCharmInfo;

import java.util.Map;

public class RoomCharmAttachment extends IMCustomAttachment {

    public Map<String, RoomCharmInfo> latestCharm;
    private long timestamps;

    public RoomCharmAttachment(int first, int second) {
        super(first, second);
    }

    public Map<String, RoomCharmInfo> getLatestCharm() {
        return this.latestCharm;
    }

    public long getTimestamps() {
        return this.timestamps;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timestamps", timestamps);
        jsonObject.put("latestCharm", JSON.toJSON(latestCharm));
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A null payload, or one without "latestCharm", leaves both fields as they were;
        // timestamps is read only when the map is present.
        if (data != null && data.containsKey("latestCharm")) {
            JSONObject json = data.getJSONObject("latestCharm");
            timestamps = data.getLongValue("timestamps");
            // Going through a JSON string with a TypeReference makes each map value a
            // RoomCharmInfo instead of a raw JSONObject.
            latestCharm = JSON.parseObject(json.toJSONString(), new TypeReference<Map<String, RoomCharmInfo>>() {});
        }
    }

    public void setLatestCharm(Map<String, RoomCharmInfo> latestCharm) {
        this.latestCharm = latestCharm;
    }

    public void setTimestamps(long timestamps) {
        this.timestamps = timestamps;
    }
}
