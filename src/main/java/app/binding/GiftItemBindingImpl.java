/*
 * Binds a GiftInfo to a gift item: the gift image, the gift name and the gold price as text.
 * setGiftInfo stores the object, sets a dirty bit and schedules a rebind. executeBindings later
 * copies and clears the flags under a lock on this object. If either the gift bit or the
 * whole-binding bit is set, it reads the three values and writes them to the views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import app.binding.adapter.ImageBindingAdapters;

public class GiftItemBindingImpl extends GiftItemBinding {

    /**
     * No view is looked up by id; all four slots are filled from the layout's tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public GiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 is the image, and 2 and 3 are
        // the name and price texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GiftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags mapBindings used frees each view's tag once the lookup is done.
        this.imageGift.setTag(null);
        this.layoutRoot.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit, and it is enough on its own to pass the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 selects giftInfo. Other ids leave the binding untouched and return false.
        if (24 == variableId) {
            setGiftInfo((com.torsabex.gift.GiftInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftInfo(com.torsabex.gift.GiftInfo GiftInfo) {
        this.giftInfo = GiftInfo;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending whole-binding bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset in one locked step, so bits set by a concurrent setter
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsabex.gift.GiftInfo giftInfo = this.giftInfo;
        java.lang.String stringValueOf = null;
        // The price defaults to 0, so a null giftInfo still yields a price text.
        int giftInfoGoldPrice = 0;
        java.lang.String giftInfoGiftName = null;
        java.lang.String giftInfoGiftUrl = null;

        // Example: with a null giftInfo the name and URL stay null and the price reads "0", since
        // String.valueOf(0) gives "0". With a gold price of 150 the text becomes "150".
        if ((dirtyFlags & 0x3L) != 0) {

                if (giftInfo != null) {
                    // read giftInfo.getGoldPrice()
                    giftInfoGoldPrice = giftInfo.getGoldPrice();
                    // read giftInfo.getGiftName()
                    giftInfoGiftName = giftInfo.getGiftName();
                    // read giftInfo.getGiftUrl()
                    giftInfoGiftUrl = giftInfo.getGiftUrl();
                }

                // read String.valueOf(giftInfo.getGoldPrice())
                stringValueOf = java.lang.String.valueOf(giftInfoGoldPrice);

            // The image is loaded through ImageBindingAdapters.loadCircleImage even when the URL
            // is null.
            ImageBindingAdapters.loadCircleImage(this.imageGift, giftInfoGiftUrl);
            TextViewBindingAdapter.setText(this.textName, giftInfoGiftName);
            TextViewBindingAdapter.setText(this.textPrice, stringValueOf);
        }
    }
    /**
     * All bits are set at first; the constructor then assigns 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
