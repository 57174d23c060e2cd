/*
 * Declares an item layout with an icon, a container and a label, plus an mItemBean variable that
 * this class neither sets nor exposes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.room.RoomMoreItemBean;

/**
 * 房间更多按钮具体单个按钮
 */
public abstract class RoomMoreItemBinding extends ViewDataBinding {
  protected RoomMoreItemBean mItemBean;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemText;

  /**
   * Stores each view as given, after ViewDataBinding has recorded the root and the observed-field
   * count.
   */
  protected RoomMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout itemLayout, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
  }
}
