/*
 * Abstract data-binding holder for an effect card with a background, three icons, an SVGA
 * animation view and two lines of text. It also has a ConstraintLayout Group, which can switch the
 * visibility of the views it references at once, and two binding variables set later by a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.vip.VipItemDialog;
import app.viewmodel3.MemberRightsViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class EffectItemBinding extends ViewDataBinding {
  public final ImageView ivBackground;
  public final Group groupEffect;
  public final ImageView ivIconOne;
  public final ImageView ivIconTwo;
  public final ImageView ivIconThree;
  public final SVGAImageView svgaEffect;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  /**
   * Binding variables; the constructor does not assign them, so they stay null until a generated
   * subclass sets them.
   */
  protected VipItemDialog.DismissAction roomHandler;
  protected MemberRightsViewModel gameHandler;
  protected EffectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, Group groupEffect, ImageView ivIconOne, ImageView ivIconTwo,
      ImageView ivIconThree, SVGAImageView svgaEffect, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.groupEffect = groupEffect;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.ivIconThree = ivIconThree;
    this.svgaEffect = svgaEffect;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}
