/*
 * Holds a room setting layout's views and three variables for layout expressions. The views are a
 * cover image, a layout, a back image and title, subtitle and value texts. The variables are a
 * RoomSettingActivity SubTypeSwitcher handler, a ListAdapter and a SecondaryViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.renlabex.live.ui.page.room.RoomSettingActivity;
import viewmodel.SecondaryViewModel;

public abstract class RoomSettingBinding3 extends ViewDataBinding {
  public final ImageView ivCover;

  public final LinearLayout layout;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final TextView tvValue;

  protected RoomSettingActivity.SubTypeSwitcher mHandler;

  protected ListAdapter mAdapter;

  protected SecondaryViewModel mRoomViewModel;

  protected RoomSettingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout layout, ImageView ivIcon, TextView tvTitle,
      TextView tvSubtitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layout = layout;
    // The third view argument, named ivIcon, is stored in the ivBack field.
    this.ivBack = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvValue = tvValue;
  }
}
