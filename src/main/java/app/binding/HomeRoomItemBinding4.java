/*
 * Abstract binding for the adapter_home_list_item layout, holding sixteen view references and a
 * HomeRoom model for a subclass to bind. Callers create instances through inflate, which passes
 * the default binding component to inflateWith. inflateInternal builds the views, optionally
 * attaching them to the given parent, and the result is cast to this type. The subclass implements
 * setRoom and sees the model through the protected room field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.home.HomeRoom;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeRoomItemBinding4 extends ViewDataBinding {
  public final CircleImageView civAvatar;

  public final ConstraintLayout layoutItem;

  public final LinearLayout layoutContent;

  public final CusPAGImageView pagBadge;

  public final RoundedImageView rivCover;

  /**
   * Protected and non-final, unlike the view fields, so it can change after construction. Only
   * subclasses and this package can read it directly.
   */
  protected HomeRoom room;

  public final View viewDivider;

  public final ImageView ivFifth;

  public final ImageView ivFirst;

  public final ImageView ivFourth;

  public final ImageView ivSecond;

  public final ImageView ivSixth;
  
  public final ImageView ivThird;  

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * Parameter order differs from field declaration order; each argument is stored in the field of
   * the same name.
   */
  protected HomeRoomItemBinding4(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutContent, CircleImageView civAvatar, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ImageView ivSixth, RoundedImageView rivCover, CusPAGImageView pagBadge, ConstraintLayout layoutItem, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, View viewDivider) {
    super(bindingComponent, root, localFieldCount);
    this.layoutContent = layoutContent;
    this.civAvatar = civAvatar;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.rivCover = rivCover;
    this.pagBadge = pagBadge;
    this.layoutItem = layoutItem;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.viewDivider = viewDivider;
  }

  /**
   * attachToParent decides whether the inflated root is added to parent. When it is false, parent
   * may still supply layout params.
   */
  public static HomeRoomItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate, but takes the component object directly instead of using DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static HomeRoomItemBinding4 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (HomeRoomItemBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_home_list_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Abstract: the concrete binding decides how the room is stored and when the views refresh.
   */
  public abstract void setRoom(HomeRoom room);
}
