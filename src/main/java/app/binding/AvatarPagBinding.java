/*
 * Holds the views of an avatar layout (a PAG image view, an avatar image and a text view) with no
 * bound variables or expressions. The constructor casts the mapped slots into the superclass
 * fields, and executeBindings only clears the dirty flag, so this class never changes view
 * content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.ruffian.library.widget.RImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;

public class AvatarPagBinding extends AvatarRichTextBinding {

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.pagView, 1);
        VIEW_IDS.put(R.id.ivAvatar, 2);
        VIEW_IDS.put(R.id.tv, 3);
    }

    public AvatarPagBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots. Slot 0 is the root ConstraintLayout whose tag is cleared, and slots
        // 1–3 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private AvatarPagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RImageView) bindings[2]
            , (CusPAGImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, although no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks a pass as pending. executeBindings has nothing to write and
            // resets the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
