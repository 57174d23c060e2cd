package countrylist;

import com.regionpick.ListEntity;

/** A country row of the country picker's letter-indexed list; sorted by name. */
public class CountryCode implements ListEntity {
    public final int code;
    public final String name;
    public final String locale;
    public final int icon;

    public CountryCode(int code, String name, String locale, int icon) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.icon = icon;
    }

    @Override
    public String getIndexName() {
        return name;
    }
}
