/*
 * Abstract data-binding base that holds a MagicIndicator, an icon, a divider and a ViewPager2 as
 * public final fields filled by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final ImageView ivIcon;
    public final View dividerView;
    public final ViewPager2 viewPager;

    /**
     * Stores the views a subclass found and passes the local field count to ViewDataBinding.
     */
    protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator indicator, ImageView ivIcon, View dividerView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.ivIcon = ivIcon;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }
}
