/*
 * Room settings screen working on a RoomInfo passed in the intent. Name, topic, password, tag,
 * background and the gift-effect and gift-card switches are only collected locally. The toolbar's
 * right button then sends them in one presenter update, holding only the fields that differ from
 * the room. The voice switch is saved at once to MMKV, and the dating and red-envelope switches
 * call their server endpoints at once. Chat-room events and an IM kick close the screen. The
 * presenter reports the batched save through updateRoomInfoSuccess and updateRoomInfoFail.
 */
package com.galderia.su.room.meetroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.StatusCode;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.NumberUtils;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.home.TabInfo;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.login.IIMLoginClient;
import com.torsabex.im.room.IIMRoomService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.presenter.RoomSettingPresenter;
import com.torsabex.room.view.IRoomSettingView;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.renlabex.framework.util.util.StringUtils2;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.room.meetroom.widget.dialog.EditRoomModeDialog;

import java.util.List;
import java.util.Map;

import app.presenter.CreatePresenter;

import com.tencent.mmkv.MMKV;

import app.widget.DialogManager;

import app.device.CommonParams;

@CreatePresenter(RoomSettingPresenter.class)
public class MeetSettingActivity extends BaseMvpActivity<IRoomSettingView, RoomSettingPresenter> implements View.OnClickListener, IRoomSettingView, CompoundButton.OnCheckedChangeListener {

    private EditText nameEdit, topicEdit, pwdEdit;
    private TextView managerLayout, blackLayout, roomTipLayout;
    private RelativeLayout roomModeLayout;
    private TextView bgLayout;
    /**
     * Copy received from the intent. saveRoomInfo compares the edit fields against it to find what
     * changed.
     */
    private RoomInfo roomInfo;
    private TextView roomModeText;
    /**
     * Set only when a tag is picked in EditRoomModeDialog. It is sent only if the shown tag text
     * no longer matches the room's tag.
     */
    private int roomTagId;
    /**
     * Background id kept as a string. onCreate fills it from the room's back picture, and
     * onActivityResult replaces it with the picked index. saveRoomInfo sends it only when it
     * differs from the room's value.
     */
    private String backPic;


    private SwitchButton giftEffectSwitch;
    private SwitchButton rideEffectSwitch;
    private SwitchButton voiceEffectSwitch;
    private SwitchButton dateEffectSwitch;
    private SwitchButton redPacketSwitch;


    /**
     * Replaced in initViews with the room's value, then set to 0 (checked) or 1 (unchecked) by the
     * switch. saveRoomInfo treats it as a change when it differs from the current room's value.
     */
    private int giftEffectState = -1;
    /**
     * Same 0 = checked, 1 = unchecked mapping, driven by the ride-effect switch and compared on
     * save against the room's gift-card value.
     */
    private int giftCardState = 0;


