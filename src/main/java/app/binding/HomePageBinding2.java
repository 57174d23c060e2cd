/*
 * Wires a home-page layout to the fields of ViewPagerBinding; the layout has a room header, a tab
 * indicator and a ViewPager2, and there are no variables or observed data to bind. mapBindings
 * fills eight slots from the root and the seven ids below, and the constructor passes them on in
 * the superclass's order before queuing one rebind. executeBindings only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first pass and stays false until invalidateAll is
 * called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class HomePageBinding2 extends ViewPagerBinding {

    /**
     * Slot index per view id. Slot 0 is the root ConstraintLayout, which is why numbering starts
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_layout, 1);
        sViewsWithIds.put(R.id.iv_room, 2);
        sViewsWithIds.put(R.id.my_room, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.tv_room, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.home_page_item, 7);
    }
    private final ConstraintLayout mRoot;

    public HomePageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomePageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the pager first, which is slot 7 (home_page_item), then the room
        // views, then the tabs at slot 6 and the two texts at slots 4 and 5. Reordering these
        // casts would hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it; setRootTag then stores this
        // binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing anything, since the layout declares none.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Declared last but still initialised to all ones before the constructor body runs, so the
     * invalidateAll there only lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
