/*
 * Reads and writes one int under the key "FristUser" in ShareDataStore, passing -1 as the fallback
 * when reading.
 */
package com.torsabex;

import com.galderia.su.utils.ShareDataStore;

public class PreferencesUtils {

    private static final String KEY_FRIST_USER = "FristUser";
    public static int readMusciSetting() {
        return ShareDataStore.getShareStore().decodeInt(KEY_FRIST_USER, -1);
    }

    public static void setMusciSettin(int type) {
        ShareDataStore.getShareStore().encode(KEY_FRIST_USER, type);
    }
}
