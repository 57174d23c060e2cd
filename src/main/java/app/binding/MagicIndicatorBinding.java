/*
 * Pairs a MagicIndicator tab strip with an RtlViewPager and keeps two handler variables, a
 * RoomActivityViewModel and a MyActivityTabsFragment, with no setters declared here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.activity2.MyActivityTabsFragment;
import app.magic.RoomActivityViewModel;

import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class MagicIndicatorBinding extends ViewDataBinding {
  protected RoomActivityViewModel mTopicHandler;

  protected MyActivityTabsFragment mPageHandler;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RtlViewPager pager;

  /**
   * The indicator is not linked to the pager here; the constructor only stores both views.
   */
  protected MagicIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }
}
