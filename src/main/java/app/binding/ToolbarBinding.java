/*
 * Declares a layout whose only exposed view is an AppToolBar, with no variables; the constructor
 * stores it after the ViewDataBinding base setup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renlabex.library_ui.widget.AppToolBar;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppToolBar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
