/*
 * Abstract data binding that exposes an icon, a content container and an action text, and holds
 * one bindable ActionDialogInfo value. Construction and the setActionInfo body are left to a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsabex.redpacket.bean.ActionDialogInfo;

public abstract class ActionDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView actionText;

  /**
   * Holds Java's default null until a value is stored here; setActionInfo is the declared way to
   * supply one.
   */
  @Bindable
  protected ActionDialogInfo actionInfo;

  protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconView, LinearLayout contentLayout,
                                TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  /**
   * Accepts null, so the implementing subclass has to handle an absent info object.
   */
  public abstract void setActionInfo(@Nullable ActionDialogInfo actionInfo);
}
