/*
 * Shows the friend list. Friend accounts come from IIMFriendService and are joined into a
 * comma-separated uid string. FriendListPresenter then loads their profiles and returns them
 * through getUserInfoList, which stores them in userList and shows them. Loading runs on resume,
 * reload, pull-to-refresh and current-user updates; friend-list update events pass in a new list
 * directly. Tapping the avatar of a friend whose online status is 2 requests that friend's room
 * from IRoomService, and the answer arrives later in onGetUserRoom or onGetUserRoomFail.
 */
package com.galderia.su.ui.message.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.NumberUtils;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.friend.IIMFriendService;
import com.torsabex.im.friend.IIMFriendServiceClient;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.IRoomService;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.publicchatroom.PublicChatRoomController;
import com.torsabex.user.IUserClient;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.message.adapter.FriendListAdapter;
import com.galderia.su.ui.message.model.UserModel;
import app.presenter.CreatePresenter;
import utils.CollectionUtils;
import friend.FriendListPresenter;
import friend.FriendListView;

import java.util.List;

@CreatePresenter(FriendListPresenter.class)
public class FriendListFragment extends BaseFragment2<FriendListView, FriendListPresenter> implements FriendListView {
    private RecyclerView recyclerView;
    private FriendListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * This is the last list delivered by the presenter, and the click handlers index into it. A
     * click before the first load, or beyond its size, shows a retry toast instead.
     */
    private List<UserModel> userList;


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void onReloadData() {
        showLoading();
        loadFriends();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo user) {
        loadFriends();
    }


    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached as the presenter's view so the presenter can call back
        // getUserInfoList and showError.
        getPresenter().attachMvpView(this);
    }

    @Override
    public void initiate() {
        // userList may still be null when the adapter is built; rows arrive later through
        // setNewData.
        adapter = new FriendListAdapter(userList, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // refreshLayout is looked up here rather than in onFindViews. loadFriends calls
        // setRefreshing on it, so it depends on initiate having run.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        recyclerView.setAdapter(adapter);
        // The current uid is captured once as a string and reused as the second argument when
        // starting a P2P chat.
        final String currentUid = "" + ServiceManager.getService(IAuthService.class).getCurrentUid();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (userList == null || position >= userList.size()) {
                    toast(getString(R.string.room_fail_and_retry_toast));
                    return;
                }
                long uid = userList.get(position).getUid();
                UserInfoActivity.launch(context, NumberUtils.parseLong("" + uid));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (userList == null || position >= userList.size()) {
                    toast(getString(R.string.room_fail_and_retry_toast));
                    return;
                }
                long uid = userList.get(position).getUid();
                // Child clicks on the entry with uid 90000000 are ignored entirely, so neither the
                // avatar nor the chat button reacts.
                if (90000000 == uid) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.iv_avatar) {
                    // Online status 2 triggers an asynchronous room lookup and shows a loading
                    // state that onGetUserRoom or onGetUserRoomFail hides. Any other status opens
                    // the profile page.
                    if (userList.get(position).getOnlineStatus() == 2) {
                        showLoading();
                        ServiceManager.getService(IRoomService.class).getUserRoom(uid);
                    } else {
                        UserInfoActivity.launch(context, NumberUtils.parseLong("" + uid));
                    }
                } else if (id == R.id.iv_chat) {
                    // Opens a one-to-one NIM chat with the friend's uid, passing the current uid
                    // alongside.
                    NimUIKit.startP2PSession(getActivity(), "" + uid, currentUid);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
           loadFriends();
            }
        });
    }
    private void queryUserInfos(List<NimUserInfo> nimUserInfos) {

        // Accounts are joined the same way as in the blacklist, so accounts "5" and "9" become
        // "5,9". A null or empty friend list skips the presenter and shows the empty state.
        if (nimUserInfos != null && nimUserInfos.size() != 0) {
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < nimUserInfos.size(); i++) {
                uids.append("," + nimUserInfos.get(i).getAccount());
            }
            getPresenter().loadUserInfoList(uids.deleteCharAt(0).toString());
        } else {
            showEmptyFriends();
        }
    }

    private void showEmptyFriends() {
        // Clearing the adapter before showing the no-friends text keeps removed friends from
        // lingering on screen.
        adapter.setNewData(null);
        showNoData(getString(R.string.no_frenids_text));
    }

    private void loadFriends() {
        List<NimUserInfo> nimUserInfos = ServiceManager.getService(IIMFriendService.class).getMyFriends();
        queryUserInfos(nimUserInfos);
        // The spinner stops once the request is dispatched, not when the presenter's data arrives.
        refreshLayout.setRefreshing(false);
    }

    @CoreEvent(coreClientClass = IIMFriendServiceClient.class)
    public void onFriendListUpdate(List<NimUserInfo> nimUserInfos) {
        // The event supplies the updated friend list itself, so the service is not queried again.
        queryUserInfos(nimUserInfos);
    }

    @Override
    public void showError(String errorMsg) {
        hideStatus();
        toast(errorMsg);
    }

    //展示用户列表数据
    private void showUserList(List<UserModel> userList) {
        // The field is updated even for a null or empty list, which keeps the click guards
        // consistent with what is displayed.
        this.userList = userList;
        if (!CollectionUtils.isEmpty(userList)) {
            hideStatus();
            adapter.setNewData(userList);
        } else {
            showEmptyFriends();
        }
    }

    @Override
    public void getUserInfoList(List<UserModel> userList) {
        Log.e("UserInfoUpdate====>>", "getUserInfoList");
        hideStatus();
        showUserList(userList);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadFriends();
    }

    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onGetUserRoom(RoomInfo roomInfo) {
        hideStatus();
        // Debug builds compare against the development public room ID and other builds against the
        // formal one.
        long roomId = BasicConfig.INSTANCE.isDebuggable() ? PublicChatRoomController.devRoomId : PublicChatRoomController.formalRoomId;
        // A friend in the public chat hall gets a toast instead of navigation.
        if (roomInfo != null && roomInfo.getRoomId() == roomId) {
            // 在公聊大厅中
            toast(getString(R.string.user_info_more_09));
            return;
        }

        RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
        // A missing room or an owner uid of zero or less means the friend is not in a room.
        if (roomInfo == null || roomInfo.getUid() <= 0) {
            toast(getString(R.string.user_info_more_11));
            return;
        }

        // If the room the user is already in has the same owner uid, only a toast is shown, so the
        // same room is not entered again.
        if (room != null && room.getUid() == roomInfo.getUid()) {
            // 已经在对方房间了
            toast(getString(R.string.user_info_more_10));
            return;
        }
        // The room is entered by its owner's uid, not by its room ID.
        MeetRoomActivity.start(context, roomInfo.getUid());
    }

    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onGetUserRoomFail(String error) {
        // On a failed lookup, the loading state from the avatar click is cleared and the error
        // text is shown as given.
        hideStatus();
        toast(error);
    }
}
