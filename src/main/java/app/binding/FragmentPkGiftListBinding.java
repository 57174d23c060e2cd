/*
 * Holds three views of the fragment_pk_gift_list layout, a back image and two texts, in the fields
 * of PkGiftListBinding. The public constructor maps the root into a four-slot array, and the
 * private constructor casts slots 1 to 3. Three setters store a click handler, a view model and a
 * list adapter in base-class fields without requesting a rebind. A dirty-flag long under
 * synchronized(this) only records whether invalidateAll has asked for a rebind since the last
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.ListAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.room.pk.PkGiftListFragment;
import com.renlabex.live.ui.page.room.pk.PkViewModel2;

/**
 * Binding of the fragment_pk_gift_list layout: finds its views by id and keeps the variables that its owner sets.
 */
public class FragmentPkGiftListBinding extends PkGiftListBinding {

    /**
     * Three ids map to slots 1 to 3; the order must match the casts that follow.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
    }

    public FragmentPkGiftListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentPkGiftListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every variable id; callers use setHandler, setViewModel and setAdapter instead.
        return false;
    }

    /**
     * These setters only assign fields. executeBindings reads none of them, so setting one changes
     * no view.
     */
    public void setHandler(PkGiftListFragment.BackClickHandler handler) {
        this.handler = handler;
    }

    public void setViewModel(PkViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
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

    /**
     * Nonzero while a rebind is pending: 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
