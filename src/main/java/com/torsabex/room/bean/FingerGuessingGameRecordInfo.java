package com.torsabex.room.bean;

import java.io.Serializable;

/**
 * A past rock-paper-scissors round of the user's record list.
 */
public class FingerGuessingGameRecordInfo implements Serializable {
    // The players and the stake, as a round's PK info names them.
    private String nick;
    private String opponentNick;
    private String giftUrl;
    private int giftNum;

    public String getNick() {
        return nick;
    }

    public String getOpponentNick() {
        return opponentNick;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }
}
