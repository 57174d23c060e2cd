/*
 * Abstract data binding base for a user avatar layout that keeps final references to a
 * de.hdodenhof CircleImageView and five TextViews, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final TextView nickText;

  public final TextView ageText;

  public final TextView tagText;

  public final TextView signText;

  public final TextView statusText;

  protected UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView nickText, TextView ageText, TextView tagText,
      TextView signText, TextView statusText) {
    // _localFieldCount is forwarded so ViewDataBinding can size its tracking of observable fields;
    // the views are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nickText = nickText;
    this.ageText = ageText;
    this.tagText = tagText;
    this.signText = signText;
    this.statusText = statusText;
  }
}
