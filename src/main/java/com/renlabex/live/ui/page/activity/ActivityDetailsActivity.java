/*
 * Shows one event: a header built from the event record and a paged list of its supporters. The
 * user can subscribe or unsubscribe, share, enter the room or open the host's profile. onCreate
 * reads the "aid" extra and asks for page 1 through loadDetail, and each response goes to
 * handleDetailResult. That method fills the view model's LiveData (currentRoom, pageIndex,
 * totalPages, activities) and the header views through bindHeader. pageNum is shared state:
 * loadNextPage raises it, retry resets it to 1, and handleDetailResult clears the list on page 1
 * and appends on later pages. A new loadDetail call cancels only the earlier detail request, never
 * the subscribe request.
 */
package com.renlabex.live.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.live.ui.base.BaseActivity;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.ui.page.activity.bean.ActivityAttentionBean;
import com.renlabex.live.ui.page.activity.bean.ActivityUserBean;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.AvatarLoader;

import activity.SupporterListAdapter;

import app.magic.RoomActivityViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.dialogs.ShareDialog;
import app.binding.ActivityDetailsBinding;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.SingleObserver;
import utils.CollectionUtils;

public class ActivityDetailsActivity extends BaseActivity {
    public final String TAG = getClass().getSimpleName();
    private ActivityDetailsBinding mBinding;
    RoomActivityViewModel viewModel;
    /**
     * Stays 0 when the intent has no "aid" extra, and onSubscribeClick treats 0 as no event.
     */
    private int activityId;
    private SupporterListAdapter adapter;
    /**
     * A 1-based page index sent to fetchActivities. Page 1 replaces the supporter list and higher
     * pages append to it.
     */
    private int pageNum = 1;
    private int retryCount = 0;
    private Disposable subscribeDisposable;

    public class ActivityDetailsClickHandler {
        public void close() {//关闭页面
            finish();
        }

        //加载下一页
        public void loadNextPage() {
            // Raises pageNum before the request, so the response is appended to the list rather
            // than replacing it.
            pageNum += 1;
            loadDetail(activityId, pageNum);
        }

        //分享
        public void share() {
            // Passes whatever the view model holds, which is null until a detail response has set
            // currentRoom.
            ShareDialog dialog = ShareDialog.newInstance(viewModel.currentRoom.getValue());
            dialog.show(getSupportFragmentManager(), "sharedialog");
        }

