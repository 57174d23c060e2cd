/*
 * Binds a country list item whose layout has no data variables, so the constructor only locates
 * the card, icon and name views and clears the root's tag. The dirty-flag methods still follow the
 * binding lifecycle. executeBindings has nothing to push, so it just resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class CountryItemBinding extends ItemCardBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Slots 1 to 3 come from view IDs and slot 0 is the root, which is why mapBindings is asked for 4
 * slots.
 */
private static final android.util.SparseIntArray sViewIdMap;
static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.cv_country_icon, 1);
    sViewIdMap.put(R.id.iv_country_icon, 2);
    sViewIdMap.put(R.id.tv_country_name, 3);
}
// views
@androidx.annotation.NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewIdMap));
}
private CountryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        // Setting any bit makes hasPendingBindings report true until the next executeBindings
        // clears it.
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
    // Clearing happens under the instance lock, the same lock that the other methods take when
    // they read or write the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
