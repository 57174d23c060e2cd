/*
 * Holds a list page's views for RecyclerStatusBinding without binding any data. The constructor
 * gets eight slots from mapBindings: the root in slot 0 and the seven ids of sIdMap in slots 1 to
 * 7. It hands slots 1 to 7 to the superclass. No variables or observed fields exist, so
 * executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

public class ListPageBinding extends RecyclerStatusBinding  {

  private static final SparseIntArray sIdMap;
  static {
    sIdMap =  new SparseIntArray();
    sIdMap.put(R.id.top_layout, 1);
    sIdMap.put(R.id.iv_back, 2);
    sIdMap.put(R.id.tv_info, 3);
    sIdMap.put(R.id.recycler, 4);
    sIdMap.put(R.id.loading_layout, 5);
    sIdMap.put(R.id.loading_progress, 6);
    sIdMap.put(R.id.loading_text, 7);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public ListPageBinding(DataBindingComponent bindingComponent, View contentView) {
    this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 8, null, sIdMap));
  }

  private ListPageBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 2 (iv_back) comes
    // first and slot 1 (top_layout) sixth. A new id therefore needs an sIdMap entry, a larger slot
    // count and the matching argument position.
    super(bindingComponent, contentView, 0, (ImageView) bindings[2], (LinearLayout) bindings[5], (ProgressBar) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // After the root's tag is cleared, setRootTag records this binding on contentView.
    this.rootLayout.setTag(null);
    setRootTag(contentView);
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
