/*
 * Abstract base binding that keeps the RImageView given by a subclass constructor in a public
 * final field, after ViewDataBinding's own setup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;

public abstract class RImageBinding extends ViewDataBinding {
  @NonNull
  public final RImageView imageView;

  protected RImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
