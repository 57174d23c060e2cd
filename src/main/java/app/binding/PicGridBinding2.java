/*
 * Abstract base binding that keeps the PicGridView given by a subclass constructor in a public
 * final field, after ViewDataBinding's own setup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.moment.PicGridView;

public abstract class PicGridBinding2 extends ViewDataBinding {
  protected PicGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PicGridView picGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picGrid = picGrid;
  }

  @NonNull
  public final PicGridView picGrid;
}
