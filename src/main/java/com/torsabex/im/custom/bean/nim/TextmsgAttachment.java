/*
 * Wraps a single text string, stored under the "content" key.
 */
package com.torsabex.im.custom.bean.nim;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.im.custom.bean.CustomAttachment;

public class TextmsgAttachment extends CustomAttachment {
    public TextmsgAttachment(int first, int second) {
        super(first, second);
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Becomes null if the key is absent.
        content = data.getString("content");
    }
}
