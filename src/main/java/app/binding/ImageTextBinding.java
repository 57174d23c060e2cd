/*
 * Base data binding type that exposes three image views, three text views and an item layout from
 * one layout, with no bindable variables of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final LinearLayout itemLayout;

  public final TextView tvDressNow;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * The firstImage and firstText parameters go into ivClose and tvDressNow; every other parameter
   * goes into the field with its own name.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout itemLayout,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.itemLayout = itemLayout;
    this.tvDressNow = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
