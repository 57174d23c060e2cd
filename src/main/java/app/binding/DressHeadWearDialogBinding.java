/*
 * Binds a fixed dialog layout that has no variables and no observed data. The constructor maps
 * seven id-tagged views plus the root into an eight-slot array, hands them to ImageTextBinding,
 * then schedules a single pass. Its dirty-flag word only records whether that pass is still
 * pending, because executeBindings just clears it and writes nothing to any view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.linkedaudio.channel.R;

public class DressHeadWearDialogBinding extends ImageTextBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the
     * root, so the ids fill slots 1 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.ivTitle, 2);
        sViewsWithIds.put(R.id.ivHeadWear, 3);
        sViewsWithIds.put(R.id.tvTip, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tvDressNow, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialised; invalidateAll then narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public DressHeadWearDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // The 8 is the slot count: the root at 0 plus the seven ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DressHeadWearDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The argument order must match ImageTextBinding's constructor. For example, ivClose comes
        // first as slot 7, while layoutContent sits fourth as slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mRoot  = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot .setTag(null);
        setRootTag(root);
                // Runs after the views are wired, so the first rebind sees a complete binding.
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
