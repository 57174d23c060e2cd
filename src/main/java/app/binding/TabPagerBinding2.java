/*
 * Gives typed access to a MagicIndicator, an ImageView and an RtlViewPager of one layout. It
 * declares no binding logic; a subclass passes the three views to the protected constructor, which
 * stores them as final fields after initialising ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final MagicIndicator indicator;
    public final ImageView imageView;
    public final RtlViewPager pager;

    protected TabPagerBinding2(Object bindingComponent, View root, int localFieldCount,
                               MagicIndicator indicator, ImageView imageView, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.imageView = imageView;
        this.pager = pager;
    }
}
