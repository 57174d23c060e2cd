/*
 * Abstract data binding for a mall item: a title, a constraint Group, five icons, PAG and SVGA
 * animation views, and price and count texts. It holds a bindable MallViewModel and a
 * BuySuccessDialog.DismissHandler stored as mallItem. No setters or binding logic are declared in
 * this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.page.mall.BuySuccessDialog;
import com.renlabex.live.ui.widget.CusPAGImageView;

import app.mall.MallViewModel;

public abstract class MallItemBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  /**
   * A ConstraintLayout Group is not a container; it changes the visibility of the views it
   * references together, as one unit.
   */
  @NonNull
  public final Group groupLayout;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final CusPAGImageView pagView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @Bindable
  protected MallViewModel viewModel;

  /**
   * Typed as a dismiss handler from BuySuccessDialog, not as an item model, whatever the field
   * name suggests.
   */
  @Bindable
  protected BuySuccessDialog.DismissHandler mallItem;

  protected MallItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView titleView, Group groupLayout, ImageView iconOne,
                             ImageView iconTwo, ImageView iconThree, ImageView iconFour,
                             ImageView iconFive, CusPAGImageView pagView, SVGAImageView svgaView,
                             TextView priceView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.groupLayout = groupLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.pagView = pagView;
    this.svgaView = svgaView;
    this.priceView = priceView;
    this.countView = countView;
  }
}
