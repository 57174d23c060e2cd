/*
 * Runs the red packet screens against a local server started once for the class with its default
 * data file. The tests open the records activity and wait for both record lists, and drive the
 * room send dialog through its EventHandler, including a double tap. They also open a packet in
 * the current room, both closed at once and left open, and check the gold image picked for an
 * amount. Waits go through GiftPanelJobsTest.waitFor, and requests are checked through the paths
 * and parameters the server recorded.
 */
package app.redpacket;

import static gift.GiftPanelJobsTest.enterRoom;
import static backend.StandInTestSupport.count;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.game.redpack.record.RpReceiveFragment;
import com.galderia.su.room.game.redpack.record.RpRecordActivity;
import com.galderia.su.room.game.redpack.record.RpSendFragment;
import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.redpacket.bean.RedenvelopeInfo;
import com.torsabex.room.bean.RoomInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;

/**
 * Red packets against the backend stand-in's own data file: sending one in a room, receiving and
 * opening one, and the records of the packets sent and received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPacketJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Sends the app's requests to the server that was just started.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under the view, or null if
     * there is none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theRecordsListThePacketsSentAndReceived() throws Exception {
        RpRecordActivity activity = Robolectric.buildActivity(RpRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each records page, sent or received, must fill its own list.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof RpSendFragment || page instanceof RpReceiveFragment) {
                RecyclerView list = recycler(page.requireView());
                // Both lists must hold two rows and have laid out at least one child, so the rows
                // are bound and not only counted.
                waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
                waitFor(() -> list.getChildCount() > 0);
            }
        }
        // Both record requests must have reached the server, one per page.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/redenvelope/sendRecord")));
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/redenvelope/receiveRecord")));
    }

    @Test
    public void aRoomPacketIsSentWithTheAmountAndNumberPicked() throws Exception {
        MeetRoomActivity activity = enterRoom();
        RedPacketRoomDialog dialog = RedPacketRoomDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "redPacket");
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for the dialog's amount request, then runs the looper for about half a second so
        // the reply can fill the dialog.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/redenvelope/v2/getRedenvelopeMoney")));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ArrayList<View> sendButton = new ArrayList<>();
        dialog.requireView().findViewsWithText(sendButton, activity.getString(R.string.red_packet_sends), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view carries the send label.
        assertEquals(1, sendButton.size());

        // EventHandler is an inner class, so it is built on the dialog instance and acts on that
        // dialog's state.
        RedPacketRoomDialog.EventHandler handler = dialog.new EventHandler();
        handler.switchToRoom();
        // selectMoney(2) and selectNum(3) lead to goldNum 500 and sendNum 10 in the request
        // checked below. The room switch gives type 2.
        handler.selectMoney(2);
        handler.selectNum(3);
        // the count choices read on their chips, the picked one told apart
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(dialog.requireDialog().getWindow().getDecorView()));
        // Counts the send requests made so far, so earlier tests do not affect the check below.
        long before = count("/redenvelope/sendredenvelope");
        handler.send();
        // a second tap while the first packet is on its way sends no second packet
        handler.send();

        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/redenvelope/sendredenvelope")));
        // reduce((a, b) -> b) keeps the last matching request, which is the one this test sent.
        BackendStandIn.Request sent = BackendStandIn.requests().stream()
                .filter(r -> r.path.equals("/redenvelope/sendredenvelope")).reduce((a, b) -> b).get();
        assertEquals("500", sent.params.get("goldNum"));
        assertEquals("10", sent.params.get("sendNum"));
        assertEquals("2", sent.params.get("type"));
        // 200002 is the room that enterRoom put the activity in.
        assertEquals("200002", sent.params.get("roomId"));
        waitFor(() -> !dialog.isAdded());
        // Runs the looper for 20 more rounds after the dialog closes, so a late second send would
        // still be counted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one new send request proves the double tap sent a single packet.
        assertEquals(before + 1, count("/redenvelope/sendredenvelope"));
    }

    @Test
    public void aPacketOfThisRoomIsOpenedAndShowsWhoGotWhat() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Logs in and waits until the auth service reports a signed-in user.
        auth.login("5551234567", "secret", "");
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setRoomId(200002);
        // The current room is set to the packet's room 200002, so the packet counts as one of this
        // room.
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
        RedenvelopeInfo packet = new RedenvelopeInfo();
        packet.setRedenvelopeId("300001");
        packet.setRoomId(200002);
        packet.setType("2");
        packet.setNick("Ann");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a packet closed before its claim is answered shows the server's message alone
        ReceiveRedPacketDialog closed = ReceiveRedPacketDialog.newInstance(packet);
        closed.show(activity.getSupportFragmentManager(), "closed");
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping close right after open dismisses the dialog before the claim's two-second spin
        // ends.
        closed.requireView().findViewById(R.id.iv_open).performClick();
        closed.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The claim still answers, and its message shows as a toast while no opened dialog
        // appears, as the next line checks.
        waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("openRedPacketDialog"));

        ReceiveRedPacketDialog.newInstance(packet).show(activity.getSupportFragmentManager(), "redPacket");
        shadowOf(Looper.getMainLooper()).idle();

        View packetView = activity.getSupportFragmentManager().findFragmentByTag("redPacket").requireView();
        // The close button has an image.
        assertNotNull(((ImageView) packetView.findViewById(R.id.iv_close)).getDrawable());
        // the sender's name reads on the packet
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(packetView.getRootView()));
        packetView.findViewById(R.id.iv_open).performClick();
        // The claim goes out once the packet's two-second spin is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The opened dialog appears only after the claim is answered.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("openRedPacketDialog") != null);
        // The last claim request names packet 300001.
        assertEquals("300001", BackendStandIn.requests().stream()
                .filter(r -> r.path.equals("/redenvelope/receiveRedEnvelope")).reduce((a, b) -> b).get().params.get("redenvelopeId"));
        View opened = activity.getSupportFragmentManager().findFragmentByTag("openRedPacketDialog").requireView();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView receivers = recycler(opened);
        // The opened dialog lists the two receivers from the server's data.
        waitFor(() -> receivers.getAdapter() != null && receivers.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theAmountPicksOneOfTheSevenGoldTiers() {
        // Tier bounds read from the asserts: 499 gives gold1 and 500 gives gold2, so tier 2 starts
        // at 500. 39999 gives gold6 and 40000 gives gold7, so tier 7 starts at 40000.
        assertEquals(R.mipmap.ic_redpack_gold1, shadowOf(RedPacketStateManager.getGoldDrawable(499)).getCreatedFromResId());
        assertEquals(R.mipmap.ic_redpack_gold2, shadowOf(RedPacketStateManager.getGoldDrawable(500)).getCreatedFromResId());
        assertEquals(R.mipmap.ic_redpack_gold6, shadowOf(RedPacketStateManager.getGoldDrawable(39999)).getCreatedFromResId());
        assertEquals(R.mipmap.ic_redpack_gold7, shadowOf(RedPacketStateManager.getGoldDrawable(40000)).getCreatedFromResId());
    }
}
