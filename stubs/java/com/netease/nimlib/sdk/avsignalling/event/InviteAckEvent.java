/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

public class InviteAckEvent extends ChannelCommonEvent {
    private final String requestId;
    private final InviteAckStatus ackStatus;

    public InviteAckEvent(ChannelBaseInfo info, String fromAccountId, String requestId, String customInfo,
                          InviteAckStatus ackStatus) {
        super(info, fromAccountId, customInfo);
        this.requestId = requestId;
        this.ackStatus = ackStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public InviteAckStatus getAckStatus() {
        return ackStatus;
    }
}
