/*
 * Binds a letter-indexed pick list through androidx data binding: a RecyclerView, a side bar of
 * letters and a letter TextView inside a LinearLayout root. The layout has no bindable variables.
 * The only state is a dirty-flag word, guarded by synchronizing on this, which invalidateAll sets
 * and executeBindings clears. Views are found once in the constructor from a four-slot array
 * filled by mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class SidePickBinding extends SideBarListBinding {
    /**
     * Maps rv_pick, side and tv_letter to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public SidePickBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }


    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Returns true for every variable id, although the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    private SidePickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slot 1 to RecyclerView, slot 2 to SideBar and slot 3 to TextView, matching the
        // static map and the superclass parameter order.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (com.regionpick.SideBar) bindings[2],
                (android.widget.TextView) bindings[3]);

        // Is overwritten by invalidateAll at the end of the constructor, which leaves the flags at
        // 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping so the view is not processed again as an
        // unbound tagged view.
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rv_pick, 1);
        VIEW_ID_MAP.put(R.id.side, 2);
        VIEW_ID_MAP.put(R.id.tv_letter, 3);
    }
}
