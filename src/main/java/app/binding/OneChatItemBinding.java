/*
 * Binds a LinearLayout-rooted chat row that holds a view model but writes nothing to any view. The
 * constructor maps a single slot, keeps the root and calls invalidateAll, which sets flag 0x2 and
 * requests a rebind. executeBindings then only clears the flags. setViewModel stores the model
 * without touching the flags, so setting it never schedules a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OneChatItemBinding extends OneChatBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public OneChatItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because only the root is mapped, and no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private OneChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; for every other id the method returns false and stores nothing.
        if (24 == variableId) {
            setViewModel((com.renlabex.live.ui.page.onechat.OneChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is no dirty bit, notification or rebind here, so hasPendingBindings() is unaffected by
     * this call.
     */
    public void setViewModel(com.renlabex.live.ui.page.onechat.OneChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view depends on them.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Left null because no view in this layout is found by id.
        sViewsWithIds = null;
    }

}
