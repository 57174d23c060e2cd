/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.player;

/** The player built on the system's MediaPlayer, as a choice for PlayerFactory. */
public class SystemPlayerManager {
}
