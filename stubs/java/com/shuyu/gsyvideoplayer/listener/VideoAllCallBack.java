/*
 * Stand-in for the GSYVideoPlayer library (not served; its players are native): the classes and
 * members that the app calls, written from those calls. Nothing is decoded or shown: a player view
 * is a plain placeholder that keeps its settings and play state.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Listens to a player's events; the stand-in raises none. */
public interface VideoAllCallBack {
}
