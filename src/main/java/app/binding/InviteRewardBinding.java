/*
 * Abstract binding for the invite-reward screen: the constructor assigns its final view fields
 * once, among them the invite and reward texts, two tab texts, a toolbar and a ViewPager2, while
 * the view model and the tab-click presenter are protected fields for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.invite.InviteRewardActivity;
import com.galderia.su.ui.invite.InviteViewModel;

public abstract class InviteRewardBinding extends ViewDataBinding {

  public final TextView tvRuleTitle;

  public final LinearLayout layoutRecord;

  public final ConstraintLayout layoutRoot;

  public final TextView tvInviteCode;

  public final TextView tvInviteCount;

  public final TextView tvRewardTotal;

  public final AppToolBar toolBar;

  public final TextView tvTabOne;

  public final TextView tvTabTwo;

  public final ViewPager2 pager;

  /**
   * Neither variable has a setter in this class, so any assignment comes from a subclass or from
   * this package.
   */
  protected InviteViewModel viewModel;

  protected InviteRewardActivity.TabClickHandler presenter;

  protected InviteRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRuleTitle, LinearLayout layoutRecord, ConstraintLayout layoutRoot,
      TextView tvInviteCode, TextView tvInviteCount, TextView tvRewardTotal, AppToolBar toolBar,
      TextView tvTabOne, TextView tvTabTwo, ViewPager2 pager) {
    // The local field count goes straight to ViewDataBinding, where it sets how many observable
    // fields the binding can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRuleTitle = tvRuleTitle;
    this.layoutRecord = layoutRecord;
    this.layoutRoot = layoutRoot;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCount = tvInviteCount;
    this.tvRewardTotal = tvRewardTotal;
    this.toolBar = toolBar;
    this.tvTabOne = tvTabOne;
    this.tvTabTwo = tvTabTwo;
    this.pager = pager;
  }
}
