/*
 * Drives MeetRoomActivity under Robolectric against a local backend whose answers come from the
 * JSON file named by the backend.data property, then checks the requests that reached it and the
 * room state in the AvRoomDataManager singleton. Before each test the shared room state is
 * released and the user logs in. Most tests then open the room with enter(), which returns once
 * ten seats are loaded. content() digs the party-room fragment out of the nested fragment
 * managers, and waitFor() runs the main looper while network work finishes. Requests are read back
 * through lastRequestTo, count and requests().
 */
package com.galderia.su.room.meetroom.fragment;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.player.IPlayerService;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.meetroom.widget.MicroView;
import com.galderia.su.service.DaemonService;
import com.galderia.su.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.room.dialog.UserInfoDialog;
import backend.BackendStandIn;
import backend.StandInTestSupport;
import ne.VoiceSeekDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The voice room against the backend stand-in (src/test/resources/backend-room.json): entering
 * it, leaving and minimising it, the seats, the chat, the members and the contribution ranking.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomJobsTest {

    /**
     * Uid of the logged-in user, as the seat lookups getMicPosition and isOnMic take it.
     */
    private static final long ME = 100001;
    /**
     * Room uid handed to the activity as ROOM_UID and expected back as the roomUid parameter of
     * /userroom/in and /userroom/out.
     */
    private static final long ROOM = 100002;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The room data file is chosen before the backend starts, and the URL that start() returns
        // goes into backend.url.
        System.setProperty("backend.data", "src/test/resources/backend-room.json");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Only the data file choice is cleared; backend.url stays as set.
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        // Releasing the singleton first keeps a room entered by an earlier test out of this test's
        // seat and room-info checks.
        AvRoomDataManager.get().release();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        // Login finishes asynchronously, so isLogin is polled instead of asserted right away.
        waitFor(auth::isLogin);
    }

    /**
     * Polls up to 500 rounds, each idling the Robolectric main looper and then sleeping 10 ms, so
     * callbacks posted to the main thread by network work get run. That is about 5 seconds of
     * sleep before the final check fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Starts the room activity for ROOM and returns only when the seat map holds ten entries, so
     * callers can read seats straight away.
     */
    private static MeetRoomActivity enter() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class);
        intent.putExtra("ROOM_UID", ROOM);
        // setup() runs create, start, resume and makes the activity visible, so its fragments and
        // views exist on return.
        MeetRoomActivity activity = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();
        waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);
        return activity;
    }

    /**
     * The room screen nests two fragment levels: ChatRoomGameFragment in fl_room_content, with
     * MeetPartyRoomFragment in its fm_content. Each level is asserted, so a changed layout fails
     * here as an assertion rather than as a ClassCastException.
     */
    private static MeetPartyRoomFragment content(MeetRoomActivity activity) {
        Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        assertTrue(shell instanceof ChatRoomGameFragment);
        Fragment content = shell.getChildFragmentManager().findFragmentById(R.id.fm_content);
        assertTrue(content instanceof MeetPartyRoomFragment);
        return (MeetPartyRoomFragment) content;
    }

    /**
     * findViewsWithText matches text views whose text contains the string, ignoring case, and the
     * first match is clicked. An IndexOutOfBoundsException means nothing with that text is in the
     * fragment's view. Idling afterwards runs what the click posted.
     */
    private static void click(Fragment fragment, int text) {
        ArrayList<View> found = new ArrayList<>();
        fragment.requireView().findViewsWithText(found, fragment.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enteringOpensTheRoomWithItsSeatsAndChat() throws Exception {
        MeetRoomActivity activity = enter();

        // The room uid goes to the HTTP entry, while the chat-room join carries a separate
        // room_id, 200002.
        assertEquals(String.valueOf(ROOM), lastRequestTo("/userroom/in").params.get("roomUid"));
        assertEquals("200002", lastRequestTo("enterChatRoom").params.get("room_id"));
        TextView title = activity.findViewById(R.id.room_title);
        // The title is filled in only after room info arrives, so it is polled rather than read
        // once.
        waitFor(() -> "Music lounge".equals(title.getText().toString()));
        // Seat 0 must hold the member nicknamed Bo from the data file's seat queue.
        assertEquals("Bo", AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember.getNick());
        assertNotNull(content(activity).messageBoxView);
    }

    @Test
    public void aRoomTheBackendRefusesShowsItsMessageAndCloses() throws Exception {
        // Switches to data in which entering is refused. The switch has to take effect for
        // requests made after it, and the finally block restores the room data for later tests.
        System.setProperty("backend.data", "src/test/resources/backend-room-closed.json");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class);
            intent.putExtra("ROOM_UID", ROOM);
            MeetRoomActivity activity = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();

            // A refusal must finish the activity, show the backend's message as a toast and leave
            // no current room info.
            waitFor(activity::isFinishing);
            assertEquals("The room is closed", ShadowToast.getTextOfLatestToast());
            assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        } finally {
            System.setProperty("backend.data", "src/test/resources/backend-room.json");
        }
    }

    @Test
    public void quittingLeavesTheRoomAndMinimisingKeepsIt() throws Exception {
        MeetRoomActivity activity = enter();
        // With minimise set, back finishes the activity but keeps mCurrentRoomInfo. quitRoom
        // below, by contrast, clears it.
        AvRoomDataManager.get().setMinimize(true);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNotNull(AvRoomDataManager.get().mCurrentRoomInfo);
        // the mini window floats over the next screen, with the room's avatar and its close button
        Robolectric.buildActivity(MainActivity.class).setup();
        // The floating window is a PopupWindow that shows once the next activity starts, so it is
        // awaited through the shadow application.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View mini = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.avatar_image, R.id.iv_close_floating_window}) {
            ImageView image = mini.findViewById(id);
            assertTrue(image.isShown() && image.getDrawable() != null);
        }

        // The room is entered again while the minimised room is still held. quitRoom then clears
        // it and sends exitChatRoom in the background, hence the wait on that request's count.
        MeetRoomActivity again = enter();
        again.quitRoom();
        assertTrue(again.isFinishing());
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
        waitFor(() -> StandInTestSupport.count("exitChatRoom") > 0);
        assertEquals("200002", lastRequestTo("exitChatRoom").params.get("room_id"));
    }

    @Test
    public void swipingTheAppAwayLeavesTheRoom() throws Exception {
        enter();
        // Entering the room starts DaemonService. The service is built from that intent so that
        // onTaskRemoved can be called as when the app is swiped away.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        DaemonService service = Robolectric.buildService(DaemonService.class, started).create().startCommand(0, 1).get();
        // Counts are taken before the swipe, so the wait below sees new requests and not ones left
        // by earlier tests on the same backend.
        long out = StandInTestSupport.count("/userroom/out");
        long exits = StandInTestSupport.count("exitChatRoom");

        service.onTaskRemoved(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        waitFor(() -> StandInTestSupport.count("/userroom/out") > out && StandInTestSupport.count("exitChatRoom") > exits);
        assertEquals(String.valueOf(ROOM), lastRequestTo("/userroom/out").params.get("roomUid"));
        assertEquals("200002", lastRequestTo("exitChatRoom").params.get("room_id"));
        assertNull(AvRoomDataManager.get().mCurrentRoomInfo);
    }

    @Test
    public void aListenerTakesAFreeSeatAndLeavesIt() throws Exception {
        MeetPartyRoomFragment room = content(enter());

        // Asks for seat 2. The updateQueue request carries key "2", and the seat map then reports
        // ME at position 2.
        room.onUpClick(2, null);
        waitFor(() -> AvRoomDataManager.get().getMicPosition(ME) == 2);
        assertEquals("2", lastRequestTo("updateQueue").params.get("key"));

        // Only the seat map is checked for leaving, not the request sent.
        room.downMic(2);
        waitFor(() -> !AvRoomDataManager.get().isOnMic(ME));
    }

    @Test
    public void tappingASeatedMemberOpensHisCard() throws Exception {
        MeetPartyRoomFragment room = content(enter());

        // Seat 0 holds Bo, so the tap opens UserInfoDialog for that member.
        room.onAvatarClick(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The card's buttons show their images.
        for (int button : new int[]{R.id.iv_home, R.id.iv_follow, R.id.iv_msg, R.id.iv_gift, R.id.iv_report}) {
            assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(button)).getDrawable());
        }
        // The card must yield no entries from AccountScreens.unreadableTexts over its whole
        // window.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void aLockedSeatRefusesAListener() throws Exception {
        MeetRoomActivity activity = enter();
        MeetPartyRoomFragment room = content(activity);
        // updateQueue requests are counted before the tap, so the last assertion proves the locked
        // seat sent none.
        long seatRequests = BackendStandIn.requests().stream().filter(r -> r.path.equals("updateQueue")).count();
        RecyclerView seats = activity.<MicroView>findViewById(R.id.micro_view).getRecyclerView();
        // The seat at position 9 must show its lock image. Its view holder exists only once the
        // list has laid that row out, hence the wait.
        waitFor(() -> seats.findViewHolderForAdapterPosition(9) != null);
        ImageView lock = seats.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.lock_image);
        assertTrue(lock.isShown() && lock.getDrawable() != null);

        lock.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(room.getString(R.string.room_seat_locked), ShadowToast.getTextOfLatestToast());
        assertEquals(seatRequests, BackendStandIn.requests().stream().filter(r -> r.path.equals("updateQueue")).count());
    }

    @Test
    public void anAdminLocksASeatAndTakesAMemberOffHisSeat() throws Exception {
        MeetPartyRoomFragment room = content(enter());
        // Putting the logged-in user in mRoomManagerList lets onLockClick act as an admin without
        // changing the backend data.
        IMChatRoomMember me = new IMChatRoomMember();
        me.setAccount(String.valueOf(ME));
        AvRoomDataManager.get().mRoomManagerList.add(me);

        room.onLockClick(3);
        // The lock state comes back through the seat map, and the request carries position "3" and
        // state "1".
        waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(3).mRoomMicInfo.isMicLock());
        assertEquals("3", lastRequestTo("/room/mic/lockpos").params.get("position"));
        assertEquals("1", lastRequestTo("/room/mic/lockpos").params.get("state"));

        // kickMicro goes straight through the socket manager. Seat 0 is expected to be empty once
        // pollQueue has been sent for uid 100003.
        SocketNetEaseManager.get().kickMicro(100003, 200002, 0);
        waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember == null);
        assertEquals("100003", lastRequestTo("pollQueue").params.get("uid"));
    }

    @Test
    public void aMessageIsSentAndShownAndAnEmptyOneIsRefused() throws Exception {
        MeetRoomActivity activity = enter();
        MeetPartyRoomFragment room = content(activity);

        // Sending with an empty entry only raises the room_input_empty toast.
        click(room, R.string.room_send);
        assertEquals(room.getString(R.string.room_input_empty), ShadowToast.getTextOfLatestToast());

        EditText input = activity.findViewById(R.id.input_edit);
        input.setText("hello room");
        click(room, R.string.room_send);
        // The sent text is looked for among SocketNetEaseManager.messages under the route
        // sendTextReport, not in the views.
        waitFor(() -> {
            for (ChatRoomMessage message : SocketNetEaseManager.get().messages) {
                if ("sendTextReport".equals(message.getRoute()) && "hello room".equals(message.getContent())) {
                    return true;
                }
            }
            return false;
        });
        // A successful send clears the entry.
        assertEquals("", input.getText().toString());
        // The world tab of the chat loads the world channel.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/room/broadcast")));
    }

    @Test
    public void aTextTheRoomReportsWithoutItsSenderIsShown() throws Exception {
        MeetRoomActivity activity = enter();
        // a client that has not logged in on the room socket: the room reports its text with no member
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(UriProvider.ROOM_IM_URL).build(), new WebSocketListener() {
        });
        // The text names room 200002 but the socket carries no login, so the room gets it with no
        // member attached.
        socket.send("{\"route\": \"sendText\", \"req_data\": {\"room_id\": 200002, \"content\": \"hello from nobody\"}}");
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // found is never cleared, so it only grows and any match ends the wait.
            activity.getWindow().getDecorView().findViewsWithText(found, "hello from nobody", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Code 1000 is the WebSocket normal closure.
        socket.close(1000, null);
    }

    @Test
    public void theRoomInfoAndTheShareDialogsOpenFromTheTopBar() throws Exception {
        MeetRoomActivity activity = enter();
        Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        // Room info is awaited before the top-bar tap.
        waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null);

        activity.findViewById(R.id.rl_room_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info dialog and the share dialog are both added to the shell fragment's child
        // manager, under the tags roomInfo and roomsharedialog.
        Fragment info = shell.getChildFragmentManager().findFragmentByTag("roomInfo");
        assertNotNull(info);

        // collecting the room says it is added, and a refused uncollect shows the refusal
        waitFor(() -> info.getChildFragmentManager().findFragmentByTag("f0") != null);
        TextView collect = info.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tv_follow_status);
        waitFor(() -> activity.getString(R.string.collect).equals(collect.getText().toString()));
        collect.performClick();
        waitFor(() -> activity.getString(R.string.collected).equals(collect.getText().toString()));
        assertEquals(activity.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
        // Copies the room data file, makes /fans/like answer code 500 with a message, and installs
        // the copy with useData, so the second tap is refused.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/test/resources/backend-room.json")))).getAsJsonObject();
        data.add("/fans/like", JsonParser.parseString("{\"code\": 500, \"message\": \"Try again later\"}"));
        StandInTestSupport.useData(data);
        collect.performClick();
        waitFor(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
        // The data property is reset, and after the refusal the label must still read collected.
        System.setProperty("backend.data", "src/test/resources/backend-room.json");
        assertEquals(activity.getString(R.string.collected), collect.getText().toString());

        activity.findViewById(R.id.iv_room_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shell.getChildFragmentManager().findFragmentByTag("roomsharedialog"));
    }

    @Test
    public void theMembersAndTheContributionRankingOpen() throws Exception {
        MeetPartyRoomFragment room = content(enter());

        // The members tab puts OnlineUserFragment into fl_room_members and fetches the member list
        // from the backend.
        click(room, R.string.room_online_members);
        waitFor(() -> room.getChildFragmentManager().findFragmentById(R.id.fl_room_members) instanceof OnlineUserFragment);
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/room/v4/fetchRoomMembers")));

        // The contribution ranking is added under the tag ranking, and it queries
        // /roomctrb/queryByType. Its back image and gold row background must be loaded.
        click(room, R.string.room_contribution);
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/roomctrb/queryByType")));
        assertFalse(room.getChildFragmentManager().findFragmentByTag("ranking") == null);
        View ranking = room.getChildFragmentManager().findFragmentByTag("ranking").requireView();
        assertNotNull(((ImageView) ranking.findViewById(R.id.ll_back)).getDrawable());
        assertNotNull(ranking.findViewById(R.id.rl_gold).getBackground());
    }

    @Test
    public void theVolumeOfTheVoiceIsSetFromTheBottomBar() throws Exception {
        MeetRoomActivity activity = enter();
        activity.findViewById(R.id.icon_room_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof VoiceSeekDialog);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.voice_seek)).setProgress(200);
        assertEquals(200, ServiceManager.getService(IPlayerService.class).getCurrentRecordingVolume());
        assertEquals("200%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.voice_number)).getText().toString());
    }
}
