/*
 * Binds a home-page layout with a collapsing header and background image, a pull-to-refresh
 * layout, three recycler lists and one status stub to a HomeViewModel2 and a
 * HomeClassifyFragment.ClickProxy. It uses the same dirty-bit scheme: setters and the three list
 * change handlers OR bits into mDirtyFlags under the lock and request a rebind, and
 * executeBindings reads only what those bits select. The three LiveData lists use bits 0x1, 0x2
 * and 0x4; the hot-room adapter, view model, category adapter, click proxy and banner adapter use
 * 0x8, 0x10, 0x20, 0x40 and 0x80; and 0x100 marks a full rebind. Each pass fetches the lists from
 * the view-model getters, re-registers them and hands each list with an adapter to
 * bindRecyclerList. Background-image clicks, refresh and load-more reach the click proxy through
 * callbacks created in the constructor.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.torsabex.home.CountryInfo;
import com.torsabex.home.HomeRoom;

import java.util.List;

import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.viewmodel2.HomeViewModel2;

public class HomeClassifyBinding extends HomeClassifyBaseBinding implements ClickListener.Callback, ClickListenerImpl.Callback, ClickHandler.ClickCallback {

    /**
     * Slots for views with no binding expression: app bar 6, collapsing layout 7, status stub 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.collapse_layout, 7);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 8);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x100.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mRootLayout;
    // listeners
    private final HeaderActionListener mCallbackB;
    private final FooterActionListener mCallbackC;
    private final android.view.View.OnClickListener mClickListener;

    public HomeClassifyBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HomeClassifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
        );
        this.backgroundImage.setTag(null);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.categoryRecycler.setTag(null);
        this.roomRecycler.setTag(null);
        this.bannerRecycler.setTag(null);
        this.statusStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallbackB = new ClickListener(this, 2);
        mCallbackC = new ClickListenerImpl(this, 3);
        mClickListener = new ClickHandler(this, 1);
        // Runs after the listeners exist, since the first pass installs them under bit 0x100.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7, 24, 14, 5 and 8 select the hot-room adapter, view model, category adapter, click
        // proxy and banner adapter; anything else returns false and changes nothing.
        if (7 == variableId) {
            setHotRoomAdapter((ListAdapter) variable);
        } else if (24 == variableId) {
            setViewModel((HomeViewModel2) variable);
        } else if (14 == variableId) {
            setCategoryAdapter((ListAdapter) variable);
        } else if (5 == variableId) {
            setClickProxy((com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy) variable);
        } else if (8 == variableId) {
            setBannerAdapter((ListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickProxy(com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy ClickProxy) {
        // No executeBindings mask includes 0x40, so the pass requested here changes no view; the
        // callbacks pick up the new proxy when the next event arrives.
        this.clickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHotRoomAdapter(ListAdapter HotRoomAdapter) {
        // 0x8 belongs to mask 0x11a, so replacing this adapter re-runs the block that binds
        // categoryRecycler.
        this.roomAdapter = HotRoomAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setBannerAdapter(ListAdapter BannerAdapter) {
        // 0x80 belongs to mask 0x194, so replacing this adapter re-runs the roomRecycler binding.
        this.bannerAdapter = BannerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setCategoryAdapter(ListAdapter CategoryAdapter) {
        // 0x20 belongs to mask 0x131, so replacing this adapter re-runs the bannerRecycler
        // binding.
        this.categoryAdapter = CategoryAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(HomeViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        // 0x10 is in all three list masks, so a new view model re-fetches and re-registers every
        // list.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the registrations of the hot-room, country and activity lists in
        // executeBindings; unknown slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRoomList((MutableLiveData<List<HomeRoom>>) object, fieldId);
            case 1:
                return onChangeCountryList((MutableLiveData<List<CountryInfo>>) object, fieldId);
            case 2:
                return onChangeActivityList((MutableLiveData<List<RoomActivityBean>>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole LiveData changed, marks a rebind; other ids return false.
     */
    private boolean onChangeRoomList(MutableLiveData<List<HomeRoom>> RoomList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onChangeCountryList(MutableLiveData<List<CountryInfo>> CountryList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }

    private boolean onChangeActivityList(MutableLiveData<List<RoomActivityBean>> ActivityList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // clickProxy != null
        boolean ClickProxyJavaLangObjectNull = false;
        // clickProxy
        com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy ClickProxy = clickProxy;


        // The proxy is read once; with no proxy the background-image click is dropped.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        if (ClickProxyJavaLangObjectNull) {


            ClickProxy.countryMore();
        }
    }

    @Override
    public final void onRefresh(int callbackId, RefreshLayout callbackArg_0) {
        // clickProxy != null
        boolean ClickProxyJavaLangObjectNull = false;
        // clickProxy
        com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy ClickProxy = clickProxy;


        // Without a proxy the refresh gesture triggers no reload.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        if (ClickProxyJavaLangObjectNull) {


            ClickProxy.refresh();
        }
    }

    @Override
    public final void onLoadMore(int callbackId, RefreshLayout callbackArg_0) {
        // clickProxy != null
        boolean ClickProxyJavaLangObjectNull = false;
        // clickProxy
        com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy ClickProxy = clickProxy;


        // Without a proxy the load-more gesture requests no next page.
        ClickProxyJavaLangObjectNull = (ClickProxy) != (null);
        if (ClickProxyJavaLangObjectNull) {


            ClickProxy.loadNextPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together lets changes made during the pass schedule a new
        // pass rather than vanish.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.ListAdapter roomAdapter = this.roomAdapter;
        HomeViewModel2 viewModel = this.viewModel;
        androidx.recyclerview.widget.ListAdapter categoryAdapter = this.categoryAdapter;
        androidx.recyclerview.widget.ListAdapter bannerAdapter = this.bannerAdapter;

        // These stay null when the view model is missing or a block is skipped, and null is what
        // bindRecyclerList then receives.
        LiveData<java.util.List<com.torsabex.home.HomeRoom>> viewModelHotRoom = null;
        java.util.List<com.torsabex.home.HomeRoom> viewModelHotRoomGetValue = null;
        java.util.List<com.torsabex.home.CountryInfo> viewModelCountryListGetValue = null;
        LiveData<java.util.List<com.torsabex.home.CountryInfo>> viewModelCountryList = null;
        LiveData<java.util.List<RoomActivityBean>> viewModelActivityList = null;
        java.util.List<RoomActivityBean> viewModelActivityListGetValue = null;

        // 0x1bf is every bit except 0x40, so a pass caused only by setClickProxy skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Mask 0x131 is the hot-room list bit, category adapter, view model and full rebind.
            if ((dirtyFlags & 0x131L) != 0) {


                // read viewModel.hotRoom
                viewModelHotRoom = null;
                if (viewModel != null) {
                    // read viewModel.getFollowRooms()
                    viewModelHotRoom = viewModel.getFollowRooms();
                }

                updateLiveDataRegistration(0, viewModelHotRoom);


                if (viewModelHotRoom != null) {
                    // read viewModel.hotRoom.getValue()
                    viewModelHotRoomGetValue = viewModelHotRoom.getValue();
                }
            }
            // Mask 0x11a is the country list bit, hot-room adapter, view model and full rebind.
            if ((dirtyFlags & 0x11aL) != 0) {


                // read viewModel.countryList
                viewModelCountryList = null;
                if (viewModel != null) {
                    // read viewModel.getCountries()
                    viewModelCountryList = viewModel.getCountries();
                }

                updateLiveDataRegistration(1, viewModelCountryList);


                if (viewModelCountryList != null) {
                    // read viewModel.countryList.getValue()
                    viewModelCountryListGetValue = viewModelCountryList.getValue();
                }
            }
            // Mask 0x194 is the activity list bit, banner adapter, view model and full rebind.
            if ((dirtyFlags & 0x194L) != 0) {


                // read viewModel.activityList
                viewModelActivityList = null;
                if (viewModel != null) {
                    // read viewModel.getActivities()
                    viewModelActivityList = viewModel.getActivities();
                }

                updateLiveDataRegistration(2, viewModelActivityList);


                if (viewModelActivityList != null) {
                    // read viewModel.activityList.getValue()
                    viewModelActivityListGetValue = viewModelActivityList.getValue();
                }
            }
        }
        // Listeners are installed only on a full rebind, that is, on the first pass and after
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backgroundImage.setOnClickListener(mClickListener);
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout1 = this.refreshLayout;
            app.binding.adapter.SmartRefreshBindingAdapters.setOnRefreshListener(smartRefreshLayout1, mCallbackB);
            com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout2 = this.refreshLayout;
            app.binding.adapter.SmartRefreshBindingAdapters.setOnLoadMoreListener(smartRefreshLayout2, mCallbackC);
        }
        if ((dirtyFlags & 0x11aL) != 0) {

            // The mask matches the read block above, so this list is rebound when the country
            // list, its adapter or the view model changes.
            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.categoryRecycler, roomAdapter, viewModelCountryListGetValue, false, false);
        }
        if ((dirtyFlags & 0x194L) != 0) {

            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.roomRecycler, bannerAdapter, viewModelActivityListGetValue, false, false);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.bannerRecycler, categoryAdapter, viewModelHotRoomGetValue, false, false);
        }
        // A status-stub binding exists only once the stub is inflated; after that it runs on every
        // pass.
        if (this.statusStub.getBinding() != null) {
            executeBindingsOn(this.statusStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x100; every mask includes 0x100, so the next pass
            // rereads everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
