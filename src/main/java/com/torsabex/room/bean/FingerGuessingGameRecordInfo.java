package com.torsabex.room.bean;

import java.io.Serializable;

/**
 * A past rock-paper-scissors round of the user's record list.
 */
public class FingerGuessingGameRecordInfo implements Serializable {
}
