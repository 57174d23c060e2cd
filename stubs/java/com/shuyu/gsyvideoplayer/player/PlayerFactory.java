/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.player;

/** Which player the manager uses; kept only, as the stand-in plays nothing. */
public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
