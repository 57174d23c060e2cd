/*
 * Binds a ranking list row whose five views are all found by resource id and mapped to slots 1 to
 * 5, with the root ConstraintLayout in slot 0. It declares no variables and no observed fields, so
 * a binding pass only clears the single dirty bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class RankItemBinding extends BaseViewBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRank, 1);
    sViewsWithIds.put(R.id.tvRank, 2);
    sViewsWithIds.put(R.id.viewAvatar, 3);
    sViewsWithIds.put(R.id.tvNickname, 4);
    sViewsWithIds.put(R.id.tvGiftValue, 5);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  public RankItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in a different order from their slots: slot 1, then slots 5,
    // 4, 2 and 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.ruffian.library.widget.RImageView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every id by returning true but stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }

  }

  @Override
  protected void executeBindings() {
    // Clearing the bit makes hasPendingBindings return false after the first pass; nothing is
    // written to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
