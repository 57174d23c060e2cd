/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's attachment: the app's custom attachments implement this. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
