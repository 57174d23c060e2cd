/*
 * Serializable value object for one country: display name, flag drawable id, short country code
 * and dialling code. The four-argument constructor fills every field but icon, which stays null
 * until setIcon; the no-argument constructor leaves every field at its default.
 */
package com.galderia.su.model;

import java.io.Serializable;

public class CountryInfo implements Serializable {
    String country;
    String icon;
    int countryIcon;
    String areaCode;
    /**
     * Short country code, such as "SA"; the field is public and can also be set through
     * setCountryCode.
     */
    public String countryCode;//简称

    public CountryInfo(String country, int countryIcon, String countryCode, int areaCode) {
        this.country = country;
        this.countryIcon = countryIcon;
        this.countryCode = countryCode;
        // The dialling code is stored as text, so 966 becomes "966".
        this.areaCode = areaCode + "";
    }

    public CountryInfo() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryIcon() {
        return countryIcon;
    }

    public String getIcon() {
        return icon;
    }


    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIcon(int countryIcon) {
        this.countryIcon = countryIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        // countryIcon is an int but is quoted like the text fields, for example countryIcon='0'
        // when no drawable was found.
        return "CountryInfo{" +
                "country='" + country + '\'' +
                ", icon='" + icon + '\'' +
                ", countryIcon='" + countryIcon + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
