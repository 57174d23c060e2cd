/*
 * Data binding for a recharge dialog layout built on BannerPageBinding, which binds no variables.
 * The public constructor maps eight slots. The private constructor hands the banner, container,
 * three text views, recycler and close frame to the superclass. invalidateAll marks one dirty bit
 * and requests a rebind, and executeBindings only clears the flags, so this binding's work is to
 * hold the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.banner.Banner2;

public class RechargeDialogBinding extends BannerPageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding reports pending bindings from the moment it is
     * built.
     */
    private long mDirtyFlags = -1L;

    public RechargeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the layout root and slots 1 to 7 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RechargeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner2) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[3], (FrameLayout) bindings[1]);
        // The container is slot 0, the layout root; its tag is cleared once resolved, and
        // setRootTag then tags the root with this binding.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Each id maps to its slot, 1 to 7, in the order the superclass arguments are picked from
        // the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_close, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.tv_tips_02, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.recharge_sel_gold, 5);
        sViewsWithIds.put(R.id.recharge_sel_amount, 6);
        sViewsWithIds.put(R.id.recharge, 7);
    }
}
