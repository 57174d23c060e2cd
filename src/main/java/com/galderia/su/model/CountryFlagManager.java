/*
 * Resolves country and role drawables and country details for the UI, through one eagerly created
 * instance. loadConfig fetches a "codes|ids" string from the server on an IO thread and stores
 * both parts on the main thread. loadCountryMap lazily builds and caches a locale-to-CountryCode
 * map from the code.json asset. getFlagResId and getCountryInfo check the fetched codes and show
 * the SA flag or a fixed KSA entry for any code they contain. Until loadConfig succeeds the codes
 * are null and are treated as empty. Drawables are resolved by name with getIdentifier, which
 * yields 0 when no resource has that name.
 */
package com.galderia.su.model;

import android.content.Context;
import android.text.TextUtils;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.StringUtils2;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiRepository;

import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import countrylist.CountryCode;

import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryFlagManager {
    private static final CountryFlagManager instance = new CountryFlagManager();

    private CountryFlagManager() {
    }


    /**
     * Maps a user type to an icon id: types 2, 4 and 10 use a country-specific drawable with an SA
     * fallback, for example type 4 and country "EG" look up "admin_eg" and fall back to
     * "admin_sa". Types 5, 6, 7, 9 and 11 use fixed names, and type 11 resolves "ic_user_type_2"
     * from mipmap. Null or any other type returns the flag_sa drawable.
     */
    public static int getUserTypeIcon(Context context, String country, Integer type) {
        // An empty country becomes "SA", so the name built below always has a country suffix.
        if (StringUtils2.isEmpty(country)) {
            country = "SA";
        }
        if (null == type) {
            type = 0;
        }
        if (type == 2) {
            String resourceName = "assistant_" + country.toLowerCase(Locale.ENGLISH);
            int resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            if (resourceId == 0) {
                resourceId = context.getResources().getIdentifier("assistant_sa", "drawable", context.getPackageName());
            }
            return resourceId;
        } else if (type == 4) {
            String resourceName = "admin_" + country.toLowerCase(Locale.ENGLISH);
            int resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            if (resourceId == 0) {
                resourceId = context.getResources().getIdentifier("admin_sa", "drawable", context.getPackageName());
            }
            return resourceId;
        } else if (type == 9) {
            return context.getResources().getIdentifier("ic_user_super_admin", "drawable", context.getPackageName());
        } else if (type == 10) {
            String resourceName = "superadmin_" + country.toLowerCase(Locale.ENGLISH);
            int resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            if (resourceId == 0) {
                resourceId = context.getResources().getIdentifier("superadmin_sa", "drawable", context.getPackageName());
            }
            return resourceId;
        } else if (type == 11) {
            return context.getResources().getIdentifier("ic_user_type_2", "mipmap", context.getPackageName());
        } else if (type == 5) {
            return context.getResources().getIdentifier("ic_user_type_5", "mipmap", context.getPackageName());
        } else if (type == 6) {
            return context.getResources().getIdentifier("ic_user_type_6", "drawable", context.getPackageName());
        } else if (type == 7) {
            return context.getResources().getIdentifier("ic_user_type_7", "drawable", context.getPackageName());
        }
        return context.getResources().getIdentifier("flag_sa", "drawable", context.getPackageName());
    }

    /**
     * Picks the key of the name column read from code.json: "zh" for CN, "tw" for TW or HK, and
     * "en" for every other country of the current resource locale.
     */
    private static String getLanguageCode(Context context) {
        String country = context.getResources().getConfiguration().locale.getCountry();
        if ("CN".equalsIgnoreCase(country)) {
            return "zh";
        } else if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country)) {
            return "tw";
        } else {
            return "en";
        }
    }


    /**
     * Returns the drawable "flag_xx" for the given country code; listed codes fall back to the SA flag.
     *
     * @param context
     * @param id
     * @return
     */
    public int getFlagResId(Context context, String id) {
        // The codes are read through getInstance, which returns this same object.
        String enableflag = getInstance().getEnabledCountryCodes();
        // contains is a substring test on the whole codes string: with codes "AB,CD", id "AB"
        // gives flag_sa and id "EF" gives "flag_ef". A null or empty id also gives flag_sa, while
        // an unknown id such as "ZZ" returns 0 and not the SA flag.
        if (!TextUtils.isEmpty(id) && (TextUtils.isEmpty(enableflag) || !enableflag.contains(id))) {
            String resourceName = "flag_" + id.toLowerCase(Locale.ENGLISH);
            return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        }
        return context.getResources().getIdentifier("flag_sa", "drawable", context.getPackageName());
    }


    /**
     * Returns the country details for a code and also stores them as the current country. An empty
     * code falls back to getDefaultCountry. A code found in the fetched codes, or one missing from
     * code.json, yields the fixed KSA / SA / 966 entry.
     */
    public CountryInfo getCountryInfo(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            code = getDefaultCountry();
        }
        String enableflag = getInstance().getEnabledCountryCodes();
        if (!TextUtils.isEmpty(enableflag) && enableflag.contains(code)) {
            setCurrentCountry(new CountryInfo("KSA", R.drawable.flag_sa, "SA", 966));
        } else {
            // This may read and parse the asset on first use, so the first call does file I/O on
            // the calling thread.
            Map<String, CountryCode> map = loadCountryMap(context);
            CountryCode countryCode = map.get(code);
            if (countryCode != null) {
                setCurrentCountry(new CountryInfo(countryCode.name, countryCode.flagResId, countryCode.locale, countryCode.code));
            } else {
                setCurrentCountry(new CountryInfo("KSA", R.drawable.flag_sa, "SA", 966));
            }
        }
        return currentCountry;
    }

    /**
     * Returns null for an empty code or for a code not in the given map; countryMap must be
     * non-null.
     */
    public CountryInfo parseCountryInfo(Context context, String code, Map<String, CountryCode> countryMap, boolean isEnableFlag) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        CountryCode countryCode = countryMap.get(code);
        if (countryCode == null) {
            return null;
        }
        return new CountryInfo(countryCode.name, countryCode.flagResId, countryCode.locale, countryCode.code);
    }

    /**
     * Uses the system locale, not the app's resource locale, and falls back to "SA" when that
     * locale has no country.
     */
    public String getDefaultCountry() {
        Locale locale = LanguageUtils.getSystemLocale();
        String country = locale.getCountry();
        if (null == country || TextUtils.isEmpty(country)) {
            country = "SA";
        }
        return country;
    }

    /**
     * Cache for loadCountryMap; it stays null until a load produces at least one entry.
     */
    Map<String, CountryCode> countryMap;
    /**
     * Subscription of the latest loadConfig request; loadConfig checks it to avoid starting a
     * second request while one is still live.
     */
    private Disposable disposable;

    /**
     * First "|" segment of the loadConfig response; null before a successful load, which
     * getFlagResId and getCountryInfo treat as empty.
     */
    String enabledCountryCodes;
    String enabledCountryIds;
    /**
     * Last value stored by getCountryInfo, which also returns it.
     */
    private CountryInfo currentCountry;

    public static CountryFlagManager getInstance() {

        return instance;
    }

    public void loadConfig() {
        // Returns early only while the previous subscription exists and is not disposed; the first
        // call, or a call after disposal, starts a new request.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        ApiRepository.getInstance().getHideRegions().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<String>>() {
                    @Override
                    public void onSuccess(ServiceResult<String> result) {
                        // The envelope is decrypted before isSuccess and getData are read, so
                        // those calls see the result after decryption.
                        result.decryptEnvelope(new TypeToken<ServiceResult<String>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                // Format: "<country codes>|<ids>"
                                String[] strArray = result.getData().split("\\|");
                                if (strArray.length > 0) {
                                    enabledCountryCodes = strArray[0];
                                }
                                if (strArray.length > 1) {
                                    enabledCountryIds = strArray[1];
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (disposable != null) {
                            disposable.isDisposed();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that later loadConfig calls can tell whether this request is
                        // still running.
                        disposable = d;
                    }
                });
    }

    /**
     * Builds a map from locale to CountryCode out of the JSON array in code.json. Each object
     * needs "locale", "code" and a name under the key from getLanguageCode. For example
     * {"locale":"XY","code":123,"en":"Name"} in English gives key "XY" mapped to code 123, name
     * "Name" and the id of "flag_xy".
     */
    public Map<String, CountryCode> loadCountryMap(Context context) {
        Map<String, CountryCode> map = countryMap;
        if (map != null) {
            return map;
        }
        Map<String, CountryCode> codeMap = new HashMap<>();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open("code.json")));
            String line;
            StringBuilder sb = new StringBuilder();
            // Lines are joined without separators, which the JSON parser accepts because
            // whitespace between tokens is optional.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            JSONArray jsonArray = new JSONArray(sb.toString());
            String languageCode = getLanguageCode(context);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String locale = jsonObject.getString("locale");
                int resourceId = 0;
                if (!TextUtils.isEmpty(locale)) {
                    String resourceName = "flag_" + locale.toLowerCase(Locale.ENGLISH);
                    // The id stays 0 when the locale is empty or no "flag_" drawable matches it.
                    resourceId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
                }
                // A repeated locale overwrites the earlier entry, so the last one in the file
                // wins.
                codeMap.put(locale, new CountryCode(jsonObject.getInt("code"),
                        jsonObject.getString(languageCode),
                        locale,
                        resourceId));
            }
        } catch (IOException e) {
            // An I/O or JSON error is only logged; entries parsed before the error are still
            // returned.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a non-empty result is cached, so an empty or failed load is retried on the next
        // call.
        if (!codeMap.isEmpty()) {
            countryMap = codeMap;
        }
        return codeMap;
    }

    public String getEnabledCountryCodes() {
        return enabledCountryCodes;
    }

    /**
     * Returns "0," while no ids have been loaded, so callers always get a non-empty string.
     */
    public String getEnabledCountryIds() {
        if (StringUtils2.isEmpty(enabledCountryIds)) {
            return "0,";
        }
        return enabledCountryIds;
    }

    public void setCurrentCountry(CountryInfo currentCountry) {
        this.currentCountry = currentCountry;
    }

}
