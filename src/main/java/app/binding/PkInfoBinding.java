/*
 * Binding whose root is a ConstraintLayout and whose only variable is a PkViewModel kept by
 * setPkHandler. No view receives data, since executeBindings only clears the dirty flags.
 * invalidateAll sets bit 0x2 at the end of construction and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.room.pk.PkViewModel;

public class PkInfoBinding extends RoomPkBinding4 {

    private static final SparseIntArray sViewsWithIds;
    static {
        // With a null map, mapBindings looks up no views by ID and fills only the tagged root.
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public PkInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private PkInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept here because the parent constructor receives no views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            setPkHandler((PkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the handler only, leaving the dirty flags and the rebind schedule untouched.
     */
    public void setPkHandler(PkViewModel PkHandler) {
        this.mPkHandler = PkHandler;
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
