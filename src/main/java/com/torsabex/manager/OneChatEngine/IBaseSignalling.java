package com.torsabex.manager.OneChatEngine;

import android.content.Context;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

/**
 * The signalling of one-to-one calls: placing a call, answering an invitation, and the events of
 * the call's channel.
 */
public interface IBaseSignalling {

    void call(String selfId, String uid, String record, BaseOneChatEngine.VovMode mode, Context context);

    void acceptInvited(String requestId);

    void cancelInvited(String requestId);

    void rejectInvited(String requestId);

    void onlineEvent(ChannelCommonEvent event);
}
