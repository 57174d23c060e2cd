/*
 * Binds a comment list with pull-to-refresh, load-more and a tappable tip view to a view model, an
 * adapter and an actions handler. Setters and the comment-list LiveData OR bits into mDirtyFlags.
 * executeBindings clears those bits under the lock, re-reads the list when the view model, adapter
 * or list changed, and installs three listener objects on a full rebind. Each listener wraps this
 * binding, whose onClick, onRefresh and onLoadMore forward to the handler read at event time and
 * ignore the source id.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class MomentCommentBinding extends CommentListBinding implements ClickListenerImpl.Callback, ClickHandler.ClickCallback, ClickListener.Callback  {

    /**
     * Only the stub's id is mapped, to slot 4; the root, tip view, refresh layout and list take
     * slots 0 to 3.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.linkedaudio.channel.R.id.vs_error_or_no_data_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final FooterActionListener mOnCommentClick;
    private final android.view.View.OnClickListener mOnClickListener;
    private final HeaderActionListener mOnEmptyClick;

    /**
     * Bits: 0x1 comment-list LiveData, 0x2 view model, 0x4 adapter, 0x8 handler, 0x10 full rebind.
     * All bits stay set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the comment list, is registered, which matches the local field count of 1
        // passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCommentList((androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.moment.CommentMomentEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCommentList(androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.moment.CommentMomentEntity>> ViewModelCommentList, int fieldId) {
        // A LiveData change arrives with fieldId 0. Other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids must match those the setters pass to notifyPropertyChanged; the adapter uses 1. A
        // wrong type throws ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.galderia.su.ui.moment.MomentViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (5 == variableId) {
            setCallback((com.galderia.su.ui.moment.fragment.MomentCommentFragment.MomentActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.galderia.su.ui.moment.fragment.MomentCommentFragment.MomentActions Callback) {
        this.mCommentHandler = Callback;
        synchronized(this) {
            // Bit 0x8 is in no mask of executeBindings. The new handler is picked up by the event
            // methods the next time they run.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galderia.su.ui.moment.MomentViewModel ViewModel) {
        this.mMomentViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x17, so a new view model re-registers and re-reads its comment
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        com.galderia.su.ui.moment.fragment.MomentCommentFragment.MomentActions commentHandler = this.mCommentHandler;
        // A tip-view click toggles the sort. With no handler, the click does nothing.
        if (commentHandler != null) {
            commentHandler.toggleSort();
        }
    }
    @Override
    public final void onRefresh(int sourceId, RefreshLayout holder) {
        // commentHandler != null
        boolean commentHandlerJavaLangObjectNull = false;
        // commentHandler
        com.galderia.su.ui.moment.fragment.MomentCommentFragment.MomentActions commentHandler = this.mCommentHandler;



        // The null check runs on the local copy, so the check and the onRefresh call use the same
        // object.
        commentHandlerJavaLangObjectNull = (commentHandler) != (null);
        if (commentHandlerJavaLangObjectNull) {




            commentHandler.onRefresh();
        }
    }
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout holder) {
        // commentHandler != null
        boolean commentHandlerJavaLangObjectNull = false;
        // commentHandler
        com.galderia.su.ui.moment.fragment.MomentCommentFragment.MomentActions commentHandler = this.mCommentHandler;



        // Load-more follows the same pattern: with no handler, the event is dropped.
        commentHandlerJavaLangObjectNull = (commentHandler) != (null);
        if (commentHandlerJavaLangObjectNull) {




            commentHandler.loadMore();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means bits set during this pass start a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galderia.su.ui.moment.MomentViewModel viewModel = this.mMomentViewModel;
        java.util.List<com.galderia.su.ui.moment.CommentMomentEntity> viewModelCommentListGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.galderia.su.ui.moment.CommentMomentEntity>> viewModelCommentList = null;

        // 0x17 covers the view model, adapter, list and full-rebind bits. Example: setAdapter sets
        // 0x4; 0x4 & 0x17 is nonzero, so the list LiveData is re-registered and its current value
        // is rebound with the new adapter.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentList
                        viewModelCommentList = viewModel.getCommentListLiveData();
                    }
                    // When the view model is null, passing null drops the earlier registration,
                    // and the list passed on is then null too.
                    updateLiveDataRegistration(0, viewModelCommentList);


                    if (viewModelCommentList != null) {
                        // read viewModel.commentList.getValue()
                        viewModelCommentListGetValue = viewModelCommentList.getValue();
                    }
        }
        // This uses the same mask as the read above, so the list is bound from the value just
        // read.
        if ((dirtyFlags & 0x17L) != 0) {

            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelCommentListGetValue, false, false);
        }
        // Full rebind only: installs the refresh and load-more listeners and the tip view's click
        // listener, all made once in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.mOnEmptyClick);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, this.mOnCommentClick);
            this.tipView.setOnClickListener(this.mOnClickListener);
        }
        // The stub's binding exists only after inflation; when present, its pending bindings run
        // in this same pass.
        if (this.viewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone hits both masks, so a full pass rebinds the list and reinstalls all three
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public MomentCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, tip view, refresh layout, list, stub.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }
    private MomentCommentBinding(DataBindingComponent bindingComponent, View root  , Object[] bindings  ) {
        // The local field count is 1 for the single LiveData; the views are handed to the
        // superclass by slot.
        super(bindingComponent, root  , 1, (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2], (TextView) bindings[1], new ViewStubProxy((android.view.ViewStub) bindings[4])
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tipView.setTag(null);
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root  );
        // listeners
        this.mOnCommentClick = new ClickListenerImpl(this, 3);
        this.mOnClickListener = new ClickHandler(this, 1);
        this.mOnEmptyClick = new ClickListener(this, 2);
        // Runs after all three listeners exist, because the first full pass installs them.
        invalidateAll();
    }

}
