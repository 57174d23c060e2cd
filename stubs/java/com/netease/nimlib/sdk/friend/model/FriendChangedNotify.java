/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.friend.model;

/** Tells that the friend list changed; nothing in this process changes it. */
public class FriendChangedNotify {
}
