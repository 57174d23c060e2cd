/*
 * Binds a simple text item that declares no variables: the constructor collects two view slots,
 * passes the TextView in slot 1 to the superclass, keeps the root LinearLayout from slot 0, and
 * requests a pass that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class SimpleTextBinding extends ItemTextBinding {

  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  private final LinearLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.tv, 1);
  }

  public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: slot 0 is the root layout and slot 1 the text view mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flag lets hasPendingBindings report false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
