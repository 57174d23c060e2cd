/*
 * Binds a reward dialog layout of nine views to the view fields declared by ProfileCardBinding,
 * with no data variables. The public constructor collects the views from the inflated tree into a
 * nine-slot array using the static id table. The private constructor then passes each slot to the
 * superclass in a fixed order. Nothing is bound to data, so executeBindings only clears the dirty
 * state and a rebind has no view work to do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class DialogRewardBinding extends ProfileCardBinding {
    
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout, so
     * these ids take slots 1 through 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.ll_level, 4);
        sViewsWithIds.put(R.id.tv_level1, 5);
        sViewsWithIds.put(R.id.tv_level2, 6);
        sViewsWithIds.put(R.id.iv_reward, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Nothing is stored, and every variable id is reported as accepted.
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

    public DialogRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Uses nine slots: the root at 0 plus the eight ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogRewardBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Argument order must match the superclass constructor. For example, btn_ok is mapped to
        // slot 8, so bindings[8] is passed first as the ImageView.
        super(bindingComponent, root0, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        // Marks the binding dirty and schedules the first binding pass, which does no view work.
        invalidateAll();
    }
}
