/*
 * Binds one comment row to a ConstraintLayout-rooted view tree. The constructor maps the views
 * into a six-slot array, passes five of them to CommentItemBinding and keeps the root itself. All
 * pending work is tracked in mDirtyFlags under this object's lock: setComment sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings takes and clears the flags,
 * then writes the comment's nick into timeView if either bit was set. setVariable is the generic
 * entry point and handles only variable id 13.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.CommentMomentEntity;

public class CommentItemBinding2 extends CommentItemBinding  {

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll() narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public CommentItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots; sViewsWithIds locates slots 2 to 5 by id, and slots 0 and 1
        // are not in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CommentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags left on the root and on timeView once mapping has read them.
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Ensures a first binding pass runs even if setComment is never called, so timeView gets a
        // null nick at that point.
        invalidateAll();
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
            // 0x2 is the full-bind bit. executeBindings() tests it together with the comment bit 0x1 through the
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding did not take the
        // variable.
        if (13 == variableId) {
            setComment((com.galderia.su.ui.moment.CommentMomentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(com.galderia.su.ui.moment.CommentMomentEntity comment) {
        this.comment = comment;
        synchronized (this) {
            // Only the comment bit is raised here; timeView changes on the next executeBindings()
            // pass, not during this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setComment that arrives during this
            // pass sets 0x1 again and schedules another pass, rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.galderia.su.ui.moment.CommentMomentEntity comment = this.comment;

        java.lang.String commentNick = null;

        // Example: after only setComment the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is set; with flags 0 nothing is written.
        long dirtyFlagsTrue = (dirtyFlags & 0x3L);
        if (dirtyFlagsTrue != 0) {
            // A null comment leaves commentNick null, and that null is still passed to setText.
            if (comment != null) {
                commentNick = comment.getNick();
            }
        }
        if ((dirtyFlagsTrue) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, commentNick);
        }
    }

    static {
        // Only views without a binding expression are looked up by id, each tied to its slot in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.timestamp, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(com.galbetro.aes.R.id.content, 5);
    }

}
