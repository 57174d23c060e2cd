/*
 * Binds a layout whose root is a single RecyclerView and that has no variables. The constructor
 * takes the root as the list, and a binding pass only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SingleListBinding2 extends SingleListBinding {
    /**
     * There are no id-only views, so mapBindings gets a null index map and fills only slot 0, the
     * root.
     */
    private static final SparseIntArray viewIndexes = null;
    private long dirtyFlags = -1L;

    public SingleListBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, viewIndexes));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private SingleListBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The root view is itself the RecyclerView, and 0 local fields are observed.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[0]);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
