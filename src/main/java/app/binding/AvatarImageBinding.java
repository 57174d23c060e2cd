/*
 * Concrete binding for a layout whose ConstraintLayout root holds one RImageView and declares no
 * variables. Construction maps both views, tags the root and calls invalidateAll. The dirty flag
 * then stays nonzero, and hasPendingBindings true, until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;

public class AvatarImageBinding extends RImageBinding {

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Sends the image view's id to slot 1 of the array that mapBindings fills; slot 0 holds the
    // root layout.
    VIEW_IDS.put(R.id.iv, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nonzero means a rebind is pending: it starts at -1, invalidateAll sets it to 1 and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public AvatarImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private AvatarImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RImageView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as set without storing anything, because the layout declares no
    // variables.
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No bound variables; only the pending flag is cleared.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
