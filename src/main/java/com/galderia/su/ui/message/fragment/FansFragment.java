/*
 * Shows the signed-in user's followers in a pull-to-refresh list, where each row can open a
 * profile, enter the room the follower is in, or toggle following. Requests go out through
 * AttentionService and IPraiseService, and their results come back as @CoreEvent callbacks.
 * onGetMyFansList and onGetMyFansListFail fill or extend the adapter, while onPraise and
 * onCanceledPraise flip the row's follow flag. pageIndex is shared by both paths: the refresh and
 * load-more listeners set it before a request, and the callbacks overwrite it with the page the
 * event reports. The adapter is built in onSetListener and attached in initData, so that order
 * must hold.
 */
package com.galderia.su.ui.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.praise.IPraiseClient;
import com.torsabex.praise.IPraiseService;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.AttentionService;
import com.torsabex.user.AttentionServiceClient;
import com.torsabex.user.bean.FansInfo;
import com.torsabex.user.bean.FansListInfo;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.message.adapter.FansViewAdapter;
import com.galderia.su.ui.message.dialog.FansAttentionDialog;

import utils.CollectionUtils;

import java.util.ArrayList;

/**
 * The fans list: pages of 20 users who follow the signed-in user, with follow-back on each row.
 */
public class FansFragment extends BaseFragment2 {

    private FansViewAdapter fansAdapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Pages are 1-based, so a refresh resets this to 1 to ask for the first page again.
     */
    private int pageIndex = 1;

    public static FansFragment newInstance(int type) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_list_attention;
    }

    @Override
    public void onFindViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onSetListener() {
        // Starts empty; rows are added only by onGetMyFansList.
        fansAdapter = new FansViewAdapter(new ArrayList<FansInfo>(), getContext());
        fansAdapter.setOnItemChildClickListener(this::onFansItemClick);
        refreshLayout.setOnRefreshListener(holder -> {
            pageIndex = 1;
            loadFansList();
        });
        refreshLayout.setOnLoadMoreListener(holder -> {
            // Advances before the request; onGetMyFansListFail steps back one page on failure so
            // the same page is asked for again.
            pageIndex++;
            loadFansList();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView.setAdapter(fansAdapter);
        showLoading();
        loadFansList();
    }

    @Override
    public void onReloadData() {
        showLoading();
        loadFansList();
    }

    private void loadFansList() {
        // Asks for page pageIndex of the current user's followers, 20 per page; the 20 must match
        // the page-size check in onGetMyFansList. Nothing is returned here, because the result is
        // delivered to the @CoreEvent methods below.
        ServiceManager.getService(AttentionService.class).getFansList(ServiceManager.getService(IAuthService.class).getCurrentUid(), pageIndex, 20, 0);
    }

    private void onFansItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a click that arrives when there are no rows.
        if (null == adapter || CollectionUtils.isEmpty(adapter.getData())) {
            return;
        }
        FansInfo item = (FansInfo) adapter.getData().get(position);
        int i = view.getId();
        if (i == R.id.container) {
            UserInfoActivity.launch(context, item.getUid());
        } else if (i == R.id.iv_avatar) {
            RoomInfo currentRoom = AvRoomDataManager.get().mCurrentRoomInfo;
            // The follower's room is entered only when onlineStatus is 2 and inRoomUid is
            // positive; otherwise the profile opens. If that room is the one already joined,
            // according to AvRoomDataManager, only a toast is shown. E.g. status 2, inRoomUid 500
            // and current room uid 500 give the toast; with current room 300, MeetRoomActivity
            // starts for 500.
            if (item.getOnlineStatus() != 2 || item.getInRoomUid() <= 0) {
                UserInfoActivity.launch(context, item.getUid());
            } else if (currentRoom != null && currentRoom.getUid() == item.getInRoomUid()) {
                toast(getString(R.string.user_info_more_10));
            } else {
                MeetRoomActivity.start(getActivity(), item.getInRoomUid());
            }
        } else if (i == R.id.tv_op) {
            // The loading state is cleared by markFan or onPraiseFaith when the praise service
            // reports back.
            showLoading();
            // isFan decides the direction: a row already followed is unfollowed, otherwise it is
            // followed.
            if (item.isFan()) {
                ServiceManager.getService(IPraiseService.class).cancelPraise(item.getUid(), true);
            } else {
                ServiceManager.getService(IPraiseService.class).praise(item.getUid());
            }
        }
    }

    @CoreEvent(coreClientClass = AttentionServiceClient.class)
    public void onGetMyFansList(FansListInfo fansListInfo, int pageIndex) {
        // The parameter shadows the field, so the page reported by the event becomes the current
        // page.
        this.pageIndex = pageIndex;
        hideStatus();
        if (!CollectionUtils.isEmpty(fansListInfo.getFansList())) {
            // When the response carries an up-limit, the limit dialog is shown with its member
            // levels, status and limit, on every page that has rows.
            if (fansListInfo.getUplimit() != null) {
                FansAttentionDialog.newInstance(fansListInfo.getUplimit().getMemberLevel(),
                        fansListInfo.getUplimit().getMemberStatus(), fansListInfo.getUplimit().getUpMemberLevel(),
                        fansListInfo.getUplimit().getUpperLimit(), 1).show(getFragmentManager(), "FansAttentionDialog");
            }
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
                fansAdapter.setNewData(fansListInfo.getFansList());
                // A first page shorter than 20 rows means there is nothing further. E.g. 13 rows
                // turns load-more off, while exactly 20 leaves it on.
                if (fansListInfo.getFansList().size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                refreshLayout.finishLoadMore();
                // Later pages are appended to the rows already shown.
                fansAdapter.addData(fansListInfo.getFansList());
            }
        } else if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            fansAdapter.setNewData(null);
            showNoData(getString(R.string.no_fans_text));
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @CoreEvent(coreClientClass = AttentionServiceClient.class)
    public void onGetMyFansListFail(String error, int pageIndex) {
        // Rolls back the increment done by load-more. A failed page 3 leaves pageIndex at 2, so
        // the next load-more asks for 3 again; page 1 stays 1.
        this.pageIndex = pageIndex > 1 ? pageIndex - 1 : pageIndex;
        // A failed first page is replaced by the network-error state; a failed later page keeps
        // its rows and shows the message as a toast.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            showNetworkErr();
        } else {
            // false reports the load-more as unsuccessful to the refresh layout.
            refreshLayout.finishLoadMore(false);
            toast(error);
        }
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraise(long uid) {
        markFan(uid, true);
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onCanceledPraise(long uid, boolean isFromRoom) {
        markFan(uid, false);
    }

    @CoreEvent(coreClientClass = IPraiseClient.class)
    public void onPraiseFaith(String error) {
        toast(error);
        hideStatus();
    }

    private void markFan(long uid, boolean fan) {
        // Hides the loading state shown by the click first, so it is cleared even when there are
        // no rows.
        hideStatus();
        if (null == fansAdapter || CollectionUtils.isEmpty(fansAdapter.getData())) {
            return;
        }
        // Scans every row instead of stopping at the first match, so each row with that uid is
        // updated and redrawn.
        for (int i = 0; i < fansAdapter.getData().size(); i++) {
            if (fansAdapter.getData().get(i).getUid() == uid) {
                fansAdapter.getData().get(i).setFan(fan);
                fansAdapter.notifyItemChanged(i);
            }
        }
    }
}
