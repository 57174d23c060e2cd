/*
 * Serializable pairing of a public RankingInfo list with a long endTime.
 */
package com.torsabex.bean;

import java.io.Serializable;
import java.util.List;

public class RankingResultInfo implements Serializable {
    public List<RankingInfo> rankVoList;
    public long endTime;
}
