/*
 * Abstract binding that holds an RtlViewPager, a MagicIndicator and a cover image, plus a
 * protected mMomentHelper slot for a MomentFragment.MomentCreateHandler that no code here reads or
 * sets.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.moment.MomentFragment;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class RtlPagerBinding extends ViewDataBinding {
  public final RtlViewPager pager;

  public final MagicIndicator indicator;

  public final ImageView coverImage;

  protected MomentFragment.MomentCreateHandler mMomentHelper;

  /**
   * Assigns only the three views; mMomentHelper stays null here.
   */
  protected RtlPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RtlViewPager pager, MagicIndicator indicator, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.indicator = indicator;
    this.coverImage = coverImage;
  }
}
