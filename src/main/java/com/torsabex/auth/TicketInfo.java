/*
 * Groups an issue type with a list of Ticket objects and supports both Java serialization and
 * Parcelable transport. Parceling writes the issue type and then the list via writeTypedList. The
 * Parcel constructor reads them in the same order, rebuilding each element with Ticket.CREATOR.
 */
package com.torsabex.auth;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TicketInfo implements Serializable, Parcelable {

    private String issue_type;
    private List<Ticket> tickets;

    public String getIssue_type() {
        return issue_type;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setIssue_type(String issue_type) {
        this.issue_type = issue_type;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.issue_type);
        dest.writeTypedList(tickets);
    }

    /**
     * The no-argument constructor leaves both fields null, for callers that fill them through
     * setters.
     */
    public TicketInfo() {
    }

    protected TicketInfo(Parcel in) {
        this.issue_type = in.readString();
        // A null list written by writeTypedList comes back as null from createTypedArrayList.
        this.tickets = in.createTypedArrayList(Ticket.CREATOR);
    }

    public static final Parcelable.Creator<TicketInfo> CREATOR = new Parcelable.Creator<TicketInfo>() {
        @Override
        public TicketInfo createFromParcel(Parcel source) {
            return new TicketInfo(source);
        }

        @Override
        public TicketInfo[] newArray(int size) {
            return new TicketInfo[size];
        }
    };
}
