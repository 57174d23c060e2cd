/*
 * Data binding for the more-settings screen that only locates views. mapBindings uses the id table
 * to fill a five-slot array from the root, and the constructor stores slots 1 to 4 in public
 * fields. No variable is accepted, and a binding pass has nothing to evaluate beyond clearing the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;

/**
 * Binding of the activity_setting_more layout: the title bar, the update and optional entries and the version text.
 */
public class ActivitySettingMoreBinding extends ViewDataBinding {
    public final AppToolBar titleBar;

    public final RelativeLayout checkUpdateEntry;

    public final RelativeLayout optionalEntry;

    public final TextView versionText;

    /**
     * Slot numbers must stay in step with the indices and casts in the constructor; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.checkUpdateEntry, 2);
        sViewsWithIds.put(R.id.optionalEntry, 3);
        sViewsWithIds.put(R.id.versionText, 4);
    }

    public ActivitySettingMoreBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySettingMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (AppToolBar) bindings[1];
        this.checkUpdateEntry = (RelativeLayout) bindings[2];
        this.optionalEntry = (RelativeLayout) bindings[3];
        this.versionText = (TextView) bindings[4];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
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
        // All ids return false, so setting any variable on this binding has no effect.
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
     * Replaced by invalidateAll in the constructor body, and zero after the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
