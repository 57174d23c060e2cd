package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

/**
 * Avatar, animation view and text for the banner_common_avatar_rich_text layout.
 */
public abstract class AvatarRichTextBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final CusPAGImageView pagEffect;

  public final RImageView rivAvatar;

  public final TextView tvText;

  /**
   * Argument order is layout, avatar, effect, then text, which differs from the field declaration
   * order.
   */
  protected AvatarRichTextBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, RImageView paramRImageView, CusPAGImageView paramCusPAGImageView, TextView paramTextView) {
    super(paramObject, paramView, paramInt);
    this.layoutRoot = paramConstraintLayout;
    this.rivAvatar = paramRImageView;
    this.pagEffect = paramCusPAGImageView;
    this.tvText = paramTextView;
  }

  /**
   * No parent is given, so layout_ attributes on the root take effect only once a container adds
   * the view.
   */
  public static AvatarRichTextBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflateWith(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarRichTextBinding inflateWith(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (AvatarRichTextBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.banner_common_avatar_rich_text, null, false, paramObject);
  }
}
