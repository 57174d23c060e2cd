/*
 * Binds a layout with a date text, a result text and an inner linear layout by passing the mapped
 * views to LinearPairBinding's constructor. No data or variables are bound, so the single pending
 * bit is the only state that invalidateAll() and executeBindings() exchange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class DateResultBinding extends LinearPairBinding {
    /**
     * Ids fill slots 1 to 3. Slot 0 is read by the private constructor as the root LinearLayout,
     * so mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray idIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() is true until the constructor's
     * invalidateAll() narrows it to one bit.
     */
    private long dirtyFlags = -1L;

    static {
        idIndexes.put(R.id.tv_date, 1);
        idIndexes.put(R.id.tv_result, 2);
        idIndexes.put(R.id.ll, 3);
    }

    public DateResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexes));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variableId and discards the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // One pending bit. executeBindings() clears it, and hasPendingBindings() reports true until then.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DateResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two LinearLayouts are slot 0 and slot 3 (R.id.ll), and the two TextViews follow as
        // slots 1 and 2, in the order LinearPairBinding's constructor takes them.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the superclass's topLayout tag before setRootTag ties the root view to this
        // binding.
        this.topLayout.setTag(null);
        setRootTag(root);
        // Comes after all views are assigned, because it requests the first binding pass.
        invalidateAll();
    }
}
