/*
 * Data-binding class that maps four view slots into the fields of AvatarTextBinding: the
 * ConstraintLayout root in slot 0, a PAG view, an avatar image and a text view. It binds no data.
 * invalidateAll sets one dirty bit and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public class PagAvatarItemBinding extends AvatarTextBinding 
{
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags;
    
    static {
        // The values are slot indices in the array that mapBindings fills; slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        PagAvatarItemBinding.VIEW_IDS.put(R.id.pagView, 1);
        PagAvatarItemBinding.VIEW_IDS.put(R.id.ivAvatar, 2);
        PagAvatarItemBinding.VIEW_IDS.put(R.id.tv, 3);
    }
    
    public PagAvatarItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, PagAvatarItemBinding.VIEW_IDS));
    }
    
    private PagAvatarItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, @Nullable final Object[] array) {
        // Slots are passed in the order of the superclass parameters, so the avatar from slot 2
        // comes before the PAG view from slot 1.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[0], (RImageView)array[2], (CusPAGImageView)array[1], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        this.mClRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as set, yet nothing is stored.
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
