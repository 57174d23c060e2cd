/*
 * Binds a dialog layout whose four views carry no binding expressions: they are found by id,
 * passed to ContainerBinding and never updated afterwards. The dirty bits only track whether a
 * pass is pending, and setVariable() can store an AdViewModel without triggering any view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewmodel.AdViewModel;
import com.linkedaudio.channel.R;

public class RoomListDialogBinding extends ContainerBinding {

    /**
     * Slots 1–4 are keyed by id: the blank close area, the background, the close view and the
     * recycler. Slot 0 is the root, found by mapBindings() among the 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.viewBlankClose, 1);
        sparseIntArray.put(R.id.d_bg, 2);
        sparseIntArray.put(R.id.v_close, 3);
        sparseIntArray.put(R.id.recycler, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;


    public RoomListDialogBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, RoomListDialogBinding.sViewsWithIds));
    }

    private RoomListDialogBinding(final androidx.databinding.DataBindingComponent componentComponent, final View view, final Object[] array) {
        // 0 observed fields are reserved, so onFieldChange() always returns false. Views reach the
        // superclass in slot order 2, 4, 3, 1, not the order in which they were mapped.
        super(componentComponent, view, 0, (LinearLayout) array[2], (RecyclerView) array[4], (FrameLayout) array[3], (View) array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Replaces the bits with 2 and schedules a pass. executeBindings() binds nothing, so hasPendingBindings() is true only
        // until that pass runs.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the bits; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(final AdViewModel mPresenter) {
        // Stores the model with no dirty bit and no rebind request.
        this.presenter = mPresenter;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        // Only id 24 is accepted; any other id returns false. The cast throws on a non-AdViewModel
        // value.
        if (24 == variableId) {
            this.setViewModel((AdViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }
}
