/*
 * Abstract holder for a layout with one bound TextView, which the constructor stores in tvTime;
 * subclasses supply the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  public final TextView tvTime;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = textA;
  }
}
