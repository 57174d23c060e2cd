/*
 * Groups a room's RoomPkInfoBean and RedenvelopeInfo into one serializable holder with getters,
 * setters and a toString. Writing it with Java serialization requires both referenced objects to
 * be serializable.
 */
package com.renlabex.live.data.bean;

import com.renlabex.live.data.bean.room.RoomPkInfoBean;
import com.torsabex.redpacket.bean.RedenvelopeInfo;

import java.io.Serializable;

public class RoomActivity implements Serializable {

    private RoomPkInfoBean pkInfo;

    private RedenvelopeInfo redenvelopeInfo;

    public RoomPkInfoBean getPkInfo() {
        return pkInfo;
    }

    public RedenvelopeInfo getRedenvelopeInfo() {
        return redenvelopeInfo;
    }

    public void setPkInfo(RoomPkInfoBean pkInfo) {
        this.pkInfo = pkInfo;
    }

    public void setRedenvelopeInfo(RedenvelopeInfo redenvelopeInfo) {
        this.redenvelopeInfo = redenvelopeInfo;
    }

    @Override
    public String toString() {
        // Only redenvelopeInfo is printed, through string concatenation, and a null value prints
        // as "null". So with pkInfo set and redenvelopeInfo unset, the result is
        // RoomActivity{redenvelopeInfo=null}.
        return "RoomActivity{" +
                "redenvelopeInfo=" + redenvelopeInfo +
                '}';
    }
}
