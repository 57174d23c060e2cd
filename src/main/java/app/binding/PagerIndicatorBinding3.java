/*
 * Holds a ViewPager2, its MagicIndicator tab strip, an image and a divider view for a concrete
 * data binding, which fills them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class PagerIndicatorBinding3 extends ViewDataBinding {
   public final ViewPager2 pager;
   public final ImageView imageView;
   public final MagicIndicator indicator;
   /**
    * Is typed as a plain View, so any view type in the layout can fill this slot.
    */
   public final View divider;

   protected PagerIndicatorBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                    ViewPager2 pager, ImageView imageView, MagicIndicator indicator,
                                    View divider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.pager = pager;
      this.imageView = imageView;
      this.indicator = indicator;
      this.divider = divider;
   }
}
