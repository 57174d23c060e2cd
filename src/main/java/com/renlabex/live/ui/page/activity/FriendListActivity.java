/*
 * Lets the user pick a friend and send that friend either a plain text message or a room-activity
 * share card, as a NIM peer-to-peer custom message. Callers start it through launchShare or
 * launchWithMessage, which pack values into Intent extras. onCreate copies those extras into
 * fields before initView runs, so the fields are already set when the list is built. The friend
 * list is loaded by joining the friends' account ids into one comma-separated string and passing
 * it to the presenter, which answers through getUserInfoList. Pull-to-refresh, current-user
 * updates and friend-list events repeat that load, and tapping a row sends the message.
 */
package com.renlabex.live.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.torsabex.im.custom.bean.ShareActionAttachment;
import com.torsabex.im.custom.bean.nim.TextmsgAttachment;
import com.torsabex.im.friend.IIMFriendService;
import com.torsabex.im.friend.IIMFriendServiceClient;
import com.torsabex.user.IUserClient;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.message.adapter.FriendListAdapter;
import com.galderia.su.ui.message.model.UserModel;

import java.util.List;

import friend.FriendListPresenter;
import friend.FriendListView;
import app.presenter.CreatePresenter;
import utils.CollectionUtils;

@CreatePresenter(FriendListPresenter.class)
public class FriendListActivity extends BaseMvpActivity<FriendListView, FriendListPresenter> implements FriendListView {

    private RecyclerView recyclerView;
    private FriendListAdapter friendAdapter;
    /**
     * Rows currently shown, replaced by showFriendList and read by onFriendItemClick to turn a
     * tapped position into a uid; it stays null until the first load answers, so taps before then
     * reach the failure toast.
     */
    private List<UserModel> userList;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout blackLayout;
    /**
     * These share fields come from the Intent extras read in onCreate and are only read by
     * buildShareMessage.
     */
    private String shareImage;
    private String shareTitle;
    private String shareRoomTitle;
    private String languageTag;
    private long startTime;
    private int duration;
    private int erbanNo;
    private int shareId;
    /**
     * When non-empty, this text is sent instead of the share card, whatever the other share fields
     * hold.
     */
    private String shareMessage;
    private int shareType;
    private String shareUrl;
    private String className = getClass().getSimpleName();

