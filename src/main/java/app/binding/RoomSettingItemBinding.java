/*
 * Abstract data-binding base for one room setting row: it keeps an icon, the row layout, a switch
 * and a title, plus the RoomSettingItemBean it shows in item, which is set through the abstract
 * setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.renlabex.live.data.bean.room.RoomSettingItemBean;

public abstract class RoomSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvTitle;

  protected RoomSettingItemBean item;

  protected RoomSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout rootLayout, SwitchButton switchButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor parameter is ivImage, stored under the field name iconImage.
    this.iconImage = ivImage;
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable RoomSettingItemBean item);
}
