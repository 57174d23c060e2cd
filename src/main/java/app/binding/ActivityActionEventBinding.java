/*
 * Abstract data-binding holder for an event screen: the constructor hands the base arguments to
 * ViewDataBinding, then stores the two side image views, the MagicIndicator, the RelativeLayout
 * and the RtlViewPager it receives in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.magic.RoomActivityViewModel;

import com.renlabex.live.ui.page.activity.ActionEventActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

public abstract class ActivityActionEventBinding extends ViewDataBinding {
  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final MagicIndicator indicator;

  public final RelativeLayout layout;

  public final RtlViewPager pager;

  /**
   * The view model and the click handler below are protected and are not set here, so a concrete
   * binding must set and read them.
   */
  protected RoomActivityViewModel viewModel;

  protected ActionEventActivity.ActionEventClickHandler listener;

  protected ActivityActionEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, MagicIndicator indicator, RelativeLayout layout,
      RtlViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.indicator = indicator;
    this.layout = layout;
    this.pager = pager;
  }
}
