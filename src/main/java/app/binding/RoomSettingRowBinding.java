/*
 * Binding for a room setting row. It maps four view slots into RoomSettingItemBinding's fields,
 * takes a RoomSettingItemBean through setItem or variable id 24, and on a rebind writes the bean's
 * title into tvTitle. The switch and the right-hand image are mapped but are never written here.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.kyleduo.switchbutton.SwitchButton;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.room.RoomSettingItemBean;

public class RoomSettingRowBinding extends RoomSettingItemBinding {

    /**
     * Slots 2 and 3 are found by view id; slot 0 is the root and slot 1 the title view.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.s_room_setting_select, 2);
        VIEW_IDS.put(R.id.iv_room_setting_right, 3);
    }

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the full bit.
     */
    private  long mDirtyFlags = -1;
    public RoomSettingRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private RoomSettingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the bean is read directly and nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (SwitchButton) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared on the root and the title, the two slots not in VIEW_IDS.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full bit inside the 0x3 mask, so even with no item set the title is
                // written once.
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
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setItem((RoomSettingItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RoomSettingItemBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomSettingItemBean Item = item;
        String ItemTitle = null;

        // 0x3 combines item 0x1 and full 0x2. For example, invalidateAll alone gives 0x2 & 0x3 =
        // 2, so the title is re-read and rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the title stays null and is still passed to setText.
                if (Item != null) {
                    ItemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, ItemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
