/*
 * Abstract binding for a layout with two AvatarAndDecorationView avatars, two RecyclerViews, two
 * SVGAImageViews, several images and texts, and a Guideline. The protected constructor stores all
 * seventeen passed views in public final fields and does nothing else. No model variable or
 * inflate helper is declared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RTextView;
import com.widget.AvatarAndDecorationView;

public abstract class UserAvatarListBinding extends ViewDataBinding {
  public final AvatarAndDecorationView avatarBlueTop;

  public final AvatarAndDecorationView avatarRedTop;

  /**
   * A Guideline only positions other views in the ConstraintLayout and is not drawn.
   */
  public final Guideline guideline;

  public final ImageView ivFifth;

  public final ImageView ivFirst;

  public final ImageView ivClose;

  public final ImageView ivLast;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final RTextView rtvFirst;

  public final RTextView rtvSecond;

  public final SVGAImageView svgaFirst;

  public final SVGAImageView svgaSecond;

  public final TextView tvFirst;

  public final TextView tvSecond;

  /**
   * Parameter order differs from field order. ivClose is the fourth image argument and ivLast is
   * the very last argument, so positional calls must match this list.
   */
  protected UserAvatarListBinding(Object bindingComponent, View root, int localFieldCount, AvatarAndDecorationView avatarBlueTop, AvatarAndDecorationView avatarRedTop, Guideline guideline, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivClose, ImageView ivFifth, RecyclerView rvFirst, RecyclerView rvSecond, SVGAImageView svgaFirst, SVGAImageView svgaSecond, RTextView rtvFirst, RTextView rtvSecond, TextView tvFirst, TextView tvSecond, ImageView ivLast) {
    super(bindingComponent, root, localFieldCount);
    this.avatarBlueTop = avatarBlueTop;
    this.avatarRedTop = avatarRedTop;
    this.guideline = guideline;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivClose = ivClose;
    this.ivFifth = ivFifth;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.svgaFirst = svgaFirst;
    this.svgaSecond = svgaSecond;
    this.rtvFirst = rtvFirst;
    this.rtvSecond = rtvSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.ivLast = ivLast;
  }
}
