/*
 * Binds a moments screen to a MomentViewModel: one RecyclerView shows the topic list LiveData and
 * another the moments LiveData, each through its own adapter. A SmartRefreshLayout gets a refresh
 * listener and a load-more listener built around this binding, and the onRefresh and onLoadMore
 * callbacks forward to the fragment's MomentAttentionActions when one is set. Setters and LiveData
 * changes only set bits in dirtyFlags and request a rebind. executeBindings then takes the bits,
 * redoes only the work whose mask overlaps them and runs the stub's inflated binding if there is
 * one.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentEntity;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.TopicData;
import com.galderia.su.ui.moment.fragment.MomentAttentionFragment;

import java.util.List;

public class MomentAttentionBinding extends RefreshListBinding5 implements ClickListenerImpl.Callback, ClickListener.Callback {
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending work bits: 1 topics data, 2 moments data, 4 moment adapter, 8 view model, 16 topic
     * adapter, 32 event handler, 64 full rebind.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Built with source id 2 and registered on refreshLayout as its load-more listener.
     */
    private final FooterActionListener refreshListener;
    /**
     * Built with source id 1 and registered on refreshLayout as its refresh listener.
     */
    private final HeaderActionListener itemClickListener;

    // views with ids but no bindings, mapped to their index in the bindings array
    static {
        viewIndexes.put(R.id.vs_error_or_no_data_container, 4);
    }

    public MomentAttentionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIndexes));
    }

    /**
     * Local field 1's handler: fieldId 0 sets bit 2, which is in the moments mask (90) but not the
     * topics mask (77), so only grid is rebound; other fieldIds are ignored.
     */
    private boolean onMomentsChanged(MutableLiveData<List<MomentEntity>> momentsData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0's handler: bit 1 is only in the topics mask (77), so only list is rebound.
     */
    private boolean onTopicsChanged(MutableLiveData<List<TopicData>> topicsData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onMomentsChanged((MutableLiveData) object, fieldId);
        }
        return onTopicsChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is tested separately rather than in an else chain; the ids differ, so at most
        // one setter runs, and an unmatched id returns false.
        boolean handled;
        if (21 == variableId) {
            setMomentAdapter((ListAdapter) variable);
            handled = true;
        } else {
            handled = false;
        }
        if (24 == variableId) {
            setViewModel((MomentViewModel) variable);
            handled = true;
        }
        if (1 == variableId) {
            setTopicAdapter((ListAdapter) variable);
            handled = true;
        }
        if (5 == variableId) {
            setEventHandler((MomentAttentionFragment.MomentAttentionActions) variable);
            return true;
        }
        return handled;
    }

    public void setTopicAdapter(ListAdapter listAdapter) {
        // Stored in mListAdapter, which executeBindings pairs with grid and the moments data; bit
        // 16 is in the moments mask.
        this.mListAdapter = listAdapter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setEventHandler(MomentAttentionFragment.MomentAttentionActions momentAttentionActions) {
        // Bit 32 is in no mask, so no view is rebound; onRefresh and onLoadMore read this field
        // when a gesture fires.
        this.mClickHandler = momentAttentionActions;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setMomentAdapter(ListAdapter listAdapter) {
        // Stored in mGridAdapter, which executeBindings pairs with list and the topics data; bit 4
        // is in the topics mask.
        this.mGridAdapter = listAdapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setViewModel(MomentViewModel momentViewModel) {
        // Bit 8 is in both masks, so a new view model re-reads and re-registers both LiveData
        // sources.
        this.mPresenter = momentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // ClickListenerImpl.Callback
    public final void onRefresh(int sourceId, RefreshLayout itemHolder) {
        MomentAttentionFragment.MomentAttentionActions momentAttentionActions = this.mClickHandler;
        // Ignores the gesture when no event handler is set; neither sourceId nor itemHolder is
        // used.
        if (momentAttentionActions != null ? true : false) {
            momentAttentionActions.refreshList();
        }
    }

    @Override // ClickListener.Callback
    public final void onLoadMore(int sourceId, RefreshLayout itemHolder) {
        MomentAttentionFragment.MomentAttentionActions momentAttentionActions = this.mClickHandler;
        if (momentAttentionActions != null ? true : false) {
            momentAttentionActions.loadNextPage();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData<List<MomentEntity>> momentsData;
        LiveData<List<TopicData>> topicsData;
        List<TopicData> list;
        List<MomentEntity> list2 = null;
        // Flags are read and reset under the lock the setters and change handlers use, so a bit
        // set during this pass schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListAdapter listAdapter = this.mGridAdapter;
        MomentViewModel momentViewModel = this.mPresenter;
        ListAdapter listAdapter2 = this.mListAdapter;
        // 77 = 64 | 8 | 4 | 1. Example: after setMomentAdapter alone the flags are 4, so 77 & 4 =
        // 4 and 90 & 4 = 0: only list is rebound, with the topics value read again.
        long topicsFlags = flags & 77;
        // 95 is the union of both masks; with no overlap, neither LiveData is read or
        // re-registered.
        if ((95 & flags) != 0) {
            if (topicsFlags != 0) {
                if (momentViewModel != null) {
                    topicsData = momentViewModel.getTopicListLiveData();
                } else {
                    topicsData = null;
                }
                // Points local field 0 at the current topics LiveData, so its changes return
                // through onFieldChange with id 0; a null view model leaves list null.
                updateLiveDataRegistration(0, topicsData);
                if (topicsData != null) {
                    list = topicsData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            // 90 = 64 | 16 | 8 | 2: a full rebind, a new topic adapter, a new view model or a
            // moments change.
            if ((90 & flags) != 0) {
                if (momentViewModel != null) {
                    momentsData = momentViewModel.getMomentsLiveData();
                } else {
                    momentsData = null;
                }
                updateLiveDataRegistration(1, momentsData);
                if (momentsData != null) {
                    list2 = momentsData.getValue();
                }
            }
        } else {
            list = null;
        }
        long momentsFlags = flags & 90;
        if (topicsFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.list, listAdapter, list, false, false);
        }
        if (momentsFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.grid, listAdapter2, list2, false, false);
        }
        // Both listeners are attached only on the full rebind from invalidateAll.
        if ((flags & 64) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.itemClickListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, this.refreshListener);
        }
        // The stub has a binding only once inflated; that binding's pending work then runs in this
        // same pass.
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask, so the next pass rebinds both lists and attaches both refresh
            // listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    private MomentAttentionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 2 local fields cover the topics and moments LiveData slots; slots 1 to 3 are the views
        // whose tags are cleared below, and slot 4 is the stub mapped by id.
        super(dataBindingComponent, view, 2, (RecyclerView) bindings[1], (RecyclerView) bindings[3], (SmartRefreshLayout) bindings[2], new ViewStubProxy((ViewStub) bindings[4]));
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.list.setTag(null);
        this.grid.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(view);
        // The listeners are created before invalidateAll, so the pass it schedules finds both
        // final fields set.
        this.refreshListener = new ClickListenerImpl(this, 2);
        this.itemClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
