/*
 * Carries a wallet (it extends WalletInfo, so all balances are inherited) plus a draw message and
 * a draw URL, with plain accessors for the two.
 */
package com.torsabex.pay.bean;

import java.io.Serializable;

public class ExchangeAwardInfo extends WalletInfo implements Serializable {

    private String drawMsg;
    private String drawUrl;

    public String getDrawMsg() {
        return drawMsg;
    }

    public void setDrawMsg(String drawMsg) {
        this.drawMsg = drawMsg;
    }

    public String getDrawUrl() {
        return drawUrl;
    }

    public void setDrawUrl(String drawUrl) {
        this.drawUrl = drawUrl;
    }
}
