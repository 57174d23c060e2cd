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

/**
 * Holds two decorated avatars, two SVGA players, two lists, and rows of images and texts. All
 * fields are final and set only in the constructor.
 */
public abstract class UserAvatarListBinding extends ViewDataBinding {
  public final AvatarAndDecorationView avatarBlueTop;

  public final AvatarAndDecorationView avatarRedTop;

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
   * ivLast is the final argument, after the texts, not beside the other five images. The two lists
   * come before the SVGA views, and the rounded texts come before the plain ones. Views of one
   * type can trade places without a compile error, so the order has to match the caller's exactly.
   */
  protected UserAvatarListBinding(Object paramObject, View paramView, int paramInt, AvatarAndDecorationView paramAvatarAndDecorationView1, AvatarAndDecorationView paramAvatarAndDecorationView2, Guideline paramGuideline, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, SVGAImageView paramSVGAImageView1, SVGAImageView paramSVGAImageView2, RTextView paramRTextView1, RTextView paramRTextView2, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView6) {
    super(paramObject, paramView, paramInt);
    this.avatarBlueTop = paramAvatarAndDecorationView1;
    this.avatarRedTop = paramAvatarAndDecorationView2;
    this.guideline = paramGuideline;
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.ivThird = paramImageView3;
    this.ivClose = paramImageView4;
    this.ivFifth = paramImageView5;
    this.rvFirst = paramRecyclerView1;
    this.rvSecond = paramRecyclerView2;
    this.svgaFirst = paramSVGAImageView1;
    this.svgaSecond = paramSVGAImageView2;
    this.rtvFirst = paramRTextView1;
    this.rtvSecond = paramRTextView2;
    this.tvFirst = paramTextView1;
    this.tvSecond = paramTextView2;
    this.ivLast = paramImageView6;
  }
}
