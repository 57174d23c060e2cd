/*
 * Abstract data-binding holder whose only view is a MessageView, exposed through a public final
 * field once a generated subclass passes it in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galderia.su.room.meetroom.widget.MessageView;

public abstract class MeetRoomMessageBinding extends ViewDataBinding {
  public final MessageView messageView;
  protected MeetRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MessageView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }
}
