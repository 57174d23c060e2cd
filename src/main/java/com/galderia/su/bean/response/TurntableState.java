/*
 * Carries a gold count, an amount held as text, one current TurntableBean and a list of them, all
 * behind getters and setters.
 */
package com.galderia.su.bean.response;

import java.io.Serializable;
import java.util.List;

public class TurntableState implements Serializable {
    private int goldNum;
    private String amount;
    private TurntableBean turnplateState;
    private List<TurntableBean> turnplate;

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public TurntableBean getTurnplateState() {
        return turnplateState;
    }

    public void setTurnplateState(TurntableBean turnplateState) {
        this.turnplateState = turnplateState;
    }

    /**
     * The accessors are named getTurntable and setTurntable while the field is turnplate. Mapping
     * by bean property name sees turntable, and mapping by field name sees turnplate.
     */
    public List<TurntableBean> getTurntable() {
        return turnplate;
    }

    public void setTurntable(List<TurntableBean> turnplate) {
        this.turnplate = turnplate;
    }

    /**
     * Includes only goldNum and amount and omits the nested state and the list.
     */
    @Override
    public String toString() {
        return "TurntableState{" +
                "goldNum=" + goldNum +
                ", amount='" + amount + '\'' +
                '}';
    }
}
