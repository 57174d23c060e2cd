/*
 * Binds a manager list item layout that has no variables and observes no data. The constructor
 * only collects seven views, the ConstraintLayout root plus the six mapped by id, and hands those
 * six to the superclass. setVariable accepts any id and ignores the value, and executeBindings
 * only clears the pending flag, so a binding pass changes no view.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.renlabex.library_ui.widget.DrawableTextView;

public class ManagerItemBinding extends UserCardBinding2 {

    private static final SparseIntArray viewIndexes = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    // views with ids but no bindings, mapped to their index in the bindings array
    static {
        viewIndexes.put(R.id.avatar, 1);
        viewIndexes.put(R.id.iv_gender, 2);
        viewIndexes.put(R.id.nick, 3);
        viewIndexes.put(R.id.manager_logo, 4);
        viewIndexes.put(R.id.tv_id, 5);
        viewIndexes.put(R.id.remove_opration, 6);
    }

    public ManagerItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIndexes));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, even one this layout does not declare, and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it makes hasPendingBindings report true until the next pass
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ManagerItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 local fields are passed, since nothing is observed and onFieldChange has nothing to
        // report.
        super(dataBindingComponent, view, 0, (RoundedImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (DrawableTextView) bindings[6], (TextView) bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
