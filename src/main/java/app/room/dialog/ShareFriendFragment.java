/*
 * Dialog that lists the user's IM friends so one can be picked as the recipient of a share card,
 * either a room card or a web-action card, chosen by the factory's "KEY" argument.
 * initFromArguments reads the mode, takes the friend accounts from the friend service, joins them
 * with commas and calls loadUserInfos, which fetches their profiles from the server for
 * bindUserList. Tapping a row asks for confirmation through a DialogManager, then builds a custom
 * P2P message and sends it through the IM SDK. It registers with ServiceManager in onCreate and
 * unregisters in onDismiss, so its @CoreEvent handlers reload the list only while it is open. A
 * single child fragment tagged STATUS_TAG covers the list while it is loading or empty.
 */
package app.room.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.custom.bean.ShareH5ActionAttachment;
import com.torsabex.im.custom.bean.ShareRoomInfoAttachment;
import com.torsabex.im.friend.IIMFriendService;
import com.torsabex.im.friend.IIMFriendServiceClient;
import com.torsabex.user.IUserClient;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.ui.message.adapter.FriendListAdapter;
import com.galderia.su.ui.message.model.UserModel;

import java.util.List;
import java.util.Map;

import mf.EmptyStateFactory;
import mf.EmptyStateFragment;
import mf.LoadingFragment;

import app.binding.LayoutShareFriendBinding;

import app.device.CommonParams;

import app.widget.DialogManager;

import utils.CollectionUtils;

public class ShareFriendFragment extends BaseDialogFragment {

    /**
     * Stores the mode "room" and the room values in the arguments. initFromArguments reads them
     * back, using 0 or "" for any that are missing.
     */
    public static ShareFriendFragment newRoomInstance(long roomId, long roomUid, String roomImage) {
        Bundle args = new Bundle();
        args.putString(KEY, "room");
        args.putLong(ROOM_id, roomId);
        args.putLong(ROOM_uid, roomUid);
        args.putString(ROOM_img, roomImage);
        ShareFriendFragment fragment = new ShareFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the mode "h5action" and the four card strings. onUserSelected later requires title,
     * image and URL to be non-empty, but does not check the type.
     */
    public static ShareFriendFragment newH5Instance(String title, String img, String h5Url, String h5Type) {
        Bundle args = new Bundle();
        args.putString(KEY, "h5action");
        args.putString(A_title, title);
        args.putString(A_img, img);
        args.putString(A_h5url, h5Url);
        args.putString(A_type, h5Type);
        ShareFriendFragment fragment = new ShareFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private LayoutShareFriendBinding binding;
    /**
     * Starts as null and is replaced by each server response. onFriendItemClick maps adapter
     * positions back through this list.
     */
    private List<UserModel> userList;
    private FriendListAdapter adapter;
    private static final String KEY = "KEY";
    private static final String A_title = "A_title";
    private static final String A_img = "A_img";
    private static final String A_h5url = "A_h5url";
    private static final String A_type = "A_type";
    private String shareType;

    private long roomId;
    private long roomUid;
    private String roomImage;
    private String h5Title;
    private String h5Image;
    private String h5Url;
    private String h5Type;
    private static final String ROOM_id = "ROOM_id";
    private static final String ROOM_uid = "ROOM_uid";
    private static final String ROOM_img = "ROOM_img";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @CoreEvent methods below to receive friend and user
        // updates. onDismiss undoes it.
        ServiceManager.registerClient(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        binding = LayoutShareFriendBinding.inflate(inflater, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view bound as avatar is used as the close control.
        binding.avatar.setOnClickListener(this::onCloseClick);
        initFromArguments();

    }

    /**
     * An empty or null friend list is ignored, so the rows already shown stay. For accounts "11"
     * and "22" the builder holds ",11,22", and deleteCharAt(0) yields "11,22". The size check
     * keeps the builder from being empty when that leading comma is removed.
     */
    @CoreEvent(coreClientClass = IIMFriendServiceClient.class)
    public void onFriendListUpdate(List<NimUserInfo> friendList) {
        if (friendList != null && friendList.size() != 0) {
            showLoading();
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < friendList.size(); i++) {
                uids.append("," + friendList.get(i).getAccount());
            }
            loadUserInfos(uids.deleteCharAt(0).toString());
        }
    }


    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Re-reads the friend list from the service instead of using the event's user. It stops
        // the pull-to-refresh spinner as soon as the request is issued, not when the reply
        // arrives.
        List<NimUserInfo> friendList = ServiceManager.getService(IIMFriendService.class).getMyFriends();
        if (friendList != null && friendList.size() != 0) {
            showLoading();
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < friendList.size(); i++) {
                uids.append("," + friendList.get(i).getAccount());
            }
            loadUserInfos(uids.deleteCharAt(0).toString());
        }
        binding.refreshLayout.setRefreshing(false);
    }


