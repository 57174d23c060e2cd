/*
 * Binds a tip dialog layout (top icon, close icon, tip text, go button and bottom spacer) to the
 * view fields of ItemTagBinding, with no data variables. The public constructor collects the six
 * views from the inflated tree into an array through the static id table. The private constructor
 * hands them to the superclass by index. executeBindings only resets the dirty flag, so no view is
 * ever updated from data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RTextView;

public class DialogTipBinding extends ItemTagBinding {
    
    /**
     * Slots 1 to 5 hold the named views, and slot 0 holds the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopIcon, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvTip, 3);
        sViewsWithIds.put(R.id.tvGo, 4);
        sViewsWithIds.put(R.id.tvBottomSpace, 5);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the first binding pass, which keeps hasPendingBindings true.
     */
    private long mDirtyFlags = -1;
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

    public DialogTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTipBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The superclass order differs from the slot order. ivClose (slot 2) is passed before
        // ivTopIcon (slot 1), and tvGo at slot 4 is cast to RTextView.
        super(bindingComponent, root0, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (RTextView) bindings[4]
            , (TextView) bindings[3]
            );
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }
}
