/*
 * Binds a recharge dialog layout that has no bound expressions, so it only locates views and
 * tracks one dirty bit. The constructor maps the FrameLayout root and ten id-only views into
 * eleven slots. It then hands the ten views to InputBarBinding in that class's constructor order
 * and invalidates to run one empty pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class RechargeDialogBinding2 extends InputBarBinding {

    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Slot 0 is the root; the ten ids take slots 1–10 in this order, and the super call picks
        // the views by these numbers.
        idToIndex.put(R.id.d_bg,1);
        idToIndex.put(R.id.bg_content,2);
        idToIndex.put(R.id.content_layout,3);
        idToIndex.put(R.id.et,4);
        idToIndex.put(R.id.tv_limit,5);
        idToIndex.put(R.id.recharge_layout,6);
        idToIndex.put(R.id.recharge_gold,7);
        idToIndex.put(R.id.recharge,8);
        idToIndex.put(R.id.btn_cancel,9);
        idToIndex.put(R.id.btn_ok,10);

    }

    @NonNull
    private final FrameLayout rootLayout5;

    /**
     * Starts with all bits set, so a pending pass is reported before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public RechargeDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,11, (androidx.databinding.ViewDataBinding.IncludedLayouts)null,  RechargeDialogBinding2.idToIndex));
    }
    private RechargeDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (android.view.View) bindings[2], (com.renlabex.library_ui.widget.DrawableTextView) bindings[9], (com.renlabex.library_ui.widget.DrawableTextView) bindings[10], (android.widget.RelativeLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[5]);

        this.rootLayout5 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here, yet any id is still reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since there are no expressions to apply.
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
                // A single bit is enough because one pass covers the whole binding, which is
                // empty.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
