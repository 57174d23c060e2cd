/*
 * Feeds a HomeViewModel's LiveData and ObservableField values into a header, a country label, a
 * SmartRefreshLayout and a RecyclerView. Header clicks and pull gestures become calls on a
 * CountryRoomListFragment.RoomListHandler. Setters store a variable, raise its dirty bit and
 * request a pass, while the onChange methods raise the bit of one observed slot. executeBindings()
 * snapshots the bits, re-reads and re-registers only the slots whose masks match, and applies only
 * the view updates whose masks match. Listeners are attached once, on the full-rebind pass, and
 * read the handler when they fire.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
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
import app.viewmodel2.HomeViewModel;
import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.CountryRoomListFragment;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryInfo;

import java.util.List;

/**
 * Binds HomeViewModel data to the header image, country text, refresh layout and room list. Dirty
 * bits 0x1–0x80 are observed fields 0–7. 0x100 is the view model, 0x200 the adapter, 0x800 the
 * event handler and 0x1000 a full rebind. As in RoomListBinding, isRefreshing (page 1 arrived),
 * isLoadingMore (a later page) and isEmpty (a short, last page) end, through
 * SmartRefreshBindingAdapters, the pull-down, the pull-up and the paging; load-more is on until then.
 */
public class HomeBoardBinding extends RoomListBinding2 implements ClickListener.Callback, ClickListenerImpl.Callback, ClickHandler.ClickCallback {

