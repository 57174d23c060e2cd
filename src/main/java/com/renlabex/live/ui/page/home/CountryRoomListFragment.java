/*
 * Shows the rooms of the country chosen in the activity-shared CountryViewModel, 25 per page.
 * Loading starts in onLazyLoad and again each time the fragment becomes visible; hiding it empties
 * the room list and dismisses the dialog. loadRoomList cancels any pending request and fetches on
 * an io thread. Back on the main thread, it replaces the list for page 1 or appends for later
 * pages. retryType decides whether an empty or failed result swaps the content for the empty or
 * error view. RoomListHandler, bound as BR.proxy, supplies back, load-more and refresh actions.
 */
package com.renlabex.live.ui.page.home;

import android.text.TextUtils;
import android.view.View;

import app.adapter.HotRoomAdapter;
import app.viewmodel2.CountryViewModel;
import app.viewmodel2.HomeViewModel;

import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import com.galderia.su.ui.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.SingleObserver;

public class CountryRoomListFragment extends BaseFragment {

    private HomeViewModel roomViewModel;
    private CountryViewModel countryViewModel;
    // 0: initial load, 1: refresh, 2: load next page
    private int retryType = 0;
    private String countryCode;
    /**
     * The last requested page. retry asks for page + 1, so after page 2 it requests 3.
     */
    private int page;
    /**
     * Holds the current request so that a new load can dispose it first.
     */
    private Disposable roomsDisposable;

    public class RoomListHandler {
        public void goBack() {
            MainActivity activity = ((MainActivity) getActivity());
            // Returns to fragment 4 only when that was the previous one, and otherwise to fragment
            // 0.
            if (activity.previousFragment == 4) {
                activity.showFragment(4);
            } else {
                activity.showFragment(0);
            }
        }

        public void retry() {
            retryType = 2;
            loadRoomList(page + 1);
        }

        public void reload() {
            // A refresh uses retryType 1. An empty or failed page 1 then skips the empty and error
            // views, which appear only when retryType is 0.
            retryType = 1;
            loadRoomList(1);
        }
    }

    @Override
    protected void onLazyLoad() {
        countryCode = countryViewModel.countryCode.get();
        LogUtil.warn("CountryRoomListFragment", ":loadInitData,mCountryCode= " + countryCode);
        // With no stored code, no dialog is shown and nothing is fetched.
        if(!TextUtils.isEmpty(countryCode)){
            CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(getContext(), countryCode);
            roomViewModel.country.set(countryInfo);
            getDialogManager().showProgressDialog(getActivity(), getString(R.string.loading_toast_02));
            // Clears any earlier empty or error view before the new first load.
            hideStatusViews();
            loadRoomList(1);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        HotRoomAdapter hotRoomAdapter = new HotRoomAdapter(getContext());
        // The room adapter is passed under binding variable id 14.
        return new DataBindingConfig(R.layout.country_room_list_fragment, roomViewModel).addBindingParam(BR.proxy, new RoomListHandler()).addBindingParam(14, hotRoomAdapter);
    }

    @Override
    protected void initData() {
        roomViewModel = getFragmentViewModel(HomeViewModel.class);
        countryViewModel = getActivityViewModel(CountryViewModel.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.warn("CountryRoomListFragment", ":hidden= " + hidden);
        if (!hidden) {
            onLazyLoad();
        } else {
            // The same list instance is cleared and set again so that observers get an empty list,
            // and listCleared is raised. If rooms is null, only the dialog is dismissed.
            List<HomeRoom> rooms = roomViewModel.rooms.getValue();
            if (rooms != null) {
                rooms.clear();
                roomViewModel.rooms.setValue(rooms);
                roomViewModel.listCleared.setValue(true);
            }
            getDialogManager().dismissDialog();
        }
    }

    public void loadRoomList(int page) {
        this.page = page;
        // Disposing a request still in flight stops an older page from arriving after a newer one.
        if (roomsDisposable != null && !roomsDisposable.isDisposed()) {
            roomsDisposable.dispose();
        }
        // Inside the observer, page is this method's parameter, not the field. The page size of 25
        // matches the short-page check below.
        roomViewModel.disposables.fetchCountryRooms(page, countryCode, 25).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<HomeRoom>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                LogUtil.warn("CountryRoomListFragment", ":onSubscribe ");
                roomsDisposable = disposable;
            }

            @Override
            public void onSuccess(List<HomeRoom> roomList) {
                LogUtil.warn("CountryRoomListFragment", ":roomList ");
                getDialogManager().dismissDialog();
                hideProgressBar();
                // Page 1 results are reported through isRefreshing, and later pages through
                // isLoadingMore.
                if (page == 1) {
                    roomViewModel.isRefreshing.setValue(true);
                } else {
                    roomViewModel.isLoadingMore.setValue(true);
                }

                // A null or short page, for example 12 rooms, sets isEmpty.
                if (roomList == null || roomList.size() < 25) {
                    roomViewModel.isEmpty.setValue(true);
                }
                // Only a plain load (retryType 0) with no rooms shows the empty state and hides
                // the content. With a refresh or load-more, the code falls through: page 1 becomes
                // an empty list, and a later page adds nothing.
                if (retryType == 0 && (roomList == null || roomList.size() == 0)) {
                    showEmptyState();
                    roomViewModel.showContent.setValue(false);
                    return;
                }

                List<HomeRoom> rooms = roomViewModel.rooms.getValue();
                // Rooms are appended only to an existing list for pages after 1. Otherwise the
                // list is replaced and listReset is raised.
                if (rooms != null && page != 1) {
                    rooms.addAll(roomList);
                    roomViewModel.rooms.setValue(rooms);

                } else {
                    roomViewModel.rooms.setValue(roomList);
                    roomViewModel.listReset.setValue(true);
                }
                roomViewModel.showContent.setValue(true);
                // retryType is reset so that the next load counts as a plain one again.
                retryType = 0;
                roomsDisposable.dispose();
            }


            @Override
            public void onError(Throwable e) {
                LogUtil.warn("CountryRoomListFragment", ": e");
                hideProgressBar();
                if (page == 1) {
                    roomViewModel.isRefreshing.setValue(true);
                } else {
                    roomViewModel.isLoadingMore.setValue(true);
                }
                // The error view appears only on plain loads. A failed refresh or load-more keeps
                // the rooms already shown.
                if (retryType == 0) {
                    showFetchError(view -> onRetryClick(view));
                    roomViewModel.showContent.setValue(false);
                }
                retryType = 0;
                getDialogManager().dismissDialog();
                roomsDisposable.dispose();
            }
        });
    }

    /**
     * Starts over as a plain load of page 1 behind the progress bar, so empty or error views can
     * appear again.
     */
    private void onRetryClick(View view) {
        retryType = 0;
        showProgressBar();
        loadRoomList(1);
    }
}
