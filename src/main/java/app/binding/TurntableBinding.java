/*
 * Abstract data-binding base for the turntable game view: it stores ten views, namely the wheel,
 * five layered images, an SVGA animation view, two texts and the root, after passing the binding
 * component, root and local field count to ViewDataBinding. It has no variables or behaviour of
 * its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galderia.su.room.game.turntable.view.WheelSurfView;

public abstract class TurntableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView borderImg;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final ImageView lightImg;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView pointerImg;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final WheelSurfView wheelsurfview;

  /**
   * Parameters come in a different order from the field declarations, rootLayout first, so
   * subclasses must pass the views in this constructor order.
   */
  protected TurntableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView bgImg, ImageView pointerImg, ImageView lightImg,
      ImageView borderImg, ImageView centerImg, SVGAImageView svga, TextView numTv,
      TextView rewardTv, WheelSurfView wheelsurfview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bgImg = bgImg;
    this.pointerImg = pointerImg;
    this.lightImg = lightImg;
    this.borderImg = borderImg;
    this.centerImg = centerImg;
    this.svga = svga;
    this.numTv = numTv;
    this.rewardTv = rewardTv;
    this.wheelsurfview = wheelsurfview;
  }
}
