/*
 * Abstract binding that exposes a ViewPager2, a RoundedImageView avatar, a MagicIndicator, a
 * container and three text views from one layout, with no variables or setters of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class ViewPagerBinding extends ViewDataBinding {
  public final ViewPager2 viewPager;

  public final RoundedImageView avatarImage;

  public final TextView nameText;

  public final ConstraintLayout container;

  public final MagicIndicator indicator;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Each parameter is stored in the field of the same name after the superclass records the root
   * view and local field count.
   */
  protected ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, RoundedImageView avatarImage, TextView nameText,
      ConstraintLayout container, MagicIndicator indicator, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.container = container;
    this.indicator = indicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
