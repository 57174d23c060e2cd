/*
 * Abstract binding for the item_my_info_card layout with six ImageViews, five TextViews and one
 * RTextView label. The protected constructor stores all of them in public final fields. inflate
 * supplies the default binding component to inflateWith, which inflates the layout without a
 * parent and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RTextView;

public abstract class ItemMyInfoCardBinding extends ViewDataBinding {
  public final ImageView ivFifth;

  public final ImageView ivFirst;

  public final ImageView ivFourth;

  public final ImageView ivLast;

  public final ImageView ivSecond;

  public final ImageView ivThird;

  public final RTextView rtvLabel;

  public final TextView tvFifth;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * ivLast is the final parameter although it is declared among the other image fields, so callers
   * must keep this order.
   */
  protected ItemMyInfoCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, RTextView rtvLabel, ImageView ivLast) {
    super(bindingComponent, root, localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.rtvLabel = rtvLabel;
    this.ivLast = ivLast;
  }

  public static ItemMyInfoCardBinding inflate(LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyInfoCardBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToParent false, the root is returned detached and its layout
    // params are not resolved against any container.
    return (ItemMyInfoCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_info_card, null, false, bindingComponent);
  }
}
