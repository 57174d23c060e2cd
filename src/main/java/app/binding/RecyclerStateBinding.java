/*
 * Binds a FrameLayout that holds a RecyclerView and a ViewStub for error or empty content, with no
 * variables of its own. The stub is wrapped in a ViewStubProxy tied to this binding. Each pass of
 * executeBindings clears the dirty flag, then runs the inflated stub layout's binding if one
 * exists.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

public class RecyclerStateBinding extends RecyclerBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 2);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mRoot;

    public RecyclerStateBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerStateBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 2 is a plain ViewStub; wrapping it in ViewStubProxy lets its layout be inflated
        // later and its binding reached through items.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Links the proxy to this binding so that a layout inflated from the stub is bound as part
        // of it. This must follow the super call, which assigns items.
        this.items.setContainingBinding(this);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // run the bindings of the inflated stub layout, if any
        if ((items.getBinding() != null)) {
            // Makes the child binding run now, as part of this pass. Before the stub is inflated,
            // getBinding is null and this step is skipped.
            executeBindingsOn(this.items.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
