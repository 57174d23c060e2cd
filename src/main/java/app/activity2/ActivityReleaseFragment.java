/*
 * Shows a paged list of the user's released activities, loaded through RoomActivityViewModel and
 * bound to an adapter and a ReleaseListActions proxy. onViewCreated requests page 1. The proxy's
 * onRefresh and onLoadMore set loadState to 1 or 2 before calling loadData, and every loadData
 * callback resets it to 0. A successful result is decrypted, then either replaces or extends the
 * followedRooms list held by the view model; a failed load-more steps the page counter back. Item
 * taps read the review status of the tapped entry in followedRooms to either open its details or
 * show a toast.
 */
package app.activity2;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import activity.ActivityMineListAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.List;

import app.magic.RoomActivityViewModel;
import io.reactivex.SingleObserver;

public class ActivityReleaseFragment extends BaseFragment {

    private final String tag = this.getClass().getSimpleName();

    /**
     * Page most recently requested, starting at 1; loadData overwrites it, and the callbacks step
     * it back by one when a load-more returns nothing or fails.
     */
    private int page = 1;
    /**
     * Read only inside the loadData callbacks, which reset it to 0 after each response.
     */
    private int loadState = 0; // loadState 0:准备 1:刷新 2:加载更多
    RoomActivityViewModel viewModel;


    public static ActivityReleaseFragment newInstance() {
        return new ActivityReleaseFragment();
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The adapter's click listener routes taps to onActivityItemClick; the adapter and the
        // ReleaseListActions proxy are both handed to the layout, so the layout can call onRefresh
        // and onLoadMore.
        ActivityMineListAdapter adapter = new ActivityMineListAdapter(getContext(), false);
        adapter.setOnItemClickListener((data, position) -> onActivityItemClick(data, position));
        // Passes this.viewModel as it is when the config is built; initData is where it gets
        // assigned.
        return new DataBindingConfig(R.layout.fragment_activity_release_item, this.viewModel)
                .addBindingParam(BR.proxy, new ReleaseListActions())
                .addBindingParam(14, adapter);
    }

    private void onActivityItemClick(RoomActivityBean data, int position) {
        // Looks the entry up by position in followedRooms rather than using the data argument.
        // Status 2 opens the details screen for that entry's id; status 1 shows the under-review
        // text, and any other value shows the rejected text.
        if (viewModel.followedRooms.getValue().get(position).getReviewStatus() == 2) {
            ActivityDetailsActivity.start( getContext(),viewModel.followedRooms.getValue().get(position).getId());
        } else {
            showToast(getString(viewModel.followedRooms.getValue().get(position).getReviewStatus() == 1 ? R.string.under_review : R.string.under_review_reject));
        }
    }

