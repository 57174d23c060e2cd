/*
 * Declares the view fields and the two variable slots of a clan income screen's data binding. A
 * concrete subclass fills them through the constructor: an income handler from the activity, a
 * clan view model, a toolbar, and numbered text, image and layout views. Nothing here binds
 * values; this class only defines the shape that the concrete binding and its callers share.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clan.ClanViewModel;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.ClanIncomeActivity;

public abstract class ClanIncomeBinding3 extends ViewDataBinding {
   /**
    * Holds the activity-side handler variable; it stays null until the concrete binding assigns
    * it.
    */
   protected ClanIncomeActivity.IncomeHandler mListener;
   /**
    * Holds a ClanViewModel as the variable named handler, so the name does not match the type of
    * the other field.
    */
   protected ClanViewModel mHandler;
   public final ImageView imageView1;
   public final TextView textView1;
   public final TextView textView2;
   public final TextView textView3;
   public final TextView textView4;
   /**
    * Is the only LinearLayout among the fields; the four RelativeLayouts follow as layout1 to
    * layout4.
    */
   public final LinearLayout container;
   public final ImageView imageView2;
   public final RelativeLayout layout1;
   public final RelativeLayout layout2;
   public final RelativeLayout layout3;
   public final RelativeLayout layout4;
   public final TextView textView5;
   public final TextView textView6;
   public final TextView textView7;
   public final TextView textView8;
   public final TextView textView9;
   public final TextView textView10;
   public final TextView textView11;
   public final ImageView imageView3;
   public final AppToolBar toolbar;
   public final TextView textView12;
   public final TextView textView13;
   public final TextView textView14;
   public final TextView textView15;
   public final TextView textView16;
   public final ImageView imageView4;

   /**
    * Expects the views in exactly the order the concrete binding supplies them. Swapping two
    * parameters of the same type, such as textView1 and textView2, would still compile but would
    * bind the wrong views.
    */
   protected ClanIncomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imageView1, TextView textView1, TextView textView2,
                                TextView textView3, TextView textView4, LinearLayout container,
                                ImageView imageView2, RelativeLayout layout1, RelativeLayout layout2,
                                RelativeLayout layout3, RelativeLayout layout4, TextView textView5,
                                TextView textView6, TextView textView7, TextView textView8,
                                TextView textView9, TextView textView10, TextView textView11,
                                ImageView imageView3, AppToolBar toolbar, TextView textView12,
                                TextView textView13, TextView textView14, TextView textView15,
                                TextView textView16, ImageView imageView4) {
      // _localFieldCount tells the base class how many observable fields to track for change
      // listeners.
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView1 = imageView1;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.container = container;
      this.imageView2 = imageView2;
      this.layout1 = layout1;
      this.layout2 = layout2;
      this.layout3 = layout3;
      this.layout4 = layout4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.textView9 = textView9;
      this.textView10 = textView10;
      this.textView11 = textView11;
      this.imageView3 = imageView3;
      this.toolbar = toolbar;
      this.textView12 = textView12;
      this.textView13 = textView13;
      this.textView14 = textView14;
      this.textView15 = textView15;
      this.textView16 = textView16;
      this.imageView4 = imageView4;
   }

}
