/*
 * Shows a paged list of room activities from fetchCountryRooms, 10 per page, stored in
 * viewModel.countryRooms, with refresh, next-page loading, item taps and a share action per item.
 * loadPage first disposes any request still running through the stored disposable, then handles
 * the result on the main thread: page 1 replaces the list and later pages append to it. An empty
 * first page shows an empty state, and every failure shows the error view with a retry from page
 * 1.
 */
package app.activity2;

import android.os.Bundle;
import android.view.View;

import app.magic.RoomActivityViewModel;
import app.ui.dialogs.ShareDialog;

import activity.ActivityListAdapter;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.galderia.su.ui.web.WSWebViewActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import utils.CollectionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ActivityListFragment extends BaseFragment {

    private final String tag = getClass().getSimpleName();
    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();
    }

    private int page;
    private RoomActivityViewModel viewModel;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        ActivityListAdapter activityListAdapter = new ActivityListAdapter(getContext(), true);
        activityListAdapter.setOnItemClickListener((data, position) -> onItemClick(data, position));
        activityListAdapter.setOnItemChildListener((data, position, view, childPosition) -> onShareClick(data, position, view, childPosition));

        // Uses the viewModel field, which initData must have set before this runs.
        return new DataBindingConfig(R.layout.fragment_activity_action, this.viewModel)
                .addBindingParam(BR.proxy, new ActivityActionsHandler())
                .addBindingParam(17, activityListAdapter);
    }

    @Override
    protected void initData() {
        this.viewModel = getFragmentViewModel(RoomActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadPage(1);
    }

    public void loadPage(int pageNum) {
        this.page = pageNum;

        // Disposing the previous subscription means only the latest request updates the list; a
        // refresh during a next-page load drops the older result.
        if(this.disposable != null && !this.disposable.isDisposed())  {
            this.disposable.dispose();
        }

        this.viewModel.fetchCountryRooms(this.page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RoomActivityBean>>() {
                    @Override
                    public void onSuccess(List<RoomActivityBean> roomList) {
                        LogUtil.warn(tag, ":roomList=" + roomList);
                        getDialogManager().dismissLoading();
                        hideProgressBar();
                        // Uses the page field, while the branches below use the captured pageNum;
                        // the two match unless another loadPage ran before this result.
                        if(page == 1) {
                            viewModel.loading.setValue(true);
                        } else {
                            viewModel.refreshing.setValue(true);
                        }

                        if(CollectionUtils.isEmpty(roomList)) {
                            // An empty later page only sets hasMore to true and keeps the items
                            // already shown.
                            if(pageNum == 1) {
                                showEmptyState();
                            } else {
                                viewModel.hasMore.setValue(true);
                            }
                        } else {
                            // Fewer than 10 items, the page size requested, sets hasMore to true.
                            if(roomList.size() < 10) {
                                viewModel.hasMore.setValue(true);
                            }

                            List<RoomActivityBean> currentActivities = viewModel.countryRooms.getValue();
                            // Page 1 or no stored list replaces countryRooms and sets empty to
                            // true; otherwise new items are appended to the stored list in place,
                            // e.g. 10 plus 6 gives 16.
                            if(currentActivities == null || pageNum == 1) {
                                viewModel.countryRooms.setValue(roomList);
                                viewModel.empty.setValue(true);
                            } else {
                                currentActivities.addAll(roomList);
                                viewModel.countryRooms.setValue(currentActivities);
                            }
                        }
                    }

                    private void retry(View view) {
                        showProgressBar();
                        loadPage(1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.debug(tag, "error msg=" + throwable.getMessage());
                        hideProgressBar();
                        getDialogManager().dismissLoading();

                        // Any failed page, not only page 1, ends with the full error view.
                        if(page == 1) {
                            viewModel.loading.setValue(true);
                        } else {
                            viewModel.refreshing.setValue(true);
                        }

                        showFetchError(view -> retry(view));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.warn(tag, ":onSubscribe ");
                        // Kept so the next loadPage can dispose this request.
                        disposable = d;
                    }
                });
    }


    private void onItemClick(RoomActivityBean item, int position) {
        // Reads countryRooms by position, so it must be set and contain that position; type 1
        // opens details by id, otherwise a url passing isUrl opens in a web view.
        if (viewModel.countryRooms.getValue().get(position).getType() == 1) {
            ActivityDetailsActivity.start(getActivity(), viewModel.countryRooms.getValue().get(position).getId());
        } else if (StringUtils2.isUrl(viewModel.countryRooms.getValue().get(position).getUrl())) {
            WSWebViewActivity.start(getActivity(), viewModel.countryRooms.getValue().get(position).getUrl());
        }
    }

    private void onShareClick (RoomActivityBean item, int position, View view, int childPos) {
        // Shares the tapped item; position, view and child position are not used.
        ShareDialog shareDialog = ShareDialog.newInstance(item);
        shareDialog.show(getChildFragmentManager(), "sharedialog");
    }

    public class ActivityActionsHandler {
        public void loadNextPage() {
            ActivityListFragment.this.loadPage(page + 1);
        }

        public void refresh() {
            ActivityListFragment.this.loadPage(1);
        }
    }
}
