/*
 * Binds a login layout that has views but no variables or observed data. The constructor maps 15
 * views and hands 14 of them to the superclass, keeping the root here. The other methods only
 * track one pending bit: invalidateAll sets it and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class LoginBinding extends ListLayoutBinding2 {
    /**
     * Lists every view but the root, at indices 1 to 14, so mapBindings finds them all by id.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets
     * 0x1.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.video_cover, 1);
        viewIds.put(R.id.layoutContactUs, 2);
        viewIds.put(R.id.iv_logo, 3);
        viewIds.put(R.id.tv_tips, 4);
        viewIds.put(R.id.tv_tips_2, 5);
        viewIds.put(R.id.bt_login_google, 6);
        viewIds.put(R.id.bt_login_id, 7);
        viewIds.put(R.id.v_tips_01, 8);
        viewIds.put(R.id.tv_tips_03, 9);
        viewIds.put(R.id.v_tips_02, 10);
        viewIds.put(R.id.bt_login_email, 11);
        viewIds.put(R.id.tv_login, 12);
        viewIds.put(R.id.tv_login_privacy, 13);
        viewIds.put(R.id.vg_last, 14);
    }

    public LoginBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 15, null, viewIds));
    }

    private LoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no LiveData or observable fields are watched.
        super(component, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[1]
        );

        // The root comes from index 0 and is kept here rather than passed to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Returns true for any variable id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {

        // Clearing the mask is all a rebind does, and hasPendingBindings then reports false.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass, so the rebind requested after construction runs once.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
