package com.torsabex.bean;

import com.renlabex.framework.util.util.SafeJson;

import java.io.Serializable;

/**
 * Desc: 消息附件
 */
public interface MsgAttachment extends Serializable {

    // 将附件内容转换成json数据
    SafeJson toJson();

    // 将附件内容转换成json字符串
    String toJson(boolean send);
}
