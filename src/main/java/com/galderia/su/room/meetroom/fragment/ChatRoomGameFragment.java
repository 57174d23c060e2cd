/*
 * Builds a room screen from a child MeetPartyRoomFragment plus a header and animated background
 * drawn from AvRoomDataManager's current RoomInfo. initiate() adds the child, subscribes to
 * chat-room events and loads gifts; ENTER_ROOM and ROOM_INFO_UPDATE redraw the header, while
 * RECONNECT also re-checks the collect state. Collect results arrive through the two @CoreEvent
 * methods, which set isCollected and redraw the collect icon. The background type picks SVGA,
 * looped muted video, GIF or an activity-drawn picture, and backPicUrlCache skips redrawing when
 * the URL is unchanged. Lifecycle callbacks pass resume, pause and release to GSYVideoManager, and
 * clicks open dialogs chosen by the user's role.
 */
package com.galderia.su.room.meetroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.LiveApplication;
import com.renlabex.live.utils.SvgaUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.IGiftService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.redpacket.bean.ActionDialogInfo;
import com.torsabex.room.IRoomService;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.room.bean.RoomFunctionBean;
import com.torsabex.room.bean.RoomFunctionEnum;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.RoomSettingModel;
import com.torsabex.user.IUserService;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.meetroom.activity.MeetTopicActivity;
import com.galderia.su.ui.moment.BgGSYVideoPlayer;
import com.galderia.su.ui.moment.ServiceRegistrar;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.TaskToast;

import app.roominfo.RoomMoreInfoDialog;
import app.room.dialog.RoomShareDialog;
import app.turntable.TurntableManager;
import app.viewmodel.RoomViewModel;

