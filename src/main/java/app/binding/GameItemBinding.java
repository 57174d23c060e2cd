/*
 * Data-binding class that maps four view slots into the fields of RoomGameItemBinding: the
 * LinearLayout root in slot 0 and three children by ID. It binds no data, so a binding pass only
 * clears the dirty flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;

public class GameItemBinding extends RoomGameItemBinding 
{
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    
    static {
        // Slot numbers 1 to 3 index the array that mapBindings fills; slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        GameItemBinding.VIEW_IDS.put(R.id.tv_title, 1);
        GameItemBinding.VIEW_IDS.put(R.id.iv_game_item, 2);
        GameItemBinding.VIEW_IDS.put(R.id.tv_game_name, 3);
    }
    
    public GameItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, GameItemBinding.VIEW_IDS));
    }
    
    private GameItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters, not in index order.
        super(dataBindingComponent, view, 0, (ImageView)array[2], (LinearLayout)array[0], (TextView)array[3], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        this.mLlRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as set, yet no value is stored and no rebind is requested.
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
            // The single bit keeps hasPendingBindings true until the next executeBindings call.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
