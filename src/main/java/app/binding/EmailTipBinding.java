/*
 * Binds a layout of tip texts and copy buttons to the view fields declared in CoinItemBinding,
 * with no variables and no observed data. The public constructor maps the view tree into an array,
 * and the private one hands the slots to the superclass. invalidateAll then schedules one binding
 * pass, whose only effect is clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public class EmailTipBinding extends CoinItemBinding {

    /**
     * Maps each listed view id to its slot in the array built by mapBindings. Slot 0 is not listed
     * because it holds the root layout.
     */
    private static final SparseIntArray viewIds;
    private long mDirtyFlags;
    private final RConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTip, 1);
        sparseIntArray.put(R.id.tvEmailTip, 2);
        sparseIntArray.put(R.id.tvCopyEmail, 3);
        sparseIntArray.put(R.id.tvWhatsAppTip, 4);
        sparseIntArray.put(R.id.tvCopyWhatsApp, 5);
        sparseIntArray.put(R.id.tvOk, 6);
    }

    public  EmailTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private EmailTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order. For example, slot 3
        // (tvCopyEmail) goes first and slot 1 (tvTip) fifth, so reordering either side changes
        // which view each superclass field receives.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (RTextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4]);
        // The -1 is overwritten at once by invalidateAll below, which sets the single dirty bit
        // and requests a rebind.
        this.mDirtyFlags = -1L;
        RConstraintLayout rConstraintLayout = (RConstraintLayout) bindings[0];
        this.rootLayout = rConstraintLayout;
        rConstraintLayout.setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on the root view so
        // the library can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only resets the flag, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and reports success without storing anything; executeBindings
        // reads no variable.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local field slots, so there is nothing to react to and no
        // rebind is requested.
        return false;
    }
}