    @Override
    protected void initData() {
        // Assigns the view model that loadData and onActivityItemClick read.
        this.viewModel = getFragmentViewModel(RoomActivityViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadState is still 0 here, so a failure on this first load shows the fetch-error view
        // with a retry.
        showProgressBar();
        this.loadData(1);
    }

    protected void loadData(int page) {
        // Stored before the request so the callbacks can tell a first page from a later one and
        // roll it back on failure.
        this.page = page;
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // LiveData setValue may be called.
        this.viewModel.fetchRooms(this.page)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new SingleObserver<ServiceResult<List<RoomActivityBean>>>() {
                          @Override
                          public void onSubscribe(Disposable disposable) {
                          }
                          // Retry hook for the fetch-error view: shows the progress bar and starts
                          // again from page 1.
                          private void reload(View view) {
                              showProgressBar();
                              loadData(1);
                          }

                          @Override
                          public void onSuccess(ServiceResult<List<RoomActivityBean>> result) {
                              hideProgressBar();
                              // Page 1 sets the loading flag; any later page sets the refreshing
                              // flag.
                              if (ActivityReleaseFragment.this.page == 1) {
                                  viewModel.loading.setValue(true);
                              } else {
                                  viewModel.refreshing.setValue(true);
                              }

                              // Show Result
                              Type type = new TypeToken<ServiceResult<List<RoomActivityBean>>>() {}.getType();
                              // The full generic type is captured with TypeToken because type
                              // erasure leaves List<RoomActivityBean> unknown at runtime.
                              result.decryptEnvelope(type);
                              // Only a successful result with a non-empty list is merged; an empty
                              // list counts as no data and falls through to the branches below.
                              if (result.isSuccess() && result.getData() != null && result.getData().size() > 0) {
                                  List<RoomActivityBean> items = result.getData();
                                  // fewer than a full page of items: nothing more to load
                                  if (items.size() < 10) {
                                    // Example: a page of 7 items sets hasMore to true, while a
                                    // page of exactly 10 leaves it unchanged.
                                    viewModel.hasMore.setValue(true);
                                  }

                                  List<RoomActivityBean> data = viewModel.followedRooms.getValue();
                                  // A null list means nothing has been held yet, so the fetched
                                  // list itself becomes the held list.
                                  if (data == null) {
                                      viewModel.followedRooms.setValue(items);
                                      // the list's binding turns the pull-up on with empty
                                      viewModel.empty.setValue(true);
                                  } else {
                                      // Page 1 (first load or refresh) clears the held list before
                                      // appending, so a refresh replaces the entries rather than
                                      // duplicating them. Example: 10 items held and page 2
                                      // returns 4, giving 14.
                                      if (ActivityReleaseFragment.this.page == 1) {
                                          data.clear();
                                      }
                                      data.addAll(items);
                                      // The same list object is set again after being changed in
                                      // place, so observers are notified of the new contents.
                                      viewModel.followedRooms.setValue(data);
                                  }
                              } else if (ActivityReleaseFragment.this.loadState == 0 ||
                                         ActivityReleaseFragment.this.loadState == 1) {
                                  // A failed or empty result on the first load or on a refresh
                                  // shows the empty state.
                                  showEmptyState();
                              } else {
                                  // A load-more that brings nothing steps the page back so the
                                  // next onLoadMore asks for the same page again. Example: page 3
                                  // returns nothing, page becomes 2, and the next load-more
                                  // requests 3.
                                  ActivityReleaseFragment.this.page--;
                                  viewModel.loading.setValue(true);
                                  viewModel.refreshing.setValue(true);
                              }
                              // Back to idle, so the next response is treated as a plain load
                              // unless an action sets loadState again.
                              ActivityReleaseFragment.this.loadState = 0;
                          }

                          @Override
                          public void onError(Throwable err) {
                              hideProgressBar();
                              if (ActivityReleaseFragment.this.loadState == 0) {
                                  // A failed first load shows the fetch-error view, whose retry
                                  // calls reload.
                                  showFetchError(vw -> reload(vw));
                              } else {
                                  // Only a failed load-more steps the page back; a failed refresh
                                  // had requested page 1, which stays.
                                  if (ActivityReleaseFragment.this.loadState == 2) {
                                      ActivityReleaseFragment.this.page--;
                                  }
                                  viewModel.loading.setValue(true);
                                  viewModel.refreshing.setValue(true);
                              }
                              ActivityReleaseFragment.this.loadState = 0;
                          }
                      });
    }

    /**
     * Bound as BR.proxy. Each action records its kind of load before requesting, because the
     * callbacks read loadState.
     */
    public class ReleaseListActions {
        public void onLoadMore() {
            ActivityReleaseFragment.this.loadState = 2;
            // Requests the page after the one stored in page.
            ActivityReleaseFragment.this.loadData(ActivityReleaseFragment.this.page + 1);
        }

        public void onRefresh() {
            ActivityReleaseFragment.this.loadState = 1;
            ActivityReleaseFragment.this.loadData(1);
        }

    }
}
