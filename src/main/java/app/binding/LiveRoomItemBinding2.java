/*
 * Concrete binding for one room-activity list row. It maps seven view slots, takes a
 * RoomActivityBean through setItem, and on a rebind copies the bean's image, room title and title
 * into the avatar and two text views. Nothing is observed, so views change only after setItem or
 * invalidateAll sets a dirty bit and a rebind runs.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.ImageBindingAdapters;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

public class LiveRoomItemBinding2 extends LiveRoomItemBinding {

    /**
     * Slots 4 to 6 are found by view id; slots 0 to 3 are the root, avatar, name and title views.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_tag, 4);
        VIEW_IDS.put(R.id.tv_time, 5);
        VIEW_IDS.put(R.id.iv, 6);
    }

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the full bit.
     */
    private  long mDirtyFlags = -1;
    public LiveRoomItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private LiveRoomItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The views go in the base constructor's parameter order, not in slot
        // order.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are cleared only on the four slots that are not found by id.
        this.avatarImage.setTag(null);
        this.itemLayout.setTag(null);
        this.nameTv.setTag(null);
        this.onLiveTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bit and lies inside the 0x3 mask, so the first pass writes all
                // three views even while item is still null.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, and it is the same id that setItem reports through
        // notifyPropertyChanged.
        if (3 == variableId) {
            setItem((RoomActivityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RoomActivityBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomActivityBean Item = item;
        String ItemRoomTitle = null;
        String ItemTitle = null;
        String ItemImage = null;

        // 0x3 combines item 0x1 and full 0x2; either one alone triggers the reads and the writes
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, and the null values are still
                // passed to the avatar loader and to both text views.
                if (Item != null) {
                    ItemRoomTitle = Item.getRoomTitle();
                    ItemTitle = Item.getTitle();
                    ItemImage = Item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadAvatar(this.avatarImage, ItemImage, false);
            TextViewBindingAdapter.setText(this.nameTv, ItemRoomTitle);
            TextViewBindingAdapter.setText(this.onLiveTv, ItemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
