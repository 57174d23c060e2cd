/*
 * Carries one user's played face in a room message: the sender's uid and nick, the face id, and
 * the result indexes drawn for it.
 */
package com.torsabex.room.face;

import java.io.Serializable;
import java.util.List;

public class FaceReceiveInfo implements Serializable {

    private long uid;
    private String nick;
    private int faceId;
    /**
     * Null when the face has no results, since FaceServiceImpl only sets it when resultCount is
     * above 0.
     */
    private List<Integer> resultIndexes;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public List<Integer> getResultIndexes() {
        return resultIndexes;
    }

    public void setResultIndexes(List<Integer> resultIndexes) {
        this.resultIndexes = resultIndexes;
    }
}
