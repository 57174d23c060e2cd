/*
 * Shows the current user's follow list in a paged, pull-to-refresh RecyclerView and lets each row
 * open a profile, enter the room its user is in, or toggle a praise on that user. Requests go out
 * through AttentionService and IPraiseService, and results come back on the @CoreEvent methods,
 * which update the adapter, the refresh layout and the loading state. pageIndex is shared between
 * both sides: refresh resets it, load-more raises it, and the list callbacks overwrite it.
 * bindListeners creates the adapter that initData attaches, so it has to run first.
 */
package com.galderia.su.ui.message.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.praise.IPraiseClient;
import com.torsabex.praise.IPraiseService;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.publicchatroom.PublicChatRoomController;
import com.torsabex.user.AttentionService;
import com.torsabex.user.AttentionServiceClient;
import com.torsabex.user.bean.AttentionInfo;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.message.adapter.AttentionListAdapter;

import utils.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galderia.su.ui.message.dialog.FansAttentionDialog;

import java.util.ArrayList;

/**
 * @Describe 关注列表
 */
public class AttentionListFragment extends BaseFragment2 {

    private AttentionListAdapter attentionAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent with every list request; the page size is fixed at 20.
     */
    private int pageIndex = 1;

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * item点击事件
     *
     * @param adapter  BaseQuickAdapter
     * @param view     view
     * @param position position
     */
    private void onAttentionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null == adapter || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }

        AttentionInfo.FollowListBean item = (AttentionInfo.FollowListBean) adapter.getData().get(position);

        int i = view.getId();
        // The branch is chosen by the id of the tapped child view; the uid 90000000 is excluded
        // from both the profile and the room jump.
        if (i == R.id.container) {
            if (90000000L == item.getUid()) {
                return;
            }
            UserInfoActivity.launch(context, item.getUid());
        } else if (i == R.id.iv_avatar) {
            // 跳转到主播页面
            // 跳转到房间
            if (90000000L == item.getUid()) {
                return;
            }
            //不在房间中,跳转到用户资料页
            if (item.getOnlineStatus() != 2) {
                UserInfoActivity.launch(context, item.getUid());
                return;
            }
            // The public chat room id depends on whether the build is debuggable; a user in that
            // room gets the same toast as a user with no room, and no jump happens.
            long publicRoomId1 = BasicConfig.INSTANCE.isDebuggable() ? PublicChatRoomController.devRoomId : PublicChatRoomController.formalRoomId;
            if (item.getRoomId() != null && item.getRoomId() == publicRoomId1) {
                toast(getString(R.string.user_info_more_11));
                return;
            }
            getDialogManager().dismissDialog();

            RoomInfo currentRoom = AvRoomDataManager.get().mCurrentRoomInfo;
            // A missing or non-positive room owner uid cannot be opened, and a room equal to the
            // one already joined shows a different toast instead of being started again.
            if (item.getRoomUid() == null || item.getRoomUid() <= 0) {
                toast(getString(R.string.user_info_more_11));
            } else if (currentRoom != null && currentRoom.getUid() == item.getRoomUid()) {
                toast(getString(R.string.user_info_more_10));
            } else {
                MeetRoomActivity.start(getActivity(), item.getRoomUid());
            }
        } else if (i == R.id.tv_op) {
            // This loading state is cleared by hideStatus in onPraise, onCanceledPraise or
            // onPraiseFaith.
            showLoading();
            // 点击关注或取消关注
            int fansRelation = item.getFansRelation();
            // sfans is set by the praise callbacks, 1 after praise and -1 after cancel, and those
            // values decide first; otherwise fansRelation 1 or 2 with sfans 0 cancels and
            // everything else praises. Example: sfans 0 with fansRelation 2 cancels; once that
            // succeeds sfans is -1, so the next tap praises.
            int sfans = item.sfans;
            if (sfans == 1) {//已喜欢
                ServiceManager.getService(IPraiseService.class).cancelPraise(item.getUid(), true);
            } else if (sfans == -1) {//已取消喜欢
                ServiceManager.getService(IPraiseService.class).praise(item.getUid());
            } else {
                if ((fansRelation == 1 || fansRelation == 2) && sfans == 0) {
                    ServiceManager.getService(IPraiseService.class).cancelPraise(item.getUid(), true);
                } else {
                    ServiceManager.getService(IPraiseService.class).praise(item.getUid());
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private void onRefreshData(RefreshLayout holder) {
        pageIndex = 1;
        loadAttentionList();
    }

    /**
     * 加载更多的数据
     */
    private void onLoadMoreData(RefreshLayout holder) {
        // The counter is raised before the request; the success callback then overwrites it with
        // the page it reports, and the failure callback with the page before a failed later page.
        pageIndex++;
        loadAttentionList();
    }

    /**
     * @return AttentionListFragment
     */
    public static AttentionListFragment newInstance() {
        return new AttentionListFragment();
    }

    /**
     * 加载关注列表
     */
    private void loadAttentionList() {
        // Always asks for 20 items of the current user at pageIndex; the result arrives on
        // onGetAttentionList or onGetAttentionListFail.
        ServiceManager.getService(AttentionService.class).getAttentionList(ServiceManager.getService(IAuthService.class).getCurrentUid(), pageIndex, 20);
    }

    /**
     * 事件捕捉
     */
    private void bindListeners() {
        attentionAdapter = new AttentionListAdapter(new ArrayList<AttentionInfo.FollowListBean>());
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> onAttentionItemClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(holder -> onRefreshData(holder));
        refreshLayout.setOnLoadMoreListener(holder -> onLoadMoreData(holder));
    }

    @Override
    protected void initData() {
        super.initData();
        // Attaches the adapter built in bindListeners and loads the page held in pageIndex, which
        // is 1 unless a load has already changed it.
        recyclerView.setAdapter(attentionAdapter);
        showLoading();
        loadAttentionList();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_list_attention;
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onCanceledPraise(long uid, boolean isFromRoom) {
        hideStatus();
        // Every row whose uid matches is marked -1 and redrawn, so its next tap praises again.
        if (null == attentionAdapter || CollectionUtils.isEmpty(attentionAdapter.getData())) {
            return;
        }
        for (int i = 0; i < attentionAdapter.getData().size(); i++) {
            if (attentionAdapter.getData().get(i).getUid() == uid) {
                attentionAdapter.getData().get(i).sfans = -1;
                attentionAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onFindViews() {
        initViews();
    }

    @CoreEvent(coreClientClass = AttentionServiceClient.class)
    public void onGetAttentionList(AttentionInfo attentionInfo, int pageIndex) {
        this.pageIndex = pageIndex;
        if (!CollectionUtils.isEmpty(attentionInfo.getFollowList())) {
            // The limit dialog is shown only when the response carries an upper-limit block and
            // the list itself is non-empty.
            if (attentionInfo.getUplimit() != null) {
                Log.e("FansList=====>>", attentionInfo.getUplimit().getUpperLimit() + "");
                FansAttentionDialog fansLimitDialog = FansAttentionDialog.newInstance(attentionInfo.getUplimit().getMemberLevel(),
                        attentionInfo.getUplimit().getMemberStatus(), attentionInfo.getUplimit().getUpMemberLevel(),
                        attentionInfo.getUplimit().getUpperLimit(), 2);
                fansLimitDialog.show(getFragmentManager(), "FansAttentionDialog");
            }
            // Page 1 replaces the data and, if it holds fewer than 20 items, turns off further
            // load-more; later pages are appended. Example: a first page of 12 items disables
            // load-more, one of 20 leaves it on.
            if (pageIndex == 1) {
                hideStatus();
                refreshLayout.finishRefresh();
                attentionAdapter.setNewData(attentionInfo.getFollowList());
                if (attentionInfo.getFollowList().size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                attentionAdapter.addData(attentionInfo.getFollowList());
            }
        } else {
            // An empty first page clears the list and shows the no-data view; an empty later page
            // only ends the load-more spinner.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
                attentionAdapter.setNewData(null);
                showNoData(getString(R.string.no_attention_text));
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @CoreEvent(coreClientClass = AttentionServiceClient.class)
    public void onGetAttentionListFail(String error, int pageIndex) {
        // A failed later page steps the counter back so the next load-more requests it again.
        this.pageIndex = pageIndex > 1 ? pageIndex - 1 : pageIndex;
        // A failed first page switches to the network error view; a failed later page keeps the
        // loaded rows, marks the load-more as failed and toasts the message.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            showNetworkErr();
        } else {
            refreshLayout.finishLoadMore(false);
            toast(error);
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraise(long uid) {
        // Matching rows get sfans 1, so their next tap cancels.
        hideStatus();
        if (null == attentionAdapter || CollectionUtils.isEmpty(attentionAdapter.getData())) {
            return;
        }
        for (int i = 0; i < attentionAdapter.getData().size(); i++) {
            if (attentionAdapter.getData().get(i).getUid() == uid) {
                attentionAdapter.getData().get(i).sfans = 1;
                attentionAdapter.notifyItemChanged(i);
            }
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFaith(String error) {
        toast(error);
        hideStatus();
    }

    @Override
    public void onReloadData() {
        // Reloads whatever page pageIndex holds rather than resetting it to 1.
        showLoading();
        loadAttentionList();
    }

    @Override
    public void onSetListener() {
        bindListeners();
    }
}
