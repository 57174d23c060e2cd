/*
 * Abstract data-binding base for a live room list item. It stores seven views after passing the
 * binding component, root and local field count to ViewDataBinding. It keeps the shown
 * RoomActivityBean in item, which only subclasses can write, through the abstract setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

public abstract class LiveRoomItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView onLiveTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView tvDate;

  /**
   * Holds whatever setItem last received, which may be null.
   */
  protected RoomActivityBean item;

  protected LiveRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, ConstraintLayout itemLayout, ImageView badgeImg, TextView nameTv,
      TextView onLiveTv, TextView rankTv, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.itemLayout = itemLayout;
    this.badgeImg = badgeImg;
    this.nameTv = nameTv;
    this.onLiveTv = onLiveTv;
    this.rankTv = rankTv;
    this.tvDate = tvDate;
  }

  /**
   * Takes a nullable bean, so an implementation must cope with a missing item.
   */
  public abstract void setItem(@Nullable RoomActivityBean item);
}
