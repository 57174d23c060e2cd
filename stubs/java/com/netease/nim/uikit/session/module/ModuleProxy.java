/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.session.module;

/** What the session screen does for the input panel's actions. */
public interface ModuleProxy {
    void onClickFace();

    void onClickVoice();

    void onClickChatVoice();

    void onClickChatVideo();
}
