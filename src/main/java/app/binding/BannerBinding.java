/*
 * Abstract data binding that exposes one Banner2 view and holds a bindable MemberRightsViewModel
 * field that no setter in this class assigns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.ui.widget.banner.Banner2;

import app.viewmodel3.MemberRightsViewModel;

public abstract class BannerBinding extends ViewDataBinding {

  @NonNull
  public final Banner2 banner;

  /**
   * Protected, so only a subclass or code in this package can assign it.
   */
  @Bindable
  protected MemberRightsViewModel viewModel;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          Banner2 banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
