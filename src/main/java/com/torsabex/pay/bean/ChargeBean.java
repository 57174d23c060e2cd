package com.torsabex.pay.bean;

import java.io.Serializable;

/**
 * A recharge product: the store product id, the gold it gives (prodName3), its price and the
 * struck-out price of a discount.
 */
public class ChargeBean implements Serializable {

    public String chargeProdId;
    public String prodName3;
    public String money2;
    public String money3;
    /** 1 = on discount. */
    public int isDiscount;
    /** Chosen in the list; not sent by the server. */
    public boolean isSelected;
    private int isHot;

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
