/*
 * Binds an alert or warning layout by finding its thirteen indexed child views plus the root and
 * handing the children to ProfileInfoBinding's constructor. It registers no observable fields and
 * accepts no variables. Its binding pass only clears the pending flag, so dirtyFlags is the only
 * state that changes after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class AlertWarningBinding extends ProfileInfoBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Ids fill slots 1 to 13, and
     * the constructor reads slot 0 as the root ConstraintLayout.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Starting at -1L sets every bit, so hasPendingBindings() reports true until the constructor's
     * invalidateAll() narrows the flags to one bit.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout6;

    public AlertWarningBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, covering slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed to super is 0, so no slot is ever registered and no change
        // can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, Object value) {
        // Returns true for every variableId without using the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flags is the whole pass, and
            // hasPendingBindings() returns false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, which executeBindings() clears; until then hasPendingBindings() reports true.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private AlertWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileInfoBinding's parameter order, not slot order. For example, slot
        // 12 (R.id.abandon) is passed first and slot 2 (R.id.warning1) is passed last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag ties the root view to this binding.
        this.rootLayout6.setTag(null);
        setRootTag(root);
        // Must run last, after every view is assigned, because it requests the first binding pass.
        invalidateAll();
    }

    static {
        viewIndexes.put(R.id.layout_alert_warning, 1);
        viewIndexes.put(R.id.warning1, 2);
        viewIndexes.put(R.id.w1, 3);
        viewIndexes.put(R.id.w2, 4);
        viewIndexes.put(R.id.w3, 5);
        viewIndexes.put(R.id.w4, 6);
        viewIndexes.put(R.id.w5, 7);
        viewIndexes.put(R.id.w6, 8);
        viewIndexes.put(R.id.w7, 9);
        viewIndexes.put(R.id.w8, 10);
        viewIndexes.put(R.id.logoff_agreement, 11);
        viewIndexes.put(R.id.abandon, 12);
        viewIndexes.put(R.id.logoff, 13);
    }
}
