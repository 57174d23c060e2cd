/*
 * Carries a room's rule text under a single rule key in JSON; packData writes it and parseData
 * reads it back.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomRuleAttachment extends IMCustomAttachment {

    private String rule;

    public RoomRuleAttachment(int first, int second) {
        super(first, second);
    }

    public String getRule() {
        return rule;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("rule", rule);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Goes through setRule, so a message without the key stores null.
        setRule(data.getString("rule"));
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