    /**
     * Slots 5 and 6 hold views with no binding expressions: the progress bar, and the ViewStub
     * that the private constructor wraps in a ViewStubProxy.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loading_progress, 5);
        sparseIntArray.put(R.id.vs_error_or_no_data_container, 6);
    }

    private final HeaderActionListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final FooterActionListener mCallback3;
    private final TextView mboundView2;
    private final SmartRefreshLayout mboundView3;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public HomeBoardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // 7 is the size of the view array; slots 0–4 are the bound views that the private
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, HomeBoardBinding.sViewsWithIds));
    }

    private HomeBoardBinding(final androidx.databinding.DataBindingComponent componentComponent, final View view, final Object[] array) {
        // 8 observed slots are reserved, matching ids 0–7 in onFieldChange() and the slot numbers
        // registered in executeBindings().
        super(componentComponent, view, 8, (ImageView) array[1], (ProgressBar) array[5], (RecyclerView) array[4], new ViewStubProxy((ViewStub) array[6]));
        this.dirtyFlags = -1L;
        this.headerImage.setTag(null);
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        (this.mboundView2 = (TextView) array[2]).setTag(null);
        (this.mboundView3 = (SmartRefreshLayout) array[3]).setTag(null);
        this.recyclerView.setTag(null);
        // Ties the stub to this binding, so a layout inflated from it can have its own binding,
        // which the end of executeBindings() then drives.
        this.emptyStub.setContainingBinding(this);
        this.setRootTag(view);
        // The ids 2, 3 and 1 are never read by onRefresh(), onLoadMore() or onClick(), because
        // each of those methods serves a single source.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListenerImpl(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Overwrites the initial -1 with only the full-rebind bit 0x1000. Every apply mask in executeBindings()
        // contains that bit, so the first pass sets every view.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 marks the binding dirty; any other id returns false. A true result tells the
     * base class that a rebind is needed, and the other onChange methods follow the same rule.
     */
    private boolean onChangeCountry(final ObservableField<CountryInfo> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8;
            return true;
        }
    }

    private boolean onChangeEmptyState(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40;
            return true;
        }
    }

    private boolean onChangeLoading(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
            return true;
        }
    }

    private boolean onChangeNoData(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80;
            return true;
        }
    }

    private boolean onChangeRefreshing(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
            return true;
        }
    }

    private boolean onChangeShowContent(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
            return true;
        }
    }

    private boolean onChangeRooms(final MutableLiveData<List<HomeRoom>> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
            return true;
        }
    }

    private boolean onChangeBanner(final MutableLiveData<Boolean> liveData, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
            return true;
        }
    }

    /**
     * Field id i sets bit 1 << i. For example, field 3 (the country) sets 0x8. These ids must
     * match the slot numbers registered in executeBindings().
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeRooms((MutableLiveData<List<HomeRoom>>) object, fieldId);
            }
            case 2: {
                return this.onChangeShowContent((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return this.onChangeCountry((ObservableField<CountryInfo>) object, fieldId);
            }
            case 4: {
                return this.onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return this.onChangeBanner((MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return this.onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return this.onChangeNoData((MutableLiveData<Boolean>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Copies the field to a local so the null check and the call see the same handler; with no
        // handler set, the header click is dropped.
        final CountryRoomListFragment.RoomListHandler mListener = this.mListener;
        if (mListener != null) {
            mListener.goBack();
        }
    }

    @Override
    public final void onRefresh(final int sourceId, final RefreshLayout itemHolder) {
        final CountryRoomListFragment.RoomListHandler mListener = this.mListener;
        if (mListener != null) {
            // A pull-down asks the handler to reload(); a null handler drops the gesture.
            mListener.reload();
        }
    }

    @Override
    public final void onLoadMore(final int sourceId, final RefreshLayout itemHolder) {
        final CountryRoomListFragment.RoomListHandler mListener = this.mListener;
        if (mListener != null) {
            // A pull-up maps to retry(); as above, a null handler drops the event.
            mListener.retry();
        }
    }

    public void setAdapter(final ListAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized (this) {
            // 0x200 falls only within 0x13FF and the rooms mask 0x1302, so a new adapter re-reads
            // rooms and rebinds the list, and nothing else.
            this.dirtyFlags |= 0x200;
        }
        // 14 is the same adapter id that setVariable() accepts.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * 0x800 is outside every mask in executeBindings(), so the pass this schedules changes no view.
     */
    public void setEventHandler(final CountryRoomListFragment.RoomListHandler mListener) {
        this.mListener = mListener;
        synchronized (this) {
            this.dirtyFlags |= 0x800;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPlaceholderView(final View mEmptyView) {
        // Only stores the view: no dirty bit is set and no pass is requested.
        this.mEmptyView = mEmptyView;
    }

    public void setViewModel(final HomeViewModel mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            // Every per-slot mask, from 0x1101 through 0x1180, contains 0x100, so a new view model
            // re-reads and re-registers all eight slots.
            this.dirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model and adapter are read once into locals, so the whole pass uses one of each
        // even if a setter runs in the meantime.
        final HomeViewModel mPresenter = this.mPresenter;
        final ListAdapter mAdapter = this.mAdapter;
        boolean loading;
        boolean refreshing;
        boolean banner;
        boolean noData;
        boolean emptyState;
        List<HomeRoom> rooms;
        int contentVisibility;
        String country;
        // Example: a change to isRefreshing sets 0x10. 0x10 & 0x13FF is non-zero, and among the
        // slot masks only 0x1110 matches, so only slot 4 is re-read and only
        // finishLoadMoreWithNoMoreData() runs. A pass that carries only 0x800 from
        // setEventHandler() skips this whole block.
        if ((dirtyFlags & 0x13FFL) != 0L) {
            if ((dirtyFlags & 0x1101L) != 0L) {
                LiveData<Boolean> loadingData;
                if (mPresenter != null) {
                    loadingData = mPresenter.isLoading;
                } else {
                    loadingData = null;
                }
                // Re-points observed slot 0 at the current model's LiveData; a null source leaves
                // the slot observing nothing. safeUnbox() turns a missing or null value into
                // false.
                updateLiveDataRegistration(0, loadingData);
                loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x1302L) != 0L) {
                LiveData<List<HomeRoom>> roomsData;
                if (mPresenter != null) {
                    roomsData = mPresenter.rooms;
                } else {
                    roomsData = null;
                }
                updateLiveDataRegistration(1, roomsData);
                if (roomsData != null) {
                    rooms = roomsData.getValue();
                } else {
                    rooms = null;
                }
            } else {
                rooms = null;
            }
            final long showContentDirty = dirtyFlags & 0x1104L;
            if (showContentDirty != 0L) {
                LiveData<Boolean> showContentData;
                if (mPresenter != null) {
                    showContentData = mPresenter.showContent;
                } else {
                    showContentData = null;
                }
                updateLiveDataRegistration(2, showContentData);
                final boolean showContent = safeUnbox(showContentData != null ? showContentData.getValue() : null);
                if (showContentDirty != 0L) {
                    dirtyFlags |= showContent ? 16384L : 8192L;
                }
                // the refresh layout is gone (8) unless content is shown
                if (!showContent) {
                    contentVisibility = 8;
                } else {
                    contentVisibility = 0;
                }
            } else {
                contentVisibility = 0;
            }
            // A null at any step (view model, field or CountryInfo) leaves country null for the
            // label.
            if ((dirtyFlags & 0x1108L) != 0L) {
                ObservableField<CountryInfo> countryField;
                if (mPresenter != null) {
                    countryField = mPresenter.country;
                } else {
                    countryField = null;
                }
                // The country is an ObservableField, so it is registered with updateRegistration()
                // rather than the LiveData form.
                updateRegistration(3, countryField);
                CountryInfo countryInfo;
                if (countryField != null) {
                    countryInfo = countryField.get();
                } else {
                    countryInfo = null;
                }
                if (countryInfo != null) {
                    country = countryInfo.getCountry();
                } else {
                    country = null;
                }
            } else {
                country = null;
            }
            if ((dirtyFlags & 0x1110L) != 0L) {
                LiveData<Boolean> refreshingData;
                if (mPresenter != null) {
                    refreshingData = mPresenter.isRefreshing;
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(4, refreshingData);
                refreshing = safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x1120L) != 0L) {
                LiveData<Boolean> bannerData;
                if (mPresenter != null) {
                    bannerData = mPresenter.isLoadingMore;
                } else {
                    bannerData = null;
                }
                updateLiveDataRegistration(5, bannerData);
                banner = safeUnbox(bannerData != null ? bannerData.getValue() : null);
            } else {
                banner = false;
            }
            if ((dirtyFlags & 0x1140L) != 0L) {
                LiveData<Boolean> emptyStateData;
                if (mPresenter != null) {
                    emptyStateData = mPresenter.isEmpty;
                } else {
                    emptyStateData = null;
                }
                updateLiveDataRegistration(6, emptyStateData);
                emptyState = safeUnbox(emptyStateData != null ? emptyStateData.getValue() : null);
            } else {
                emptyState = false;
            }
            if ((dirtyFlags & 0x1180L) != 0L) {
                LiveData<Boolean> noDataData;
                if (mPresenter != null) {
                    // Slot 7 registers the same showContent LiveData as slot 2, so one change to
                    // it sets both 0x4 and 0x80 and drives both the visibility and
                    // clearAndRefresh().
                    noDataData = mPresenter.showContent;
                } else {
                    noDataData = null;
                }
                updateLiveDataRegistration(7, noDataData);
                noData = safeUnbox(noDataData != null ? noDataData.getValue() : null);
            } else {
                noData = false;
            }
        } else {
            // No observed slot or variable is dirty here. Every apply mask below also needs a bit
            // that 0x13FF covers, so none of these defaults reaches a view.
            noData = false;
            loading = false;
            contentVisibility = 0;
            country = null;
            rooms = null;
            emptyState = false;
            refreshing = false;
            banner = false;
        }
        // Includes 0x200, so a new adapter on its own rebinds the list with the current rooms
        // value.
        final long roomsDirty = dirtyFlags & 0x1302L;
        // Listeners are set only on a full rebind. They look up mListener when they fire, which is
        // why a new handler needs no pass.
        if ((dirtyFlags & 0x1000L) != 0x0L) {
            this.headerImage.setOnClickListener(this.mCallback1);
            SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView3, this.mCallback2);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.mboundView3, this.mCallback3);
        }
        if ((dirtyFlags & 0x1108L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, country);
        }
        if ((dirtyFlags & 0x1140L) != 0x0L) {
            SmartRefreshBindingAdapters.setEnableLoadMore(this.mboundView3, !emptyState);
            SmartRefreshBindingAdapters.finishLoadMore(this.mboundView3, emptyState);
        }
        if ((dirtyFlags & 0x1110L) != 0x0L) {
            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.mboundView3, refreshing);
        }
        if ((dirtyFlags & 0x1120L) != 0x0L) {
            SmartRefreshBindingAdapters.finishRefresh(this.mboundView3, banner);
        }
        if ((dirtyFlags & 0x1104L) != 0x0L) {
            this.mboundView3.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1180L) != 0x0L) {
            RecyclerViewBindingAdapters.clearAndRefresh(this.recyclerView, noData);
        }
        if (roomsDirty != 0x0L) {
            // The list gets the adapter and rooms read in this pass; rooms is null when the view
            // model or its LiveData is null.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, mAdapter, rooms, false, false);
        }
        // When getBinding() returns non-null, executeBindingsOn runs that object's pending bindings in this
        // same pass.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4096 is 0x1000, the full-rebind bit.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 24 is the view model, 14 the adapter, 22 the placeholder view and 5 the handler; any
        // other id returns false. Each cast throws on a value of another type.
        if (24 == variableId) {
            this.setViewModel((HomeViewModel) variable);
        } else if (14 == variableId) {
            this.setAdapter((ListAdapter) variable);
        } else if (22 == variableId) {
            this.setPlaceholderView((View) variable);
        } else {
            if (5 != variableId) {
                return false;
            }
            this.setEventHandler((CountryRoomListFragment.RoomListHandler) variable);
        }
        return true;
    }
}
