/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Turns the screen with a player's full-screen state; the stand-in player never goes full screen. */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /** Releases the orientation listener; the stand-in registers none. */
    public void releaseListener() {
    }
}
