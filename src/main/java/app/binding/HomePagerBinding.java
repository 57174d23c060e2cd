/*
 * Holds references to a paged home layout and a Home2Fragment HomeActions handler that layout
 * expressions can use. The views are an RtlViewPager, a MagicIndicator, an icon, left and right
 * images and a divider view. A subclass passes the views in and the constructor stores each one in
 * a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.home.Home2Fragment;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class HomePagerBinding extends ViewDataBinding {
  public final RtlViewPager pager;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final MagicIndicator indicator;

  public final ImageView ivIcon;

  public final View divider;

  /**
   * The handler is null until assigned, as with any Java reference field.
   */
  protected Home2Fragment.HomeActions mHomeHandler;

  protected HomePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RtlViewPager pager, ImageView ivLeft, ImageView ivRight, MagicIndicator indicator,
      ImageView ivIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.indicator = indicator;
    this.ivIcon = ivIcon;
    this.divider = divider;
  }
}
