/*
 * Holds the views of a tabbed pager screen for a data binding subclass: an indicator, a toolbar, a
 * ViewPager2 and a ViewStubProxy that wraps a stub which may not be inflated yet. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * reference in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  public final MagicIndicator magicIndicator;
  public final AppToolBar toolBar;
  public final ViewPager2 viewPager;
  public final ViewStubProxy pageChangeCallback;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, AppToolBar toolBar,
      ViewPager2 viewPager, ViewStubProxy pageChangeCallback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
    this.pageChangeCallback = pageChangeCallback;
  }
}
