/*
 * Concrete binding for a home billboard page. It maps the root and twenty views from the layout,
 * observes a HomeViewModel2's billboard list LiveData and hands that list, with the adapter, to
 * the RecyclerView through RecyclerViewBindingAdapters. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags, re-registers the LiveData as
 * local field 0 and redoes only the work whose bits are set. The ClickListenerImpl registered as
 * the refresh layout's load-more listener holds this binding as its callback, and onRefresh
 * forwards to the reload handler.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.viewmodel2.HomeViewModel2;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.data.bean.HomeBillboardTopBean;
import com.renlabex.live.ui.page.home.HomeItemBoardFragment;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeBillboardBinding extends HomeItemBoardBinding implements ClickListenerImpl.Callback {

    /**
     * Slots 3 to 20 are found by view id. Slots 0 to 2 are not listed; the constructor reads them
     * as the root, the refresh layout and the recycler.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bg_top, 3);
        VIEW_IDS.put(R.id.iv_avatar1, 4);
        VIEW_IDS.put(R.id.iv_avatar2, 5);
        VIEW_IDS.put(R.id.nick1, 6);
        VIEW_IDS.put(R.id.iv_game, 7);
        VIEW_IDS.put(R.id.tv_game_info, 8);
        VIEW_IDS.put(R.id.tv_op, 9);
        VIEW_IDS.put(R.id.nick2, 10);
        VIEW_IDS.put(R.id.iv_g, 11);
        VIEW_IDS.put(R.id.tv_x, 12);
        VIEW_IDS.put(R.id.g_num, 13);
        VIEW_IDS.put(R.id.iv_num, 14);
        VIEW_IDS.put(R.id.vg_lucky, 15);
        VIEW_IDS.put(R.id.tv_rate, 16);
        VIEW_IDS.put(R.id.iv_t, 17);
        VIEW_IDS.put(R.id.iv, 18);
        VIEW_IDS.put(R.id.tv, 19);
        VIEW_IDS.put(R.id.vs_error_or_no_data_container, 20);
    }
    /**
     * Kept here rather than passed to the base class, which receives every other mapped view.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and registered on the refresh layout only during a full
     * rebind.
     */
    private final FooterActionListener callback;

    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets the full-rebind bit.
     */
    private  long mDirtyFlags = -1;
    public HomeBillboardBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count, indices 0 through 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }
    private HomeBillboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the billboard list LiveData, observed as field 0.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[13]
            , (ImageView) bindings[18]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[19]
            , (DrawableTextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[15]
            , new ViewStubProxy((ViewStub) bindings[20])
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Ties the empty-state stub to this binding; executeBindings runs the stub's own binding
        // on each pass once it is inflated.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // Built before invalidateAll so that it already exists when the first full rebind
        // registers it.
        callback = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit tied to no variable. It lies inside the 0x17 list mask, so the
                // first pass both binds the list and registers the load-more listener.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings. Any other id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBillboardList((androidx.lifecycle.MutableLiveData<List<HomeBillboardTopBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBillboardList(androidx.lifecycle.MutableLiveData<List<HomeBillboardTopBean>> ViewModelBillboardList, int fieldId) {
        // Field id 0 means the LiveData's value changed. Setting 0x1 makes the next pass re-read
        // the list, and returning true asks for that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 24, 1 and 5 are accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setViewModel((HomeViewModel2) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (5 == variableId) {
            setClickHandler((HomeItemBoardFragment.ReloadListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 is inside the 0x17 mask, so a new adapter rebinds the list on the next pass.
     */
    public void setAdapter(ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x8 is outside every mask in executeBindings, so a new handler triggers no view work.
     * onRefresh reads the field when it fires.
     */
    public void setClickHandler(HomeItemBoardFragment.ReloadListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * 0x2 is inside the 0x17 mask, so a new view model re-registers its billboardList and rebinds
     * the list.
     */
    public void setViewModel(HomeViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceViewId, RefreshLayout holder) {
        // Read once into a local so the null check and the call use the same handler.
        HomeItemBoardFragment.ReloadListener Handler = handler;
        // With no handler set, a refresh does nothing.
        boolean handlerJavaLangObjectNull = (Handler) != (null);
        if (handlerJavaLangObjectNull) {
            Handler.onReload();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel2 ViewModel = viewModel;
        ListAdapter Adapter = adapter;
        // 0x17 combines list 0x1, view model 0x2, adapter 0x4 and full 0x10. For example, when
        // only the handler changed the flags are 0x8, 0x8 & 0x17 is 0, and no list work runs.
        long listDirtyFlags = dirtyFlags & 0x17L;
        List ViewModelBillboardListGet = null;

        if (listDirtyFlags != 0) {
                LiveData ViewModelBillboardList;
                // With no view model, null is registered in slot 0 and the list passed on stays
                // null.
                if ((ViewModel) != (null)) {
                        ViewModelBillboardList = ViewModel.getBillboardList();
                } else {
                        ViewModelBillboardList = null;
                }
                updateLiveDataRegistration(0, ViewModelBillboardList);
                // Before the LiveData holds a value, getValue returns null and bindRecyclerList
                // receives a null list.
                if (ViewModelBillboardList != null) {
                        ViewModelBillboardListGet = (List) ViewModelBillboardList.getValue();
                }
        }
        if (listDirtyFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, Adapter, ViewModelBillboardListGet, false, false);
        }
        // Runs only on a full rebind, so the load-more listener is set once after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, callback);
        }
            // Checked on every pass whatever the flags hold, so an inflated stub binding is always
            // brought up to date.
            if (emptyStub.getBinding() != null) {
                ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
            }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.billboardList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
