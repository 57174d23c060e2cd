/* Stand-in for Luban (carried by the app as com.top.zibin.luban; not served): only the members the app calls. */
package com.top.zibin.luban;

/** Names the compressed file of a picture. */
public interface OnRenameListener {
    String rename(String filePath);
}
