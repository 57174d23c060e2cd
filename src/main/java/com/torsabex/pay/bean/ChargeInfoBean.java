/*
 * Holds the recharge page as one object: a list of ChargeBean products, a list of banners and the
 * first-recharge reward URL. The getters return the stored lists themselves, and each is null
 * until set.
 */
package com.torsabex.pay.bean;

import com.torsabex.home.BannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The recharge page: its products, banners and the first-recharge reward page.
 */
public class ChargeInfoBean implements Serializable {

    public String firstChargeRewardUrl;
    private List<ChargeBean> prodList;
    private List<BannerInfo> banner;

    public List<ChargeBean> getProdList() {
        return prodList;
    }

    public void setProdList(List<ChargeBean> prodList) {
        this.prodList = prodList;
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerInfo> banner) {
        this.banner = banner;
    }
}
