/*
 * Abstract data binding that exposes a MessageTypeView and a ViewStubProxy, with no bindable
 * variables. Construction only stores both views after the base class records the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.galderia.su.room.meetroom.widget.MessageTypeView;

public abstract class MessageTypeBinding extends ViewDataBinding {

  @NonNull
  public final MessageTypeView messageTypeView;

  /**
   * Wraps a ViewStub whose layout is inflated only when requested, so its inflated view may be
   * absent until then.
   */
  @NonNull
  public final ViewStubProxy stubHolder;

  protected MessageTypeBinding(Object _bindingComponent, View _root,
                               int _localFieldCount, MessageTypeView messageTypeView,
                               ViewStubProxy stubHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTypeView = messageTypeView;
    this.stubHolder = stubHolder;
  }
}
