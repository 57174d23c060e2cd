/*
 * Binds a layout holding a PAGView, an RImageView and a text view, with no data variables. The
 * root ConstraintLayout in slot 0 is passed to the superclass, so rootLayout is a superclass field
 * here. executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class PagAnimationBinding extends BannerRechargeKingBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps the three child IDs to slots 1 to 3. Slot 0 is the root, so mapBindings is asked for 4
 * slots.
 */
private static final android.util.SparseIntArray sViewIdMap;
static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.pagView, 1);
    sViewIdMap.put(R.id.iv, 2);
    sViewIdMap.put(R.id.tv, 3);
}

public PagAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewIdMap));
}
private PagAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.ruffian.library.widget.RImageView) bindings[2]
        , (org.libpag.PAGView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root's tag was needed only to locate it, and it is cleared before setRootTag records
    // this binding on the root view.
    this.rootLayout.setTag(null);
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
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        return variableSet;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
