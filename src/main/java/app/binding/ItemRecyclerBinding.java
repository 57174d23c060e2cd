/*
 * Binds a layout whose root is itself a RecyclerView, exposing it through the recyclerView field
 * of RecyclerContentBinding. There are no child ids and no variables, so the constructor maps a
 * single slot and executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemRecyclerBinding extends RecyclerContentBinding {
    
    /**
     * Left null because the only view needed is the root, which mapBindings puts in slot 0 without
     * an id table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the first binding pass, so bindings count as pending right after
     * construction.
     */
    private long mDirtyFlags = -1;
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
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
    // base methods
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ItemRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Uses one slot: the root RecyclerView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private ItemRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // recyclerView is the inherited field that the superclass constructor has just set from
        // bindings[0].
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
