/*
 * Binding for a layout with a PAG image view, an avatar, a gift image and two text views, none of
 * which receives data. The ConstraintLayout root fills slot 0 and sViewsWithIds fills slots 1 to 5
 * by ID. The dirty state has a single bit, 0x1, set by invalidateAll at the end of construction.
 * hasPendingBindings therefore stays true until the first executeBindings, which only clears the
 * flag.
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
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public class PagGiftItemBinding2 extends BannerGameWinBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pagView, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tvCoinNum, 4);
        sViewsWithIds.put(R.id.ivGift, 5);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public PagGiftItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PagGiftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot indices appear out of sequence.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RImageView) bindings[2]
            , (ImageView) bindings[5]
            , (CusPAGImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
