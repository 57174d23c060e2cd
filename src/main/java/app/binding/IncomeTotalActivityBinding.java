/*
 * Data binding for the income total screen: it maps the inflated layout into a bindings array,
 * passes most views up to ClanIncomeBinding2 and builds five listeners that report back to this
 * object with small source ids. invalidateAll in the constructor sets the flag that makes the next
 * executeBindings attach those listeners to the export text, search layout, refresh layout and
 * search field. Clicks, refresh and load-more reach onClick, onRefresh and onLoadMore, which read
 * the click handler at event time, so a handler set later still gets events without a rebind.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.SmartRefreshBindingAdapters;
import app.clan.ClanViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;


import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.IncomeTotalActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IncomeTotalActivityBinding extends ClanIncomeBinding2 implements ClickListener.Callback, ClickListenerImpl.Callback, ClickHandler.ClickCallback {
    // Maps view ids without bindings to their slot in the bindings array.
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    /**
     * Installed as the refresh layout's refresh listener, with source id 4.
     */
    private final HeaderActionListener dateListener;

    /**
     * Installed as the refresh layout's load-more listener, with source id 5.
     */
    private final FooterActionListener endDateListener;

    /**
     * Set on searchLayout; its source id 3 makes onClick call showDateDialog.
     */
    private final View.OnClickListener searchClickListener;

    /**
     * Set on searchEdit; its source id 1 makes onClick call focusSearch.
     */
    private final View.OnClickListener toolbarClickListener;

    /**
     * Set on totalText; its source id 2 makes onClick call onCancelClick.
     */
    private final View.OnClickListener exportClickListener;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports pending work even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 0 to 4 are taken by the root and the four views whose tags the constructor clears;
        // these ids fill slots 5 to 12.
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.search_layout, 6);
        viewIdMap.put(R.id.tv_date_limit, 7);
        viewIdMap.put(R.id.recycler_view, 8);
        viewIdMap.put(R.id.no_data_container, 9);
        viewIdMap.put(R.id.iv_no_data, 10);
        viewIdMap.put(R.id.loading_progress, 11);
        viewIdMap.put(R.id.tv_info, 12);
    }

    public IncomeTotalActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one past the highest slot 12 in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    /**
     * Only ids 24 and 5 are recognised; any other id returns false. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 24:
                setViewModel((ClanViewModel)variable);
                return true;
            case 5:
                setClickHandler((IncomeTotalActivity.ClickHandler)variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 is marked under the lock. executeBindings acts only on bit 4, so this bit alone rebinds nothing. The
     * listeners read clickHandler at click time instead.
     */
    public void setClickHandler(@Nullable IncomeTotalActivity.ClickHandler handler) {
        this.mClickHandler = handler;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores the model without marking a dirty bit or requesting a rebind, so executeBindings does
     * not react to it.
     */
    public void setViewModel(@Nullable ClanViewModel viewModel) {
        this.mPresenter = viewModel;
    }

    @Override
    public final void onClick(int viewSourceID, View callbackArg0) {
        // Each branch reads mClickHandler once into a local, so the null check and the call see
        // the same handler; an unknown source id or a null handler does nothing.
        boolean handlerNotNull;
        handlerNotNull = false;
        switch (viewSourceID) {
            case 2:
                IncomeTotalActivity.ClickHandler clanIncomeHandler = mClickHandler;
                handlerNotNull = (clanIncomeHandler != null);
                if (handlerNotNull) {
                    clanIncomeHandler.onCancelClick();
                }
                break;

            case 3:
                IncomeTotalActivity.ClickHandler clanIncomeHandler1 = mClickHandler;
                handlerNotNull = (clanIncomeHandler1 != null);
                if (handlerNotNull) {
                    clanIncomeHandler1.showDateDialog();
                }
                break;

            case 1:
                IncomeTotalActivity.ClickHandler clanIncomeHandler2 = mClickHandler;
                handlerNotNull = (clanIncomeHandler2 != null);
                if (handlerNotNull) {
                    clanIncomeHandler2.focusSearch();
                }
                break;
        }
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout data) {
        // sourceId and the layout are ignored: a refresh always asks the handler to reload the
        // page, and is skipped when no handler is set.
        IncomeTotalActivity.ClickHandler clanIncomeHandler = mClickHandler;
        boolean handlerNotNull = (clanIncomeHandler != null);
        if (handlerNotNull) {
            clanIncomeHandler.reloadPage();
        }
    }

    @Override
    public final void onLoadMore(int sourceId, RefreshLayout data) {
        // Same shape as onRefresh, asking the handler for the next page instead.
        IncomeTotalActivity.ClickHandler clanIncomeHandler = mClickHandler;
        boolean handlerNotNull = (clanIncomeHandler != null);
        if (handlerNotNull) {
            clanIncomeHandler.loadNextPage();
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this run
     * stays pending for the next run. Listeners are attached only when bit 4 is set, which invalidateAll sets.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Repeated runs set the same listener instances again, so extra invalidations do not stack
        // listeners on the click views.
        if ((dirtyFlags & 0x4L) != 0)  {
            this.totalText.setOnClickListener(exportClickListener);
            this.searchLayout.setOnClickListener(searchClickListener);
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout,dateListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout,endDateListener);
            this.searchEdit.setOnClickListener(toolbarClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * This replaces every flag with 4 rather than OR-ing, so the next executeBindings reattaches all five
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private IncomeTotalActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the view type each slot must hold, for example slot 2 a TextView and slot
        // 4 a SmartRefreshLayout, or construction throws ClassCastException. The 0 means no
        // observable fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[10], (LinearLayout)bindings[3], (ProgressBar)bindings[11], (RelativeLayout)bindings[9], (RecyclerView)bindings[8], (SmartRefreshLayout)bindings[4], (EditText)bindings[1], (LinearLayout)bindings[6], (AppToolBar)bindings[5], (TextView)bindings[7], (TextView)bindings[12]);
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.totalText.setTag(null);
        this.searchLayout.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchEdit.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because executeBindings attaches them. The ids 1–5 passed here are
        // the ones the callbacks receive.
        dateListener = new ClickListener(this, 4);
        endDateListener = new ClickListenerImpl(this, 5);
        searchClickListener = new ClickHandler(this, 3);
        toolbarClickListener = new ClickHandler(this, 1);
        exportClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int eventIndex) {
        return false;
    }
}
