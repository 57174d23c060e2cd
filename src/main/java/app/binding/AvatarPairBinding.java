/*
 * Abstract data-binding base for a layout holding two ImageViews and a ConstraintLayout. A
 * subclass passes the three views to the protected constructor, which stores them in public final
 * fields after the ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarPairBinding extends ViewDataBinding {
  public final ImageView ivFirst;
  
  public final ImageView ivSecond;

  public final ConstraintLayout layoutRoot;

  protected AvatarPairBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFirst, ImageView ivSecond, ConstraintLayout layoutRoot) {
    super(bindingComponent, root, localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.layoutRoot = layoutRoot;
  }
}
