/*
 * Holds typed references to the views of the banner_common_game_win layout and creates a new
 * binding for it. The one-argument inflate passes the default binding component from
 * DataBindingUtil to the two-argument form, which hands the layout id to the data binding library.
 * The object returned is a concrete subclass, and that subclass fills these final view fields
 * through the protected constructor.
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

public abstract class BannerGameWinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RImageView gameImage;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final CusPAGImageView effectView;

  @NonNull
  public final TextView winTitleText;

  @NonNull
  public final TextView winValueText;

  protected BannerGameWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RImageView gameImage, ImageView coinImage,
      CusPAGImageView effectView, TextView winTitleText, TextView winValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gameImage = gameImage;
    this.coinImage = coinImage;
    this.effectView = effectView;
    this.winTitleText = winTitleText;
    this.winValueText = winValueText;
  }

  @NonNull
  public static BannerGameWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root comes back detached and the
   * caller must add getRoot() to a container itself; the root's XML layout params are not resolved
   * against any parent here.
   */
  @Deprecated
  @NonNull
  public static BannerGameWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_common_game_win, null, false, component);
  }
}
