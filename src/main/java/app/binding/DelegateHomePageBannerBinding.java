/*
 * Binding holder for a home page banner layout with one Banner2 view. Both static inflate methods
 * end in ViewDataBinding.inflateInternal with R.layout.delegate_home_page_banner and cast the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.widget.banner.Banner2;

public abstract class DelegateHomePageBannerBinding extends ViewDataBinding {
  public final Banner2 banner;

  protected DelegateHomePageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner2 banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  public static DelegateHomePageBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed to inflateInternal unchanged, and attachToRoot decides whether the
   * inflated view is added to root.
   */
  @Deprecated
  public static DelegateHomePageBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DelegateHomePageBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delegate_home_page_banner, root, attachToRoot, component);
  }
}
