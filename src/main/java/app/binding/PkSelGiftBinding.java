/*
 * Abstract data binding base for a gift selection panel. It holds final references to a CardView,
 * a HorizontalScrollView, four ImageViews and eleven TextViews. Four protected variable slots are
 * left for subclasses to set and read: a PkViewModel2, a GiftViewModel, a
 * RoomPkSelGiftFragment.GiftSelectHandler and an int selected index. Nothing in this class writes
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.room.pk.GiftViewModel;
import com.renlabex.live.ui.page.room.pk.PkViewModel2;
import com.renlabex.live.ui.page.room.pk.RoomPkSelGiftFragment;

public abstract class PkSelGiftBinding extends ViewDataBinding {
  public final CardView cardContainer;

  public final HorizontalScrollView giftScrollView;

  public final ImageView iconLeft;

  public final ImageView iconCenter;

  public final ImageView iconRight;

  public final ImageView iconClose;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView countText;

  public final TextView nameText;

  public final TextView coinText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView footerText;

  protected PkViewModel2 mPkViewModel;

  protected GiftViewModel mGiftViewModel;

  protected RoomPkSelGiftFragment.GiftSelectHandler mGiftSelectListener;

  /**
   * A primitive, so it reads 0 until a subclass assigns it.
   */
  protected int mSelectedIndex;

  /**
   * Subclasses pass views by position, and the TextView parameters share one type, so swapping two
   * of them compiles and silently binds the wrong views.
   */
  protected PkSelGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, HorizontalScrollView giftScrollView, ImageView iconLeft,
      ImageView iconCenter, ImageView iconRight, ImageView iconClose, TextView titleText,
      TextView subtitleText, TextView priceText, TextView countText, TextView nameText,
      TextView coinText, TextView timeText, TextView statusText, TextView labelText,
      TextView hintText, TextView footerText) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.giftScrollView = giftScrollView;
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.iconClose = iconClose;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.nameText = nameText;
    this.coinText = coinText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
