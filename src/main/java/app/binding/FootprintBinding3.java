/*
 * Exposes the views of a screen with a tab indicator over a ViewPager2 and a header holding a
 * title and a close image. It also has bindable slots for a close handler and a
 * FootPrintViewModel. A concrete subclass supplies the views through the constructor and binds the
 * two slots; this class only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.live.ui.page.footprint.FootprintActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import app.footprint.FootPrintViewModel;

public abstract class FootprintBinding3 extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 tabPager;

  @Bindable
  protected FootprintActivity.CloseHandler mFootprintHandler;

  @Bindable
  protected FootPrintViewModel mViewModel;

  /**
   * Arguments map to fields by position, so a subclass must pass the views in exactly this order.
   */
  protected FootprintBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabIndicator, ImageView closeImage, RelativeLayout headerLayout,
      TextView titleText, ViewPager2 tabPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.closeImage = closeImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.tabPager = tabPager;
  }
}