        /**
         * A live event is one with status 2 or a start time already reached, and for such an event
         * the button opens the room. Otherwise it flips the subscription, using pageIndex as the
         * current flag. For example, pageIndex 2 sends 1, stores 1 on success and shows
         * subscription_success, while pageIndex 1 sends 2, stores 2 and shows unsubscribe. A zero
         * activityId or an unset flag only shows load_failed.
         */
        public void onSubscribeClick() {
            RoomActivityBean data = viewModel.currentRoom.getValue();
            if (data != null
                    && (data.getActivityStatus() == 2 || (data.getStartTime() != null && data.getStartTime() <= System.currentTimeMillis()))) {
                MeetRoomActivity.openRoom(ActivityDetailsActivity.this, data.getRoomUid());
                return;
            }

            if (activityId != 0) {
                if (viewModel.pageIndex.getValue() != null) {
                    int state = viewModel.pageIndex.getValue();
                    //该接口只能 订阅或 取消订阅:1 订阅 2 取消订阅
                    viewModel.fetchActivityStatus(activityId, state == 2 ? 1 : 2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<ServiceResult<RoomRecordBean>>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    LogUtil.warn(TAG, ":onSubscribe ");
                                    // The subscribe request keeps its own disposable, so loadDetail
                                    // does not cancel it.
                                    subscribeDisposable = disposable;
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    showToast(getString(R.string.load_failed));
                                }

                                @Override
                                public void onSuccess(ServiceResult<RoomRecordBean> result) {
                                    // decryptEnvelope runs on this same result object first, and
                                    // only after that are isSuccess and getData read.
                                    result.decryptEnvelope(new TypeToken<ServiceResult<RoomRecordBean>>() {
                                    }.getType());
                                    if (result.isSuccess()) {
                                        // Flips the stored flag (2 to 1, 1 to 2), so the next
                                        // click sends the opposite request.
                                        viewModel.pageIndex.setValue(state == 2 ? 1 : 2);
                                        if (state == 1) {
                                            mBinding.timeText.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_grey);
                                            mBinding.timeText.setTextColor(Color.parseColor("#FF333333"));
                                        } else {
                                            mBinding.timeText.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_purple);
                                            mBinding.timeText.setTextColor(Color.parseColor("#FF466CD5"));
                                        }
                                        // Replaces the list with the record from the response, and
                                        // then takes the supporter count from userNum.
                                        viewModel.activities.setValue(result.getData().getRecord());

                                        int totalCount = result.getData().getUserNum();
                                        viewModel.totalPages.setValue(totalCount);
                                        showToast(getString(state == 2 ? R.string.subscription_success : R.string.unsubscribe));
                                        // Reloads the current page, so bindHeader applies the
                                        // header again from the flag the server returns.
                                        loadDetail(activityId, pageNum);
                                    } else {
                                        showToast(result.getMessage());
                                    }
                                }
                            });
                    return;
                }
            }
            showToast(getString(R.string.load_failed));
        }

        public void enterRoom() {

            RoomActivityBean data = viewModel.currentRoom.getValue();
            // A room id must be present, but the room is opened with the host uid, the same as in
            // onSubscribeClick.
            if (data != null && data.getRoomId() != null) {
                MeetRoomActivity.openRoom(ActivityDetailsActivity.this, data.getRoomUid());
            }

        }

        public void openHost() {
            RoomActivityBean data = viewModel.currentRoom.getValue();
            // A uid of 0 counts as no host, and no profile opens.
            if (data != null && data.getRoomUid() != 0) {
                UserInfoActivity.start(ActivityDetailsActivity.this, data.getRoomUid());
            }

        }

    }

    /**
     * A null result, null data or null event record sets hasMore and shows the empty view before
     * isSuccess is checked. On success the header, flag and count are set, and any supporters are
     * merged into the list. On failure code 5107 closes the screen, and any other code shows the
     * empty view.
     */
    private void handleDetailResult(ServiceResult<ActivityAttentionBean> result) {
        if (result == null || result.getData() == null || result.getData().getActivity() == null) {
            viewModel.hasMore.setValue(true);
            showEmptyData();
            return;
        }
        if (result.isSuccess()) {
            ActivityAttentionBean data = result.getData();
            RoomActivityBean bean = data.getActivity();
            if (bean == null) return;

            viewModel.currentRoom.setValue(bean);
            bindHeader(bean, data.getAttentionFlag());
            viewModel.pageIndex.setValue(data.getAttentionFlag());
            viewModel.totalPages.setValue(bean.getUserNum());
            // 绑定头部数据
            AvatarLoader.loadImage(this, bean.getAvatar(), mBinding.avatarImage, true);
            mBinding.descText.setText(bean.getNick());
            mBinding.secondIcon.setImageResource(bean.getGender() == 1 ? R.mipmap.ic_gender_1 : R.mipmap.ic_gender_2);

            if (!CollectionUtils.isEmpty(data.getAttentionInfo())) {
                // The refreshing flag is raised only for pages after the first.
                if (pageNum != 1) {
                    viewModel.refreshing.setValue(Boolean.TRUE);
                }
                // A page with fewer than 10 supporters sets hasMore, for example a page holding 7.
                if (data.getAttentionInfo().size() < 10) {
                    viewModel.hasMore.setValue(true);
                }

                List<ActivityUserBean> activities = viewModel.activities.getValue();
                // The first delivery stores the response's list as it is. After that the existing
                // list object is reused: page 1 clears it and later pages append to it, so page 2
                // with 10 entries after a first page of 10 gives 20.
                if (activities == null) {
                    viewModel.activities.setValue(data.getAttentionInfo());
                    viewModel.empty.setValue(Boolean.TRUE);

                } else {
                    if (pageNum == 1) {
                        activities.clear();
                    }
                    activities.addAll(data.getAttentionInfo());
                    viewModel.activities.setValue(activities);
                    viewModel.empty.setValue(Boolean.TRUE);
                }
            }
            // On success the retry counter is reset and the current detail request is disposed.
            retryCount = 0;
            disposable.dispose();
        } else {
            showToast(result.getMessage());
            if (result.getCode() == 5107) {
                finish();
            } else {
                viewModel.hasMore.setValue(true);
                showEmptyData();
            }
        }
    }

    /**
     * label1 shows the start time as "yyyy-MM-dd HH:mm". It is replaced by the live text when the
     * start falls within 2000 ms from now, so a start at now + 1500 ms already counts as live.
     * timeText is pink for a live event. Otherwise it is grey for flag 1 and purple for any other
     * flag. The end check runs last, so an ended event overrides label1 with the end text.
     */
    private void bindHeader(RoomActivityBean bean, int flag) {
        mBinding.amountText.setText(bean.getLanguageTag());
        if (bean.getStartTime() != null) {
            mBinding.label1.setText(DateUtil.format(bean.getStartTime(), "yyyy-MM-dd HH:mm"));
            if (bean.getStartTime() <= System.currentTimeMillis() + 2000) {
                mBinding.label1.setText(getString(R.string.info_event_live));
            }
        }

        if (bean.getActivityStatus() == 2 || ((bean.getStartTime() != null && bean.getStartTime() <= System.currentTimeMillis() + 2000))) {
            mBinding.timeText.setText(getString(R.string.action_status_2));
            mBinding.timeText.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_pink);
            mBinding.timeText.setTextColor(Color.parseColor("#FF961010"));
        } else {
            mBinding.timeText.setText(getString(R.string.action_status_1));
            if (flag == 1) {
                mBinding.timeText.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_grey);
                mBinding.timeText.setTextColor(Color.parseColor("#FF333333"));
            } else {
                mBinding.timeText.setBackgroundResource(R.mipmap.bg_gradient_top_bottom_purple);
                mBinding.timeText.setTextColor(Color.parseColor("#FF466CD5"));
            }
        }

        if (bean.getStartTime() != null) {
            if (bean.getDuration()!=0){
                // Duration is in hours: the end is start + duration × 3,600,000 ms, so a duration
                // of 2 ends 7,200,000 ms after the start. The 1000L factor keeps the product in
                // long arithmetic. A duration of 0 skips the end check.
                if (bean.getStartTime() + bean.getDuration() * 1000L * 3600L <=System.currentTimeMillis()) {
                    mBinding.contentLayout.setVisibility(View.GONE);
                    mBinding.statusText.setVisibility(View.VISIBLE);
                    mBinding.label1.setText(getString(R.string.info_event_end));
                }
            }

        }
    }

    public static void start(Context context, int activityId) {
        Intent intent = new Intent(context, ActivityDetailsActivity.class);
        // The id goes under "aid", the key onCreate reads.
        intent.putExtra("aid", activityId);
        context.startActivity(intent);

    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        // The adapter is created here because it has to exist when the binding config is built. A
        // tapped row opens that supporter's profile by uid.
        adapter = new SupporterListAdapter(this);
        adapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener<ActivityUserBean>() {
            @Override
            public void onItemClick(ActivityUserBean data, int position) {

                UserInfoActivity.start(ActivityDetailsActivity.this, data.getUid());
            }
        });
        return new DataBindingConfig(R.layout.activity_activity_details, viewModel)
                .addBindingParam(BR.proxy, new ActivityDetailsClickHandler())
                .addBindingParam(14, adapter);
    }

    @Override
    protected void initViews() {
        viewModel = getViewModel(RoomActivityViewModel.class);
    }

    public void loadDetail(int aid, int pageNum) {
        // A detail request still in flight is cancelled, so only the latest page's response is
        // handled. subscribeDisposable is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        viewModel.fetchActivities(aid, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<ActivityAttentionBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.warn(TAG, ":onSubscribe ");
                        // The detail request is stored in the activity's field, the one that the
                        // next loadDetail call and handleDetailResult dispose.
                        ActivityDetailsActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.debug(TAG, "error msg=" + throwable.getMessage());
                        hideProgressBar();
                        // The error view with a retry action shows only while retryCount is 0, and
                        // the counter is then set back to 0.
                        if (retryCount == 0) {
                            //重试
                            showFetchDataError(view -> {
                                retry(aid, view);
                            });
                        }
                        retryCount = 0;
                        getDialogManager().dismissDialog();
                        disposable.dispose();
                    }

                    @Override
                    public void onSuccess(ServiceResult<ActivityAttentionBean> result) {
                        result.decryptEnvelope(new TypeToken<ServiceResult<ActivityAttentionBean>>() {
                        }.getType());
                        LogUtil.debug(TAG, "detail result=" + result);

                        // The dialog and progress bar are cleared before the result is handled,
                        // including the null and failure paths.
                        getDialogManager().dismissDialog();
                        hideProgressBar();
                        handleDetailResult(result);

                    }

                    // A retry always restarts at page 1, so handleDetailResult replaces the list
                    // instead of appending to it.
                    private void retry(int aid, View view) {
                        retryCount = 0;
                        showProgressBar();
                        ActivityDetailsActivity.this.pageNum = 1;
                        loadDetail(aid, ActivityDetailsActivity.this.pageNum);
                    }
                });
    }


    @Override
    protected boolean blackStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityDetailsBinding) getBinding();
        activityId = getIntent().getIntExtra("aid", 0);
        pageNum = 1;
        // pageNum is reset to 1 before the first request, so the first response sets up the list.
        loadDetail(activityId, 1);
    }

    @Override
    protected void onDestroy() {
        // Disposes a pending subscribe request so that its callback does not update views after
        // the screen is destroyed.
        if (subscribeDisposable != null && !subscribeDisposable.isDisposed()) {
            subscribeDisposable.dispose();
        }
        super.onDestroy();
    }
}
