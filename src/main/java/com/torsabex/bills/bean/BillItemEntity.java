package com.torsabex.bills.bean;

import java.io.Serializable;

/**
 * One row of a bill list: a red packet or a chat income.
 */
public class BillItemEntity implements Serializable {

    public RedBagInfo mRedBagInfo;
    public IncomeInfo mChatInComeInfo;
}
