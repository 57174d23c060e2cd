/*
 * Binding for an info popup that has no variables. It maps the root and five views into
 * ListPanelBinding's fields and never writes to them; a rebind only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class PopupInfoBinding extends ListPanelBinding {

    /**
     * Slots 1 to 5 are found by view id; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content_layout, 1);
        VIEW_IDS.put(R.id.tv_info, 2);
        VIEW_IDS.put(R.id.recycler, 3);
        VIEW_IDS.put(R.id.iv_x, 4);
        VIEW_IDS.put(R.id.btn_ok, 5);
    }
    /**
     * The root is kept here and is not passed to the base class.
     */
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets 0x1.
     */
    private  long mDirtyFlags = -1;
    public PopupInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private PopupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the base constructor's order; for example, btn_ok from slot 5 comes
        // first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The next executeBindings pass resets this to 0, after which hasPendingBindings
                // returns false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
