/*
 * Wraps one layout whose root FrameLayout (slot 0) holds a MessageView, which sIdMap places in
 * slot 1 and the constructor passes to MeetRoomMessageBinding. Nothing is bound: no fields are
 * observed, and executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.galderia.su.room.meetroom.widget.MessageView;

public class MessageViewBinding extends MeetRoomMessageBinding  {

  private static final SparseIntArray sIdMap;
  static {
    sIdMap =  new SparseIntArray();
    sIdMap.put(R.id.message_view, 1);
  }

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public MessageViewBinding(DataBindingComponent bindingComponent, View contentView) {
    // Two slots: 0 for the root, 1 for message_view.
    this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 2, null, sIdMap));
  }

  private MessageViewBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
    super(bindingComponent, contentView, 0, (MessageView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(contentView);
    // Sets a pending bit, so hasPendingBindings reports true until the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
