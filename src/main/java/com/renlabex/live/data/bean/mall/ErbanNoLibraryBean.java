package com.renlabex.live.data.bean.mall;

import java.io.Serializable;

/**
 * One pretty number for sale: the number, its rule level, its price and whether it is picked.
 */
public class ErbanNoLibraryBean implements Serializable {

    private String erbanNo;

    private String ruleLevel;

    private long discountGold;

    private boolean select;

    public String getErbanNo() {
        return erbanNo;
    }

    public String getRuleLevel() {
        return ruleLevel;
    }

    public long getDiscountGold() {
        return discountGold;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
