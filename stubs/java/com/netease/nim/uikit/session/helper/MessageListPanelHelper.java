/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Tells the kit's open message lists of a message that this side added on its own. The kit's
 * session screens are not shipped, so no list is open to be told.
 */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void notifyAddMessage(IMMessage message) {
    }
}
