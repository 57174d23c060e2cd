/*
 * Concrete binding for a LinearLayout root holding a picture layout and a RecyclerView.
 * mapBindings fills slot 0 with the root and slots 1 and 2 from the two ids, and the constructor
 * passes the latter two to the superclass. With no variables or observed fields, rebinding only
 * moves the dirty flag between 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class PicGridBinding extends LinearRecyclerBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pic_layout, 1);
    sViewsWithIds.put(R.id.pic_recycler, 2);
  }

  private final LinearLayout rootLayout;

  // Pending rebind flags; non-zero means the bindings are dirty.
  private long dirtyFlags = -1;

  public PicGridBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two id entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PicGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after every view field is set, so the requested rebind never sees
    // unset fields; it also replaces the initial -1 with 1.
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
      // Stays non-zero until executeBindings clears it, so hasPendingBindings reports pending work in the meantime.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Every id returns false because there are no observable fields to watch, so no field change
   * ever schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }
}
