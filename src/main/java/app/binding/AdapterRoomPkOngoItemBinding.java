/*
 * Holds nine views of the adapter_room_pk_ongo_item layout in the fields of RoomPkInfoBinding and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the root into a
 * ten-slot array keyed by sViewsWithIds. The private constructor then casts slots 1 to 9 to the
 * view types the base class takes. One dirty-flag long, always touched under synchronized(this),
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which
 * updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.room.RoomPkInfoBean;

/**
 * Binding of the adapter_room_pk_ongo_item layout: finds its views by id and keeps the variables that its owner sets.
 */
public class AdapterRoomPkOngoItemBinding extends RoomPkInfoBinding {

    /**
     * Maps each view's resource id to its slot in the bindings array; no id is mapped to slot 0,
     * so the private constructor reads slots 1 to 9 only.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.textView1, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView5, 9);
    }

    public AdapterRoomPkOngoItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the array length and must exceed the highest slot, 9, or reading bindings[9]
        // would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AdapterRoomPkOngoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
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
        return false;
    }

    @Override
    public void setPkInfo(RoomPkInfoBean pkInfo) {
        // Only stores the bean. No dirty bit is set and executeBindings reads no variable, so
        // setting it leaves every view as it was.
        this.mPkInfo = pkInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but this initializer runs as soon as the base constructor
     * returns, so the constructor's invalidateAll lowers it to 1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
