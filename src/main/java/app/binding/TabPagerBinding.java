/*
 * Abstract data binding with three icons, a MagicIndicator, a RelativeLayout named headerLayout,
 * title and subtitle texts, a ViewPager2, a FrameLayout, and left and right RelativeLayouts. It
 * has no bindable variables. The constructor only stores what the subclass passes, after the base
 * class records the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class TabPagerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  /**
   * The indicator and the pager are separate views, and nothing in this class links them to each
   * other.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  /**
   * Takes views by position. The three icons and the three RelativeLayouts share types, so passing
   * them in another order still compiles but fills the wrong fields.
   */
  protected TabPagerBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, ImageView iconOne, ImageView iconTwo,
                            ImageView iconThree, MagicIndicator indicator,
                            RelativeLayout headerLayout, TextView titleView, TextView subtitleView,
                            ViewPager2 pager, FrameLayout frameLayout,
                            RelativeLayout leftLayout, RelativeLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.indicator = indicator;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pager = pager;
    this.frameLayout = frameLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
