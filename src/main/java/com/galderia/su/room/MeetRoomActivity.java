/*
 * Enters a room, or picks it up again from the minimised state, and reacts to the room service's
 * enter results. The uid is saved to preferences before super.onCreate. The activity then
 * registers with ServiceManager so that onEnterRoom and onEnterRoomFail reach it. Two static
 * fields span instances. pendingRedPacket, set by startWithRedPacket, is shown and cleared by
 * showPendingRedPacket once the room is entered or resumed. miniWindow is created by follow on a
 * minimising back press; a new room screen or the popup's close button removes it.
 */
package com.galderia.su.room;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.im.custom.bean.RedPacketNewAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.RoomEvent;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.IRoomService;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.AvRoomModel;
import com.torsabex.room.presenter.AvRoomPresenter;
import com.torsabex.room.view.IAvRoomView;
import com.galderia.su.room.meetroom.fragment.ChatRoomGameFragment;
import com.galderia.su.service.DaemonService;

import app.presenter.CreatePresenter;
import app.redpacket.ReceiveRedPacketDialog;
import app.ui.dialogs.RoomMiniPopup;
import ne.VoiceSeekDialog;
import preference.FieldPreference;

/**
 * The voice room screen. It enters the room of the owner uid given as "ROOM_UID" (the backend's
 * entry, the voice channel and the room's chat, through IRoomService.userRoomIn), hosts the room
 * shell ChatRoomGameFragment, and leaves the room on quitRoom. Back while minimised keeps the
 * room: the screen closes and the mini window floats over the other screens until it is tapped
 * (back into the room) or closed (the room is left).
 */
@CreatePresenter(AvRoomPresenter.class)
public class MeetRoomActivity extends MeetRoomActivityKt implements IAvRoomView {

    /**
     * Used both as the intent extra key and as the preference key; a missing extra reads as 0.
     */
    public static final String ROOM_UID = "ROOM_UID";

    /** A red packet to open once the room it was sent in has been entered. */
    private static RedPacketNewAttachment pendingRedPacket;
    /**
     * At most one exists at a time: follow creates it only while this is null, and dismiss sets it
     * back to null.
     */
    private static MiniWindow miniWindow;

    private long roomUid;
    private ChatRoomGameFragment roomFragment;

    /**
     * Goes through start(Context, Intent) so the null check and the task flag apply here too.
     */
    public static void start(Context context, long roomUid) {
        Intent intent = new Intent(context, MeetRoomActivity.class);
        intent.putExtra(ROOM_UID, roomUid);
        start(context, intent);
    }

    public static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // setClass replaces whatever component the given intent named, so any intent passed in
        // opens this screen with its extras.
        intent.setClass(context, MeetRoomActivity.class);
        // A context that is not an activity (the application, a service) has no task to start
        // into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * This and the next three static methods only forward to start, with nothing added.
     */
    public static void startWithIntent(Context context, Intent intent) {
        start(context, intent);
    }

    public static void launch(Context context, Intent intent) {
        start(context, intent);
    }

    public static void openRoom(Context context, long roomUid) {
        start(context, roomUid);
    }

    public static void enterRoom(Context context, long roomUid) {
        start(context, roomUid);
    }

