/*
 * Data binding for the apply-to-clan screen. The static table maps view ids to slots, mapBindings
 * fills those slots from the inflated root, and the constructor hands the typed views to the
 * parent binding. Its only variable is the ApplyHandler (id 5), and each binding pass attaches a
 * submit click listener that calls it. Dirty flags are changed under the object's lock and cleared
 * at the start of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.linkedaudio.channel.R;

/**
 * Binding of the activity_apply_clan layout: finds its views by id and keeps the variables that its owner sets.
 */
public class ActivityApplyClanBinding extends ApplyClanBinding {

    /**
     * Maps a view id to its index in the bindings array; slot 0 is the root, so the indices start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTip, 1);
        sViewsWithIds.put(R.id.clanView, 2);
        sViewsWithIds.put(R.id.etInput, 3);
        sViewsWithIds.put(R.id.tvSubmit, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.clanIcon, 6);
        sViewsWithIds.put(R.id.ivAdd, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.tvHint, 11);
        sViewsWithIds.put(R.id.tvSubmitJoinClan, 12);
    }

    public ActivityApplyClanBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityApplyClanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, because nothing in this layout is watched for
        // changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.galderia.su.ui.widget.ClanView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        setRootTag(root);
        // Marks the binding dirty and asks for a pass, so the submit listener is attached on the
        // first bind.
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
        // Any other id returns false, telling the caller that this binding has no such variable; a
        // value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setHandler((com.galderia.su.ui.me.clan.view.ApplyClanActivity.ApplyHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(com.galderia.su.ui.me.clan.view.ApplyClanActivity.ApplyHandler handler) {
        // No dirty bit is raised, because the listener reads the field only when tapped.
        this.mHandler = handler;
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
        // The submit button reads the handler at click time.
        tvSubmit.setOnClickListener(v -> {
            if (mHandler != null) {
                mHandler.submit();
            }
        });
    }

    /**
     * Instance initializers run right after the superclass constructor returns, so the
     * invalidateAll call in the constructor body replaces this all-ones value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
