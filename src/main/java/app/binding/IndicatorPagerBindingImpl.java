/*
 * Hands TabPagerBinding2 a FrameLayout root holding a view pager, a back image and an indicator,
 * and binds no data. Every child view is found by resource id. The dirty flags only drive the
 * first, empty executeBindings pass, and setVariable accepts any id without storing anything.
 */
package app.binding;

import android.view.View;

public class IndicatorPagerBindingImpl extends TabPagerBinding2 {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 3 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(com.linkedaudio.channel.R.id.viewPager, 1);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.iv_back, 2);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.indicator, 3);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public IndicatorPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IndicatorPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: indicator from slot 3, back image
        // from slot 2, pager from slot 1.
        super(bindingComponent, root, 0
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[1]
            );
        // The root FrameLayout is kept in this class's own field, and its lookup tag is cleared
        // next.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; there is no per-variable bit.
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
        // No variables exist, yet every id returns true.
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
            // With nothing to bind, the pass only clears the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
