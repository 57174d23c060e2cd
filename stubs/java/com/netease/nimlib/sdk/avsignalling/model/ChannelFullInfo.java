/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;

public class ChannelFullInfo implements Serializable {
    private final ChannelBaseInfo channelBaseInfo;

    public ChannelFullInfo(ChannelBaseInfo channelBaseInfo) {
        this.channelBaseInfo = channelBaseInfo;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }
}
