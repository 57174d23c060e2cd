package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RTextView;

/**
 * Exposes the views of the item_my_info_card layout; subclasses supply every view through the
 * constructor.
 */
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
   * Arguments come as first to fifth image, first to fifth text, the label, then ivLast at the
   * very end. Because ivLast is not next to the other images, a caller that lists images together
   * would shift every later argument.
   */
  protected ItemMyInfoCardBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, RTextView paramRTextView, ImageView paramImageView6) {
    super(paramObject, paramView, paramInt);
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.ivThird = paramImageView3;
    this.ivFourth = paramImageView4;
    this.ivFifth = paramImageView5;
    this.tvFirst = paramTextView1;
    this.tvSecond = paramTextView2;
    this.tvThird = paramTextView3;
    this.tvFourth = paramTextView4;
    this.tvFifth = paramTextView5;
    this.rtvLabel = paramRTextView;
    this.ivLast = paramImageView6;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied until the view is
   * added to a container.
   */
  public static ItemMyInfoCardBinding inflate(LayoutInflater paramLayoutInflater) {
    return inflateWith(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyInfoCardBinding inflateWith(LayoutInflater paramLayoutInflater, Object paramObject) {
    return (ItemMyInfoCardBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_my_info_card, null, false, paramObject);
  }
}
