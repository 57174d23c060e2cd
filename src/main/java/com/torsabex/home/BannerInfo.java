/*
 * A serializable home-page banner: id, name, three media strings (picture, PAG and SVGA), a skip
 * type with its URI, and a language code. The setters store values unchanged, and nothing here
 * requires any field to be present.
 */
package com.torsabex.home;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private int bannerId;
    private String bannerName;
    private String bannerPic;
    private String bannerPag;
    private String bannerSvga;
    /**
     * Read together with skipUri when the banner is tapped. This class does not check that the two
     * values agree.
     */
    private int skipType;
    private String skipUri;
    // 0 all languages; 1-6 one system language (see HomeDataPresenter.filterBannersByLanguage)
    private int language;

    /**
     * There is no setter, so only deserialization or reflection can fill this field. An instance
     * built in plain Java reads 0, which the field comment defines as all languages.
     */
    public int getLanguage() {
        return language;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(String bannerPic) {
        this.bannerPic = bannerPic;
    }

    public String getBannerPag() {
        return bannerPag;
    }

    public void setBannerPag(String bannerPag) {
        this.bannerPag = bannerPag;
    }

    public String getBannerSvga() {
        return bannerSvga;
    }

    public void setBannerSvga(String bannerSvga) {
        this.bannerSvga = bannerSvga;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }
}
