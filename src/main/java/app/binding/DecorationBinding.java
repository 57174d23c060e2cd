/*
 * Binds a decoration layout that declares no variables. The public constructor collects thirteen
 * view slots and passes the guidelines, the avatar, the decoration image and the PAG and SVGA
 * views to the superclass, and invalidateAll marks a pass as pending. The dirty flag only records
 * that a pass is due, since executeBindings writes to no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class DecorationBinding extends LiveRoomBaseBinding {

  /**
   * Slots 1 to 12 come from these IDs; slot 0 is the root layout.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    VIEW_ID_MAP.put(R.id.guidelineTop, 1);
    VIEW_ID_MAP.put(R.id.guidelineBottom, 2);
    VIEW_ID_MAP.put(R.id.guidelineLeft, 3);
    VIEW_ID_MAP.put(R.id.guidelineRight, 4);
    VIEW_ID_MAP.put(R.id.glDecorationLeft, 5);
    VIEW_ID_MAP.put(R.id.glDecorationRight, 6);
    VIEW_ID_MAP.put(R.id.glDecorationTop, 7);
    VIEW_ID_MAP.put(R.id.glDecorationBottom, 8);
    VIEW_ID_MAP.put(R.id.ivAvatar, 9);
    VIEW_ID_MAP.put(R.id.ivDecoration, 10);
    VIEW_ID_MAP.put(R.id.svga, 11);
    VIEW_ID_MAP.put(R.id.pag, 12);
  }

  public DecorationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value, so every variable is reported as
    // accepted.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a pass does, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  private DecorationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order, not slot order: glDecorationBottom
    // (slot 8) comes first, then slots 5 to 7, then the guidelines in slots 2, 3, 4 and 1, and the
    // PAG view (slot 12) precedes the SVGA view (slot 11).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.ruffian.library.widget.RImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[12]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
