/*
 * Abstract holder that exposes the views of an avatar item layout as public final fields. These
 * are a ConstraintLayout container, two plain images, a circular avatar image and three text
 * views. It declares no data variables. A subclass finds the views and passes them to the
 * constructor, which stores each one alongside the base ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemAvatarBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final ImageView imageView;

  public final CircleImageView avatarView;

  public final ImageView secondImageView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ItemAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ImageView imageView, CircleImageView avatarView, ImageView secondImageView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
