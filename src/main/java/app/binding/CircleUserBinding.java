/*
 * Abstract data binding that only exposes a circular avatar and three text views for name, level
 * and description. It declares no bindable variables, so it stores views and nothing else.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CircleUserBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView descView;

  /**
   * Stores the views the subclass passes in, after the base ViewDataBinding records the root and
   * the local field count.
   */
  protected CircleUserBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, CircleImageView avatarView,
                              TextView nameView, TextView levelView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.levelView = levelView;
    this.descView = descView;
  }
}