import dialog.RoomFunctionDialog;
import dialog.RoomTopicDialog;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class ChatRoomGameFragment extends ActionDialogFragment {

    private String logTag = getClass().getSimpleName();
    private ImageView lockIcon;
    private TextView roomIdText;
    private ImageView operateIcon;
    private ImageView noticeIcon;
    private ImageView shareIcon;
    private ImageView collectIcon;
    private TextView titleText;
    private BgGSYVideoPlayer bgVideoPlayer;
    private View videoCoverView;
    private GifImageView bgGifImage;
    private SVGAImageView bgSvgaImage;
    /**
     * Last background URL handled by refreshRoomInfo(). Because it starts empty, the first
     * non-empty URL is always drawn.
     */
    private String backPicUrlCache = "";
    private ImageView avatarImage;
    private RoomViewModel roomViewModel;
    /**
     * Set only by onRoomCollect(). onClick reads it to send status 0 when true and 1 when false.
     */
    private boolean isCollected = false;
    private RoomSettingModel roomSettingModel;

    private RelativeLayout roomInfoLayout;

    private MeetPartyRoomFragment contentFragment;

    /**
     * This class never reads these arguments; initiate() hands the same Bundle to the child
     * MeetPartyRoomFragment.
     */
    public static ChatRoomGameFragment newInstance(long roomUid, boolean isMinimize) {
        ChatRoomGameFragment fragment = new ChatRoomGameFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_UID", roomUid);
        bundle.putBoolean("mini", isMinimize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_chatroom_game_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent fetches the model again from the same application-level provider, scoped to
        // the host activity.
        roomViewModel = ((LiveApplication) getContext().getApplicationContext()).getViewModelProvider(getActivity()).get(RoomViewModel.class);
        ServiceRegistrar.registerDefaultService();
    }

    @Override
    public void onFindViews() {

        lockIcon = mView.findViewById(R.id.iv_room_lock);
        roomIdText = (TextView) mView.findViewById(R.id.room_id);
        operateIcon = (ImageView) mView.findViewById(R.id.iv_room_operate);
        noticeIcon = (ImageView) mView.findViewById(R.id.iv_room_notice);
        shareIcon = (ImageView) mView.findViewById(R.id.iv_room_share);
        collectIcon = (ImageView) mView.findViewById(R.id.tv_room_master_attention);
        titleText = (TextView) mView.findViewById(R.id.room_title);

        bgVideoPlayer = mView.findViewById(R.id.video_player_bg);
        videoCoverView = mView.findViewById(R.id.video_cover);
        bgGifImage = mView.findViewById(R.id.iv_parthome_bg);
        bgSvgaImage = mView.findViewById(R.id.iv_parthome_bg_svga);
        avatarImage = mView.findViewById(R.id.iv_room_top_avatar);

        roomInfoLayout = mView.findViewById(R.id.rl_room_info);

        // Picks the mirrored background drawable when the layout direction is right-to-left.
        if (LanguageUtils.isRtlLanguage()) {
            roomInfoLayout.setBackgroundResource(R.drawable.bg_4d000000_corner50_left);
        } else {
            roomInfoLayout.setBackgroundResource(R.drawable.bg_4d000000_corner50_right);
        }
    }

    /**
     * 更新房间信息
     */
    private void refreshRoomAndCollect() {
        // Redraws the header, queries collect status, then sends opRoomCollect with status 2. Both
        // collect calls return early for the room's owner.
        refreshRoomInfo();
        queryCollectStatus();
        collectRoom(2);
    }

    /**
     * 刷新房间信息
     */
    private void onRoomEvent(RoomEvent roomEvent) throws Exception {
        // Null events are ignored, and event codes not listed below fall through with no action.
        if (roomEvent == null) {
            return;
        }
        int event = roomEvent.getEvent();
        // Both entry and info updates only redraw; RECONNECT also refreshes the collect state.
        switch (event) {
            case RoomEvent.ENTER_ROOM:
            case RoomEvent.ROOM_INFO_UPDATE:
                refreshRoomInfo();
                break;
            case RoomEvent.RECONNECT:
                refreshRoomAndCollect();
                break;
        }
    }


    /**
     * Replaced by a new dialog each time showFunctionDialog() runs.
     */
    RoomFunctionDialog functionDialog = null;

    @Override
    public void initiate() {

        // A fresh child is made on every initiate(), and replace() removes whatever was in
        // fm_content before.
        contentFragment = new MeetPartyRoomFragment();

        Bundle b = getArguments();
        if (b != null) {
            // The child gets this fragment's own Bundle, so ROOM_UID and mini reach it unchanged.
            contentFragment.setArguments(b);
        }

        getChildFragmentManager().beginTransaction().replace(R.id.fm_content, contentFragment).commit();

        // Every chat-room event goes to onRoomEvent, which redraws the header for the codes it
        // handles.
        SocketNetEaseManager.get().subscribeChatRoomEventObservable(roomEvent -> {
            onRoomEvent(roomEvent);
        }, this);

        // Keeps an existing model if initiate() runs again.
        if (roomSettingModel == null) {
            roomSettingModel = new RoomSettingModel();
        }

        loadGiftInfos();

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room, the header stays empty until an ENTER_ROOM or ROOM_INFO_UPDATE
        // event redraws it.
        if (roomInfo != null) {
            refreshRoomAndCollect();
        }
    }

    private void loadGiftInfos() {
        IGiftService giftService = ServiceManager.getService(IGiftService.class);
        giftService.requestGiftInfos();
    }

    @Override
    public void onSetListener() {
        shareIcon.setOnClickListener(this);
        operateIcon.setOnClickListener(this);
        noticeIcon.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        roomInfoLayout.setOnClickListener(this);
    }

    /**
     * When collected, the icon is hidden. Otherwise it shows the add-like image, except for the
     * room's owner, who never sees it. The toast matches the new state only when showToast is
     * true.
     */
    private void updateCollectState(boolean showToast) {
        if (isCollected) { //收藏房间状态
            collectIcon.setVisibility(View.GONE);
            if (showToast) {
                ToastUtil.showToast(getString(R.string.collect_success));
            }
        } else {
            collectIcon.setImageResource(R.drawable.ic_add_room_like);
            if (showToast) {
                ToastUtil.showToast(getString(R.string.cancel_collect_success));
            }
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo != null && ServiceManager.getService(IAuthService.class).getCurrentUid() == roomInfo.getUid()) {
                collectIcon.setVisibility(View.GONE);
                return;
            }
            collectIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only for room owners: reloads the avatar when the view model's avatar differs from the URL
     * tagged by refreshRoomInfo(). If refreshRoomInfo() never ran, the tag is null and nothing
     * reloads.
     */
    private void refreshTopAvatar() {

        if (AvRoomDataManager.get().isRoomOwner()) {

            RoomInfo currRoomInfo = roomViewModel.roomInfo.getValue();
            if (currRoomInfo != null) {
                if (!TextUtils.isEmpty(currRoomInfo.getAvatar()) && avatarImage.getTag() != null && !currRoomInfo.getAvatar().equals(avatarImage.getTag().toString())) {
                    AvatarLoader.loadNoAnimation(BasicConfig.INSTANCE.getAppContext(), currRoomInfo.getAvatar(), avatarImage);
                }
            }
        }

    }

    @Override
    public void showActionDialogs(List<ActionDialogInfo> dialogInfoList) {
        // Dialogs are dropped when the child is missing or not attached.
        if (null != contentFragment) {
            if (contentFragment.isAdded()) {
                contentFragment.showBottomActionDialogs(dialogInfoList, 0);
            }
        }
    }

    public void showRoomShareDialog() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            if (isAdded()) {
                // The share dialog is built from the cached profile of the user whose uid is the
                // room's uid.
                RoomShareDialog dialog = RoomShareDialog.newInstanceWithUser(ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(roomInfo.getUid()));
                dialog.show(getChildFragmentManager(), "roomsharedialog");
            }
        }
    }

    /**
     * Asks RoomSettingModel to refresh the charm value. When isSilent is false, a successful
     * result toasts a success text and a failed result toasts its own message. A null result or
     * onError shows nothing.
     */
    public void refreshRoomCharm(boolean isSilent) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomSettingModel != null && roomInfo != null) {
            roomSettingModel.refreshCharm(roomInfo, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
                @Override
                public void onResponse(ServiceResult<RoomInfo> roomInfoServiceResult) {
                    //刷新提示
                    if (!isSilent) {
                        if (roomInfoServiceResult != null && roomInfoServiceResult.isSuccess()) {
                            TaskToast.getInstance().showTaskToast(getContext(), getString(R.string.room_refresh_success_toast));
                        } else if (roomInfoServiceResult != null) {
                            TaskToast.getInstance().showTaskToast(getContext(), roomInfoServiceResult.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    /**
     * 显示房间信息卡
     */
    public void showRoomInfoDialog() {
        RoomMoreInfoDialog.newInstance().show(getChildFragmentManager(), "roomInfo");
    }

    /**
     * 收藏房间
     */
    public void collectRoom(int collectStatus) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            // The room's owner can't collect their own room, so nothing is sent.
            if (ServiceManager.getService(IAuthService.class).getCurrentUid() == roomInfo.getUid()) {
                return;
            }
            IRoomService iRoomService = ServiceManager.getService(IRoomService.class);
            iRoomService.opRoomCollect(collectStatus, roomInfo.getUid());
        }
    }


    /**
     * 收藏房间信息
     */
    public void queryCollectStatus() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            // For the owner the icon is hidden right away and no query is made.
            if (ServiceManager.getService(IAuthService.class).getCurrentUid() == roomInfo.getUid()) {
                collectIcon.setVisibility(View.GONE);
                return;
            }

            IRoomService iRoomService = ServiceManager.getService(IRoomService.class);
            iRoomService.queryRoomCollectStatus(roomInfo.getUid());
        }
    }

    /**
     * isSuccess also decides whether updateCollectState shows a toast.
     */
    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onRoomCollect(boolean isSuccess, boolean isCollectedFlag) {
        isCollected = isCollectedFlag;
        updateCollectState(isSuccess);
    }

    /**
     * Leaves isCollected unchanged, redraws the icon and shows the error where asked.
     */
    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onRoomCollectFail(boolean isSuccess, String errorMessage) {
        updateCollectState(false);
        if (isSuccess) {
            ToastUtil.showToast(errorMessage);
        }
    }


    /**
     * Redraws the header and background from AvRoomDataManager's current room, then posts event 53
     * carrying the room's charm switch to the chat-room observable.
     */
    public void refreshRoomInfo() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;

        if (roomInfo != null) {

            // Silent, so no toast appears on every header redraw.
            refreshRoomCharm(true);     //更新魅力值


            //---标题、头像、ID
            titleText.setText(roomInfo.getTitle());
            // The tag holds the avatar URL so refreshTopAvatar() can tell when it has changed.
            avatarImage.setTag(roomInfo.getAvatar());
            AvatarLoader.loadNoAnimation(BasicConfig.INSTANCE.getAppContext(), roomInfo.getAvatar(), avatarImage);
            // A non-positive number shows zero; for example, roomNo 1234 shows "ID: 1234" and -1
            // shows "ID :0".
            if (roomInfo.getRoomNo() > 0) {
                roomIdText.setText("ID: " + roomInfo.getRoomNo());
            } else {
                roomIdText.setText("ID :" + 0);
            }

            //显示房间小锁
            if (!StringUtil.isEmpty(roomInfo.getRoomPwd())) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }


            //显示房间动画
            String backPic = roomInfo.getBackPicUrl();

            // Example: a first call with URL A draws it and caches A; a later call with A again
            // skips all background work.
            if (backPic != null && !TextUtils.isEmpty(backPic) && !backPic.equals(backPicUrlCache)) {

                // The cast succeeds only if the host activity is a MeetRoomActivity.
                MeetRoomActivity mediaActivity = ((MeetRoomActivity) getActivity());

                // The cache is updated before drawing. In fluent mode a type 2, 3 or 4 URL is
                // cached without being shown, so it isn't retried until the URL changes.
                backPicUrlCache = backPic;

                // Type 3 is played as SVGA, 4 as video, 2 as GIF. A null or other type falls to
                // the activity's picture background.
                if (roomInfo.getBackPicType() != null && roomInfo.getBackPicType() == 3) {
                    // The activity's background file is deleted even in fluent mode, where the
                    // views below are left untouched.
                    mediaActivity.deleteBgFile();
                    if (!BasicConfig.INSTANCE.isFluentMode()) {
                        bgSvgaImage.setVisibility(View.VISIBLE);
                        bgGifImage.setImageResource(R.mipmap.bg_live_room_new);
                        bgGifImage.setVisibility(View.GONE);
                        bgVideoPlayer.setVisibility(View.GONE);
                        videoCoverView.setVisibility(View.GONE);
                        SvgaUtil.INSTANCE.playSvga(bgSvgaImage, backPic, null, 1, 0, null, true);
                    }
                } else if (roomInfo.getBackPicType() != null && roomInfo.getBackPicType() == 4) {
                    mediaActivity.deleteBgFile();
                    if (!BasicConfig.INSTANCE.isFluentMode()) {
                        bgSvgaImage.setVisibility(View.GONE);
                        bgGifImage.setVisibility(View.GONE);
                        bgVideoPlayer.setVisibility(View.VISIBLE);
                        videoCoverView.setVisibility(View.VISIBLE);
                        // The tag keeps the URL so onResume() can restart the video with
                        // playBgVideo("").
                        bgVideoPlayer.setTag(backPic);
                        playBgVideo(backPic);
                    }
                } else if (roomInfo.getBackPicType() != null && roomInfo.getBackPicType() == 2) {
                    mediaActivity.deleteBgFile();
                    if (!BasicConfig.INSTANCE.isFluentMode()) {
                        videoCoverView.setVisibility(View.GONE);
                        bgVideoPlayer.setVisibility(View.GONE);
                        bgSvgaImage.setVisibility(View.GONE);
                        bgGifImage.setVisibility(View.VISIBLE);
                        AvatarLoader.loadGifFile(getActivity(), backPic, bgGifImage);
                    }
                } else {
                    // The picture branch runs regardless of fluent mode. It hides the SVGA, GIF
                    // and video views before the activity draws the URL.
                    videoCoverView.setVisibility(View.GONE);
                    bgVideoPlayer.setVisibility(View.GONE);
                    bgSvgaImage.setVisibility(View.GONE);
                    bgGifImage.setVisibility(View.GONE);
                    mediaActivity.showRoomBackground(backPic);
                }
            } else if (TextUtils.isEmpty(backPic)) {
                // Runs when the URL is empty: resets the GIF view's image and leaves all
                // visibilities as they are. An unchanged URL keeps what it shows.
                bgGifImage.setImageResource(R.mipmap.bg_live_room_new);
            }

            //通知魅力值开关状态
            SocketNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(53).setRoomCharmSwitch(roomInfo.charmOpen));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the child so that requests it started get their answers.
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (contentFragment != null) {
            contentFragment.onNewIntent(intent);
        }
        // Re-fetches the view model for the new intent.
        roomViewModel = ((LiveApplication) getContext().getApplicationContext()).getViewModelProvider(getActivity()).get(RoomViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Silently refreshes charm and the owner's avatar each time the screen returns.
        refreshRoomCharm(true);
        refreshTopAvatar();

        // Video player exceptions are swallowed here, in onPause() and in onDestroy(), so they never
        // break lifecycle callbacks.
        try {
            GSYVideoManager.onResume();
        } catch (Exception e) {
        }
        // The video restarts only when the video background is showing, replaying the URL stored
        // in the player's tag.
        if (bgVideoPlayer.getVisibility() == View.VISIBLE) {
            playBgVideo("");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            GSYVideoManager.onPause();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        try {
            // Releases all GSY players before the fragment itself is destroyed.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_room_notice: {
                // Owners and admins open MeetTopicActivity; everyone else gets RoomTopicDialog.
                if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()) {
                    MeetTopicActivity.start(getContext());
                } else {
                    new RoomTopicDialog().showDialog(getChildFragmentManager());
                }
                break;
            }
            case R.id.iv_room_operate: {
                // Broadcast owners and live audiences get the activity's own operate dialogs.
                // Everyone else gets the function dialog.
                if (AvRoomDataManager.get().isBroadCastRoomOwner()) {
                    ((MeetRoomActivity) getActivity()).showLiveOwnerOperateDialog();
                } else if (AvRoomDataManager.get().isLivingAudience()) {
                    ((MeetRoomActivity) getActivity()).showLiveAudienceOperateDialog();
                } else {
                    showFunctionDialog();
                }
                break;
            }
            case R.id.iv_room_share:
                showRoomShareDialog();
                break;
            case R.id.rl_room_info:
                showRoomInfoDialog();
                break;
            case R.id.tv_room_master_attention: {
                // Sends status 0 when already collected and 1 otherwise. The icon changes only
                // when the collect callback arrives.
                if (isCollected) {
                    collectRoom(0);
                } else {
                    collectRoom(1);
                }
                break;
            }
            default:
                break;
        }
    }

    private void showFunctionDialog() {

        // The owner check runs first, so an owner who is also an admin gets role 0. Users with
        // neither role keep -1.
        int userRole = -1;//0 房主 1 管理员
        String currentUid = String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid());
        if (AvRoomDataManager.get().isRoomOwner(currentUid)) {
            userRole = 0;
        } else if (AvRoomDataManager.get().isRoomAdmin(currentUid)) {
            userRole = 1;
        }

        functionDialog = RoomFunctionDialog.newInstance(userRole);
        functionDialog.setListener(new RoomFunctionClickListener());
        functionDialog.show(getChildFragmentManager(), "function");
    }


    /**
     * Handles only the quit and minimize types; any other selection is ignored.
     */
    private class RoomFunctionClickListener implements RoomFunctionDialog.OnFunctionSelectListener {
        @Override
        public void onFunctionSelected(RoomFunctionBean roomFunction) {
            if (roomFunction.getFunctionType() == RoomFunctionEnum.ROOM_QUIT || roomFunction.getFunctionType() == RoomFunctionEnum.ROOM_QUIT_NORMAL) {
                RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                // Before quitting, the turntable is closed if this user sponsors it and a room is
                // current.
                if (TurntableManager.getInstance().isSponsor() && currentRoomInfo != null) {
                    TurntableManager.getInstance().closeTurntable(currentRoomInfo.getUid());
                }
                if (getActivity() != null) {
                    ((MeetRoomActivity) getActivity()).quitRoom();
                }
            } else if (roomFunction.getFunctionType() == RoomFunctionEnum.ROOM_MINIMIZE || roomFunction.getFunctionType() == RoomFunctionEnum.ROOM_MINIMIZE_NORMAL) {
                // The minimize flag is set before the back press.
                AvRoomDataManager.get().setMinimize(true);
                ((MeetRoomActivity) getActivity()).onBackPressed();
            }
        }
    }


    /**
     * An empty url falls back to the player's tag. If that tag is null, the exception is caught
     * and printed, so nothing plays. The method sets up a muted, full-screen, looping player with
     * touch off and keeps it through audio-focus loss.
     */
    private void playBgVideo(String url) {
        try {

            if (TextUtils.isEmpty(url)) {
                url = bgVideoPlayer.getTag().toString();
            }
            bgVideoPlayer.setUp(url, true, "");

            GSYVideoManager.instance().setNeedMute(true);
            // setShowType is a static GSYVideoType setting, not one tied to this player.
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
            bgVideoPlayer.setReleaseWhenLossAudio(false);

            bgVideoPlayer.setAutoFullWithSize(false);
            bgVideoPlayer.setIsTouchWiget(false);

            bgVideoPlayer.setIfCurrentIsFullscreen(true);
            bgVideoPlayer.setLooping(true);

            // Playback starts 200 ms after setup, through stopBgVideoPlayer.
            bgVideoPlayer.postDelayed(this::stopBgVideoPlayer, 200);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Called only from the delayed post in playBgVideo; it calls startPlayLogic on the background
     * player.
     */
    private void stopBgVideoPlayer() {
        bgVideoPlayer.startPlayLogic();
    }

}
