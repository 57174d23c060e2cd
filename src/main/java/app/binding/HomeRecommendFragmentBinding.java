/*
 * Binds a screen made of a refresh layout, a recycler view and a stub for an error or empty state,
 * and routes the refresh layout's pull-to-refresh and load-more gestures to a handler object. The
 * constructor maps the four views, creates two listener objects that call back into this binding,
 * and then calls invalidateAll, which marks only bit 4 dirty. On that first pass executeBindings
 * attaches the listeners to the refresh layout. onRefresh and onLoadMore read the current handler
 * when a gesture fires, so replacing the handler needs no reattachment. Dirty bits are read and
 * cleared under the instance lock.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.SmartRefreshBindingAdapters;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;

public class HomeRecommendFragmentBinding extends RefreshListBinding3 implements ClickListenerImpl.Callback, ClickListener.Callback {

    /**
     * Maps layout view ids to slots in the bindings array; slots 0 and 1, used for the root and
     * the refresh layout, are filled without this table.
     */
    private static final SparseIntArray sViewIdsHome = new SparseIntArray();
    private final ConstraintLayout mRoot;
    private final FooterActionListener mCallback2;
    private final HeaderActionListener mCallback1;

    static {
        sViewIdsHome.put(R.id.rv_recommend, 2);
        sViewIdsHome.put(R.id.vs_error_or_no_data_container, 3);
    }


    public HomeRecommendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root, the refresh layout, the recycler view and the stub, which is
        // the highest index 3 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIdsHome));
    }

    private HomeRecommendFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[3])
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.refreshLayout.setTag(null);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 2);
        // Both callbacks must exist before invalidateAll, because the first binding pass hands
        // them to the refresh layout.
        mCallback1 = new ClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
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
            // Assigns rather than ORs, leaving only bit 4, the one bit executeBindings tests for
            // attaching listeners.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((app.viewmodel2.HomeViewModel2) variable);
        } else if (5 == variableId) {
            setHandler((com.renlabex.live.ui.page.home.HomeRecommendFragment.LoadActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.renlabex.live.ui.page.home.HomeRecommendFragment.LoadActions Handler) {
        this.loadActions = Handler;
        synchronized (this) {
            // executeBindings never tests bit 2 (2 & 4 = 0), so a pass caused only by this call
            // just rebinds the stub; the new handler still takes effect because the callbacks read
            // loadActions when they fire.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(@Nullable app.viewmodel2.HomeViewModel2 ViewModel) {
        // Only stored: no dirty bit, no notification and no rebind, and executeBindings does not
        // read it.
        this.homeViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during the
            // pass marks fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 4, so 4 & 4 is nonzero and both
        // listeners are attached; a later pass triggered only by setHandler holds 2 and skips
        // this.
        if ((dirtyFlags & 4) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, mCallback1);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, mCallback2);
        }
        if (viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.renlabex.live.ui.page.home.HomeRecommendFragment.LoadActions Handler = loadActions;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler.reload()


        HandlerJavaLangObjectNull = (Handler) != (null);
        // loadActions is copied to a local first so the null check and the call see the same
        // object; with no handler the refresh gesture does nothing.
        if (HandlerJavaLangObjectNull) {



            Handler.reload();
        }
    }
    /**
     * Same pattern as onRefresh, except that it asks the handler for the next page.
     */
    @Override
    public final void onLoadMore(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.renlabex.live.ui.page.home.HomeRecommendFragment.LoadActions Handler = loadActions;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler.loadNextPage()


        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {



            Handler.loadNextPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): Handler
        flag 2 (0x4L): null
    flag mapping end*/
}