    //是否开启房间相亲模式
    private void requestDatingEnable(boolean enable) {
        // Reads uid from the live AvRoomDataManager room, not the intent copy. enable becomes "1"
        // and disable becomes "0".
        Map<String, String> params = CommonParams.getDefaultParams();
        long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        //(1开启 0关闭)
        params.put("enableDating", enable ? "1" : "0");
        params.put("uid", String.valueOf(currentUid));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().request(UriProvider.JAVA_WEB_URL + "/room/dating/enable", params, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson dataObj) {
                if (dataObj != null) {
                    // Only code 200 counts as success; any other code shows the server's message.
                    // A null body or a network error shows nothing.
                    if (dataObj.getIntOrMinusOne("code") == 200) {
                        ToastUtil.show(enable ? getString(R.string.room_start_success_toast) : getString(R.string.room_close_success_toast));
                        if (enable) {
                            RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                            // Turning dating on also broadcasts a custom attachment message into
                            // the current chat room.
                            IMCustomAttachment attachment = new IMCustomAttachment(35, 2);
                            ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
                            chatRoomMessage.setRoom_id(currentRoomInfo.getRoomId() + "");
                            chatRoomMessage.setAttachment(attachment);
                            ServiceManager.getService(IIMRoomService.class).sendMessage(chatRoomMessage);
                        }
                        // Runs after both enabling and disabling, so every non-owner seat is
                        // cleared either way.
                        kickMicMembers();
                    } else {
                        ToastUtil.show(dataObj.getStringOrEmpty("message"));
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Walks the mic queue and removes every occupant except the room owner. Empty seats and
     * entries without a chat-room member are skipped.
     */
    private void kickMicMembers() {
        SparseArray<RoomQueueInfo> queueMap = AvRoomDataManager.get().mMicQueueMemberMap;
        for (int i = 0; i < queueMap.size(); i++) {
            RoomQueueInfo queueInfo = AvRoomDataManager.get().mMicQueueMemberMap.valueAt(i);
            if (queueInfo != null && queueInfo.mChatRoomMember != null && !AvRoomDataManager.get().isRoomOwner(queueInfo.mChatRoomMember.getAccount())) {
                String account = queueInfo.mChatRoomMember.getAccount();
                // Only accounts still on a mic are touched. Each is first taken down through the
                // SDK at its mic position, then kicked by the server using the seat position
                // stored in the queue entry.
                if (AvRoomDataManager.get().isOnMic(NumberUtils.parseLong(account))) {
                    int micPosition = AvRoomDataManager.get().getMicPosition(NumberUtils.parseLong(account));
                    SocketNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
                    RoomInfo mRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    if (mRoomInfo != null) {
                        SocketNetEaseManager.get().kickMicro(NumberUtils.parseLong(account), mRoomInfo.getRoomId(), queueInfo.mRoomMicInfo.getPosition());
                    }
                }
            }
        }
    }

    private void initViews() {
        nameEdit = findViewById(R.id.name_edit);
        topicEdit = findViewById(R.id.topic_edit);
        pwdEdit = findViewById(R.id.pwd_edit);
        managerLayout = findViewById(R.id.manager_layout);
        bgLayout = findViewById(R.id.bg_layout);
        roomModeText = findViewById(R.id.tv_setting_room_mode);
        blackLayout = findViewById(R.id.black_layout);
        roomTipLayout = findViewById(R.id.rl_room_tip);
        giftEffectSwitch = findViewById(R.id.sb_small_gift_effect);
        rideEffectSwitch = findViewById(R.id.sb_ride_effect);
        voiceEffectSwitch = findViewById(R.id.sb_voice_effect);
        dateEffectSwitch = findViewById(R.id.sb_date_effect);
        redPacketSwitch = findViewById(R.id.sb_redpacket_effect);
        roomModeLayout = findViewById(R.id.rv_setting_room_mode);

        // Each switch gets its stored state before its listener is attached, so the initial
        // setChecked calls do not send requests or change the pending states.
        giftEffectState = roomInfo.getGiftEffectSwitch();
        // A value of 0 shows as checked; any other value shows as unchecked.
        boolean lickEffect = roomInfo.getGiftEffectSwitch() == 0;
        giftEffectSwitch.setChecked(lickEffect);
        giftEffectSwitch.setOnCheckedChangeListener(this);

        //设置礼物卡片效果
        giftCardState = roomInfo.getGiftCardSwitch();
        rideEffectSwitch.setChecked(roomInfo.getGiftCardSwitch() == 0);
        rideEffectSwitch.setOnCheckedChangeListener(this);

        // The voice switch state lives only on this device, as "1" or "0" under this MMKV key, and
        // defaults to off.
        String roomVoiceSwitch = MMKV.defaultMMKV().decodeString("roomVoiceSwitch", "0");
        voiceEffectSwitch.setChecked(TextUtils.equals(roomVoiceSwitch, "1"));
        voiceEffectSwitch.setOnCheckedChangeListener(this);


        //设置房间相亲模式
        dateEffectSwitch.setChecked(roomInfo.getEnableDating());
        dateEffectSwitch.setOnCheckedChangeListener(this);

        //设置红包开关
        redPacketSwitch.setChecked(roomInfo.getServerRedenvelopeSwitch() == 1);
        Log.e("redPacket=======>", "" + roomInfo.getServerRedenvelopeSwitch());
        redPacketSwitch.setOnCheckedChangeListener(this);
        //玩法介绍
        roomTipLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        //房间分类
        roomModeLayout.setOnClickListener(this);

        if (roomInfo != null) {
            nameEdit.setText(roomInfo.getTitle());
            topicEdit.setText(roomInfo.getRoomDesc());
            pwdEdit.setText(roomInfo.getRoomPwd());
            // A room without a tag shows empty text. saveRoomInfo compares against the same
            // empty-for-null form, so an untagged room is not counted as a change.
            roomModeText.setText(roomInfo.getRoomTag() == null ? "" : roomInfo.getRoomTag());
        }
        AppToolBar toolBar = (AppToolBar) findViewById(com.netease.nim.uikit.R.id.toolbar);
        toolBar.setOnBackBtnListener(this::onBackClick);
        toolBar.setOnRightBtnClickListener(this::onRightClick);
    }

    /**
     * 点击返回按钮
     */
    private void onBackClick(View view) {
        finish();
    }


    private void onRightClick(View view) {
        saveRoomInfo();
    }

    /**
     * 开启,或者关闭
     *
     * @param enable
     */
    private void requestRedEnvelopeSwitch(boolean enable) {
        Map<String, String> params = CommonParams.getDefaultParams();
        long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // This endpoint uses type "1" to switch red envelopes on and "2" to switch them off. The
        // room id comes from the live current room.
        params.put("type", enable ? "1" : "2");
        params.put("uid", String.valueOf(currentUid));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().request(UriProvider.JAVA_WEB_URL + "/redenvelope/uptRedenvelopeSwitch", params, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson dataObj) {
                if (dataObj != null) {
                    // As with dating, a non-200 code shows the server message, while a null body
                    // or an error is ignored.
                    if (dataObj.getIntOrMinusOne("code") == 200) {
                        ToastUtil.show(enable ? getString(R.string.room_start_success_toast) : getString(R.string.room_close_success_toast));
                    } else {
                        ToastUtil.show(dataObj.getStringOrEmpty("message"));
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    /**
     * 保存设置
     */
    private void saveRoomInfo() {
        // Null (or -1 for tagid) means "unchanged". Each field is filled only when its edit
        // differs from the intent's room. For example, if only the name is changed to "Chat", then
        // title="Chat" and the rest stay null or -1. rds is never set and is always passed as
        // null.
        String title = null;
        String notice = null;
        String pwd = null;
        String rds = null;
        String bgUrl = null;
        int tagid = -1;
        if (!nameEdit.getText().toString().equals(roomInfo.getTitle())) {
            title = nameEdit.getText().toString();
        }
        if (!topicEdit.getText().toString().equals(roomInfo.getRoomDesc())) {
            notice = topicEdit.getText().toString();
        }
        if (!pwdEdit.getText().toString().equals(roomInfo.getRoomPwd())) {
            pwd = pwdEdit.getText().toString();
        }
        if (!roomModeText.getText().toString().equals(roomInfo.getRoomTag() == null ? "" : roomInfo.getRoomTag())) {
            tagid = roomTagId;
        }
        // The room's back picture is turned into a string the same way as in onCreate, so an
        // untouched background compares equal.
        if (!backPic.equals(roomInfo.getBackPic() + "")) {
            bgUrl = backPic;
        }
        // From here on, roomInfo is the live current room, which shadows the field. The switch
        // states are compared against it.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // Nothing is sent when no field differs and both switch states match the room; the user
        // only gets a no-change toast.
        if (title == null
                && notice == null
                && pwd == null
                && tagid == -1
                && bgUrl == null
                && giftEffectState == roomInfo.getGiftEffectSwitch()
                && giftCardState == roomInfo.getGiftCardSwitch()
        ) {
            toast(getString(R.string.content_no_change));
        } else {
            hideKeyboard(nameEdit);
            getDialogManager().showProgressMessageDialog(this, getString(R.string.waiting_text));
            // Owners update their own room; admins update by the owner's uid. The result arrives
            // in updateRoomInfoSuccess or updateRoomInfoFail.
            if (AvRoomDataManager.get().isRoomOwner()) {
                getMvpPresenter().updateRoomInfo(title, notice, pwd, rds, tagid, bgUrl, giftEffectState, giftCardState);
            } else if (AvRoomDataManager.get().isRoomAdmin()) {
                getMvpPresenter().updateByAdmin(roomInfo.getUid(), title, notice, pwd, rds, tagid, bgUrl, giftEffectState, giftCardState);
            }
        }
    }

    protected void onRoomEvent(RoomEvent roomEvent) {
        switch (roomEvent.getEvent()) {
            case RoomEvent.KICK_OUT_ROOM:
                finish();
                break;
            // On event 12, the screen stays open only if the current user is the room owner;
            // anyone else is told and the screen closes.
            case 12:
                long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                if (!AvRoomDataManager.get().isRoomOwner(currentUid)) {
                    toast(R.string.remove_room_manager);
                    finish();
                }
                break;
            default:
        }
    }

    /**
     * Fetches the tag list using the login ticket. Both outcomes close the loading dialog that
     * onClick opened before calling this.
     */
    public void showRoomTagDialog() {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().request(UriProvider.getRoomTagList(), params, new com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback<ServiceResult<List<TabInfo>>>() {
            @Override
            public void onError(Exception ex) {
                getDialogManager().dismissDialog();
                toast(ex.getMessage());
            }

            @Override
            public void onResponse(ServiceResult<List<TabInfo>> response) {
                Log.e("RoomSetingTag====>>", "1111");
                getDialogManager().dismissDialog();
                IUserService userService = ServiceManager.getService(IUserService.class);
                if (userService != null) {
                    final UserInfo userInfo = userService.getCacheLoginUserInfo();
                    final EditRoomModeDialog dialog = EditRoomModeDialog.newInstance();
                    // The dialog gets the tag list, the room's current tag and the user's
                    // getDefUser flag, which decides how an empty selection is handled.
                    dialog.setData(response.getData(), roomInfo.getRoomTag(), userInfo.getDefUser());
                    dialog.show(getSupportFragmentManager(), "settingEditRoomModeDialog");
                    dialog.setOnModeSelectedListener(new EditRoomModeDialog.OnModeSelectedListener() {
                        @Override
                        public void onModeSelected(int position) {
                            // -1 means no tag was chosen. When getDefUser is 1 the dialog stays
                            // open and asks for a choice; otherwise it says the tag cannot be
                            // changed and closes.
                            if (position == -1) {
                                if (userInfo.getDefUser() == 1) {
                                    toast(getString(R.string.please_select_label));
                                } else {
                                    Log.e("openRoom====>>", "" + response.getData().get(0).getId());
                                    toast(getString(R.string.cannot_change_label));
                                    dialog.dismiss();
                                }
                            } else {
                                // The choice is only shown and stored in roomTagId. It reaches the
                                // server when the user saves.
                                roomModeText.setText(response.getData().get(position).getName());
                                roomTagId = response.getData().get(position).getId();
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }


    public void hideKeyboard(View view) {
        InputMethodManager systemService = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, before the save progress dialog
        // covers the screen.
        if (systemService != null && systemService.isActive()) {
            systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the code onClick passes to the background picker, and the picker
        // answers with result code 2.
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                String ind = data.getStringExtra("selectIndex");
                data.getStringExtra("selectUrl");
                // A missing or empty index becomes "0".
                backPic = StringUtils2.isEmpty(ind) ? "0" : ind;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_small_gift_effect:
                // The gift-effect and ride switches only update the pending states; the server
                // sees them on save.
                if (isChecked) {
                    giftEffectState = 0;
                } else {
                    giftEffectState = 1;
                }
                break;
            case R.id.sb_ride_effect:
                if (isChecked) {
                    giftCardState = 0;
                } else {
                    giftCardState = 1;
                }
                break;
            case R.id.sb_voice_effect:
                MMKV.defaultMMKV().encode("roomVoiceSwitch", isChecked ? "1" : "0");
                break;
            case R.id.sb_date_effect:
                if (isChecked) {
                    // Turning dating on asks for confirmation first. Cancel flips the switch back,
                    // and OK sends the request with the new state.
                    getDialogManager().showOkCancelDialog("确认开启相亲房吗？", true, new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            dateEffectSwitch.setChecked(false);
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            requestDatingEnable(isChecked);
                            getDialogManager().dismissDialog();
                        }
                    });
                } else {
                    // Turning dating off shows the consequences first. Cancel restores the switch
                    // to on, and OK sends the disable request.
                    getDialogManager().showOkCancelDialog("关闭相亲模式会导致下列结果出现，目前麦上所有人全部下麦,礼物值清空,VIP嘉宾资格清空,房间模式变回普通模式", true, new DialogManager.OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            dateEffectSwitch.setChecked(true);
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onOk() {
                            requestDatingEnable(isChecked);
                            getDialogManager().dismissDialog();
                        }
                    });
                }
                break;
            case R.id.sb_redpacket_effect:
                // Red envelopes are toggled on the server right away, with no confirmation.
                requestRedEnvelopeSwitch(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manager_layout:
                MeetManagerListActivity.start(MeetSettingActivity.this);
                break;
            case R.id.black_layout:
                MeetBlackListActivity.start(MeetSettingActivity.this);
                break;
            //房间分类
            case R.id.rv_setting_room_mode:
                getDialogManager().showProgressMessageDialog(this, getString(R.string.loading_toast_02));
                showRoomTagDialog();
                break;
            case R.id.rl_room_tip:
                MeetPlayTipActivity.start(this);
                break;
            case R.id.bg_layout:
                // Opens the background picker with the current background, the room's uid and id,
                // and request code 2. The pick returns through onActivityResult.
                MeetBgSelActivity.Companion.start(this, backPic, roomInfo.getUid(), roomInfo.getRoomId(), 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_setting);
        // The room-event subscription goes through addDisposable, which ties it to the activity's
        // disposables.
        getMvpPresenter().attachMvpView(this);
        addDisposable(SocketNetEaseManager.get().getChatRoomEventObservable().subscribe(this::onRoomEvent));
        // roomInfo must be read before initViews, which reads its switch values and texts.
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("roomInfo");
        // -2 marks the extra as absent, so the intent's room keeps its own permit value unless the
        // caller sends one.
        int isPermitRoom = getIntent().getIntExtra("isPermitRoom", -2);
        if (isPermitRoom != -2) {
            roomInfo.setIsPermitRoom(isPermitRoom);
        }
        initViews();
        // Set after initViews, so the background comparison in saveRoomInfo starts from the room's
        // own value.
        backPic = roomInfo.getBackPic() + "";
        // The admin-management entry is shown only to the room owner.
        if (!AvRoomDataManager.get().isRoomOwner(String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()))) {
            managerLayout.setVisibility(View.GONE);
        } else {
            managerLayout.setVisibility(View.VISIBLE);
        }
    }

    @CoreEvent(coreClientClass = IIMLoginClient.class)
    public void onKickedOut(StatusCode code) {
        finish();
    }

    /**
     * 房间信息变更回调
     *
     * @param error
     */
    @Override
    public void updateRoomInfoFail(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    @Override
    public void updateRoomInfoSuccess(RoomInfo mRoomInfo) {
        // After a successful save the dialog is closed and the screen finishes, so the edited
        // state is not kept here.
        getDialogManager().dismissDialog();
        ToastUtil.showToast(getApplicationContext(), getString(R.string.room_save_success));
        finish();
    }
}
