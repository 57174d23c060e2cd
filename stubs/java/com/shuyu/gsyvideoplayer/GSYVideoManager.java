/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer;

/** The one media player that all player views share: its mute switch and pause state; it plays nothing. */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private boolean needMute;
    private boolean paused;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void onPause() {
        INSTANCE.paused = true;
    }

    public static void onResume() {
        INSTANCE.paused = false;
    }

    /** Stops and lets go of whatever the player was playing. */
    public static void releaseAllVideos() {
        INSTANCE.paused = false;
    }
}
