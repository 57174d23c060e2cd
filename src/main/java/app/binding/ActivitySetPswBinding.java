/*
 * Data binding for the set-password screen that only finds views. The static table gives each view
 * id a slot, mapBindings fills the slots from the root, and the constructor copies them into
 * public fields. The binding has no variables and no expressions, so setVariable refuses every id
 * and a binding pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Binding of the activity_set_psw layout: the tool bar, the two password fields with their show toggles and the confirm button.
 */
public class ActivitySetPswBinding extends ViewDataBinding {
    public final AppToolBar toolBar;

    public final EditText etPwd;

    public final ImageView ivPwIsShow;

    public final EditText etPwdConfirm;

    public final ImageView ivPwIsShow2;

    public final Button btnModify;

    /**
     * View id to slot index; the indices start at 1 because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.etPwd, 2);
        sViewsWithIds.put(R.id.ivPwIsShow, 3);
        sViewsWithIds.put(R.id.etPwdConfirm, 4);
        sViewsWithIds.put(R.id.ivPwIsShow2, 5);
        sViewsWithIds.put(R.id.btnModify, 6);
    }

    public ActivitySetPswBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySetPswBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence the 0.
        super(bindingComponent, root, 0);
        this.toolBar = (AppToolBar) bindings[1];
        this.etPwd = (EditText) bindings[2];
        this.ivPwIsShow = (ImageView) bindings[3];
        this.etPwdConfirm = (EditText) bindings[4];
        this.ivPwIsShow2 = (ImageView) bindings[5];
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.btnModify = (Button) bindings[6];
        setRootTag(root);
        // Leaves one dirty bit, so hasPendingBindings is true until the first pass clears it.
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
        // Every variable id is refused with false.
        return false;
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

    /**
     * The constructor body runs after this initializer, so invalidateAll replaces this value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
