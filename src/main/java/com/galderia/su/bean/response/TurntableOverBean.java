/*
 * Groups the outcome of one turntable round: its id, boxed start time, status and the list of
 * per-user TurntableBean entries.
 */
package com.galderia.su.bean.response;

import java.io.Serializable;
import java.util.List;

public class TurntableOverBean implements Serializable {
    private Long startTime;

    private String turnplateId;

    private int turnplateStatus;

    /**
     * Entries compare by roomUid and uid only. A contains or indexOf lookup therefore matches any
     * bean for that user and room, whatever its gold or status.
     */
    private List<TurntableBean> resultList;

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getTurnplateId() {
        return turnplateId;
    }

    public void setTurnplateId(String turnplateId) {
        this.turnplateId = turnplateId;
    }

    public int getTurnplateStatus() {
        return turnplateStatus;
    }

    public void setTurnplateStatus(int turnplateStatus) {
        this.turnplateStatus = turnplateStatus;
    }

    public List<TurntableBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<TurntableBean> resultList) {
        this.resultList = resultList;
    }
}
