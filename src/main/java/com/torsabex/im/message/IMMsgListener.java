package com.torsabex.im.message;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Listener of one IMMessageServiceImpl: what is IMMessageServiceImpl.MSG_RECEIVED for received
 * one-to-one messages.
 */
public interface IMMsgListener {

    void onIMMsg(int what, List<IMMessage> data);
}
