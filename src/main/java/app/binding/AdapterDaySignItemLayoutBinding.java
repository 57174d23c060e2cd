/*
 * A view-data binding for adapter_day_sign_item_layout with no mapped views, no variables and no
 * observed fields. The constructor tags the root and raises one dirty bit, which the first pass
 * clears.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the adapter_day_sign_item_layout layout. Nothing reads its views, so it only holds the root.
 */
public class AdapterDaySignItemLayoutBinding extends ViewDataBinding {
    public AdapterDaySignItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Makes hasPendingBindings report true until that first pass runs.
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
        // Every variable id is refused with false.
        return false;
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
     * The constructor body runs after this initializer, so invalidateAll replaces this value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
