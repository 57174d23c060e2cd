/*
 * Holds one face package as a single JSON string, which can be carried as Serializable or as
 * Parcelable. The parcel holds just that one string.
 */
package com.torsabex.initial;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A face package as /client/init describes it: its list, in the form the face services read.
 */
public class FaceComponent implements Serializable, Parcelable {

    private String json;

    public FaceComponent() {
    }

    /**
     * Reads back the one string that writeToParcel wrote. A null json comes back as null, because
     * Parcel's writeString and readString accept null.
     */
    protected FaceComponent(Parcel in) {
        json = in.readString();
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /**
     * Parcelable requires this so Android can rebuild single instances and arrays from a parcel.
     */
    public static final Creator<FaceComponent> CREATOR = new Creator<FaceComponent>() {
        @Override
        public FaceComponent createFromParcel(Parcel in) {
            return new FaceComponent(in);
        }

        @Override
        public FaceComponent[] newArray(int size) {
            return new FaceComponent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}
