/*
 * Abstract data-binding holder for the banner_common_avatar_rich_text layout. It exposes the root
 * ConstraintLayout, an RImageView avatar, a CusPAGImageView effect view and a TextView. The static
 * inflate entry point routes through inflateWith, which lets ViewDataBinding.inflateInternal
 * create the views and casts the result to this type.
 */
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

public abstract class AvatarRichTextBinding extends ViewDataBinding {
  public final ConstraintLayout layoutRoot;

  public final CusPAGImageView pagEffect;

  public final RImageView rivAvatar;

  public final TextView tvText;

  protected AvatarRichTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot, RImageView rivAvatar, CusPAGImageView pagEffect, TextView tvText) {
    super(bindingComponent, root, localFieldCount);
    this.layoutRoot = layoutRoot;
    this.rivAvatar = rivAvatar;
    this.pagEffect = pagEffect;
    this.tvText = tvText;
  }

  /**
   * Delegates to inflateWith with the component returned by DataBindingUtil.getDefaultComponent().
   */
  public static AvatarRichTextBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarRichTextBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent with attachToParent false, so the inflated root is not added to any
    // ViewGroup and the caller must attach it.
    return (AvatarRichTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.banner_common_avatar_rich_text, null, false, bindingComponent);
  }
}
