package com.torsabex.manager.OneChatEngine;

/**
 * The media engine of a one-to-one call, which is either a voice or a video call.
 */
public abstract class BaseOneChatEngine {

    public enum VovMode {
        ONE_CHAT_VOICE,
        ONE_CHAT_VIDEO
    }

    protected VovMode vovMode = VovMode.ONE_CHAT_VOICE;

    public void setVov(VovMode vovMode) {
        this.vovMode = vovMode;
    }
}
