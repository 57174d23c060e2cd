package countrylist;

import com.regionpick.ListEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A country with its area code: a row of the country picker's letter-indexed list (sorted by
 * name), and the picker's answer (the extra "country": {code, name, locale, flag}).
 */
public class CountryCode implements ListEntity {
    public final int code;
    public final String name;
    public final String locale;
    public final int icon;
    /** The same values under the names the screens read them by. */
    public final int areaCode;
    public final int flagResId;
    public final String country;
    public final String countryName;
    public final String countryCode;

    public CountryCode(int code, String name, String locale, int icon) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.icon = icon;
        this.areaCode = code;
        this.flagResId = icon;
        this.country = name;
        this.countryName = name;
        this.countryCode = locale;
    }

    /** Reads the picker's answer; a missing or broken one gives an empty country. */
    public static CountryCode parse(String json) {
        try {
            JSONObject o = new JSONObject(json == null ? "{}" : json);
            return new CountryCode(o.optInt("code"), o.optString("name"), o.optString("locale"), o.optInt("flag"));
        } catch (JSONException e) {
            return new CountryCode(0, "", "", 0);
        }
    }

    @Override
    public String getIndexName() {
        return name;
    }
}
