/*
 * Carries one finger-guessing message as two int fields, first and second, plus a nested DataBean.
 * The DataBean holds a timestamps value, a room id and a record message string. Each property is a
 * plain field with its own getter and setter, and nothing checks or links their values.
 */
package com.torsabex.room.bean;

/**
 * <p>  石头剪刀布</p>
 *
 */
public class MoreUnpkFingerGuessingMsgInfo {

    /**
     * first : 2
     * data : {"timestamps":1619517088229,"roomId":30510,"moraRecordMessage":"..."}
     * second : 1
     */

    private int first;
    /**
     * Nothing creates a DataBean here, so getData() returns null until setData is called. A caller
     * reading getData().getRoomId() must handle that.
     */
    private DataBean data;
    private int second;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Being static, DataBean can be built on its own and then passed to setData.
     */
    public static class DataBean {
        /**
         * timestamps : 1619517088229
         * roomId : 30510
         */

        private long timestamps;
        /**
         * timestamps needs long: the sample value 1619517088229 is larger than the int maximum
         * 2147483647, while roomId fits in int.
         */
        private int roomId;
        private String moraRecordMessage;

        public long getTimestamps() {
            return timestamps;
        }

        public void setTimestamps(long timestamps) {
            this.timestamps = timestamps;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getMoraRecordMessage() {
            return moraRecordMessage;
        }

        public void setMoraRecordMessage(String moraRecordMessage) {
            this.moraRecordMessage = moraRecordMessage;
        }
    }
}
