/*
 * Holds the views of a medal row (an image and two texts) and accepts a Medal through setMedal, or
 * through setVariable with id 2. Its bind pass writes nothing into the views. setMedal only stores
 * the reference and sets no dirty bit. invalidateAll, called from the constructor, sets bit 0x2
 * and requests a rebind; executeBindings then clears the flags, so hasPendingBindings turns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class MedalItemBindingImpl extends MedalItemBinding  {

    /**
     * Maps the three child views to slots 1 to 3; slot 0 is the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_medal, 1);
        sViewsWithIds.put(R.id.tv_medal_name, 2);
        sViewsWithIds.put(R.id.tv_op, 3);
    }

    // views
    private final android.widget.LinearLayout llRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MedalItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private MedalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The root from slot 0 is kept here because the parent constructor is not given that slot.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; bit 0x1 is never set anywhere in this class.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 2 drops the value and returns false.
        if (2 == variableId) {
            setMedal((com.galderia.su.ui.me.medal.model.Medal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedal(com.galderia.su.ui.me.medal.model.Medal Medal) {
        // Stores the reference only: no flag changes, no notifyPropertyChanged and no
        // requestRebind.
        this.medal = Medal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass binds nothing, so clearing the flags is all it does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
