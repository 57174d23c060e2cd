/*
 * Holds five views of the adapter_room_pk_wait_item layout in the fields of RoomPkBinding.
 * mapBindings fills a six-slot array from the root using sViewsWithIds, and the private
 * constructor casts slots 1 to 5 in order. A dirty-flag long under synchronized(this) records a
 * pending rebind. invalidateAll raises it, and executeBindings only lowers it again.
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
 * Binding of the adapter_room_pk_wait_item layout: finds its views by id and keeps the variables that its owner sets.
 */
public class AdapterRoomPkWaitItemBinding extends RoomPkBinding {

    /**
     * Slot numbers here must match the cast order in the private constructor: for example, slot 3
     * is cast to TextView for the left score.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.tvLeftScore, 3);
        sViewsWithIds.put(R.id.tvRightScore, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
    }

    public AdapterRoomPkWaitItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5, where 5 is the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdapterRoomPkWaitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so the lock is held only for the
        // flag write.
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
    public void setRoomPkInfo(RoomPkInfoBean roomPkInfo) {
        // Stores the bean without marking anything dirty; no view reads it during executeBindings.
        this.roomPkInfo = roomPkInfo;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
