/*
 * Binding for an item layout with an image, a name text and a LinearLayout root. The image and
 * text are found by ID in slots 1 and 2, and the root by tag in slot 0. Its one variable, a
 * RoomMoreItemBean under id 24, is kept by setItemBean. executeBindings writes nothing to the
 * views and only clears the dirty flags that invalidateAll sets to 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.room.RoomMoreItemBean;

public class RoomMoreItemBinding2 extends RoomMoreItemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_room_more_item, 1);
        sViewsWithIds.put(R.id.tv_room_more_item_name, 2);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public RoomMoreItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RoomMoreItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the root in slot 0 is the second
        // argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the binding tag on the root, the only view collected by tag.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 24 is the only variable id accepted; any other id returns false.
        if (24 == variableId) {
            setItemBean((RoomMoreItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the bean only; no dirty bit is set and no rebind is requested.
     */
    public void setItemBean(RoomMoreItemBean ItemBean) {
        this.mItemBean = ItemBean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only the flags are reset; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
