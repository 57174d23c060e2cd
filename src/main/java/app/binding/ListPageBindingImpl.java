/*
 * Data binding for a list page with no variables. The constructor maps the view tree once and
 * passes the five ID-bearing views to LayoutShareFriendBinding. Because nothing is bound, each
 * rebind pass only clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.common.widget.StatusLayout;

public class ListPageBindingImpl extends LayoutShareFriendBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why the array size is 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.srl_refresh, 3);
        sViewsWithIds.put(R.id.status_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing observable is registered. Each slot is
        // cast to the type its view has in the layout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[3]
                , (StatusLayout) bindings[4]
                , (LinearLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag left over from mapping before setRootTag marks the root as owned
        // by this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single bit 0x1 is all this binding tracks. executeBindings resets it to 0, and
     * hasPendingBindings reports exactly that state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
