/*
 * Concrete binding for a settings screen on a ConstraintLayout root with two back icons, a title,
 * a right-hand text, a StatusLayout and a RecyclerView. mapBindings fills 7 slots, with the root
 * at 0 and the six ids at 1 to 6, and the constructor hands the six views to the superclass in its
 * parameter order. No variables exist, so binding execution only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.common.widget.StatusLayout;

public class RoomSettingBinding extends StatusListBinding {
  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_room_setting_back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.t_right, 4);
    sViewsWithIds.put(R.id.status_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
  }

  private final ConstraintLayout rootLayout;

  // Pending rebind flags; non-zero means the bindings are dirty.
  private long dirtyFlags = -1;

  public RoomSettingBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the root slot plus the six id entries; keep it in step with sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RoomSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ: after the two icons come recycler_view (6),
    // status_layout (5), t_right (4) and title (3), so each cast must stay paired with its
    // superclass parameter.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (StatusLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clears the flag without touching any view, since no view here is bound to an expression.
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
      // Set to 1 so hasPendingBindings reports pending work until executeBindings clears it.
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
