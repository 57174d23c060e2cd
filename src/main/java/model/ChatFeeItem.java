/*
 * Carries one call product's six fields across screens as a Parcelable. writeToParcel writes them,
 * and the Parcel constructor that CREATOR calls reads them back. The no-argument constructor
 * leaves every field at zero, and no shown method sets a field outside the parcel constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product of a one-to-one voice or video call: the price in gold for a duration in minutes,
 * with an optional discount in percent. Handed between screens as "oneChat_prods".
 */
public class ChatFeeItem implements Parcelable {

    private int audioProdId;
    private int videoProdId;
    private int duration;
    private long gold;
    private int discount;
    private long discountGold;

    public ChatFeeItem() {
    }

    /**
     * Reads the fields in the exact order and types that writeToParcel writes them. If one side
     * changes alone, every later field is read from the wrong position.
     */
    protected ChatFeeItem(Parcel in) {
        audioProdId = in.readInt();
        videoProdId = in.readInt();
        duration = in.readInt();
        gold = in.readLong();
        discount = in.readInt();
        discountGold = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR so that the class can be rebuilt from a parcel, such
     * as an Intent extra.
     */
    public static final Creator<ChatFeeItem> CREATOR = new Creator<ChatFeeItem>() {
        @Override
        public ChatFeeItem createFromParcel(Parcel in) {
            return new ChatFeeItem(in);
        }

        @Override
        public ChatFeeItem[] newArray(int size) {
            return new ChatFeeItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audioProdId);
        dest.writeInt(videoProdId);
        dest.writeInt(duration);
        dest.writeLong(gold);
        dest.writeInt(discount);
        dest.writeLong(discountGold);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    public int getAudioProdId() {
        return audioProdId;
    }

    public int getVideoProdId() {
        return videoProdId;
    }

    public int getDuration() {
        return duration;
    }

    public long getGold() {
        return gold;
    }

    public int getDiscount() {
        return discount;
    }

    public long getDiscountGold() {
        return discountGold;
    }
}
