/*
 * Binds a home page layout with a background image, a background view, a ViewPager2 and a
 * MagicIndicator, and hands all four to IndicatorPagerBinding. It declares no variables, so
 * setVariable reports every id as set without storing anything, and each binding pass only clears
 * the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked")
public class HomePageBinding extends IndicatorPagerBinding {

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.iv_bg, 1);
        VIEW_ID_MAP.put(R.id.v_bg, 2);
        VIEW_ID_MAP.put(R.id.viewPager, 3);
        VIEW_ID_MAP.put(R.id.indicator, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids from VIEW_ID_MAP at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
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

    private HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the indicator first, so slot 4 leads, followed by the background
        // image, the background view and the pager from slots 1, 2 and 3.
        super(bindingComponent, root, 0
                , (MagicIndicator) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[2]
                , (ViewPager2) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been read into slot 0. setRootTag then stores this
        // binding on the root view so the binding can be looked up from that view.
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
