/*
 * Abstract binding that holds two linear layouts and a title and subtitle text view; it passes the
 * root and local field count to the superclass and keeps nothing else.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearPairBinding extends ViewDataBinding {
  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected LinearPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
