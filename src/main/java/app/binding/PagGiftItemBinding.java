/*
 * Binds a gift banner item layout that has no data variables. It only hands six views to the
 * parent class and keeps one dirty bit, which invalidateAll sets and executeBindings clears, so a
 * rebind never changes a view.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

public class PagGiftItemBinding extends BannerCoinBinding  {

    /**
     * Maps five view ids to slots 1 to 5; slot 0 is filled from the layout's binding tags and
     * passed on as the root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pagView, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tvCoinNum, 4);
        sViewsWithIds.put(R.id.ivGift, 5);
    }

    private long mDirtyFlags = -1L;
    public PagGiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PagGiftItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings stays true from the constructor's invalidateAll until the first
            // executeBindings clears this bit.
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
        // Returns true for every id and stores nothing, so setting any variable has no effect on
        // the views.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
