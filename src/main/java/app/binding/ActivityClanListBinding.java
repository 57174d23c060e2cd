/*
 * Data binding for the clan list screen. A static id table and mapBindings locate the ten views,
 * and the constructor passes them to the parent binding in slot order. setVariable accepts no
 * variable, so the click listener reaches the binding only through a direct setListener call. A
 * binding pass does nothing but clear the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.callback.ClickHandler;
import com.galderia.su.ui.me.clan.view.ClanListActivity;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binding of the activity_clan_list layout: finds its views by id and keeps the variables that its owner sets.
 */
public class ActivityClanListBinding extends ClanListBinding {

    /**
     * View id to slot index; slot 0 holds the root, so these run from 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.rlEmpty, 4);
        sViewsWithIds.put(R.id.recyclerList, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.llContent, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvEmpty, 10);
    }

    public ActivityClanListBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityClanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[8]
            , (AppToolBar) bindings[9]
            , (TextView) bindings[10]
            );
        setRootTag(root);
        // Leaves one dirty bit, so hasPendingBindings reports true until the first pass runs.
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
        // Every id returns false, so setListener is the only path for the listener.
        return false;
    }

    public void setListener(ClanListActivity.ClickHandler listener) {
        // Stored without marking anything dirty, because no expression in this binding reads it
        // during a pass.
        this.listener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by the invalidateAll call in the constructor, which runs after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
