package com.galderia.su.utils;

import android.app.Activity;

import com.renlabex.framework.util.util.LanguageUtils;

/**
 * Set-up every activity gets before it is created.
 */
public class AppUtils {

    /** Puts the language the user chose into the activity's resources. */
    public static void prepareActivity(Activity activity) {
        LanguageUtils.applyLocale(activity);
    }
}
