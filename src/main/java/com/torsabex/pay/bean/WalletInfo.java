/*
 * Plain holder of one user's balances: gold, diamonds, a currency count and coins, together with a
 * balance status flag. goldNum, diamondNum and balanceStatus are public and also have accessors,
 * so code may read or write them either way. PayServiceImpl caches a single instance and changes
 * its coin count in place.
 */
package com.torsabex.pay.bean;

import java.io.Serializable;

public class WalletInfo implements Serializable {

    private long uid;
    public double goldNum;
    public double diamondNum;
    private double currencyNum;
    /**
     * Set both by the wallet fetch and by the separate coin request. A 0 from the wallet fetch is
     * replaced by the cached count.
     */
    private double mcoinNum;
    public boolean balanceStatus;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    public double getCurrencyNum() {
        return currencyNum;
    }

    public void setCurrencyNum(double currencyNum) {
        this.currencyNum = currencyNum;
    }

    public double getMcoinNum() {
        return mcoinNum;
    }

    public void setMcoinNum(double mcoinNum) {
        this.mcoinNum = mcoinNum;
    }

    public boolean isBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(boolean balanceStatus) {
        this.balanceStatus = balanceStatus;
    }
}
