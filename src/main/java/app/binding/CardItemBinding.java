/*
 * Abstract data-binding base for a card item: the constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps the card container, two images and a title
 * text as final fields that callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final TextView titleTv;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView firstImg, ImageView secondImg, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
    this.titleTv = titleTv;
  }
}
