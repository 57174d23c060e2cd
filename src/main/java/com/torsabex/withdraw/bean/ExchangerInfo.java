/*
 * Plain data holder pairing a user id with a diamond amount.
 */
package com.torsabex.withdraw.bean;

public class ExchangerInfo {

    public long uid;

    public double diamondNum;
}
