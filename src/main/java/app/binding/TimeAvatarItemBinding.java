/*
 * Concrete binding for an avatar row with two text lines and a time label, extending
 * CircleUserBinding. It maps four ids to array slots and passes the views in the parent's order.
 * It has no variables, so a binding pass only clears the dirty flag, and hasPendingBindings is
 * true only between invalidateAll and that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;

public class TimeAvatarItemBinding extends CircleUserBinding {

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.avatar, 1);
    viewIdMap.put(R.id.tv1, 2);
    viewIdMap.put(R.id.tv2, 3);
    // This id comes from an R class in a different package, not the app's own; if that entry is
    // removed, this line no longer compiles.
    viewIdMap.put(com.galbetro.aes.R.id.time, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public TimeAvatarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }
  private TimeAvatarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Order differs from slot order: the time view in slot 4 is passed second, ahead of tv1 and
    // tv2 in slots 2 and 3.
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 holds the root, placed there through its layout tag rather than through viewIdMap.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId
  ) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
