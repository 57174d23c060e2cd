/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** A notice from the IM server itself (such as a friend request); none arise in this process. */
public class SystemMessage implements Serializable {
}
