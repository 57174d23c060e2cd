/*
 * Concrete data binding for a clan income member page: it connects a refreshable member list, a
 * click area and an empty-state stub to a ClanViewModel, a ListAdapter and an
 * IncomeMemberActivity.ClickProxy. Each setter, and the observed member-list LiveData, sets its
 * own dirty bit and requests a rebind. executeBindings then reads and clears the bits under the
 * lock and updates only what those bits cover. The binding is itself the target of three callback
 * objects for click, load-more and refresh, and each of its callback methods forwards to the
 * current ClickProxy only when one is set.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.clan.ClanViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.IncomeMemberDetail;
import com.galderia.su.ui.me.clan.view.IncomeMemberActivity;

import java.util.List;

public class IncomeMemberBinding2 extends IncomeMemberBinding implements ClickListenerImpl.Callback, ClickListener.Callback, ClickHandler.ClickCallback {

    /**
     * Slots 4 to 13 are found by id. mapBindings fills slots 1 to 3 (content layout, refresh
     * layout and member list) from the layout itself, and slot 0 is the root.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    static {
        VIEW_ID_MAP.put(R.id.toolbar, 4);
        VIEW_ID_MAP.put(R.id.tv_date_limit, 5);
        VIEW_ID_MAP.put(R.id.iv_sel, 6);
        VIEW_ID_MAP.put(R.id.total_data, 7);
        VIEW_ID_MAP.put(R.id.total_charm, 8);
        VIEW_ID_MAP.put(R.id.total_diamond, 9);
        VIEW_ID_MAP.put(R.id.total_mic_time, 10);
        VIEW_ID_MAP.put(R.id.total_mic_day, 11);
        VIEW_ID_MAP.put(R.id.v_divide, 12);
        VIEW_ID_MAP.put(R.id.vs_error_or_no_data_container, 13);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * The listener is read once into a local, so a concurrent setHandler cannot make it null
     * between the check and the call; with no handler set, the event is dropped. The index
     * argument is not used because this binding creates exactly one callback of each kind.
     */
    @Override
    public final void onLoadMore(int _internalCallbackViewIndex, RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        IncomeMemberActivity.ClickProxy mListener = this.mListener;
        boolean mListenerJavaLangObjectNull = false;

        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {
            mListener.loadNextPage();
        }
    }
    /**
     * Follows the same pattern as onLoadMore: a refresh request becomes refreshData on the
     * handler.
     */
    @Override
    public final void onRefresh(int _internalCallbackViewIndex, RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        IncomeMemberActivity.ClickProxy mListener = this.mListener;
        boolean mListenerJavaLangObjectNull = false;

        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {
            mListener.refreshData();
        }
    }
    /**
     * The click becomes showTimeDialog and, like the other callbacks, does nothing while no
     * handler is set.
     */
    @Override
    public final void onClick(int _internalCallbackViewIndex, View callbackArg_0) {
        // localize variables for thread safety
        IncomeMemberActivity.ClickProxy mListener = this.mListener;
        boolean mListenerJavaLangObjectNull = false;

        mListenerJavaLangObjectNull = (mListener) != (null);
        if (mListenerJavaLangObjectNull) {
            mListener.showTimeDialog();
        }
    }

    public IncomeMemberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_ID_MAP));
    }
    private IncomeMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (AppToolBar) bindings[4]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , new ViewStubProxy((ViewStub) bindings[13])
            );
        this.llContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMembers.setTag(null);
        this.refreshLayout.setTag(null);
        // Ties any binding later inflated from the empty-state stub to this binding.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerImpl(this, 2);
        mCallback2 = new ClickListener(this, 3);
        mCallback0 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ClanViewModel mItem = this.mItem;
        ListAdapter mAdapter = this.mAdapter;
        List mItemIncomeMemberDetailsValue = null;

        // 0x17 combines 0x1 (list LiveData changed), 0x2 (view model set), 0x4 (adapter set) and
        // 0x10 (full invalidation). 0x8 is left out because the handler is read only when an event
        // arrives. For example, after setHandler alone the flags are 0x8; both 0x8 & 0x17 and 0x8
        // & 0x10 are zero, so the pass changes no view.
        if ((dirtyFlags & 0x17L) != 0) {
            LiveData mItemIncomeMemberDetails = null;
            if (mItem != null) {
                mItemIncomeMemberDetails = mItem.getIncomeMemberDetails();
            }
            // Registers the current LiveData as observed field 0 so its later changes reach
            // onFieldChange. With a null view model, null is registered and the list value stays
            // null.
            updateLiveDataRegistration(0, mItemIncomeMemberDetails);
            if (mItemIncomeMemberDetails != null) {
                mItemIncomeMemberDetailsValue = (List) mItemIncomeMemberDetails.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.llContent.setOnClickListener(mCallback0);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, mCallback1);
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, mCallback2);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.rvMembers, mAdapter, mItemIncomeMemberDetailsValue, false, false);
        }
        // If the empty-state stub has been inflated, its binding is flushed in the same pass.
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, yet it passes both the 0x17 and the 0x10 tests, so a full
            // invalidation reloads the list and reinstalls all three listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    private boolean onChangeList(androidx.lifecycle.MutableLiveData<List<IncomeMemberDetail>> list, int fieldId) {
        // Only fieldId 0, a change of the LiveData itself, marks bit 0x1; any other id is reported
        // as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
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
                return onChangeList((androidx.lifecycle.MutableLiveData<List<IncomeMemberDetail>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids: 24 is the view model, 1 the adapter and 5 the handler; any other id
        // returns false.
        if (24 == variableId) {
            setViewModel((ClanViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (5 == variableId) {
            setHandler((IncomeMemberActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ClanViewModel ViewModel) {
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setAdapter(ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHandler(IncomeMemberActivity.ClickProxy Handler) {
        // Sets bit 0x8, which executeBindings never tests. The new handler still takes effect
        // because every callback reads the field when its event arrives.
        this.mListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // dirty bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * As installed in executeBindings, mCallback2 handles refresh, mCallback1 handles load-more
     * and mCallback0 handles the content layout click.
     */
    private final HeaderActionListener mCallback2;
    private final FooterActionListener mCallback1;
    private final View.OnClickListener mCallback0;
}
