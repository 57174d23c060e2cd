/*
 * Data-binding class for a red packet dialog that maps eleven view slots into the fields of
 * ProfileListBinding and keeps the RelativeLayout root from slot 0 in its own field. It binds no
 * variables. invalidateAll sets one dirty bit, which makes hasPendingBindings true, and
 * executeBindings clears it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class RedPacketDialogBinding2 extends ProfileListBinding 
{
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slots 1 to 10 are listed
     * here; slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    
    static {
        VIEW_IDS = new SparseIntArray();
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.rl_packet_bg, 1);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.rl_coin, 2);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.iv_close, 3);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.iv_head, 4);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.tv_name, 5);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.info_layout, 6);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.tv_coin, 7);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.ll_packet_list, 8);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.tv_get_num, 9);
        RedPacketDialogBinding2.VIEW_IDS.put(R.id.recycler_view, 10);
    }
    
    public RedPacketDialogBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 11 is the slot count, covering indices 0 to 10.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, null, RedPacketDialogBinding2.VIEW_IDS));
    }
    
    private RedPacketDialogBinding2(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters, not in index order; for
        // example info_layout from slot 6 comes first.
        super(dataBindingComponent, view, 0, (LinearLayout)array[6], (ImageView)array[3], (ImageView)array[4], (LinearLayout)array[8], (RecyclerView)array[10], (RelativeLayout)array[2], (RelativeLayout)array[1], (TextView)array[7], (TextView)array[9], (TextView)array[5]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is accepted with no effect.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
