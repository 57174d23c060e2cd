/*
 * Binds a layout with a CircleImageView and five text views to the fields declared in
 * UserAvatarBinding, without variables or observed data. The public constructor collects the views
 * into seven slots via mapBindings. The private constructor passes them to the superclass and tags
 * the root with this binding. invalidateAll then requests a single pass, which just clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserCoinBinding extends UserAvatarBinding  {

    /**
     * Slot number for each view id; slot 0 is absent because mapBindings places the root there.
     */
    private static final SparseIntArray viewIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 1);
        sparseIntArray.put(R.id.tv1, 2);
        sparseIntArray.put(R.id.tv2, 3);
        sparseIntArray.put(R.id.tv_gold, 4);
        sparseIntArray.put(R.id.time1, 5);
        sparseIntArray.put(R.id.time2, 6);
    }

    public  UserCoinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private UserCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: slot 1 (avatar) first, then slots 5 and 6 (time1, time2),
        // then slots 2, 3 and 4 (tv1, tv2, tv_gold). The superclass parameter order decides which
        // field receives each.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The -1 start value does not last: invalidateAll sets the flags to 1 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag; a later invalidateAll sets it to
            // 1 again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without using the value, so a caller cannot tell whether a
        // variable applies.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
