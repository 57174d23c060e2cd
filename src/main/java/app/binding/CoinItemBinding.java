/*
 * Abstract data binding base for a coin item layout that keeps final references to five TextViews
 * and one RTextView, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

public abstract class CoinItemBinding extends ViewDataBinding {
  public final TextView coinText;

  public final TextView nameText;

  public final TextView levelText;

  public final RTextView actionButton;

  public final TextView priceText;

  public final TextView countText;

  protected CoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinText, TextView nameText, TextView levelText, RTextView actionButton,
      TextView priceText, TextView countText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
    // views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinText = coinText;
    this.nameText = nameText;
    this.levelText = levelText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.countText = countText;
  }
}
