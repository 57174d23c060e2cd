/*
 * Returns the MMKV store with the fixed ID "share_data", looked up on each call.
 */
package com.galderia.su.utils;

import com.tencent.mmkv.MMKV;

public class ShareDataStore {
    public static MMKV getShareStore() {
        return MMKV.mmkvWithID("share_data");
    }
}
