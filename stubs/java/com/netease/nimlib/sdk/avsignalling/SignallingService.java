/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Call signalling inside this process: channels are kept here, and each step (invite, accept,
 * reject, cancel, control, close) is handed as its event to the observers of online notifications,
 * where the other side of the call, in this same process, sees it.
 */
public class SignallingService {
    private final Map<String, ChannelBaseInfo> channels = new ConcurrentHashMap<>();

    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt) {
        String account = NIMClient.getCurrentAccount();
        if (account == null) {
            return InvocationFuture.failure(ResponseCode.RES_EUNAUTHORIZED);
        }
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString(), channelName, type, channelExt, account);
        channels.put(info.getChannelId(), info);
        return InvocationFuture.success(info);
    }

    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        ChannelBaseInfo info = channels.get(param.getChannelId());
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        // The invitee named by param.getAccount() is not used here: every registered observer in
        // this process gets the event, the inviter's own included, whereas the SDK delivers an
        // invitation only to that account.
        deliver(new InvitedEvent(info, NIMClient.getCurrentAccount(), param.getRequestId(), param.getCustomInfo()));
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        ChannelBaseInfo info = channels.get(param.getChannelId());
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        deliver(new CanceledInviteEvent(info, NIMClient.getCurrentAccount(), param.getRequestId(), param.getCustomInfo()));
        return InvocationFuture.success(null);
    }

    /**
     * The uid is ignored and no join is recorded: the result only wraps the channel's base info,
     * unlike the SDK, which joins the caller to the channel under that uid.
     */
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        return answer(param, InviteAckStatus.ACCEPT);
    }

    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        ChannelBaseInfo info = channels.get(param.getChannelId());
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        answer(param, InviteAckStatus.REJECT);
        return InvocationFuture.success(null);
    }

    /**
     * accountId is ignored: the control event goes to every observer in this process, whereas the
     * SDK sends it only to that account.
     */
    public InvocationFuture<Void> sendControl(String channelId, String accountId, String customInfo) {
        ChannelBaseInfo info = channels.get(channelId);
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        deliver(new ControlEvent(info, NIMClient.getCurrentAccount(), customInfo));
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        ChannelBaseInfo info = channels.remove(channelId);
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        deliver(new ChannelCloseEvent(info, NIMClient.getCurrentAccount(), customInfo));
        return InvocationFuture.success(null);
    }

    private InvocationFuture<ChannelFullInfo> answer(InviteParamBuilder param, InviteAckStatus status) {
        ChannelBaseInfo info = channels.get(param.getChannelId());
        if (info == null) {
            return InvocationFuture.failure(ResponseCode.RES_CHANNEL_NOT_EXISTS);
        }
        deliver(new InviteAckEvent(info, NIMClient.getCurrentAccount(), param.getRequestId(), param.getCustomInfo(), status));
        return InvocationFuture.success(new ChannelFullInfo(info));
    }

    private void deliver(ChannelCommonEvent event) {
        NIMClient.getService(SignallingServiceObserver.class).onlineNotification.notifyObservers(event);
    }
}
