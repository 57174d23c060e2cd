/*
 * Shows one user's room activities, 10 per page, from fetchUserRooms into viewModel.countryRooms,
 * with refresh, next-page loading, item taps, sharing and a create-activity action. The user id
 * goes through the fragment arguments from newInstance to onViewCreated, which reads it and then
 * loads page 1. loadPage disposes any request still running, then on the main thread replaces the
 * list for page 1 and appends for later pages. An empty result for the current user shows the
 * binding's linearLayout; any non-empty result or error hides it.
 */
package app.activity2;

import android.os.Bundle;
import android.view.View;

import app.binding.RecyclerListBinding;
import app.magic.RoomActivityViewModel;
import app.ui.dialogs.ShareDialog;

import activity.ActivityListAdapter;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.torsabex.auth.IAuthService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.renlabex.live.ui.page.activity.ReleaseActivityActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.galderia.su.ui.web.WSWebViewActivity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import utils.CollectionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class UserActivityListFragment extends BaseFragment {

    private final String tag = getClass().getSimpleName();

    public static UserActivityListFragment newInstance(long userId) {
        UserActivityListFragment userActivityListFragment = new UserActivityListFragment();
        Bundle args = new Bundle();

        // This key must match the one read in onViewCreated.
        args.putLong("USERID", userId);
        userActivityListFragment.setArguments(args);

        return userActivityListFragment;
    }

    private int page;
    private long userId;
    private RoomActivityViewModel viewModel;
    private RecyclerListBinding binding62;

    private void bindAdapterListeners(ActivityListAdapter activityListAdapter) {
        activityListAdapter.setOnItemClickListener((data, position) -> onItemClick(data, position));
        activityListAdapter.setOnItemChildListener((data, position, view, childPosition) -> onShareClick(data, position, view, childPosition));
    }

    private void updateEditVisibility(boolean state) {
        long myId = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // Visible only when state is true and userId equals the current uid from IAuthService,
        // otherwise GONE; needs binding62, so it must run after onViewCreated.
        if(state && myId == this.userId) {
            this.binding62.linearLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding62.linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Uses the viewModel field, which initData must have set before this runs.
        ActivityListAdapter activityListAdapter = new ActivityListAdapter(getContext(), true);
        this.bindAdapterListeners(activityListAdapter);

        return new DataBindingConfig(R.layout.fragment_user_action, this.viewModel)
                .addBindingParam(BR.proxy, new UserActionsHandler())
                .addBindingParam(17, activityListAdapter);
    }

    @Override
    protected void initData() {
        this.viewModel = getFragmentViewModel(RoomActivityViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken before loadPage so updateEditVisibility has the binding when a result arrives.
        this.binding62 = (RecyclerListBinding) getBinding();

        // Without arguments userId stays 0, and 0 is what fetchUserRooms receives.
        Bundle args = getArguments();
        if(args != null) {
            this.userId = args.getLong("USERID");
        }

        this.loadPage(1);
    }

    public void loadPage(int pageNum) {
        this.page = pageNum;
        // Cancels the previous request so only the latest page's result is applied.
        if(this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }

        this.viewModel.fetchUserRooms(this.userId, this.page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<RoomActivityBean>>() {
                    @Override
                    public void onSuccess(List<RoomActivityBean> roomList) {
                        LogUtil.warn(tag, ":roomList=" + roomList);
                        getDialogManager().dismissLoading();
                        hideProgressBar();
                        if(page == 1) {
                            viewModel.loading.setValue(true);
                        } else {
                            viewModel.refreshing.setValue(true);
                        }
                        // Any empty result, on any page, shows the grey empty state; an empty page
                        // 3 is handled just like an empty page 1.
                        if(CollectionUtils.isEmpty(roomList)) {
                            showEmptyGreyState();
                            updateEditVisibility(true);
                        } else {
                            updateEditVisibility(false);
                            // Fewer than the 10 requested items sets hasMore to true.
                            if(roomList.size() < 10) {
                                viewModel.hasMore.setValue(true);
                            }

                            List<RoomActivityBean> currentActivities = viewModel.countryRooms.getValue();
                            // Page 1 or no stored list replaces countryRooms and sets empty to
                            // true; later pages append in place, e.g. 10 plus 3 gives 13.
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
                        // A failure hides the edit area and, on every page, shows the error view
                        // with a retry from page 1.
                        updateEditVisibility(false);
                        getDialogManager().dismissLoading();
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
                        // Stored so the next loadPage can dispose this request.
                        disposable = d;
                    }
                });
    }


    private void onItemClick(RoomActivityBean item, int position) {
        // Reads countryRooms by position, which must be set and cover that position; type 1 opens
        // details by id, otherwise a url passing isUrl opens in a web view.
        if (viewModel.countryRooms.getValue().get(position).getType() == 1) {
            ActivityDetailsActivity.start(getActivity(), viewModel.countryRooms.getValue().get(position).getId());
        } else if (StringUtils2.isUrl(viewModel.countryRooms.getValue().get(position).getUrl())) {
            WSWebViewActivity.start(getActivity(), viewModel.countryRooms.getValue().get(position).getUrl());
        }
    }

    private void onShareClick (RoomActivityBean item, int position, View view, int childPos) {
        ShareDialog shareDialog = ShareDialog.newInstance(item);
        shareDialog.show(getChildFragmentManager(), "sharedialog");
    }

    public class UserActionsHandler {
        public void openCreateActivity() {
            // requireContext throws IllegalStateException if the fragment is not attached when
            // this is called.
            ReleaseActivityActivity.start(requireContext());
        }

        public void loadNextPage() {
            // Requests the page after the last one asked for, e.g. page 2 after page 1.
            UserActivityListFragment.this.loadPage(page + 1);
        }

        public void refresh() {
            UserActivityListFragment.this.loadPage(1);
        }
    }
}
