/*
 * Holds the views of a recharge banner layout: an outer ConstraintLayout, a rounded image, a PAG
 * animation view and a text view. The concrete subclass that binds values is not shown. The static
 * inflate methods build an instance through the data-binding library using the layout
 * R.layout.banner_new_user_recharge_king.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;

import org.libpag.PAGView;

public abstract class BannerRechargeKingBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;

   public final RImageView imageView;

   public final PAGView pagView;

   public final TextView textView;

   /**
    * Called only by the concrete binding, which passes the views it found in the layout.
    */
   protected BannerRechargeKingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout rootLayout, RImageView imageView, PAGView pagView,
                                       TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.pagView = pagView;
      this.textView = textView;
   }

   /**
    * Uses the app's default DataBindingComponent, if one was set, for any binding adapters the
    * layout needs.
    */
   public static BannerRechargeKingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BannerRechargeKingBinding inflate(LayoutInflater inflater,
                                                   Object component) {
      // Inflates with no parent and no attach, so the caller must add getRoot() to a container
      // itself.
      return ViewDataBinding.inflateInternal(inflater, R.layout.banner_new_user_recharge_king, null
              , false, component);
   }

}
