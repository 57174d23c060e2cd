/*
 * Concrete binding for a layout with one image inside a LinearLayout root. mapBindings collects
 * the root into slot 0 and the R.id.iv view into slot 1, and the constructor casts both and passes
 * them up. The class holds no variables, so its rebind cycle only tracks a dirty flag:
 * invalidateAll marks it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class ImageItemBinding extends ImageListBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv, 1);
  }

  // Pending rebind flags; non-zero means the bindings are dirty.
  private long dirtyFlags = -1;

  public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 2 is the slot count, the root plus one id-mapped view; it must grow with every entry
    // added to sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The root's own tag is cleared, then setRootTag stores this binding on root so it can later
    // be found from the view.
    this.mLlContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }
}
