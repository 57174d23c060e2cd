/*
 * Holds typed references to the text rows, icon, banner, section and footer layouts and toolbar of
 * a clan settings screen. A concrete subclass passes the located views into the protected
 * constructor. Its setClickListener implementation stores a single View.OnClickListener in
 * mClickListener for its bindings to use.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

/**
 * All view fields are final and set only in the constructor, so which views the binding holds
 * cannot change after construction.
 */
public abstract class ClanSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvItem6;

  @NonNull
  public final TextView tvItem7;

  @NonNull
  public final TextView tvItem8;

  @NonNull
  public final RelativeLayout rlSection;

  @NonNull
  public final TextView tvItem9;

  @NonNull
  public final TextView tvItem10;

  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final TextView tvItem12;

  @NonNull
  public final TextView tvItem13;

  @NonNull
  public final TextView tvItem14;

  @NonNull
  public final TextView tvItem15;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvItem16;

  @NonNull
  public final TextView tvItem17;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final TextView tvItem18;

  /**
   * A single listener field serves the whole screen, and it stays null until setClickListener is
   * called.
   */
  protected View.OnClickListener mClickListener;

  /**
   * The view arguments are stored into the same-named fields in the order given. _localFieldCount
   * goes to ViewDataBinding for its tracking of observable fields.
   */
  protected ClanSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvItem4, ImageView ivIcon,
      RelativeLayout rlBanner, TextView tvItem5, TextView tvItem6, TextView tvItem7,
      TextView tvItem8, RelativeLayout rlSection, TextView tvItem9, TextView tvItem10,
      TextView tvItem11, TextView tvItem12, TextView tvItem13, TextView tvItem14,
      TextView tvItem15, AppToolBar toolbar, TextView tvItem16, TextView tvItem17,
      RelativeLayout rlFooter, TextView tvItem18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.ivIcon = ivIcon;
    this.rlBanner = rlBanner;
    this.tvItem5 = tvItem5;
    this.tvItem6 = tvItem6;
    this.tvItem7 = tvItem7;
    this.tvItem8 = tvItem8;
    this.rlSection = rlSection;
    this.tvItem9 = tvItem9;
    this.tvItem10 = tvItem10;
    this.tvItem11 = tvItem11;
    this.tvItem12 = tvItem12;
    this.tvItem13 = tvItem13;
    this.tvItem14 = tvItem14;
    this.tvItem15 = tvItem15;
    this.toolbar = toolbar;
    this.tvItem16 = tvItem16;
    this.tvItem17 = tvItem17;
    this.rlFooter = rlFooter;
    this.tvItem18 = tvItem18;
  }

  /**
   * Accepts null, so implementations must allow the listener to be cleared as well as set.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
