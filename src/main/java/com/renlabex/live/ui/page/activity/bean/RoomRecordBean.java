/*
 * Pairs a list of ActivityUserBean records with an int count and passes both through a Parcel.
 * writeToParcel writes the count and then the list, and the Parcel constructor reads them back in
 * that order.
 */
package com.renlabex.live.ui.page.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomRecordBean implements Parcelable {

    /**
     * userNum is stored on its own and is not derived from this list, so the two can differ.
     */
    private List<ActivityUserBean> record;

    private int userNum;

    public List<ActivityUserBean> getRecord() {
        return record;
    }

    public void setRecord(List<ActivityUserBean> record) {
        this.record = record;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first; the constructor must read it before the list.
        dest.writeInt(this.userNum);
        dest.writeList(this.record);
    }

    public RoomRecordBean(){

    }

    /**
     * A fresh ArrayList is created before readList fills it, so an unparceled record list is never
     * null, even when it holds no entries.
     */
    protected RoomRecordBean(Parcel in) {
        this.userNum = in.readInt();
        this.record = new ArrayList<>();
        // The class loader is ActivityUserBean's, so the elements in the list come back as
        // ActivityUserBean instances.
        in.readList(this.record, ActivityUserBean.class.getClassLoader());
    }

    public static final Creator<RoomRecordBean> CREATOR = new Creator<RoomRecordBean>() {
        @Override
        public RoomRecordBean createFromParcel(Parcel source) {
            return new RoomRecordBean(source);
        }

        @Override
        public RoomRecordBean[] newArray(int size) {
            return new RoomRecordBean[size];
        }
    };
}
