/*
 * Holds one activity (a RoomActivityBean), an int flag and a list of ActivityUserBean entries, and
 * moves them through an Android Parcel. writeToParcel writes the activity, the flag and the list
 * in that order, and the Parcel constructor reads them back in the same order through CREATOR, so
 * any field added must go in at the same spot in both methods.
 */
package com.renlabex.live.ui.page.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityAttentionBean implements Parcelable {
    private int attentionFlag;
    private RoomActivityBean activity;
    private List<ActivityUserBean> attentionInfo;

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public RoomActivityBean getActivity() {
        return activity;
    }

    public void setActivity(RoomActivityBean activity) {
        this.activity = activity;
    }

    public List<ActivityUserBean> getAttentionInfo() {
        return attentionInfo;
    }

    public void setAttentionInfo(List<ActivityUserBean> attentionInfo) {
        this.attentionInfo = attentionInfo;
    }

    /**
     * Reached only through CREATOR; the read order must match writeToParcel exactly, because a
     * Parcel holds no field names.
     */
    protected ActivityAttentionBean(Parcel in) {
        activity = in.readParcelable(RoomActivityBean.class.getClassLoader());
        attentionFlag = in.readInt();
        // The list is allocated before readList fills it, so an unparceled instance always has a
        // non-null attentionInfo, even when it has no entries.
        attentionInfo = new ArrayList<>();
        in.readList(this.attentionInfo, ActivityUserBean.class.getClassLoader());
    }

    public static final Creator<ActivityAttentionBean> CREATOR = new Creator<ActivityAttentionBean>() {
        @Override
        public ActivityAttentionBean createFromParcel(Parcel in) {
            return new ActivityAttentionBean(in);
        }

        @Override
        public ActivityAttentionBean[] newArray(int size) {
            return new ActivityAttentionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested activity is written with its own writeToParcel, and the flags are passed on
        // to it unchanged.
        dest.writeParcelable(this.activity, flags);
        dest.writeInt(this.attentionFlag);
        dest.writeList(this.attentionInfo);
    }
}
