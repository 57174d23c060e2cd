/*
 * Maps the views of a shop item layout once and hands them to ItemMyInfoCardBinding, but binds no
 * data. setVariable stores nothing and executeBindings only clears the dirty flag, so every view
 * keeps whatever the layout or outside code sets.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShopItemBinding extends ItemMyInfoCardBinding {
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Twelve view ids map to slots 1 through 12 of the 13-slot array; slot 0 is the root layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.linkedaudio.channel.R.id.viewBg, 1);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.ivRemainTime, 2);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.tvRemainTime, 3);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.iv, 4);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.ivPreview, 5);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.tvName, 6);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.tvDuration, 7);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.ivCoinOriginalPrice, 8);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.tvOriginalPrice, 9);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.ivCoin, 10);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.tvPrice, 11);
    sViewsWithIds.put(com.linkedaudio.channel.R.id.viewChoose, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ShopItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ShopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order here must match the superclass constructor's view order. For example, slot 1 (the
    // viewBg id) is cast to RTextView and passed eleventh.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses. Setting it makes hasPendingBindings report true
        // until the next pass clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; no view is touched.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
