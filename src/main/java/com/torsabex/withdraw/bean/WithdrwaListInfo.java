package com.torsabex.withdraw.bean;

import java.io.Serializable;

/**
 * A cash-out product; isSelected marks the one chosen in the list.
 */
public class WithdrwaListInfo implements Serializable {

    public String cashProdName;
    public boolean isSelected;
}
