/*
 * Gives typed access to a MagicIndicator, an AppToolBar and an RtlViewPager of one layout. It
 * holds no binding logic; a subclass passes the three views to the protected constructor, which
 * keeps them as final fields after initialising ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class ToolbarPagerBinding2 extends ViewDataBinding {

    public final MagicIndicator indicator;
    public final AppToolBar toolbar;
    public final RtlViewPager pager;

    protected ToolbarPagerBinding2(Object bindingComponent, View root, int localFieldCount,
                                   MagicIndicator indicator, AppToolBar toolbar, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
