/*
 * Abstract data binding base for a member tabs screen that holds final references to three
 * ImageViews, a TabLayout, a RelativeLayout, a TextView and a ViewPager2. It also holds two
 * protected variable slots, one for a MemberRightsViewModel and one for a
 * MemberActivity.MemberCallbacks listener. Nothing in this class writes those two slots; being
 * protected, they are left for subclasses to set and read.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel3.MemberRightsViewModel;

import com.google.android.material.tabs.TabLayout;
import com.renlabex.live.ui.page.member.MemberActivity;

public abstract class MemberTabBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView shareImage;

  public final ImageView moreImage;

  public final TabLayout tabLayout;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  protected MemberRightsViewModel mTabViewModel;

  protected MemberActivity.MemberCallbacks mMemberListener;

  protected MemberTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView shareImage, ImageView moreImage, TabLayout tabLayout,
      RelativeLayout contentLayout, TextView titleText, ViewPager2 viewPager) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
