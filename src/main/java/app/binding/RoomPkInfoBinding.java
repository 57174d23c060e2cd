/*
 * Declares the views and the data variable of a room PK info panel's data binding. A concrete
 * subclass supplies three images, a container and five text views, and implements setPkInfo. That
 * method is expected to keep the bean in mPkInfo and refresh the views from it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.room.RoomPkInfoBean;

public abstract class RoomPkInfoBinding extends ViewDataBinding {
   /**
    * Is the last bean passed to setPkInfo; until then it is null.
    */
   protected RoomPkInfoBean mPkInfo;
   public final ImageView imageView1;
   public final ImageView imageView2;
   public final ImageView imageView3;
   public final ConstraintLayout container;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   public final TextView textView5;

   /**
    * Takes the views in the order the concrete binding finds them; the three image views come
    * first.
    */
   protected RoomPkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView1, ImageView imageView2, ImageView imageView3,
                               ConstraintLayout container, TextView textView1, TextView textView2,
                               TextView textView3, TextView textView4, TextView textView5) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.container = container;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.textView5 = textView5;
   }

   /**
    * Is the only way this class offers to supply PK data; updating the views is left to the
    * concrete binding.
    */
   public abstract void setPkInfo(RoomPkInfoBean pkInfo);
}
