/*
 * Abstract holder for a room list item, exposing fifteen views as public final fields and a
 * HomeRoom variable through setRoom. The views are a row container, a nested constraint layout,
 * four circular images, two plain images, a rounded image, a PAG image view and five text views. A
 * subclass passes the views to the constructor in the declared parameter order and implements
 * setRoom. mRoom is the protected field left for the room it binds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RoomItemBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final CircleImageView circleImageView;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final RoundedImageView roundedImageView;

  public final CusPAGImageView pagImageView;

  public final ConstraintLayout constraintLayout;

  public final TextView firstTextView;

  public final CircleImageView firstCircleImageView;

  public final CircleImageView secondCircleImageView;

  public final CircleImageView thirdCircleImageView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  /**
   * Never assigned here; subclasses read it when they bind.
   */
  protected HomeRoom mRoom;

  /**
   * Each parameter is assigned to the field of the same name, so callers must keep the order.
   * Swapping two arguments of the same type, such as two CircleImageViews, still compiles but
   * exposes the wrong view under each name.
   */
  protected RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, CircleImageView circleImageView, ImageView firstImageView,
      ImageView secondImageView, RoundedImageView roundedImageView,
      CusPAGImageView pagImageView, ConstraintLayout constraintLayout, TextView firstTextView,
      CircleImageView firstCircleImageView, CircleImageView secondCircleImageView,
      CircleImageView thirdCircleImageView, TextView secondTextView, TextView thirdTextView,
      TextView fourthTextView, TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.circleImageView = circleImageView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.roundedImageView = roundedImageView;
    this.pagImageView = pagImageView;
    this.constraintLayout = constraintLayout;
    this.firstTextView = firstTextView;
    this.firstCircleImageView = firstCircleImageView;
    this.secondCircleImageView = secondCircleImageView;
    this.thirdCircleImageView = thirdCircleImageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  public abstract void setRoom(HomeRoom room);
}
