/*
 * Shows the current room's blocked members in a paged list and lets the user unblock one after
 * confirming. onCreate builds the views and asks RoomBlackPresenter for pageSize rows starting at
 * offset; queryNormalListSuccess fills or extends the adapter, and getLoadListener supplies a
 * retry that shows loading and reloads. A remove tap opens a dialog whose confirm calls
 * markBlackList with false and unBlockUserAgoraV2; makeBlackListSuccess then drops the matching
 * rows. The screen closes itself when the current user stops being a room manager.
 */
package com.galderia.su.room.meetroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.NumberUtils;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.im.room.IIMRoomServiceClient;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.RoomBaseModel;
import com.torsabex.room.presenter.RoomBlackPresenter;
import com.torsabex.room.view.IRoomBlackView;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.room.meetroom.adapter.RoomBlackAdapter;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import utils.CollectionUtils;

import app.widget.DialogManager;

import app.presenter.CreatePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.refresh.HeaderActionListener;

@CreatePresenter(RoomBlackPresenter.class)
public class MeetBlackListActivity extends BaseMvpActivity<IRoomBlackView, RoomBlackPresenter> implements IRoomBlackView
        , RoomBlackAdapter.OnRemoveListener,
        HeaderActionListener {
    /**
     * Start index of the next page request; it is set only in onHeaderAction, so a retry after a
     * failed load repeats the same offset.
     */
    private int offset = 0;
    private int pageSize = 30;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RoomBlackAdapter roomBlackAdapter;

    private void initViews() {
        refreshLayout = findViewById(R.id.srl_black);
        // Pull-to-refresh is off and only loading more is allowed; the adapter's own load-more is
        // disabled so paging comes only from the refresh layout, with this activity as its
        // load-more listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        recyclerView = findViewById(R.id.recycler_view);
        roomBlackAdapter = new RoomBlackAdapter(R.layout.list_item_room_black);
        roomBlackAdapter.setListener(this);
        roomBlackAdapter.setEnableLoadMore(false);
        roomBlackAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(roomBlackAdapter);
        //返回
        findViewById(R.id.iv_black_back).setOnClickListener(v -> onBackClick(v));
    }

    //重试
    private void retryLoad(View view) {
        showLoading();
        loadData();
    }

    //返回按钮
    private void onBackClick(View v) {
        MeetBlackListActivity.this.finish();
    }

    /**
     * No extras are passed; the unblock path reads the room from AvRoomDataManager instead.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, MeetBlackListActivity.class);
        context.startActivity(intent);
    }

    private void loadData() {
        getPresenter().queryNormalListFromIm(pageSize, offset);
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    @Override
    public void onRemove(IMChatRoomMember member) {
        // The prompt is black_tips01, the member's nick and black_tips02 joined with no added
        // spacing.
        getDialogManager().showConfirmDialog(getString(R.string.black_tips01)
                + member.getNick() + getString(R.string.black_tips02), true, 1, new DialogManager.ConfirmDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                // With no current room the confirm does nothing; otherwise both requests are sent,
                // and because the unBlockUserAgoraV2 callbacks are empty its outcome is not shown
                // to the user.
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    getPresenter().markBlackList(roomInfo.getRoomId(), member.getAccount(), false);
                    RoomBaseModel roomBaseModel = new RoomBaseModel();
                    roomBaseModel.unBlockUserAgoraV2(roomInfo, member.getUid(), new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onResponse(ServiceResult<Object> response) {

                        }
                    });
                }
            }
        });

    }

    @Override
    public View.OnClickListener getLoadListener() {
        return view -> retryLoad(view);
    }

    /**
     * 黑名单操作失败
     */
    @Override
    public void makeBlackListFail(String msg) {
        toast(msg);
    }

    /**
     * 黑名单操作成功
     */
    @Override
    public void makeBlackListSuccess(String account, boolean isManager) {
        // A null account changes nothing and shows no toast.
        if (account == null) {
            return;
        }
        List<IMChatRoomMember> members = roomBlackAdapter.getData();
        if (!CollectionUtils.isEmpty(members)) {
            hideStatus();
            // Walks the adapter's list with a ListIterator so rows can be removed during the walk;
            // every row whose account matches is removed, not just the first, and Objects.equals
            // tolerates a row with a null account.
            for (ListIterator<IMChatRoomMember> lit = members.listIterator(); lit.hasNext(); ) {
                IMChatRoomMember member = lit.next();
                if (Objects.equals(member.getAccount(), account)) {
                    lit.remove();
                }
            }
            roomBlackAdapter.notifyDataSetChanged();
            // If the removal emptied the list, the empty-state text replaces it; the success toast
            // still shows.
            if (members.size() == 0) {
                showNoData(getString(R.string.empty_black_list));
            }
        } else {
            showNoData(getString(R.string.empty_black_list));
        }

        toast(getString(R.string.operate_success));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_black_list);
        initViews();
        showLoading();
        loadData();
    }

    /**
     * 被取消管理员，则退出管理员列表页面
     */
    @CoreEvent(coreClientClass = IIMRoomServiceClient.class)
    public void onMemberBeRemoveManager(String userId) {
        // Compares the current uid with the parsed event id, so only an event about this user
        // closes the screen.
        if (ServiceManager.getService(IAuthService.class).getCurrentUid() == NumberUtils.parseLong(userId)) {
            finish();
            toast(R.string.remove_room_manager);
        }
    }

    @Override
    public void onHeaderAction(RefreshLayout item) {
        // The next page starts at the number of loaded rows, so 30 loaded rows give an
        // offset of 30.
        offset = roomBlackAdapter.getData().size();
        loadData();
    }

    /**
     * 获取房间用户列表失败
     */
    @Override
    public void queryNormalListFail() {
        showNetworkErr();
    }

    /**
     * 获取房间用户列表成功
     */
    @Override
    public void queryNormalListSuccess(List<IMChatRoomMember> members) {
        // A non-empty page is appended when rows already exist, finishing the load-more spinner,
        // and replaces the data otherwise; an empty page with rows on screen ends paging with
        // no-more-data, and with no rows it shows the empty text.
        hideStatus();
        if (members != null && members.size() > 0) {
            if (roomBlackAdapter.getData() != null && roomBlackAdapter.getData().size() > 0) {  //加载更多
                refreshLayout.finishLoadMore();
                roomBlackAdapter.addData(members);
            } else {
                roomBlackAdapter.setNewData(members);    //刷新
            }
        } else {
            if (roomBlackAdapter.getData() != null && roomBlackAdapter.getData().size() >= 1) {
                //当前页面已近拉到底部
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                showNoData(getString(R.string.empty_black_list));
            }
        }
    }
}
