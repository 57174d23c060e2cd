/*
 * Serializable state of one mic slot: its position and two flags, muted and locked.
 */
package com.torsabex.bean;

import java.io.Serializable;

public class RoomMicInfo implements Serializable {

    private int position;
    /**
     * micMute and micLock are separate; setting one never changes the other.
     */
    private boolean micMute;
    private boolean micLock;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMicMute() {
        return micMute;
    }

    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
    }

    public boolean isMicLock() {
        return micLock;
    }

    public void setMicLock(boolean micLock) {
        this.micLock = micLock;
    }
}
