/*
 * Binds a media overlay layout through androidx data binding: a background image, an image, PAG
 * and MP4 views and a guideline. The layout has no bindable variables. The only state is a
 * dirty-flag word, guarded by synchronizing on this, which invalidateAll sets and executeBindings
 * clears. Views are found once in the constructor from a six-slot array filled by mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class AvatarPagBinding2 extends MediaOverlayBinding {
    /**
     * Maps layout ids to slots in the bindings array; slot 0, the root, is not in this map.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Is non-zero while a rebind is pending; 1 is the only bit this class sets.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public AvatarPagBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for six slots: the root at index 0 plus the five views listed in
        // VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }


    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Reports every variable id as accepted, even though the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only marks the binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    private AvatarPagBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass expects. For example, the guideline is slot 5
        // and the background image is slot 1, matching the static map.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Guideline) bindings[5],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (com.renlabex.live.ui.widget.CusMP4ImageView) bindings[4],
                (com.renlabex.live.ui.widget.CusPAGImageView) bindings[3]);

        // Is overwritten by invalidateAll a few lines down, which leaves the flags at 1 and
        // schedules the first rebind.
        this.mDirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout set on its root, so the view is not matched as an unbound
        // tagged view again.
        this.rootLayout.setTag(null);


        // Links the root view to this binding so that library lookups on the root can return it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ivBg, 1);
        VIEW_ID_MAP.put(R.id.iv, 2);
        VIEW_ID_MAP.put(R.id.pag, 3);
        VIEW_ID_MAP.put(R.id.mp4, 4);
        VIEW_ID_MAP.put(R.id.guidelineAvatar, 5);
    }
}
