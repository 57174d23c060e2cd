/*
 * Declares a country list item's binding base: a card, a flag image, a check image, and name and
 * code text views, together with a protected CountryInfo that a concrete subclass binds into them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torsabex.home.CountryInfo;

public abstract class ItemCountryBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView flagImage;

  public final ImageView checkImage;

  public final TextView nameText;

  public final TextView codeText;

  /**
   * Null until a subclass assigns a country. Until then the item has no data to show.
   */
  protected CountryInfo country;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView flagImage, ImageView checkImage, TextView nameText,
      TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flagImage = flagImage;
    this.checkImage = checkImage;
    this.nameText = nameText;
    this.codeText = codeText;
  }
}
