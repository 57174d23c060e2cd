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

/**
 * Item binding for adapter_home_list_item. setRoom is left to subclasses, and room is only
 * declared here.
 */
public abstract class HomeRoomItemBinding4 extends ViewDataBinding {
  public final CircleImageView civAvatar;

  public final ConstraintLayout layoutItem;

  public final LinearLayout layoutContent;

  public final CusPAGImageView pagBadge;

  public final RoundedImageView rivCover;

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
   * Order is layoutContent, avatar, six images, cover, badge, layoutItem, four texts, then the
   * divider. All six images share a type, so passing them out of order binds the wrong view
   * without any cast error.
   */
  protected HomeRoomItemBinding4(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, CircleImageView paramCircleImageView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, ImageView paramImageView6, RoundedImageView paramRoundedImageView, CusPAGImageView paramCusPAGImageView, ConstraintLayout paramConstraintLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, View paramView1) {
    super(paramObject, paramView, paramInt);
    this.layoutContent = paramLinearLayout;
    this.civAvatar = paramCircleImageView;
    this.ivFirst = paramImageView1;
    this.ivSecond = paramImageView2;
    this.ivThird = paramImageView3;
    this.ivFourth = paramImageView4;
    this.ivFifth = paramImageView5;
    this.ivSixth = paramImageView6;
    this.rivCover = paramRoundedImageView;
    this.pagBadge = paramCusPAGImageView;
    this.layoutItem = paramConstraintLayout;
    this.tvFirst = paramTextView1;
    this.tvSecond = paramTextView2;
    this.tvThird = paramTextView3;
    this.tvFourth = paramTextView4;
    this.viewDivider = paramView1;
  }

  /**
   * A parent lets its layout params apply to the root. Passing true also adds the view to the
   * parent immediately; RecyclerView item views must be created with false, because RecyclerView
   * adds them itself.
   */
  public static HomeRoomItemBinding4 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWith(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate, but takes the component object directly instead of using DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static HomeRoomItemBinding4 inflateWith(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (HomeRoomItemBinding4)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.adapter_home_list_item, paramViewGroup, paramBoolean, paramObject);
  }

  public abstract void setRoom(HomeRoom paramHomeRoom);
}
