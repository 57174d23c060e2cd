package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.mall.ApproachItem;

/**
 * Binding for a mall approach item. It exposes the root layout, six images and only five texts.
 */
public abstract class MallItemBinding extends ViewDataBinding {
  protected ApproachItem item;

  public final ConstraintLayout layoutRoot;

  protected View itemView;

  public final ImageView ivFifth;

  public final ImageView ivFirst;

  public final ImageView ivFourth;

  public final ImageView ivSecond;

  public final ImageView ivSixth;

  public final ImageView ivThird;

  public final TextView tvFifth;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * Views are passed as the ConstraintLayout first, then images first to sixth, then texts first
   * to fifth. Two views of the same type can swap places here and still compile.
   */
  protected MallItemBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, ImageView paramImageView6, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5) {
    super(paramObject, paramView, paramInt);
    this.layoutRoot = paramConstraintLayout;
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.ivThird = paramImageView3;
    this.ivFourth = paramImageView4;
    this.ivFifth = paramImageView5;
    this.ivSixth = paramImageView6;
    this.tvFirst = paramTextView1;
    this.tvSecond = paramTextView2;
    this.tvThird = paramTextView3;
    this.tvFourth = paramTextView4;
    this.tvFifth = paramTextView5;
  }

  /**
   * Subclasses implement this; this class only declares the protected item field.
   */
  public abstract void setItem(ApproachItem paramApproachItem);
}
