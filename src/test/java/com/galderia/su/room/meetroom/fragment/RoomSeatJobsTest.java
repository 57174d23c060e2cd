/*
 * Works the room through its own UI, using enterRoom, room and waitFor shared from
 * GiftPanelJobsTest and the backend helpers count, lastRequestTo, shippedData and useData. tapRow
 * and tapSeat force a 2000 by 2000 pixel layout on a RecyclerView before tapping, so rows and seat
 * view holders exist without a real screen. tapMenu clicks a labelled item in the latest dialog.
 * The turntable test edits the shipped data before entering, so that the room opens with a
 * turntable started by another user.
 */
package com.galderia.su.room.meetroom.fragment;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static gift.GiftPanelJobsTest.enterRoom;
import static gift.GiftPanelJobsTest.room;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.meetroom.widget.MicroView;
import com.galderia.su.service.DaemonService;
import com.galderia.su.ui.AccountScreens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import com.torsabex.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.BackendStandIn;

/**
 * The room as its user uses it, against stubs/backend/data.json: leaving it from the room's menu
 * (the backend's record and the room's notification), the menus of a taken seat, and joining a
 * turntable that another user started.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSeatJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @After
    public void ownDataFileOff() {
        // Clears the data property after every test, so a choice made by one test does not carry
        // into the next.
        System.clearProperty("backend.data");
    }

    /** Lays the list out and taps the row that shows text. */
    private static void tapRow(RecyclerView list, String text) throws InterruptedException {
        // An EXACTLY spec of 2000 makes the list measure as 2000 by 2000 pixels, so its rows get
        // laid out and bound.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        ArrayList<View> found = new ArrayList<>();
        // Layout is redone each round because rows may arrive only after the backend answers.
        // found is never cleared, so any match ends the wait.
        waitFor(() -> {
            list.measure(size, size);
            list.layout(0, 0, 2000, 2000);
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // findContainingItemView climbs from the matched text to its row view, and the row is what
        // gets clicked.
        list.findContainingItemView(found.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the seat at position, as laid out on the room's screen. */
    private static void tapSeat(MeetRoomActivity activity, int position, int view) {
        RecyclerView seats = ((MicroView) activity.findViewById(R.id.micro_view)).getRecyclerView();
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        seats.measure(size, size);
        seats.layout(0, 0, 2000, 2000);
        // Fails with a NullPointerException if the seat has no view holder after this layout.
        seats.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapMenu(int text) {
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // clickText must find and click the label somewhere in the latest dialog's window.
        assertTrue(AccountScreens.clickText(menu, RuntimeEnvironment.getApplication().getString(text)));
    }

    @Test
    public void quittingFromTheRoomsMenuLeavesItOnTheServerAndEndsItsNotification() throws Exception {
        MeetRoomActivity activity = enterRoom();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peek leaves the started service queued rather than consuming it.
        Intent started = app.peekNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        // The entry count is taken so the end can show that quitting did not enter the room again.
        long entries = count("/userroom/in");

        activity.findViewById(R.id.iv_room_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content)
                .getChildFragmentManager().findFragmentByTag("function");
        // The room menu is a fragment tagged function inside the shell, and its quit row sits in
        // the rv_bottom_function list.
        tapRow(menu.requireView().findViewById(R.id.rv_bottom_function), activity.getString(R.string.room_function_quit));

        assertTrue(activity.isFinishing());
        waitFor(() -> count("/userroom/out") == 1);
        assertEquals("100002", lastRequestTo("/userroom/out").params.get("roomUid"));
        assertEquals(entries, count("/userroom/in"));
        // The stopped-service queue must show DaemonService, whose stop is what ends the room's
        // notification.
        assertEquals(DaemonService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aListenerLeavesHisSeatFromItsMenu() throws Exception {
        MeetRoomActivity activity = enterRoom();
        // up_image on seat 2 takes the seat; the avatar tapped next opens that seat's menu.
        tapSeat(activity, 2, R.id.up_image);
        waitFor(() -> AvRoomDataManager.get().getMicPosition(100001) == 2);

        tapSeat(activity, 2, R.id.avatar);
        tapMenu(R.string.room_seat_leave);

        waitFor(() -> !AvRoomDataManager.get().isOnMic(100001));
        // Leaving sends pollQueue with key "2".
        assertEquals("2", lastRequestTo("pollQueue").params.get("key"));
    }

    @Test
    public void theOwnerMutesAndKicksTheUserOfASeatFromItsMenu() throws Exception {
        MeetRoomActivity activity = enterRoom();
        // Setting the room's uid to the logged-in user makes him its owner, which gives the seat
        // menu its mute and kick items.
        AvRoomDataManager.get().mCurrentRoomInfo.setUid(100001);

        tapSeat(activity, 0, R.id.avatar);
        tapMenu(R.string.room_seat_mute);
        waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mRoomMicInfo.isMicMute());
        // Mute sends /room/mic/lockmic for position "0". Kick then sends pollQueue for the seated
        // uid 100003 and empties the seat.
        assertEquals("0", lastRequestTo("/room/mic/lockmic").params.get("position"));

        tapSeat(activity, 0, R.id.avatar);
        tapMenu(R.string.room_seat_kick);
        waitFor(() -> AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember == null);
        assertEquals("100003", lastRequestTo("pollQueue").params.get("uid"));
    }

    @Test
    public void aUserWhoHasNotJoinedTheRoomsTurntableJoinsIt() throws Exception {
        // Copies the shipped data and gives /turnplate/start's entry sponsor 100002 and status 0.
        // That same entry then becomes getState's turntableState and the only item of its
        // turnplate list.
        JsonObject data = shippedData();
        JsonObject entry = data.getAsJsonObject("/turnplate/start").getAsJsonObject("data");
        entry.addProperty("sponsorUid", 100002);
        entry.addProperty("turnplateStatus", 0);
        JsonObject state = data.getAsJsonObject("/turnplate/getState").getAsJsonObject("data");
        state.add("turnplateState", entry);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        state.add("turnplate", entries);
        useData(data);

        MeetPartyRoomFragment room = room(enterRoom());
        // Posting SHOW_GAME_TURNTABLE on the event bus opens the turntable fragment under the tag
        // turntable.
        LiveEventBus.get().with("SHOW_GAME_TURNTABLE").post("");
        waitFor(() -> room.getChildFragmentManager().findFragmentByTag("turntable") != null);
        Fragment wheel = room.getChildFragmentManager().findFragmentByTag("turntable");
        // The join control is the second child of wsv_turntable; clicking is held off until it is
        // enabled.
        View join = ((ViewGroup) wheel.requireView().findViewById(R.id.wsv_turntable)).getChildAt(1);
        waitFor(join::isEnabled);
        join.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The join opens a fragment tagged chargeEnterRoom inside the turntable, and its OK button
        // leads to the single /turnplate/join request.
        wheel.getChildFragmentManager().findFragmentByTag("chargeEnterRoom").requireView()
                .findViewById(R.id.btn_chager_ok).performClick();

        waitFor(() -> count("/turnplate/join") == 1);
        assertEquals("100002", lastRequestTo("/turnplate/join").params.get("roomUid"));
    }
}
