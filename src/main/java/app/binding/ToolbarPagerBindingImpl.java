/*
 * Supplies ToolbarPagerBinding2 with a toolbar, a MagicIndicator and an RtlViewPager, found by
 * resource id under a LinearLayout root, and binds no data. The dirty flags only mark the initial
 * pass: the constructor sets them and executeBindings clears them. setVariable accepts any id
 * without storing a value.
 */
package app.binding;

import android.view.View;

public class ToolbarPagerBindingImpl extends ToolbarPagerBinding2 {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(com.linkedaudio.channel.R.id.toolbar, 1);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.magicIndicator, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.view_pager, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ToolbarPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ToolbarPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order: indicator 2, toolbar 1, pager 3.
        super(bindingComponent, root, 0
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[2]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[1]
            , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[3]
            );
        // The root is kept in a private field and its lookup tag cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until that pass runs.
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
        // Returns true for every id even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
