/*
 * Concrete binding for a user list row built on ProfileItemBaseBinding. mapBindings collects the
 * root and eight mapped views into a nine-slot array. The constructor forwards them to the base,
 * clears the container's tag and requests a first rebind. With no variables or observed fields,
 * executeBindings only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.galderia.su.ui.widget.LevelView;

public class ItemNewUserListBinding extends ProfileItemBaseBinding {
  private static final SparseIntArray viewIdMap;

  /**
   * Starts with every bit set; the invalidateAll() call in the constructor replaces this with 1.
   */
  private long dirtyFlags = -1L;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.imageView, 1);
    viewIdMap.put(R.id.tv_item_name, 2);
    viewIdMap.put(R.id.level_view_new_user_list, 3);
    viewIdMap.put(R.id.iv_new_user_item_sex, 4);
    viewIdMap.put(R.id.tv_new_user_item_age, 5);
    viewIdMap.put(R.id.top_line, 6);
    viewIdMap.put(R.id.bu_invite, 7);
    viewIdMap.put(R.id.iv_share_fans_option, 8);
  }

  public ItemNewUserListBinding(DataBindingComponent bindingComponent, View root) {
    // There are nine slots: the root in slot 0 and the eight mapped ids in slots 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
  }

  private ItemNewUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root RelativeLayout, goes to the base as the second argument. Unlike the sibling
    // bindings, this class keeps no rootView field of its own.
    super(bindingComponent, root, 0, (DrawableTextView)bindings[7], (RelativeLayout)bindings[0], (ImageView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[8], (LevelView)bindings[3], (View)bindings[6], (TextView)bindings[2], (TextView)bindings[5]);
    // The layout's own tag is removed before setRootTag(root) attaches this binding to the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

  /**
   * True from construction until executeBindings() clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
