/*
 * Holds the card, icon and label views of a card item layout for a concrete data binding to fill;
 * it has no variables or inflate methods of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
   public final CardView cardView;
   public final ImageView icon;
   public final TextView label;

   /**
    * Is called by the concrete binding with the three views in card, icon, label order.
    */
   protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView cardView, ImageView icon, TextView label) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardView = cardView;
      this.icon = icon;
      this.label = label;
   }
}
