/*
 * Holds a ticket string and its expires_in value, and can be passed either by Java serialization
 * or as an Android Parcelable. writeToParcel writes the ticket and then expires_in, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.torsabex.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Ticket implements Serializable, Parcelable {

    private String ticket;
    private String expires_in;

    public String getExpires_in() {
        return expires_in;
    }

    public String getTicket() {
        return ticket;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticket);
        dest.writeString(this.expires_in);
    }

    protected Ticket(Parcel in) {
        this.ticket = in.readString();
        this.expires_in = in.readString();
    }

    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
