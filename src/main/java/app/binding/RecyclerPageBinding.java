/*
 * Binds a list page whose back, empty-state and more icons share one View.OnClickListener.
 * setClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings attaches the stored listener to all three icons when either bit is set. The
 * title bar, empty background and RecyclerView are only located.
 */
package app.binding;

import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class RecyclerPageBinding extends ListBinding  {

    private static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Slots 1–3 hold the three icons, these id-only views take slots 4–6, and the root takes
        // slot 0.
        idToIndex.put(R.id.title_layout,4);
        idToIndex.put(R.id.empty_bg,5);
        idToIndex.put(R.id.recycler_view,6);
    }

    /**
     * Bits: 0x1 click listener set, 0x2 full invalidation; the constructor leaves 0x2.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public RecyclerPageBinding(@Nullable DataBindingComponent component,  View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view,7, (androidx.databinding.ViewDataBinding.IncludedLayouts)null,  RecyclerPageBinding.idToIndex));
    }
    private RecyclerPageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 0, so there are no observables and onFieldChange never has
        // work.
        super(component, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.ImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[6], (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[4]);

        this.backIcon.setTag(null);
        this.emptyIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 matches notifyPropertyChanged(5) in setClickListener. Other ids return false, and a
        // non-listener object throws ClassCastException.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {

        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all three icons get the same listener even if it is replaced during the
        // pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits. Example: after setClickListener(l) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and each icon gets l. With a null listener, each icon's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.emptyIcon.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
