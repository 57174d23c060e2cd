/*
 * Holds seventeen views of the fragment_room_pk_select_gift layout in the fields of
 * PkSelGiftBinding: a card, a horizontal scroller, four images and eleven texts. The public
 * constructor has mapBindings fill an eighteen-slot array from the root, and the private
 * constructor casts slots 1 to 17 in a fixed order. Four setters store two view models, a
 * selection listener and a selected index. None of them marks the binding dirty. A dirty-flag long
 * under synchronized(this) is raised by invalidateAll and cleared by executeBindings, which writes
 * to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.room.pk.GiftViewModel;
import com.renlabex.live.ui.page.room.pk.PkViewModel2;
import com.renlabex.live.ui.page.room.pk.RoomPkSelGiftFragment;

/**
 * Binding of the fragment_room_pk_select_gift layout: finds its views by id and keeps the variables that its owner sets.
 */
public class FragmentRoomPkSelectGiftBinding extends PkSelGiftBinding {

    /**
     * Slots 1 and 2 must be a CardView and a HorizontalScrollView, slots 3 to 6 ImageViews and 7
     * to 17 TextViews, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.giftScrollView, 2);
        sViewsWithIds.put(R.id.iconLeft, 3);
        sViewsWithIds.put(R.id.iconCenter, 4);
        sViewsWithIds.put(R.id.iconRight, 5);
        sViewsWithIds.put(R.id.iconClose, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.priceText, 9);
        sViewsWithIds.put(R.id.countText, 10);
        sViewsWithIds.put(R.id.nameText, 11);
        sViewsWithIds.put(R.id.coinText, 12);
        sViewsWithIds.put(R.id.timeText, 13);
        sViewsWithIds.put(R.id.statusText, 14);
        sViewsWithIds.put(R.id.labelText, 15);
        sViewsWithIds.put(R.id.hintText, 16);
        sViewsWithIds.put(R.id.footerText, 17);
    }

    public FragmentRoomPkSelectGiftBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots cover indexes 0 to 17, where 17 is the highest slot mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentRoomPkSelectGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class in any slot makes this cast throw ClassCastException while the
        // binding is being built.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (HorizontalScrollView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Rejects every variable id, so values reach this binding only through the typed setters.
        return false;
    }

    /**
     * Stores the view model only; no rebind is requested and executeBindings does not read it.
     */
    public void setPkViewModel(PkViewModel2 pkViewModel) {
        this.mPkViewModel = pkViewModel;
    }

    public void setGiftViewModel(GiftViewModel giftViewModel) {
        this.mGiftViewModel = giftViewModel;
    }

    public void setGiftSelectListener(RoomPkSelGiftFragment.GiftSelectHandler giftSelectListener) {
        this.mGiftSelectListener = giftSelectListener;
    }

    /**
     * Stores the index as given, with no range check; no view uses it during executeBindings.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock ensures a concurrent invalidateAll sees either the old flag or 0, never a
        // partial write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized to all bits set; after construction it is 1 until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
