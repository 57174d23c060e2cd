/*
 * Concrete data binding for a billboard layout with no bound variables. The public constructor
 * maps the inflated views into a four-slot array. The private constructor passes the image,
 * marquee view and text view to BillboardBinding and keeps the root layout itself. invalidateAll
 * sets a single dirty bit and requests a rebind, while executeBindings only clears the flags, so
 * hasPendingBindings is true until the first binding pass and false after it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.widget.marqueeview.MyMarqueeView;

public class BillboardBinding2 extends BillboardBinding {

    /**
     * Maps each view id to its slot in the bindings array (marquee 1, b_more 2, t_more 3); slot 0
     * is the root, which is not listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RRelativeLayout rootLayout;
    /**
     * Starts at -1, with all bits set, so the binding already counts as pending before
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BillboardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BillboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (MyMarqueeView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (RRelativeLayout) bindings[0];
        // The root's layout tag is cleared once it has been resolved, and setRootTag then tags the
        // root view with this binding.
        this.rootLayout.setTag(null);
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
        // The local field count passed up is 0, so there are no observed fields whose changes need
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flags is the whole binding pass.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mv_billboard, 1);
        sViewsWithIds.put(R.id.b_more, 2);
        sViewsWithIds.put(R.id.t_more, 3);
    }
}
