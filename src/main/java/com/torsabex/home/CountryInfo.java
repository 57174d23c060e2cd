/*
 * Carries a country's gold total, code, name and icon between Android components through
 * Parcelable. writeToParcel writes the four fields as an int followed by three strings, and the
 * Parcel constructor reads them back in that same order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.torsabex.home;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryInfo implements Parcelable {

    private int totalGoldNum;
    private String countryCode;
    private String countryName;
    private String icon;

    public CountryInfo() {
    }

    /**
     * Leaves totalGoldNum at 0 and icon null until their setters run.
     */
    public CountryInfo(String countryCode, String countryName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    /**
     * Reads must follow the write order exactly; a field added in one place without the other
     * shifts every later value.
     */
    protected CountryInfo(Parcel in) {
        totalGoldNum = in.readInt();
        countryCode = in.readString();
        countryName = in.readString();
        icon = in.readString();
    }

    public static final Creator<CountryInfo> CREATOR = new Creator<CountryInfo>() {
        @Override
        public CountryInfo createFromParcel(Parcel in) {
            return new CountryInfo(in);
        }

        @Override
        public CountryInfo[] newArray(int size) {
            return new CountryInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getIcon() {
        return icon;
    }

    public int getTotalGoldNum() {
        return totalGoldNum;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTotalGoldNum(int totalGoldNum) {
        this.totalGoldNum = totalGoldNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an unset code, name or icon comes back as null after
        // reading.
        dest.writeInt(totalGoldNum);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeString(icon);
    }
}
