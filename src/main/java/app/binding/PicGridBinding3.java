/*
 * Concrete binding for a layout whose LinearLayout root wraps one PicGridView and declares no
 * variables. Construction maps both views, tags the root and calls invalidateAll. The dirty flag
 * stays nonzero, and hasPendingBindings true, until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.moment.PicGridView;

public class PicGridBinding3 extends PicGridBinding2 {

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Sends the grid view to slot 1 of the two-slot array that mapBindings returns; the root takes
    // slot 0.
    VIEW_IDS.put(R.id.pic_gird_layout, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public PicGridBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private PicGridBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields because nothing observable is bound, which matches onFieldChange
    // below returning false.
    super(bindingComponent, root, 0, (PicGridView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Accepts any variable id without storing it, since the layout declares no variables.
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
