/*
 * Holds an icon and a background image for a tab item, plus the TabInfo that a layout expression
 * reads. Subclasses must implement setTabInfo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torsabex.home.TabInfo;

public abstract class TabItemBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final ImageView ivBackground;

  protected TabInfo mTabInfo;

  protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivBackground = ivBackground;
  }

  /**
   * Declared abstract, so every concrete binding must accept a TabInfo through this method.
   */
  public abstract void setTabInfo(TabInfo tabInfo);
}
