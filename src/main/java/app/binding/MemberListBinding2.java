/*
 * Binds the clan member list screen and routes its clicks and refresh events to a MemberActions
 * handler. The constructor maps 16 views, creates one listener object per event source, each
 * carrying a numeric source id, and invalidateAll schedules the first executeBindings, which
 * attaches those listeners. When a view is clicked, its listener calls back into onClick,
 * onRefresh or onLoadMore here. Each of these reads mMemberHandler at event time and does nothing
 * if it is null. The dirty flags are guarded by synchronizing on this.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.SmartRefreshBindingAdapters;
import app.clan.ClanViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.clan.view.MemberListActivity.MemberActions;

public class MemberListBinding2 extends MemberListBinding implements ClickHandler.ClickCallback, ClickListener.Callback, ClickListenerImpl.Callback {
    /**
     * Maps resource ids to slots 8 to 15; slots 0 to 7 are filled from binding tags in the layout.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Has source id 7; executeBindings attaches it to tvSearch, so a click calls copyInviteLink.
     */
    private final View.OnClickListener backClickListener;
    /**
     * Has source id 3 and is set as the refresh listener of refreshLayout, which leads to
     * onRefresh.
     */
    private final HeaderActionListener loadMoreClickListener;
    /**
     * Bit 2 marks a new member handler and bit 4 marks a full rebind; only bit 4 causes listeners
     * to be attached.
     */
    private long mDirtyFlags;
    /**
     * Has source id 6; it is attached to tvCount and runs shareClanMessage.
     */
    private final View.OnClickListener noDataClickListener;
    /**
     * Has source id 5; it is attached to bottomLayout and runs hideMoreMenu.
     */
    private final View.OnClickListener refreshClickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Has source id 2; it is attached to tvTitle and runs clearSearchIfSearching.
     */
    private final View.OnClickListener searchClickListener;
    /**
     * Has source id 1; it is attached to searchInput and runs focusSearch.
     */
    private final View.OnClickListener toolbarClickListener;
    /**
     * Has source id 4 and is set as the load-more listener of refreshLayout, which leads to
     * onLoadMore.
     */
    private final FooterActionListener infoShareListener;
    /**
     * Has source id 8; it is attached to tvEmpty and runs shareToApps.
     */
    private final View.OnClickListener emptyClickListener;

    public MemberListBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 16 slots, indices 0 to 15, which the private constructor casts one
        // by one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_ID_MAP));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }


    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Variable id 24 sets the view model and id 5 sets the member handler; any other id
        // returns false to report that it is not handled.
        if (24 == fieldId) {
            setHandler((ClanViewModel) value);
        } else if (5 == fieldId) {
            setMemberHandler((MemberActions) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks bit 2 and requests a rebind. The listeners do not need to be attached again, because
     * every callback reads mMemberHandler when the event arrives. For example, with flags at 0,
     * setting a handler makes them 2, and the next executeBindings sees (2 & 4) == 0, skips the
     * listener block and clears the flags.
     */
    public void setMemberHandler(MemberActions handler) {
        this.mMemberHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Reuses 5, the same id that setVariable accepts for this handler, so observers of that
        // property are told it changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHandler(ClanViewModel handler) {
        // Only stores the view model; it sets no dirty bit and requests no rebind.
        this.mViewModel = handler;
    }

    // sourceId is the id each ClickHandler was created with in the constructor
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean hasMemberActions = false;
        // Dispatches on the id given to each ClickHandler in the constructor; ids 3 and 4 never
        // arrive here because they go to the refresh callbacks.
        switch (sourceId) {
            case 1:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.focusSearch();
                }
                break;
            case 2:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.clearSearchIfSearching();
                }
                break;
            case 6:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.shareClanMessage();
                }
                break;
            case 7:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.copyInviteLink();
                }
                break;
            case 8:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.shareToApps();
                }
                break;
            case 5:
                hasMemberActions = this.mMemberHandler != null;
                if (hasMemberActions) {
                    this.mMemberHandler.hideMoreMenu();
                }
                break;
        }
    }

    @Override
    public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
        // The single load-more listener is the only source, so sourceId is not checked.
        boolean hasMemberActions = false;
        hasMemberActions = this.mMemberHandler != null;
        if (hasMemberActions) {
            this.mMemberHandler.loadNextPage();
        }
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {
        boolean hasMemberActions = false;
        hasMemberActions = this.mMemberHandler != null;
        if (hasMemberActions) {
            this.mMemberHandler.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change made during binding sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Is true after invalidateAll, including the first pass from the constructor, so listeners
        // are wired at least once; later passes with only bit 2 set leave them as they are.
        if ((dirtyFlags & 4) != 0) {
            this.bottomLayout.setOnClickListener(this.refreshClickListener);
            this.searchInput.setOnClickListener(this.toolbarClickListener);
            // The adapter calls take the field named loadMoreClickListener for refresh and
            // infoShareListener for load more; the source ids 3 and 4 are what decide which
            // callback each one reaches.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, loadMoreClickListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, infoShareListener);
            this.tvCount.setOnClickListener(this.noDataClickListener);
            this.tvEmpty.setOnClickListener(this.emptyClickListener);
            this.tvSearch.setOnClickListener(this.backClickListener);
            this.tvTitle.setOnClickListener(this.searchClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 and drops any pending bit 2; a full pass does not need bit 2 because
            // listeners read the handler when an event fires.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }


    private MemberListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots to the superclass in the order its constructor declares. For example, the
        // search EditText is slot 1 and the SmartRefreshLayout is slot 3.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[12],
                (android.widget.ProgressBar) bindings[13],
                (android.widget.RelativeLayout) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3],
                (android.widget.EditText) bindings[1],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.RelativeLayout) bindings[4],
                (com.renlabex.library_ui.widget.AppToolBar) bindings[8],
                (android.widget.TextView) bindings[14]);

        // Is replaced by invalidateAll at the end of the constructor, which leaves only bit 4 set.
        this.mDirtyFlags = -1;
        // Clears the binding tags that the layout put on these tagged views once mapBindings has
        // found them.
        this.tvTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchInput.setTag(null);
        this.tvCount.setTag(null);
        this.tvSearch.setTag(null);
        this.tvEmpty.setTag(null);
        this.bottomLayout.setTag(null);


        setRootTag(root);
        // Listener objects are created after super() has set the view fields and before
        // invalidateAll, because executeBindings attaches these final fields.
        this.searchClickListener = new ClickHandler(this, 2);
        this.backClickListener = new ClickHandler(this, 7);
        this.refreshClickListener = new ClickHandler(this, 5);
        this.loadMoreClickListener = new ClickListener(this, 3);
        this.toolbarClickListener = new ClickHandler(this, 1);
        this.emptyClickListener = new ClickHandler(this, 8);
        this.noDataClickListener = new ClickHandler(this, 6);
        this.infoShareListener = new ClickListenerImpl(this, 4);
        invalidateAll();
    }

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 8);
        VIEW_ID_MAP.put(R.id.search_layout, 9);
        VIEW_ID_MAP.put(R.id.recycler_view, 10);
        VIEW_ID_MAP.put(R.id.no_data_container, 11);
        VIEW_ID_MAP.put(R.id.iv_no_data, 12);
        VIEW_ID_MAP.put(R.id.loading_progress, 13);
        VIEW_ID_MAP.put(R.id.tv_info, 14);
        VIEW_ID_MAP.put(R.id.info_share, 15);
    }
}
