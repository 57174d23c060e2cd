/*
 * Runs the voice room screen on top of MeetPartyRoomFragmentKt. Views come from a RoomBaseBinding
 * made in createContentView, and listeners are wired in onSetListener. initiate then starts the
 * chat tabs, the PK countdown observers and the room-event subscription before the first
 * refreshRoom. Room events lead to refreshRoom or to the chat box. Seat taps go through onUpClick
 * to a popup menu, and seat settings change the local mic info and redraw one seat only after the
 * server answers. The binding is cleared in onDestroyView, and callbacks that can arrive later
 * check it for null.
 */
package com.galderia.su.room.meetroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomMicInfo;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.IMSendCallBack;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.RoomSettingModel;
import com.torsabex.room.presenter.HomePartyPresenter;
import com.torsabex.room.view.IHomePartyView;
import com.galderia.su.room.meetroom.widget.RoomMessageBoxView;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.RoomBaseBinding;
import app.binding.RoomLiveActivityBinding;
import app.presenter.CreatePresenter;
import app.room.bg.RoomMicAdapter;
import app.room.dialog.RoomRankingDialog;
import app.room.dialog.UserInfoDialog;
import app.treasure.JewelBoxDialog;
import face.FaceDialog;
import gift.GiftPanelDialog;
import io.agora.rtc.Constants;
import kotlin.Pair;
import listener.BottomViewListener;
import menu.ChatMenuItem;
import ne.VoiceSeekDialog;

/**
 * The content of the voice room: the seats, the members' entry, the chat (room and world tabs)
 * with its input, the bottom bar and the team-PK overlay of MeetPartyRoomFragmentKt. Seat taps
 * take, leave or (for the owner and the admins) lock, mute and kick; the data comes from
 * AvRoomDataManager and is redrawn on the room's events.
 */
