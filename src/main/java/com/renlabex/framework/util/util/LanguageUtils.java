/*
 * Chooses the app's UI language from a saved preference or the system locale, narrows it to a
 * fixed set of supported languages with English as the fallback, and applies it to Resources or to
 * wrapped contexts. The saved choice lives in SpUtils under "languageType". restartWithLanguage
 * writes that value and then restarts the app so screens are rebuilt with it. getLanguageCode and
 * getSavedLocale both read the value but match it differently, one by substring and one by exact
 * value.
 */
package com.renlabex.framework.util.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;

import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;

import java.util.Locale;

/**
 * 多语言设置工具, getSavedLocale获取设置的语言环境，getSystemLocale获取系统的语言环境
 */
public class LanguageUtils {

    /**
     * Saves the language, applies it to the given context's resources, starts activity class c and
     * then kills the current process.
     */
    public static void restartWithLanguage(String language, String country, Context context, Class c) {
        LogUtil.warn("MultiLanguageUtils", "changeAppLanguage: language=" + language);
        SpUtils.putString(context, "languageType", language);
        SpUtils.putBoolean(context, "languageUpdata", true);
        applyLocale(context);

        Intent intent = new Intent(context, c);
        // NEW_TASK with CLEAR_TASK clears the existing back stack before the new activity starts,
        // so no activity with the old configuration remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        Process.killProcess(Process.myPid());
    }

    /**
     * Falls back to the JVM default locale's language when nothing is saved, and to "en" when that
     * is empty too.
     */
    public static final String getLanguageCode() {
        String languageCode = SpUtils.getString(BasicConfig.INSTANCE.getAppContext(), "languageType")     ;
        if(TextUtils.isEmpty(languageCode)){
           languageCode=Locale.getDefault().getLanguage();
        }
        if (TextUtils.isEmpty(languageCode)) {
            return "en";
        }

        // The checks run in this order and use contains, so the first listed code found anywhere
        // in the value wins; "pt" gives "pt", while "zh" or "de" falls through to "en".
        if (languageCode.contains("ar")) {
            return "ar";
        }

        if (languageCode.contains("tr")) {
            return "tr";
        }


        if (languageCode.contains("ur")) {
            return "ur";
        }


        if (languageCode.contains("in")) {
            return "in";
        }


        if (languageCode.contains("hi")) {
            return "hi";
        }

        if (languageCode.contains("fa")) {
            return "fa";
        }


        if (languageCode.contains("th")) {
            return "th";
        }
        if (languageCode.contains("pt")) {
            return "pt";
        }

        return "en";
    }

    /**
     * Any exception while reading the system locale is swallowed, and an empty country gives "SA".
     */
    public static String getCountryCode() {
        String language = "";

        try {
            language = getSystemLocale().getCountry();
        } catch (Exception e) {
        }


        if (StringUtils2.isEmpty(language)) {
            return "SA";
        }

        return language;
    }


    /**
     * Follows the same pattern as getCountryCode, with "ar" as the fallback language.
     */
    public static String getSystemLanguage() {
        String language = "";

        try {
            language = getSystemLocale().getLanguage();
        } catch (Exception e) {
        }

        if (StringUtils2.isEmpty(language)) {
            return "ar";
        }

        return language;
    }


    /**
     * Takes the first locale of the system Resources configuration; on an exception it falls back
     * to the first locale of LocaleList.getDefault(), which needs API 24 or later.
     */
    public static Locale getSystemLocale() {

        Locale locale;
        try {
            locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            locale = LocaleList.getDefault().get(0);
        }

        return locale;
    }

    /**
     * Unlike getLanguageCode, this matches the exact value: a saved "pt" gives Portuguese, while
     * anything not listed, including an empty system language, gives Locale.ENGLISH.
     */
    public static Locale getSavedLocale(Context context) {
        String languageType = SpUtils.getString(context, "languageType");
        if (TextUtils.isEmpty(languageType)) {
            languageType = getSystemLocale().getLanguage();
        }

        LogUtil.debug("MultiLanguageUtils", "getSetLanguageLocale: languageType=" + languageType);

        switch (languageType) {
            case "ar":return new Locale("ar");
            case "tr":
                return new Locale("tr");
            case "ur":
                return new Locale("ur");
            case "in":
                return new Locale("in");
            case "hi":
                return new Locale("hi");
            case "fa":
                return new Locale("fa");
            case "th":
                return new Locale("th");
            case "pt":
                return new Locale("pt");
            default:
                return Locale.ENGLISH;
        }
    }

    /**
     * True for Arabic, Urdu and Farsi, which are written right to left.
     */
    public static boolean isRtlLanguage() {
        String lan = getLanguageCode();
        return lan.equals("ar") || lan.equals("ur") || lan.equals("fa");
    }

    public static boolean isSpecialLanguage() {
        String lan = getLanguageCode();
        return lan.equals("tr") || lan.equals("hi") || lan.equals("ur") || lan.equals("zh");
    }

    /**
     * Changes the configuration of the context's own Resources in place and pushes it with
     * updateConfiguration, so strings loaded later from those Resources use the saved locale.
     */
    public static void applyLocale(Context context) {
        DisplayMetrics dm;
        Configuration config;
        Resources rs = context.getResources();
        dm = rs.getDisplayMetrics();
        config = rs.getConfiguration();
        Locale locale = getSavedLocale(context);
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        context.createConfigurationContext(config);
        rs.updateConfiguration(config, dm);
    }

    /**
     * Wraps the Context object with the saved Locale.
     */
    public static Context wrapContext(Context context) {
        return createLocalizedContext(context, getSavedLocale(context));
    }

    /**
     * Also replaces the JVM-wide default Locale, which affects formatting across the process. The
     * configuration is copied so the context's own Resources keep their settings.
     */
    private static Context createLocalizedContext(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

}
