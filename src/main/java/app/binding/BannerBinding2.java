/*
 * Binds a layout whose root is a LinearLayout holding a Banner2 view, passing that view to the
 * BannerBinding superclass and keeping a MemberRightsViewModel reference. The public constructor
 * maps the root's views into a two-slot array and hands it to the private constructor, which
 * stores the views and schedules a first rebind. A dirty-flag word guarded by the instance lock
 * tracks pending work. executeBindings only clears that word, so no view property is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.banner.Banner2;
import app.viewmodel3.MemberRightsViewModel;

public class BannerBinding2 extends BannerBinding {
    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is kept for the root, so the Banner2 with this id lands in slot 1, which the
        // private constructor casts and passes to the superclass.
        viewIdMap.put(R.id.vp, 1);
    }

    /**
     * Starts as all ones so hasPendingBindings reports true before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public BannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((MemberRightsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemberRightsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Banner2) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
