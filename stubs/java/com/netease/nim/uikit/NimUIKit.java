/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The kit's entry point. The kit's own session screens (P2P and team chat) are outside UI that the
 * app does not ship, so starting a session opens nothing.
 */
public final class NimUIKit {
    private static Context context;
    private static CustomPushContentProvider customPushContentProvider;

    private NimUIKit() {
    }

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
    }

    public static void startP2PSession(Context context, String account, String selfAccount) {
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
    }
}
