/*
 * Abstract binding for a mall list item with six ImageViews, five TextViews and a root
 * ConstraintLayout, plus an ApproachItem model set through the abstract setItem. The protected
 * constructor only stores the view references. item and itemView are not assigned here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.mall.ApproachItem;

public abstract class MallItemBinding extends ViewDataBinding {
  protected ApproachItem item;

  public final ConstraintLayout layoutRoot;

  /**
   * Neither set by the constructor nor declared final, unlike the view fields.
   */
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

  protected MallItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ImageView ivSixth, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth) {
    super(bindingComponent, root, localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
  }

  /**
   * Implemented by the concrete binding, which decides how the item reaches the views.
   */
  public abstract void setItem(ApproachItem item);
}
