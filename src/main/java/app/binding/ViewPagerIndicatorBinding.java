/*
 * Binds a layout that holds a MagicIndicator and a ViewPager2 under a ConstraintLayout root, and
 * passes both views to PagerIndicatorBinding. With no variables, each binding pass only resets the
 * dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public class ViewPagerIndicatorBinding extends PagerIndicatorBinding {

    /**
     * The indicator lands in slot 1 and the pager in slot 2. With the root in slot 0, that gives
     * the three slots requested from mapBindings.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.indicator, 1);
        VIEW_ID_MAP.put(R.id.home_page_item, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    private ViewPagerIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PagerIndicatorBinding takes the pager before the indicator, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[2]
                , (MagicIndicator) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with 0x1 and schedules the first pass, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }
}
