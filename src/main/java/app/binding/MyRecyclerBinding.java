/*
 * Holds the views of a layout built around a custom MyRecyclerView: an image, a container, two
 * rounded-style RTextView buttons and two text views. A concrete data binding fills these fields;
 * this class has no variables or inflate methods.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.widget.MyRecyclerView;

public abstract class MyRecyclerBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final ConstraintLayout container;
   public final MyRecyclerView recycler;
   public final RTextView button1;
   public final TextView textView1;
   public final RTextView button2;
   public final TextView textView2;

   /**
    * The two RTextView buttons and two TextViews alternate in the parameter list, so the order
    * must match the concrete binding exactly.
    */
   protected MyRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView, ConstraintLayout container, MyRecyclerView recycler,
                               RTextView button1, TextView textView1, RTextView button2, TextView textView2) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.container = container;
      this.recycler = recycler;
      this.button1 = button1;
      this.textView1 = textView1;
      this.button2 = button2;
      this.textView2 = textView2;
   }
}
