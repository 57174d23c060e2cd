/*
 * Wraps a list layout made of a RecyclerView and a ViewStub for an error or no-data view, inside a
 * ConstraintLayout. It binds no variables and observes no fields. Its one task in executeBindings
 * is to run the binding of the inflated stub, if there is one, so the stub's content is updated
 * together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

/**
 * list的空状态
 */
public class ListEmptyStateBinding extends RecyclerListBinding2 {

    /**
     * The RecyclerView and the stub take slots 1 and 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv, 1);
        viewIdMap.put(R.id.vs_error_or_no_data_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ListEmptyStateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ListEmptyStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub is wrapped in a ViewStubProxy so it can be handed to the superclass before it
        // is inflated.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tells adapterHandler which binding contains it, which is what lets its inflated binding
        // be reached through getBinding in executeBindings.
        adapterHandler.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag, and it is the full-invalidation bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Before the stub is inflated getBinding returns null, and the pass only clears the flags.
        if (this.adapterHandler.getBinding() != null) {
            executeBindingsOn(this.adapterHandler.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
