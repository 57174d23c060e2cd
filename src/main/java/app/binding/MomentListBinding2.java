/*
 * Binds a moment list screen made of a RecyclerView fed from the view model's moment LiveData, a
 * SmartRefreshLayout whose refresh and load-more events reach a MomentItemActions handler, and a
 * ViewStub for error or empty content. The setters store a value, set a dirty bit and request a
 * rebind. executeBindings then reads the LiveData, registers it as observable slot 0 and pushes
 * its value, with the adapter, into the list. When that LiveData changes, onFieldChange sets bit
 * 0x1, so the list is bound again.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.moment.MomentEntity;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentItemFragment;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import java.util.List;

public class MomentListBinding2 extends MomentListBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the ViewStub is found by id, in slot 3; the root, the refresh layout and the list
        // come from binding tags in slots 0 to 2.
        viewIdMap.put(R.id.vs_error_or_no_data_container, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final FooterActionListener refreshHandler;
    private final HeaderActionListener loadMoreHandler;

    private long dirtyFlags = -1;
    public MomentListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private MomentListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the moment
        // LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // tied to this one.
        this.emptyView.setContainingBinding(this);
        setRootTag(root);
        // The two listeners carry ids 2 and 1; onRefresh and onLoadMore ignore the id and call the
        // handler directly.
        refreshHandler = new ClickListenerImpl(this, 2);
        loadMoreHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the LiveData registered in executeBindings; the cast relies on that
                // registration.
                return onDataChanged((androidx.lifecycle.MutableLiveData<List<MomentEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<List<MomentEntity>> DataChanged, int fieldId) {
        // fieldId 0 is the catch-all change id that LiveData observers report; it marks the list
        // dirty with 0x1 and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 24, 1 and 5 select the view model, the adapter and the item handler; any other id
        // returns false.
        if (24 == variableId) {
            setViewModel((MomentViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (5 == variableId) {
            setItemCallback((MomentItemFragment.MomentItemActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(androidx.recyclerview.widget.ListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemCallback(MomentItemFragment.MomentItemActions momentHandler) {
        this.mMomentHandler = momentHandler;
        synchronized(this) {
            // Bit 0x8 is in neither mask that executeBindings tests; onRefresh and onLoadMore read
            // mMomentHandler when fired, so a new handler applies without a rebind.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(MomentViewModel ViewModel) {
        this.mMomentViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {
        // Copied to a local so the null check and the call see the same handler.
        MomentItemFragment.MomentItemActions momentHandler = this.mMomentHandler;
        // momentHandler != null
        boolean momentHandlerJavaLangObjectNull;



        momentHandlerJavaLangObjectNull = (momentHandler) != (null);
        if (momentHandlerJavaLangObjectNull) {



            momentHandler.refresh();
        }
    }
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
        MomentItemFragment.MomentItemActions momentHandler = this.mMomentHandler;
        // momentHandler != null
        boolean momentHandlerJavaLangObjectNull;



        momentHandlerJavaLangObjectNull = (momentHandler) != (null);
        if (momentHandlerJavaLangObjectNull) {



            momentHandler.loadMore();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MomentViewModel viewModel = this.mMomentViewModel;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        List<MomentEntity> viewModelDataValue = null;
        LiveData<List<MomentEntity>> viewModelData = null;

        // 0x17 is 0x10 | 0x4 | 0x2 | 0x1, so a full invalidation, a new adapter, a new view model
        // or a LiveData change each rebuilds the list; for example, after setAdapter the flags are
        // 0x4, and 0x4 & 0x17 is nonzero.
        if ((dirtyFlags & 0x17L) != 0) {



                if (viewModel != null) {
                    // read the view model's moment list
                    viewModelData = viewModel.getMomentList();
                }
                // Called even when viewModelData is null, so a replaced or cleared view model
                // drops its old LiveData registration and stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // A LiveData with no value yet yields null, and that null is passed on as the
                    // list.
                    viewModelDataValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelDataValue, false, false);
        }
        // Refresh listeners are attached only on a full invalidation (0x10), since both listener
        // objects are final and never change.
        if ((dirtyFlags & 0x10L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.loadMoreHandler);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, this.refreshHandler);
        }
        // The stub's binding exists only after the stub has been inflated; until then there is
        // nothing to run.
        if (this.emptyView.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyView.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x10, which lies inside 0x17, so a full invalidation
            // also rebinds the list.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
