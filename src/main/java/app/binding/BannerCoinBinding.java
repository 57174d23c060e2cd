/*
 * Abstract data binding for a banner item: an image, a badge, a PAG animation view and two texts
 * inside a ConstraintLayout. The static inflate methods build it from the banner_common_coin
 * layout. The one-argument form falls back to the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public abstract class BannerCoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RImageView imageView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final CusPAGImageView pagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected BannerCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RImageView imageView, ImageView badgeView,
      CusPAGImageView pagView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.badgeView = badgeView;
    this.pagView = pagView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static BannerCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the returned root has no parent and
    // the caller must add it. inflateInternal returns the binding created for this layout, and the
    // cast narrows it to this type.
    return (BannerCoinBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.banner_common_coin, null, false, component);
  }
}