    public static void startWithRedPacket(Context context, long roomUid, RedPacketNewAttachment attachment) {
        // Kept static so the attachment reaches the new instance. A second call before it is shown
        // replaces the first attachment.
        pendingRedPacket = attachment;
        start(context, roomUid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 0 when the intent carries no ROOM_UID.
        roomUid = getIntent().getLongExtra(ROOM_UID, 0L);
        // MeetRoomActivityKt reads the uid of its background cache from the preferences.
        FieldPreference.put(this, ROOM_UID, roomUid);
        super.onCreate(savedInstanceState);
        // Registers for the @CoreEvent methods below; the matching removeClient runs in onDestroy.
        ServiceManager.addClient(this);
        // Opening the room screen ends any mini window: its callbacks are unregistered, the popup
        // is dismissed and the static is cleared.
        if (miniWindow != null) {
            miniWindow.dismiss();
        }
        // When the activity is recreated from saved state, the fragment manager restores the
        // fragment, so only a fresh create adds one. enter still runs in both cases.
        enter(savedInstanceState == null);
    }

    private void enter(boolean addFragment) {
        AvRoomDataManager manager = AvRoomDataManager.get();
        // minimized is the negation of isFirstEnterRoomOrChangeOtherRoom(roomUid). When it is
        // true, the fragment gets the flag and the method returns before any leave or entry call.
        boolean minimized = !manager.isFirstEnterRoomOrChangeOtherRoom(roomUid);
        // The minimise flag is cleared on every entry, so a later back press keeps the room only
        // if something sets the flag again.
        manager.setMinimize(false);
        if (addFragment) {
            roomFragment = ChatRoomGameFragment.newInstance(roomUid, minimized);
            // Uses replace rather than add, so a fragment already in fl_room_content, such as one
            // left from a room switch in onNewIntent, is swapped out.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_room_content, roomFragment).commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
            // Null when the container holds anything else; new intents and activity results are
            // then not forwarded.
            roomFragment = fragment instanceof ChatRoomGameFragment ? (ChatRoomGameFragment) fragment : null;
        }
        if (minimized) {
            // No entry call is made on this path, so onEnterRoom will not fire. The pending red
            // packet is shown here instead.
            showPendingRedPacket();
            return;
        }
        // A room still held, for example on a switch from onNewIntent, is left and its daemon
        // stopped before the new entry is requested.
        if (manager.mCurrentRoomInfo != null) {
            leaveRoom(this);
        }
        // The outcome reaches this screen through the core events onEnterRoom and onEnterRoomFail
        // below.
        ServiceManager.getService(IRoomService.class).userRoomIn(roomUid);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: the screen shows room 42. An intent for 77 switches rooms through enter(true).
        // An intent for 42, or one without a uid (0), goes to the fragment.
        long uid = intent.getLongExtra(ROOM_UID, 0L);
        if (uid != 0L && uid != roomUid) {
            // setIntent makes later getIntent calls read the new room.
            setIntent(intent);
            roomUid = uid;
            FieldPreference.put(this, ROOM_UID, roomUid);
            enter(true);
        } else if (roomFragment != null) {
            roomFragment.onNewIntent(intent);
        }
    }

    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onEnterRoom(RoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }
        // Posts ENTER_ROOM to the chat room event stream, then starts the daemon with the entered
        // room's info.
        SocketNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent().setEvent(RoomEvent.ENTER_ROOM));
        DaemonService.startDaemon(getApplicationContext(), roomInfo);
        showPendingRedPacket();
    }

    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void onEnterRoomFail(String error) {
        // A null or empty error falls back to the generic enter_room_fail text.
        ToastUtil.showToast(TextUtils.isEmpty(error) ? getString(R.string.enter_room_fail) : error);
        AvRoomDataManager.get().release();
        finish();
    }

    private void showPendingRedPacket() {
        // The attachment is read and cleared before showing, so each one opens at most once, even
        // though both the minimised path and onEnterRoom call this. A null attachment or null
        // red-envelope info shows nothing.
        RedPacketNewAttachment attachment = pendingRedPacket;
        pendingRedPacket = null;
        if (attachment != null && attachment.getRedenvelopeInfo() != null) {
            ReceiveRedPacketDialog.newInstance(attachment.getRedenvelopeInfo()).show(getSupportFragmentManager(), "redPacket");
        }
    }

    /** Options of the owner of a live (broadcast) room: the voice volume. */
    public void showLiveOwnerOperateDialog() {
        new VoiceSeekDialog(this).show();
    }

    /** Options of a listener in a live (broadcast) room: the voice volume. */
    public void showLiveAudienceOperateDialog() {
        // Same volume dialog as the owner's.
        new VoiceSeekDialog(this).show();
    }

    /**
     * Leaves the room: its chat, its voice channel and the backend's record, and stops the room's
     * notification; then closes.
     */
    public void quitRoom() {
        // A screen that never got into a room only closes.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            leaveRoom(this);
        }
        finish();
    }

    private static void leaveRoom(Context context) {
        // exitRoom is given a null callback, so its result is not observed here.
        new AvRoomModel().exitRoom(null);
        DaemonService.stopDaemon(context.getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Back keeps the room (minimised) when the user asked for it, or leaves it otherwise.
        if (AvRoomDataManager.get().isMinimize()) {
            // follow takes the Application, so the mini window outlives this activity. Calling it
            // again while one exists does nothing.
            MiniWindow.follow(getApplication());
            // Closes without leaving: the room data stays, and the mini window checks for it on
            // each resume.
            finish();
        } else {
            quitRoom();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the room fragment.
        if (roomFragment != null) {
            roomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches addClient in onCreate.
        ServiceManager.removeClient(this);
        super.onDestroy();
    }

    /**
     * The mini window of a minimised room: shown on each screen that comes to the front while the
     * room is kept; a tap opens the room again, the close button leaves it.
     */
    static class MiniWindow implements Application.ActivityLifecycleCallbacks, RoomMiniPopup.RoomMiniListener {
        private final Application application;
        private RoomMiniPopup popup;
        /**
         * The activity that owns the current popup; the posted show and onActivityPaused compare
         * against it.
         */
        private Activity host;

        private MiniWindow(Application application) {
            this.application = application;
        }

        static void follow(Application application) {
            if (miniWindow == null) {
                miniWindow = new MiniWindow(application);
                application.registerActivityLifecycleCallbacks(miniWindow);
            }
        }

        void dismiss() {
            // After this, the next follow builds a new window.
            application.unregisterActivityLifecycleCallbacks(this);
            hide();
            miniWindow = null;
        }

        private void hide() {
            if (popup != null) {
                popup.dismissPopup();
            }
            popup = null;
            host = null;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // No popup over the room screen itself, nor once the current room info is gone.
            if (activity instanceof MeetRoomActivity || AvRoomDataManager.get().mCurrentRoomInfo == null) {
                return;
            }
            // Drops the previous screen's popup before making one for this screen.
            hide();
            host = activity;
            popup = RoomMiniPopup.Companion.create(activity);
            popup.setRoomMiniListener(this);
            // The show waits for a post on the decor view. By then the screen may have paused
            // (host changed) or be finishing, so both are checked again.
            activity.getWindow().getDecorView().post(() -> {
                if (popup != null && host == activity && !activity.isFinishing()) {
                    popup.showForCurrentRoom();
                }
            });
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Only the host's pause hides the popup; other activities pausing leave it in place.
            if (activity == host) {
                hide();
            }
        }

        @Override
        public void onPopupClick() {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            Activity activity = host;
            if (roomInfo != null && activity != null) {
                // Starts from the host activity, so no NEW_TASK flag is added. The new screen's
                // onCreate dismisses this window.
                start(activity, roomInfo.getUid());
            }
        }

        @Override
        public void onCloseClick() {
            if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                // Uses the application context, since the host may already be gone.
                leaveRoom(application);
            }
            dismiss();
        }

        /**
         * Required by the lifecycle interface; nothing is done at this and the following points.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