@CreatePresenter(HomePartyPresenter.class)
public class MeetPartyRoomFragment extends MeetPartyRoomFragmentKt implements IHomePartyView,
        BottomViewListener, RoomMicAdapter.MicListener {

    /** The chat of the room; its tab fragments register with it. */
    public RoomMessageBoxView messageBoxView;

    /**
     * Set in createContentView and set to null in onDestroyView; asynchronous callbacks test it
     * before touching views.
     */
    private RoomBaseBinding binding;
    /**
     * One model serves every lock and mute request from this screen.
     */
    private final RoomSettingModel settingModel = new RoomSettingModel();

    /** The tagged views of the room layout and the room action each one starts. */
    private View onlineButton;
    private View rankingButton;
    private View sendButton;
    private View volumeButton;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_av_room_game, container, false);
        // The binding wraps the inflated layout, so every view read later has to exist in
        // fragment_av_room_game.
        binding = new RoomLiveActivityBinding(null, view);
        return view;
    }

    @Override
    public void onFindViews() {
        // onClick tells taps apart by view identity, so these fields must be the same objects the
        // binding sends clicks for.
        messageBoxView = binding.messageBoxView;
        onlineButton = binding.textView4;
        rankingButton = binding.textView3;
        sendButton = binding.textView15;
        volumeButton = binding.imageView7;
    }

    @Override
    public void onSetListener() {
        // With the fragment as the binding's click listener, taps on the tagged views reach
        // onClick.
        binding.setClickListener(this);
        binding.executePendingBindings();
        binding.bottomView.setBottomViewListener(this);
        // Seat taps reach onUpClick, onLockClick, onAvatarClick and onMicLongClick through
        // RoomMicAdapter.MicListener.
        binding.microView.getAdapter().setListener(this);
        binding.imageView5.setOnClickListener(v -> {
            JewelBoxDialog jewelBoxDialog = new JewelBoxDialog(getContext());
            // The jewel box's listener leads into the normal gift flow by calling onSendGiftClick.
            jewelBoxDialog.setListener(this::onSendGiftClick);
            jewelBoxDialog.show();
        });
    }

    @Override
    public void initiate() {
        // The base setup runs first; the tab setup and event wiring below use the views found in
        // onFindViews.
        super.initiate();
        messageBoxView.setupTabs(this);
        initClick(binding);
        bindEvents(binding);
        initObservers(binding);
        // Whoever posts this must send a Pair of two Longs, or the casts throw; the count-downer
        // starts from them.
        LiveEventBus.get().with("START_TEAM_PK_COUNT_DOWN").observe(this, pair -> {
            Pair<?, ?> times = (Pair<?, ?>) pair;
            getCountDowner().startCountDown((Long) times.getFirst(), (Long) times.getSecond());
        });
        // Each tick of the count-downer is posted under its key and drawn by updatePkTime. Both
        // observers are bound to this fragment's lifecycle.
        LiveEventBus.get().with(getCountDowner().getKey()).observe(this, pair -> {
            @SuppressWarnings("unchecked")
            Pair<Long, Long> times = (Pair<Long, Long>) pair;
            updatePkTime(binding, times);
        });
        // The subscription is tied to this fragment, and an event arriving after onDestroyView
        // finds binding null and is ignored.
        SocketNetEaseManager.get().subscribeChatRoomEventObservable(this::onRoomEvent, this);
        // The first refresh draws the seats without waiting for an event.
        refreshRoom();
    }

    private void onRoomEvent(RoomEvent event) {
        if (event == null || binding == null) {
            return;
        }
        switch (event.getEvent()) {
            case RoomEvent.ENTER_ROOM:
            case RoomEvent.QUEUE_CHANGE:
            case RoomEvent.ROOM_INFO_UPDATE:
            case RoomEvent.RECONNECT:
                // Each of these four events can change who sits where or the room's settings, so
                // the seats and the mic button are redrawn in full.
                refreshRoom();
                break;
            case RoomEvent.RECEIVE_MSG:
                // A new message updates only the chat box; the seats are left as they are.
                messageBoxView.notifyRoomMessage();
                break;
            default:
                break;
        }
    }

    /** Redraws the seats and the bottom bar's microphone for the seat the user holds. */
    private void refreshRoom() {
        binding.microView.getAdapter().refresh();
        // The mic button is enabled only for a user on a seat, and shown open only if the voice
        // service is also not muted. For example, on a seat but muted gives a button that is
        // enabled but closed.
        boolean onMic = AvRoomDataManager.get().isOnMic(currentUid());
        binding.bottomView.setMicBtnEnable(onMic);
        binding.bottomView.setMicBtnOpen(onMic && !ServiceManager.getService(IAVRoomService.class).isMute());
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            binding.textView4.setText(getString(R.string.room_online_members));
        }
    }

    private static long currentUid() {
        return ServiceManager.getService(IAuthService.class).getCurrentUid();
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by identity against the fields set in onFindViews.
        if (v == onlineButton) {
            showMembers();
        } else if (v == rankingButton) {
            new RoomRankingDialog().show(getChildFragmentManager(), "ranking");
        } else if (v == sendButton) {
            sendMessage();
        } else if (v == volumeButton) {
            new VoiceSeekDialog(getContext()).show();
        }
    }

    /** Opens the list of the room's online members over the room; a pick closes it. */
    private void showMembers() {
        View container = binding.getRoot().findViewById(R.id.fl_room_members);
        // The container is shown before the fragment is added; the dismiss listener hides it and
        // removes the fragment.
        container.setVisibility(View.VISIBLE);
        OnlineUserFragment fragment = new OnlineUserFragment();
        fragment.setDismissListener(() -> {
            container.setVisibility(View.GONE);
            // commitAllowingStateLoss lets the dismiss complete even after the fragment's state
            // has been saved.
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        });
        // commitNow adds the fragment synchronously, so refreshMembers runs on an attached
        // fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_room_members, fragment).commitNow();
        fragment.refreshMembers();
    }

    /** Sends the text of the input to the room's chat; an empty text is refused. */
    void sendMessage() {
        // The text is trimmed, so input of only spaces counts as empty.
        String text = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(getString(R.string.room_input_empty));
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // The room is addressed by its id as a string. The input is cleared only on success, so a
        // failed text stays in the field.
        ReUsedSocketManager.get().sendText(String.valueOf(roomInfo.getRoomId()), text, new IMSendCallBack() {
            @Override
            public void onSuccess(String data) {
                // The answer can arrive after the view is gone, so the binding is checked first.
                if (binding != null) {
                    binding.editText.setText("");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    // ---- seats

    @Override
    public void onUpClick(int position, IMChatRoomMember member) {
        // A position with no queue entry in the room data is ignored.
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (queueInfo == null) {
            return;
        }
        String me = String.valueOf(currentUid());
        // The owner and the admins both count as managers here.
        boolean manager = AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin();
        List<ChatMenuItem> items = new ArrayList<>();
        // For an empty seat, a plain member takes it at once unless it is locked. A manager
        // instead gets a menu to take it or flip its lock.
        if (member == null) {
            boolean locked = queueInfo.mRoomMicInfo != null && queueInfo.mRoomMicInfo.isMicLock();
            if (!manager) {
                if (locked) {
                    ToastUtil.showToast(getString(R.string.room_seat_locked));
                } else {
                    upMic(position);
                }
                return;
            }
            items.add(new ChatMenuItem(getString(R.string.room_seat_take), () -> upMic(position)));
            // The label and the action both follow the current lock state; for example, a locked
            // seat offers unlock, which calls lockSeat(position, false).
            items.add(new ChatMenuItem(getString(locked ? R.string.room_seat_unlock : R.string.room_seat_lock),
                    () -> lockSeat(position, !locked)));
        } else if (me.equals(member.getAccount())) {
            items.add(new ChatMenuItem(getString(R.string.room_seat_leave), () -> downMic(position)));
        } else {
            // On another member's seat, the user card opens for everyone. Managers also get a mute
            // or unmute item and a kick item.
            onMicLongClick(position);
            if (!manager) {
                return;
            }
            boolean muted = queueInfo.mRoomMicInfo != null && queueInfo.mRoomMicInfo.isMicMute();
            items.add(new ChatMenuItem(getString(muted ? R.string.room_seat_unmute : R.string.room_seat_mute),
                    () -> muteSeat(position, !muted)));
            items.add(new ChatMenuItem(getString(R.string.room_seat_kick), () -> kickSeat(position, member)));
        }
        // Each path that reaches here has added at least one item.
        getDialogManager().showCommonPopupDialog(items, getString(R.string.cancel));
    }

    @Override
    public void onLockClick(int position) {
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        // Only managers can toggle, and only when the seat has mic info; the new state is the
        // opposite of the current one.
        if (queueInfo != null && queueInfo.mRoomMicInfo != null
                && (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin())) {
            lockSeat(position, !queueInfo.mRoomMicInfo.isMicLock());
        }
    }

    /** A tap on a taken seat: as onUpClick, the seat's menu (and the card of another's user). */
    @Override
    public void onAvatarClick(int position) {
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (queueInfo != null && queueInfo.mChatRoomMember != null) {
            // An empty seat is ignored here, so an avatar tap never reaches onUpClick's empty-seat
            // branch.
            onUpClick(position, queueInfo.mChatRoomMember);
        }
    }

    /** A long press on a taken seat: the card of its user. */
    @Override
    public void onMicLongClick(int position) {
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
        if (queueInfo != null && queueInfo.mChatRoomMember != null) {
            // The card is opened by the occupant's uid.
            new UserInfoDialog(getContext(), queueInfo.mChatRoomMember.getUid()).show();
        }
    }

    /** Takes the seat at position; the room tells every member of the change. */
    void upMic(int position) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        ReUsedSocketManager.get().updateQueue(String.valueOf(roomInfo.getRoomId()), position, currentUid(), new IMSendCallBack() {
            @Override
            public void onSuccess(String data) {
                // The voice role switches to broadcaster only after the server accepts the seat;
                // on error the role is left as it was.
                ServiceManager.getService(IAVRoomService.class).setRole(Constants.CLIENT_ROLE_BROADCASTER);
                ToastUtil.showToast(getString(R.string.on_mic_success));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    void downMic(int position) {
        // Leaving goes through downMicroPhoneBySdk rather than updateQueue. The role drops to
        // audience only on success, so a failed leave keeps the current role.
        SocketNetEaseManager.get().downMicroPhoneBySdk(position, new IMSendCallBack() {
            @Override
            public void onSuccess(String data) {
                ServiceManager.getService(IAVRoomService.class).setRole(Constants.CLIENT_ROLE_AUDIENCE);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    private void kickSeat(int position, IMChatRoomMember member) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            // The kick is sent with the member's uid, the room id and the seat; nothing changes
            // locally here.
            SocketNetEaseManager.get().kickMicro(member.getUid(), roomInfo.getRoomId(), position);
        }
    }

    private void lockSeat(int position, boolean lock) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            // lock true is sent as 1 and false as 0, and the local seat changes only in
            // seatCallback after a successful answer.
            settingModel.openOrCloseMicroPhone(roomInfo.getUid(), position, lock ? 1 : 0, seatCallback(position, micInfo -> micInfo.setMicLock(lock)));
        }
    }

    private void muteSeat(int position, boolean mute) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            // Same pattern as lockSeat: mute true is sent as 1 and, on success, sets the seat's
            // mute state.
            settingModel.muteMicroPhone(roomInfo.getUid(), position, mute ? 1 : 0, seatCallback(position, micInfo -> micInfo.setMicMute(mute)));
        }
    }

    /** Answer of a seat setting: on success the seat takes the change and is redrawn. */
    private RxNetClient.ResponseCallback<ServiceResult<Object>> seatCallback(int position, Consumer<RoomMicInfo> change) {
        return new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> result) {
                // A null result counts as success; only an explicit failure shows its message and
                // skips the change.
                if (result != null && !result.isSuccess()) {
                    ToastUtil.showToast(result.getMessage());
                    return;
                }
                RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position);
                if (queueInfo != null && queueInfo.mRoomMicInfo != null && binding != null) {
                    // The change mutates the seat info returned by AvRoomDataManager. The seat
                    // number then goes through adjustPosition, so only that one row is redrawn.
                    change.accept(queueInfo.mRoomMicInfo);
                    RoomMicAdapter adapter = binding.microView.getAdapter();
                    adapter.notifyItemChanged(adapter.adjustPosition(position));
                }
            }

            @Override
            public void onError(Exception e) {
                ToastUtil.showToast(e.getMessage());
            }
        };
    }

    // ---- bottom bar

    @Override
    public void onVoiceClick() {
        new VoiceSeekDialog(getContext()).show();
    }

    @Override
    public void onOpenMicClick(boolean open) {
        // The voice service is muted when the button closes, and the button is set from the
        // request rather than read back from the service.
        ServiceManager.getService(IAVRoomService.class).setMute(!open);
        binding.bottomView.setMicBtnOpen(open);
    }

    @Override
    public void onPublicMsgClick() {
        // Shows the input bar and focuses its field, which sendMessage reads from.
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.editText.requestFocus();
    }

    @Override
    public void onFaceClick() {
        new FaceDialog(getContext()).show();
    }

    @Override
    public void onMsgClick() {
    }

    @Override
    public void onMicInListClick() {
    }

    @Override
    public void onMoreGameClick() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // 1 when the room has a non-empty password; 0 otherwise, including when there is no
        // current room.
        int roomIfLock = roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomPwd()) ? 1 : 0;
        com.galderia.su.utils.ActivityNavigator.INSTANCE.showRoomMoreDialog(getChildFragmentManager(), roomIfLock);
    }

    @Override
    public void onSendGiftClick() {
        GiftPanelDialog dialog = new GiftPanelDialog(getContext());
        dialog.setGiftPanelListener(new GiftPanelDialog.GiftPanelListener() {
            @Override
            public void onSendGiftBtnClick(GiftInfo giftInfo, long uid, int num, int recdeptionType) {
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    ServiceManager.getService(IGiftService.class).sendRoomGift(
                            giftInfo.getGiftId(), uid, roomInfo.getUid(), num, giftInfo.getGoldPrice(), recdeptionType);
                }
            }

            @Override
            public void onLuckyPoolClick() {
            }

            @Override
            public void onRechargeBtnClick() {
                WalletActivity.start(getContext());
            }
        });
        dialog.show();
    }

    /** Shows the room's activity dialogs from index on. */
    public void showBottomActionDialogs(List<ActionDialogInfo> dialogInfoList, int index) {
        // Publishes the tail of the list to the room view model. Math.min keeps an index past the
        // end from throwing; for example, index 5 on 3 dialogs gives an empty list.
        getRoomVm().getActionDialogs().setValue(dialogInfoList.subList(Math.min(index, dialogInfoList.size()), dialogInfoList.size()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent only redraws the screen from the current room data.
        refreshRoom();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so later socket and network answers find null and skip
        // their view work.
        binding = null;
    }
}
