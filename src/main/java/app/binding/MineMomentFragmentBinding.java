/*
 * Binds a list screen in which a recycler view shows a list taken from a view model's LiveData
 * through an adapter, a refresh layout forwards refresh and load-more gestures to a handler, and a
 * stub holds an error or empty state. The view model, adapter and handler arrive through
 * setVariable or their setters, each of which sets its own dirty bit and requests a pass.
 * executeBindings reads the LiveData, registers an observer on it in observable slot 0 and pushes
 * its current value into the recycler view. When that LiveData emits, onFieldChange and
 * onMomentsChanged mark bit 0x1, so the list is pushed again on the next pass. Listener attachment
 * happens only on passes carrying bit 0x10.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MineMomentFragment;

public class MineMomentFragmentBinding extends RefreshMomentBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    /**
     * Only the stub comes from this id table; slots 0 to 2 (root, refresh layout and recycler
     * view) are filled without it.
     */
    private static final SparseIntArray sViewIdsMoment = new SparseIntArray();
    private final ConstraintLayout mRoot;
    private final FooterActionListener mCallback2;
    private final HeaderActionListener mCallback1;

    static {
        sViewIdsMoment.put(R.id.vs_error_or_no_data_container, 3);
    }


    public MineMomentFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIdsMoment));
    }

    private MineMomentFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot; updateLiveDataRegistration uses it as slot 0, and
        // changes come back through case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[3])
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListenerImpl(this, 2);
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
            // Only bit 0x10 is set, but it also falls inside the 0x17 mask: 0x10 & 0x17 = 0x10, so
            // the pass after invalidation both binds the list and attaches the listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * fieldId 0 marks bit 0x1 and returns true so a pass follows; any other fieldId marks nothing
     * and returns false.
     */
    private boolean onMomentsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.moment.MomentEntity>> Moments, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMomentsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.moment.MomentEntity>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((MomentViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (5 == variableId) {
            setHandler((MineMomentFragment.MineMomentActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.listAdapter = Adapter;
        synchronized (this) {
            // Bit 0x4 is inside the 0x17 mask, so a new adapter causes the list to be bound again
            // with the current data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setHandler(@Nullable MineMomentFragment.MineMomentActions Handler) {
        this.mineMomentActions = Handler;
        synchronized (this) {
            // 0x8 lies outside both tested masks (0x8 & 0x17 = 0 and 0x8 & 0x10 = 0), so a pass
            // caused only by this setter changes no views; the callbacks read mineMomentActions
            // when they fire.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MomentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.galderia.su.ui.moment.MomentEntity> momentsGet = null;
        // Fields are copied to locals once so the whole pass works with one consistent view model
        // and adapter.
        com.galderia.su.ui.moment.MomentViewModel vieModel = viewModel;
        LiveData<java.util.List<com.galderia.su.ui.moment.MomentEntity>> viewModelMoments = null;
        androidx.recyclerview.widget.ListAdapter adapter = listAdapter;

        // Any of bits 0x1, 0x2, 0x4 or 0x10 re-reads the LiveData; for example, a moments emission
        // gives 0x1 & 0x17 = 0x1.
        if ((dirtyFlags & 0x17L) != 0) {


                if (vieModel != null) {
                    // read viewModel.Moments
                    viewModelMoments = vieModel.getMomentsLiveData();
                }
                // Runs on every qualifying pass and moves the slot-0 observer to the current
                // LiveData; with no view model it passes null, and the list is then bound as null.
                updateLiveDataRegistration(0, viewModelMoments);


                if (viewModelMoments != null) {
                    // read viewModel.Moments.get()
                    momentsGet = viewModelMoments.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            // The list passed here is null when there is no view model, no LiveData or no value
            // yet.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, momentsGet, false, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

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
        MineMomentFragment.MineMomentActions Handler = mineMomentActions;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler.refreshList()


        HandlerJavaLangObjectNull = (Handler) != (null);
        // With no handler set, the refresh gesture is ignored.
        if (HandlerJavaLangObjectNull) {



            Handler.refreshList();
        }
    }
    @Override
    public final void onLoadMore(int sourceId , com.scwang.smartrefresh.layout.api.RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // Handler
        MineMomentFragment.MineMomentActions Handler = mineMomentActions;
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
        flag 0 (0x1L): Moments
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
