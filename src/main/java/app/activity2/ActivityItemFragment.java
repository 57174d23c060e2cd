/*
 * Shows a paged list of room activities from fetchActivityRooms, with pull-down refresh and
 * pull-up paging started from the layout through ActivityItemActionsHandler. Each loadPage call
 * records the page, runs the request on the io scheduler and handles the result on the main
 * thread. Results go into viewModel.userRooms: page 1 replaces the list and later pages append to
 * it. loadState is set by the handler before a load and reset to 0 after every result, and it
 * decides whether an empty or failed response shows a full-page state or only ends the refresh
 * indicators.
 */
package app.activity2;

import android.os.Bundle;
import android.view.View;

import app.magic.RoomActivityViewModel;

import activity.ActivityMineListAdapter;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.galderia.su.ui.web.WSWebViewActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.List;

public class ActivityItemFragment extends BaseFragment {

    private final String tag = getClass().getSimpleName();
    public static ActivityItemFragment newInstance() {
        return new ActivityItemFragment();
    }

    /**
     * Last requested page; loadPage writes it before the request, onSuccess compares it with 1,
     * and loadNextPage adds 1 to it.
     */
    private int page = 1;
    private int loadState = 0; // 0 首次加载, 1下拉, 2上拉
    RoomActivityViewModel viewModel;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        ActivityMineListAdapter activityListAdapter = new ActivityMineListAdapter(getContext(), false);
        activityListAdapter.setOnItemClickListener((data, position) -> onItemClick(data, position));

        // Passes the viewModel field as it is at this call, so initData must already have assigned
        // it or the config receives null.
        return new DataBindingConfig(R.layout.fragment_activity_item, this.viewModel)
                .addBindingParam(BR.proxy, new ActivityItemActionsHandler())
                .addBindingParam(14, activityListAdapter);
    }

    @Override
    protected void initData() {
        this.viewModel = getFragmentViewModel(RoomActivityViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.showProgressBar();
        this.loadPage(1);
    }

    /**
     * No Disposable is kept here, so a new loadPage does not cancel a request still in flight.
     */
    protected void loadPage(int page) {
        this.page = page;
        this.viewModel.fetchActivityRooms(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<List<RoomActivityBean>>>() {

                    // Restarts from page 1 with the progress bar shown.
                    private void retry(View view) {
                        showProgressBar();
                        loadPage(1);
                    }

                    @Override
                    public void onSuccess(ServiceResult<List<RoomActivityBean>> listServiceResult) {
                        hideProgressBar();
                        // Page 1 sets the loading flag and any later page the refreshing flag,
                        // both to true.
                        if(ActivityItemFragment.this.page == 1) {
                            viewModel.loading.setValue(true);
                        } else {
                            viewModel.refreshing.setValue(true);
                        }

                        Type beanType = new TypeToken<ServiceResult<List<RoomActivityBean>>>(){}.getType();
                        // decryptEnvelope gets the full ServiceResult type token and runs before
                        // isSuccess and getData are read below.
                        listServiceResult.decryptEnvelope(beanType);
                        if (!listServiceResult.isSuccess() || listServiceResult.getData() == null || listServiceResult.getData().size() <= 0) {
                            // First load and pull-down show the empty state; an empty pull-up page
                            // only sets both flags and keeps the current list.
                            if (loadState == 0 || loadState == 1) {
                                showEmptyState();
                            } else {
                                viewModel.loading.setValue(true);
                                viewModel.refreshing.setValue(true);
                            }
                        } else {
                            List<RoomActivityBean> roomList = listServiceResult.getData();
                            // A page with fewer than 10 items sets hasMore to true; 7 items does,
                            // exactly 10 does not.
                            if(roomList.size() < 10) {
                                viewModel.hasMore.setValue(true);
                            }

                            List<RoomActivityBean> currentActivities = viewModel.userRooms.getValue();
                            if(currentActivities == null) {
                                viewModel.userRooms.setValue(roomList);
                                // the list's binding turns the pull-up on with empty
                                viewModel.empty.setValue(true);
                            } else {
                                if(ActivityItemFragment.this.page == 1) {
                                    // On page 1 the stored list is cleared in place, so the new
                                    // items replace it; later pages append, e.g. 10 plus 4 gives
                                    // 14, and the same list object is posted again.
                                    currentActivities.clear();
                                }
                                currentActivities.addAll(roomList);
                                viewModel.userRooms.setValue(currentActivities);
                            }
                        }

                        // Reset after every success, so a later load that the handler did not
                        // start counts as a first load.
                        loadState = 0;

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressBar();
                        // Only a first load shows the full error view with a retry; refresh and
                        // paging failures just set both flags.
                        if (loadState == 0) {
                            showFetchError(view -> retry(view));
                        } else {
                            viewModel.loading.setValue(true);
                            viewModel.refreshing.setValue(true);
                        }

                        loadState = 0;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    private void onItemClick(RoomActivityBean item, int position) {
        // Looks the item up again in userRooms by position, so userRooms must be set and hold that
        // position. Type 1 opens details by id; other types open a web page only if the url passes
        // isUrl.
        if (viewModel.userRooms.getValue().get(position).getType() == 1) {
            ActivityDetailsActivity.start(getActivity(), viewModel.userRooms.getValue().get(position).getId());
        } else if (StringUtils2.isUrl(viewModel.userRooms.getValue().get(position).getUrl())) {
            WSWebViewActivity.start(getActivity(), viewModel.userRooms.getValue().get(position).getUrl());
        }
    }

    public class ActivityItemActionsHandler {
        public void loadNextPage() {
            // loadState is set before loadPage so an empty or failed result is handled as a
            // pull-up; from page 3 this requests page 4.
            ActivityItemFragment.this.loadState = 2;
            ActivityItemFragment.this.loadPage(page + 1);
        }

        public void refresh() {
            ActivityItemFragment.this.loadState = 1;
            ActivityItemFragment.this.loadPage(1);
        }
    }
}
