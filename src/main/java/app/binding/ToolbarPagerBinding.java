/*
 * Abstract data-binding base for a screen with a toolbar, a back image, two titles and a
 * ViewPager2 inside a container. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores the six views. viewModel is a protected ClanViewModel
 * slot with no setter here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.clan.ClanViewModel;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppToolBar wsToolbar;

  @NonNull
  public final ViewPager2 wsViewpager;

  protected ClanViewModel viewModel;

  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RelativeLayout container, TextView titleText, TextView tvTitle,
      AppToolBar wsToolbar, ViewPager2 wsViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.container = container;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
    this.wsToolbar = wsToolbar;
    this.wsViewpager = wsViewpager;
  }
}
