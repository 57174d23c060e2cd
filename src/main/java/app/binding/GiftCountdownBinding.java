/*
 * Concrete binding for a countdown banner layout with tvDay, tvHour, tvMinus and tvSecond text
 * views, built on MemberInfoBinding. Each of the nine ids in the static map gets a slot from 1 to
 * 9 in the array from mapBindings. The constructor casts those slots and forwards them to the base
 * in its own order. No variables or observed fields are bound, so the only state is the dirty flag
 * that executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class GiftCountdownBinding extends MemberInfoBinding {
  private static final SparseIntArray viewIdMap;

  /**
   * Holds -1 only until the constructor's invalidateAll() replaces it with 1. hasPendingBindings
   * treats any non-zero value as pending.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.ivBg, 1);
    viewIdMap.put(R.id.tvTip, 2);
    viewIdMap.put(R.id.layoutGifts, 3);
    viewIdMap.put(R.id.tvDay, 4);
    viewIdMap.put(R.id.tvHour, 5);
    viewIdMap.put(R.id.tvMinus, 6);
    viewIdMap.put(R.id.tvSecond, 7);
    viewIdMap.put(R.id.tvRecharge, 8);
    viewIdMap.put(R.id.ivClose, 9);
  }

  public GiftCountdownBinding(DataBindingComponent bindingComponent, View root) {
    // There are ten slots: the root at index 0 plus ids 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private GiftCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[9], (LinearLayout)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[2]);
    this.rootView = (ConstraintLayout)bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Afterwards dirtyFlags is 1, so hasPendingBindings() reports true until executeBindings() clears it.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for any variable id.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    }
  }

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
