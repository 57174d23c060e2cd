package com.renlabex.live.data.bean;

import java.io.Serializable;

/**
 * The data of an answer that carries a code and a text to show, as buying or giving a pretty
 * number (code 1333: a membership is needed first).
 */
public class ContentMessageBean implements Serializable {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
