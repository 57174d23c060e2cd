/*
 * Binds a dialog layout with a title, a content text and an OK button and no bound expressions, so
 * binding reduces to locating views and clearing one dirty bit. The constructor maps the tree into
 * four slots, passes the three text views to the parent class, then invalidates to run one empty
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RConstraintLayout;

public class ConfirmDialogBinding extends CountBinding {

    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tvTitle,1);
        idToIndex.put(R.id.tvContent,2);
        // Slot 0 is the RConstraintLayout root; these three ids fill slots 1–3.
        idToIndex.put(R.id.tvOk,3);

    }

    @NonNull
    private final RConstraintLayout rootLayout;

    /**
     * All bits start set; invalidateAll then narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,4, (androidx.databinding.ViewDataBinding.IncludedLayouts)null,  ConfirmDialogBinding.idToIndex));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, so the slots are passed as 2, 3, 1
        // rather than in slot order.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (com.ruffian.library.widget.RTextView) bindings[3], (android.widget.TextView) bindings[1]);

        this.rootLayout = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; the pass only clears the bits so hasPendingBindings turns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
