/*
 * Concrete binding for a three-view banner layout built on IconTextItemBinding. mapBindings fills
 * a four-slot array from the id map. The private constructor passes slots 1, 3 and 2 to the base
 * as image, image and text, then marks the binding dirty. Nothing is bound at run time;
 * executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class GiftBannerBinding extends IconTextItemBinding {
  private static final SparseIntArray viewIdMap;

  /**
   * All bits set until the constructor's invalidateAll() call replaces the value with 1.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootView;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.iv_bg, 1);
    viewIdMap.put(R.id.tv_op, 2);
    viewIdMap.put(R.id.iv_x, 3);
  }

  public GiftBannerBinding(DataBindingComponent bindingComponent, View root) {
    // There are four slots: the root at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private GiftBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2]);
    this.rootView = (ConstraintLayout)bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base is built with localFieldCount 0, so no observable field is registered and this
    // never reports a handled change.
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
