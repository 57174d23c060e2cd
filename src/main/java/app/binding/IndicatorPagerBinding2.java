/*
 * Holds the indicator and pager views of a layout rooted in a ConstraintLayout, and stores two
 * variables passed in through setVariable. No view depends on either variable, so executeBindings
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class IndicatorPagerBinding2 extends MagicIndicatorBinding {

    /**
     * Slots 1 and 2 hold the indicator and the pager; slot 0 is the root, placed from its tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.magicIndicator, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IndicatorPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private IndicatorPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[1]
            , (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4, the full-invalidation bit, and any set bit keeps hasPendingBindings true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 24 goes to setMagicData and id 5 to setPageListener; other ids return false, and a value
     * of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setMagicData((app.magic.RoomActivityViewModel) variable);
        }
        else if (5 == variableId) {
            setPageListener((app.activity2.MyActivityTabsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    /**
     * Stores the fragment in mPageHandler only, without setting a flag or requesting a rebind.
     */
    public void setPageListener(@Nullable app.activity2.MyActivityTabsFragment PageListener) {
        this.mPageHandler = PageListener;
    }

    public void setMagicData(@Nullable app.magic.RoomActivityViewModel MagicData) {
        this.mTopicHandler = MagicData;
    }

    /**
     * Nothing is bound here, so a pass just resets the flags to zero.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPageHandler
        flag 1 (0x2L): mTopicHandler
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
