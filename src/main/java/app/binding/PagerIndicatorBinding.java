/*
 * Abstract data-binding base that holds a ViewPager2 and a MagicIndicator as public final fields,
 * set once from the views a subclass passes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class PagerIndicatorBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;

    public final MagicIndicator indicator;

    protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 viewPager, MagicIndicator indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.indicator = indicator;
    }
}