    /**
     * Pull-to-refresh handler; unlike initView it neither shows loading nor shows the empty view
     * when there are no friends, and it stops the spinner right away instead of waiting for the
     * presenter's answer.
     */
    private void refreshFriends() {
        List<NimUserInfo> myFriends = ServiceManager.getService(IIMFriendService.class).getMyFriends();
        if (myFriends != null && myFriends.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < myFriends.size(); i++) {
                // Every id gets a leading comma and deleteCharAt(0) drops the first one, e.g.
                // accounts a and b give ",a,b" and then "a,b"; the non-empty check above ensures
                // there is a character to delete.
                sb.append("," + myFriends.get(i).getAccount());
            }
            getMvpPresenter().loadUserInfoList(sb.deleteCharAt(0).toString());
        }
        refreshLayout.setRefreshing(false);
    }

    private void onFriendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The bounds check rejects a position that no longer exists after the list was replaced.
        if (userList != null && position < userList.size()) {
            sendShareMessage(userList.get(position).getUid());
            return;
        }
        toast(getString(R.string.room_fail_and_retry_toast));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The uid is turned into a string because NIM addresses a P2P session by account id.
     */
    private void sendShareMessage(long userId) {
        IMMessage message;
         if (!TextUtils.isEmpty(shareMessage)) {
            TextmsgAttachment attachment = new TextmsgAttachment(22, 22);
            attachment.setContent(shareMessage);
            message = MessageBuilder.createCustomMessage(userId + "", SessionTypeEnum.P2P, attachment);
        } else {
            message = buildShareMessage(userId);
        }
        // A null message, possible only from an overriding buildShareMessage, ends the send
        // silently with no toast.
        if (message == null) {
            return;
        }
        // The false flag marks this as a new send rather than a resend; success toasts and closes
        // the screen, while failure or exception only toasts, leaving the list open for another
        // try.
        NIMClient.getService(MsgService.class).sendMessage(message,false).setCallback(
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        toast(getString(R.string.share_success));
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        toast(getString(R.string.share_fail));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        toast(getString(R.string.share_fail));
                    }
                });
    }

    /**
     * userList is replaced even with an empty or null list, so later taps fall through to the
     * failure toast.
     */
    private void showFriendList(List<UserModel> list) {
        userList = list;
        if (!CollectionUtils.isEmpty(list)) {
            hideStatus();
            friendAdapter.setNewData(list);
            friendAdapter.notifyDataSetChanged();
            return;
        }
        showNoData(getString(R.string.no_frenids_text));
    }

    /**
     * Does nothing when readyToShare rejects the bean; the extra keys here must match the ones
     * read in onCreate.
     */
    public static void launchShare(Context context, RoomActivityBean roomActivityBean) {
        if (!RoomActivityBean.readyToShare(roomActivityBean, context)) {
            return;
        }
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("image", roomActivityBean.getImage());
        intent.putExtra("title", roomActivityBean.getTitle());
        intent.putExtra("startTime", roomActivityBean.getStartTime());
        intent.putExtra("duration", roomActivityBean.getDuration());
        intent.putExtra("erbanNo", roomActivityBean.getErbanNo());
        intent.putExtra("aid", roomActivityBean.getId());
        intent.putExtra("roomTitle", roomActivityBean.getRoomTitle());
        intent.putExtra("tag", roomActivityBean.getLanguageTag());
        intent.putExtra("type", roomActivityBean.getType());
        intent.putExtra("url", roomActivityBean.getUrl());
        context.startActivity(intent);
    }

    /**
     * Only the MSG extra is set, so the share-card fields take their defaults, but the non-empty
     * message means the card is never built.
     */
    public static void launchWithMessage(Context context, String message) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("MSG", message);
        context.startActivity(intent);
    }

    /**
     * Builds the card from the fields copied out of the Intent in onCreate; the two constructor
     * numbers are passed through unchanged.
     */
    protected IMMessage buildShareMessage(long uid) {
        ShareActionAttachment shareActionAttachment = new ShareActionAttachment(85, 851);
        shareActionAttachment.setImage(shareImage);
        shareActionAttachment.setTitle(shareTitle);
        shareActionAttachment.setRoomTitle(shareRoomTitle);
        shareActionAttachment.setTag(languageTag);
        shareActionAttachment.setStartTime(startTime);
        shareActionAttachment.setDuration(duration);
        shareActionAttachment.setErbanNo(erbanNo);
        shareActionAttachment.setId(shareId);
        shareActionAttachment.setType(shareType);
        shareActionAttachment.setUrl(shareUrl);
        return MessageBuilder.createCustomMessage(uid + "", SessionTypeEnum.P2P, shareActionAttachment);
    }

    /**
     * The adapter is created while userList is still null; rows arrive later through
     * showFriendList.
     */
    public void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        blackLayout = findViewById(R.id.ll_balck);
        friendAdapter = new FriendListAdapter(userList, this);
        friendAdapter.setShareMode(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView.setAdapter(friendAdapter);
        List<NimUserInfo> myFriends = ServiceManager.getService(IIMFriendService.class).getMyFriends();

        // Initial load shows the loading state, and the empty view when the user has no friends.
        if (myFriends != null && myFriends.size() != 0) {
            showLoading();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < myFriends.size(); i++) {
                sb.append("," + myFriends.get(i).getAccount());
            }
            getMvpPresenter().loadUserInfoList(sb.deleteCharAt(0).toString());
        } else {
            showNoData(getString(R.string.no_frenids_text));
        }

        // Listeners are attached after the first load request, so they only affect later
        // interaction.
        refreshLayout.setOnRefreshListener(() -> refreshFriends());
        friendAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onFriendItemClick(baseQuickAdapter, view, i));
        blackLayout.setOnClickListener(view -> onBackClick(view));
    }


    /**
     * Presenter callback carrying the loaded user models.
     */
    @Override
    public void getUserInfoList(List<UserModel> list) {
        hideStatus();
        showFriendList(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        shareImage = getIntent().getStringExtra("image");
        shareTitle = getIntent().getStringExtra("title");
        shareRoomTitle = getIntent().getStringExtra("roomTitle");
        languageTag = getIntent().getStringExtra("tag");
        shareUrl = getIntent().getStringExtra("url");
        // Absent numeric extras fall back to 0, except aid and type which fall back to -1; absent
        // string extras stay null.
        startTime = getIntent().getLongExtra("startTime", 0);
        duration = getIntent().getIntExtra("duration", 0);
        erbanNo = getIntent().getIntExtra("erbanNo", 0);
        shareId = getIntent().getIntExtra("aid", -1);
        shareType = getIntent().getIntExtra("type", -1);
        shareMessage = getIntent().getStringExtra("MSG");

        // Must follow setContentView, since initView looks up views from that layout.
        initView();
    }

    /**
     * 我的资料改变时重新加载好友列表
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Reads the friend list again from the service; with no friends it leaves the current rows
        // on screen.
        List<NimUserInfo> myFriends = ServiceManager.getService(IIMFriendService.class).getMyFriends();

        if (myFriends != null && myFriends.size() != 0) {
            showLoading();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < myFriends.size(); i++) {
                sb.append("," + myFriends.get(i).getAccount());
            }
            getMvpPresenter().loadUserInfoList(sb.deleteCharAt(0).toString());
        }

        refreshLayout.setRefreshing(false);
    }


    @CoreEvent(coreClientClass = IIMFriendServiceClient.class)
    public void onFriendListUpdate(List<NimUserInfo> nimUserInfos) {
        // Uses the list delivered with the event rather than querying the service; an empty list
        // keeps the old rows and shows no empty view.
        if (nimUserInfos != null && nimUserInfos.size() != 0) {
            showLoading();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < nimUserInfos.size(); i++) {
                sb.append("," + nimUserInfos.get(i).getAccount());
            }
            getMvpPresenter().loadUserInfoList(sb.deleteCharAt(0).toString());
        }
    }

    @Override
    public void showMessage(String message) {
        // Clears any loading or empty status before showing the text as a toast.
        hideStatus();
        toast(message);
    }
}
