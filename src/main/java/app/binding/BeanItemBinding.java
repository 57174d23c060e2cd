/*
 * Declares the views of an item layout bound to one ActivityUserBean, keeping mBean as the stored
 * variable and leaving setBean to the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;

public abstract class BeanItemBinding extends ViewDataBinding {
  /**
   * Starts null, and this class declares no getter, so callers cannot read the bean back through
   * this type.
   */
  protected ActivityUserBean mBean;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final DrawableTextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  /**
   * ViewDataBinding records the root and the number of observed fields first, then each view is
   * stored exactly as passed in.
   */
  protected BeanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DrawableTextView titleText, FrameLayout contentFrame,
      CircleImageView avatarView, ImageView badgeImage, LinearLayout infoLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
  }

  public abstract void setBean(@Nullable ActivityUserBean bean);
}