    /**
     * Missing arguments leave shareType null. A missing or unknown KEY gives "", and
     * onUserSelected then answers a tap with the error toast. The adapter starts with the
     * still-null userList and is filled by bindUserList.
     */
    private void initFromArguments() {
        Bundle a = getArguments();
        if (a != null) {
            shareType = a.getString(KEY, "");
            switch (shareType) {
                case "room":
                    roomId = a.getLong(ROOM_id, 0);
                    roomUid = a.getLong(ROOM_uid, 0);
                    roomImage = a.getString(ROOM_img, "");
                    break;
                case "h5action":
                    h5Title = a.getString(A_title, "");
                    h5Image = a.getString(A_img, "");
                    h5Url = a.getString(A_h5url, "");
                    h5Type = a.getString(A_type, "");
                default:
                    break;
            }
        }

        adapter = new FriendListAdapter(userList, getContext());
        adapter.setShareMode(true);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);
        List<NimUserInfo> friendList = ServiceManager.getService(IIMFriendService.class).getMyFriends();
        if (friendList != null && friendList.size() != 0) {
            showLoading();
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < friendList.size(); i++) {
                uids.append("," + friendList.get(i).getAccount());
            }
            loadUserInfos(uids.deleteCharAt(0).toString());
        } else {
            // With no friends no request is made, so this empty state stays until a later event or
            // refresh loads friends.
            showNoData(getString(R.string.no_frenids_text));
        }
        binding.refreshLayout.setOnRefreshListener(() -> {
            reloadFriends();
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onFriendItemClick(baseQuickAdapter, view, i);
        });
    }

    /**
     * Unlike the other loaders, this shows no loading fragment, because the pull-to-refresh
     * indicator is already visible. An empty friend list only stops the spinner.
     */
    private void reloadFriends() {
        List<NimUserInfo> friendList = ServiceManager.getService(IIMFriendService.class).getMyFriends();
        if (friendList != null && friendList.size() != 0) {
            StringBuilder uids = new StringBuilder();
            for (int i = 0; i < friendList.size(); i++) {
                uids.append("," + friendList.get(i).getAccount());
            }
            loadUserInfos(uids.deleteCharAt(0).toString());
        }
        binding.refreshLayout.setRefreshing(false);
    }

    private void onFriendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Guards against a tap landing between a list change and the adapter update. The position
        // must fall inside the current userList, or only a retry toast is shown.
        if (userList != null && position < userList.size()) {
            UserModel bean = userList.get(position);
            onUserSelected(bean);
        } else {
            toast(getString(R.string.room_fail_and_retry_toast));
        }
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private void sendRoomMessage(long uid) {
        IMMessage message = buildRoomMessage(uid);
        sendShareMessage(message);
    }

    private void sendH5Message(long uid) {
        IMMessage message = buildH5Message(uid);
        sendShareMessage(message);
    }

    /**
     * The empty state's retry hook ends here with no action, so tapping retry leaves the list
     * unchanged.
     */
    private void onEmptyAction() {
    }

    private void onEmptyRetryClick(View v) {
        onEmptyAction();
    }

    /**
     * In room mode, nothing happens unless the image is set and both room ids are above 0. In
     * web-action mode, nothing happens unless title, image and URL are set. In both cases the
     * message is sent only from the confirm callback, using the uid captured before the dialog
     * opened.
     */
    private void onUserSelected(UserModel model) {
        long uid = model.getUid();
        switch (shareType) {
            case "room":
                if (!TextUtils.isEmpty(roomImage) && roomId > 0 && roomUid > 0) {
                    getDialogManager().showOkCancelDialog(
                            getString(R.string.share_room1),
                            String.format(getString(R.string.share_room2), roomId),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            true,
                            1,
                            () -> sendRoomMessage(uid)
                    );
                }
                break;
            case "h5action":
                if (!TextUtils.isEmpty(h5Title) && !TextUtils.isEmpty(h5Image) && !TextUtils.isEmpty(h5Url))
                    getDialogManager().showShareUserDialog(h5Title, model, getString(R.string.ok), () -> sendH5Message(uid));
                break;
            default:
                toast("error,please check data!");
                break;
        }
    }


    /**
     * Closes any confirm dialog still showing before the fragment itself goes away, so that dialog
     * does not outlive it.
     */
    private void dismissDialog() {
        releaseDialog();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregistering here, rather than in onDestroyView, also covers a dismiss caused by
        // cancelling or by a successful send.
        ServiceManager.unregisterClient(this);
    }

    /**
     * A null or empty response shows the no-friends state instead of clearing the adapter. In that
     * case userList still holds the empty result, so later taps get the retry toast.
     */
    private void bindUserList(List<UserModel> userList) {
        this.userList = userList;
        if (!CollectionUtils.isEmpty(userList)) {
            hideStatus();
            adapter.setNewData(userList);
            adapter.notifyDataSetChanged();
        } else {
            showNoData(getString(R.string.no_frenids_text));
        }
    }

    /**
     * A null message is ignored. On success the user gets a toast and both dialogs close. On
     * failure or exception only a toast is shown, and the picker stays open for another try.
     */
    private void sendShareMessage(IMMessage message) {
        if (message == null)
            return;
        NIMClient.getService(MsgService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        toast(getString(R.string.share_success));
                        dismissDialog();
                    }

                    @Override
                    public void onFailed(int code) {
                        toast(getString(R.string.share_fail));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        toast(getString(R.string.share_fail));
                    }
                });
    }

    protected IMMessage buildH5Message(long toUid) {
        ShareH5ActionAttachment attachment = new ShareH5ActionAttachment(86, 861);
        attachment.setTitle(h5Title);
        attachment.setIconUrl(h5Image);
        attachment.setSkipUrl(h5Url);
        attachment.setSkipType(h5Type);

        // The recipient account is the uid written as a decimal string, in a one-to-one session.
        return MessageBuilder.createCustomMessage(toUid + "", SessionTypeEnum.P2P, attachment);
    }

    protected IMMessage buildRoomMessage(long toUid) {
        ShareRoomInfoAttachment attachment = new ShareRoomInfoAttachment(87, 871);

        attachment.setRoomId(roomId);
        attachment.setRoomUid(roomUid);
        attachment.setImage(roomImage);

        return MessageBuilder.createCustomMessage(toUid + "", SessionTypeEnum.P2P, attachment);
    }

    private DialogManager dialogManager;

    /**
     * Created on first use and reused until releaseDialog drops it. After that the next call
     * builds a fresh one.
     */
    private DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
        }
        return dialogManager;
    }

    private void releaseDialog() {
        if (dialogManager != null && dialogManager.isDialogShowing())
            dialogManager.dismissDialog();
        dialogManager = null;
    }


    /**
     * Sends the current user's uid and the comma-joined friend uids. Only a non-null reply with
     * code 200 reaches bindUserList. Any other reply, or a request error, removes the status
     * overlay and shows a toast, leaving the previous rows in place.
     */
    public void loadUserInfos(String uids) {
        Map<String, String> param = CommonParams.getDefaultParams();
        param.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        param.put("uids", uids);
        RxNetClient.getInstance().request(UriProvider.getUserList(), param, new RxNetClient.ResponseCallback<ServiceResult<List<UserModel>>>() {
            @Override
            public void onError(Exception e) {
                showError(e.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<UserModel>> response) {
                if (response != null && response.getCode() == 200) {
                    getUserInfoList(response.getData());
                } else {
                    showError(response == null ? "data exception" : response.getMessage());
                }
            }
        });
    }

    public void getUserInfoList(List<UserModel> list) {
        hideStatus();
        bindUserList(list);
    }

    public void showError(String errorMsg) {
        hideStatus();
        toast(errorMsg);
    }

    /**
     * Both showLoading and showNoData replace the fragment in statusLayout under this same tag, so
     * removing the one found by tag clears any overlay.
     */
    private void hideStatus() {
        Fragment currentFragmentns = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (currentFragmentns != null) {
            getChildFragmentManager().beginTransaction()
                    .remove(currentFragmentns).commit();
        }
    }

    private static final String STATUS_TAG = "STATUS_TAG";

    private void showLoading() {
        LoadingFragment statusFragment = LoadingFragment.newInstance(0, 0);
        getChildFragmentManager().beginTransaction()
                .replace(binding.statusLayout.getId(), statusFragment, STATUS_TAG).commit();
    }

    /**
     * The hint text is shown in the empty-state fragment, and its retry listener goes to
     * onEmptyRetryClick.
     */
    private void showNoData(CharSequence noDataHint) {
        EmptyStateFragment statusFragment = EmptyStateFactory.newInstance(0, noDataHint);
        statusFragment.setLoadListener(this::onEmptyRetryClick);
        getChildFragmentManager().beginTransaction()
                .replace(binding.statusLayout.getId(), statusFragment, STATUS_TAG).commit();
    }

    private void toast(String msg) {
        ToastUtil.show(msg);
    }

}
