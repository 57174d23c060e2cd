/*
 * Opens the voice room activity for owner 100002 against the BackendStandIn server and waits until
 * the ten mic seats are loaded. Before each test it then opens the gift panel through the room
 * fragment and waits for the panel's four gifts and 1000 gold. Seats and gifts are picked by
 * tapping laid-out list rows. Sends are checked by counting the /gift/sendV3 requests the backend
 * recorded. The static enterRoom, room and waitFor are shared with BrabeZaVmTest.
 */
package gift;

import static com.galderia.su.ui.AccountScreens.onFirstScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.meetroom.fragment.MeetPartyRoomFragment;
import com.galderia.su.room.meetroom.widget.gift.GiftDCView;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.SocketNetEaseManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/**
 * Sending a gift in the voice room through the gift panel, against the backend stand-in's own
 * data file (two users on the seats, four gifts, 1000 gold).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPanelJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears a data-file override so the server uses its own data, whose seats, gifts and gold
        // the tests rely on.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    private MeetRoomActivity activity;
    private GiftPanelDialog panel;

    /**
     * Up to 500 rounds of idling plus a 10 ms sleep, about 5 s, before failing with "timed out".
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static MeetRoomActivity enterRoom() throws InterruptedException {
        // Drops a room left by an earlier test, so the wait below sees this room's seats and not
        // an old map.
        AvRoomDataManager.get().release();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5551234567", "secret", "");
        waitFor(auth::isLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class);
        intent.putExtra("ROOM_UID", 100002L);
        // setup() takes the activity through create, start and resume, with the room uid in its
        // intent.
        MeetRoomActivity activity = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();
        // Ten entries in the mic queue map mean the room's seats have arrived from the backend.
        waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);
        return activity;
    }

    public static MeetPartyRoomFragment room(MeetRoomActivity activity) {
        // The room page is a child of the shell fragment in fl_room_content, not of the activity's
        // own fragment manager.
        Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        return (MeetPartyRoomFragment) shell.getChildFragmentManager().findFragmentById(R.id.fm_content);
    }

    @Before
    public void openPanel() throws Exception {
        activity = enterRoom();
        room(activity).onSendGiftClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is a dialog, so it is read as Robolectric's latest dialog once the click has
        // been idled.
        panel = (GiftPanelDialog) ShadowDialog.getLatestDialog();
        RecyclerView gifts = panel.findViewById(R.id.rv_gift_panel_gifts);
        waitFor(() -> gifts.getAdapter().getItemCount() == 4);
        TextView gold = panel.findViewById(R.id.tv_gift_panel_gold);
        waitFor(() -> "1000".equals(gold.getText().toString()));
    }

    /**
     * list is the RecyclerView id, position the adapter row, and child the id of a view inside the
     * row, with 0 meaning the row itself.
     */
    private void tap(int list, int position, int child) {
        RecyclerView recycler = panel.findViewById(list);
        // Without a measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null; a 1000 px square holds the rows tapped
        // here.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        recycler.measure(size, size);
        recycler.layout(0, 0, 1000, 1000);
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? item : item.findViewById(child)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long giftRequests() {
        // Only exact /gift/sendV3 paths count, and each target of a send is its own request.
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/gift/sendV3")).count();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen
    public void aGiftGoesToEachSeatPickedAndIsShownInTheRoom() throws Exception {
        long before = giftRequests();
        // A frame leaves after a few seconds of the room's clock, which its animations move on;
        // it and the effect play over the room, whole on its first screen.
        GiftDCView frames = activity.findViewById(R.id.gift_dc);
        // Set from the pre-draw listener, which runs on every draw of the frame container, so the
        // wait below passes once any frame child has been seen on the first screen.
        AtomicBoolean framed = new AtomicBoolean();
        frames.getViewTreeObserver().addOnPreDrawListener(() -> {
            // Each drawn step of a frame's entrance, which slides it in from off the screen's side.
            for (int i = 0; i < frames.getChildCount(); i++) {
                if (onFirstScreen(frames.getChildAt(i))) {
                    framed.set(true);
                }
            }
            return true;
        });
        tap(R.id.rv_gift_panel_seats, 0, R.id.avatar_container);
        tap(R.id.rv_gift_panel_seats, 1, R.id.avatar_container);
        tap(R.id.rv_gift_panel_gifts, 0, 0);
        panel.findViewById(R.id.btn_gift_panel_send).performClick();

        // Two seats picked and one gift sent give two requests.
        waitFor(() -> giftRequests() == before + 2);
        Set<String> targets = BackendStandIn.requests().stream().filter(r -> r.path.equals("/gift/sendV3"))
                .skip(before).map(r -> r.params.get("targetUid")).collect(Collectors.toSet());
        // Seats 0 and 1 hold users 100003 and 100004 in the backend data.
        assertEquals(Set.of("100003", "100004"), targets);
        waitFor(framed::get);
        // The custom payload is matched as text, and String.valueOf turns an absent param into
        // "null" instead of throwing.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("sendMessage")
                && String.valueOf(r.params.get("custom")).contains("\"first\":3")));
        View effects = activity.findViewById(R.id.gift_v2_view);
        ArrayList<View> shown = new ArrayList<>();
        waitFor(() -> {
            // The effect view shows the gift's count text, and the first match must lie on the
            // first screen.
            effects.findViewsWithText(shown, "x1", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
        assertTrue(onFirstScreen(shown.get(0)));
    }

    @Test
    public void thePanelSaysWhatIsMissingAndSendsNothing() throws Exception {
        long before = giftRequests();
        View send = panel.findViewById(R.id.btn_gift_panel_send);

        send.performClick();
        assertEquals(panel.getContext().getString(R.string.gift_panel_choose_gift), ShadowToast.getTextOfLatestToast());

        tap(R.id.rv_gift_panel_gifts, 0, 0);
        send.performClick();
        assertEquals(panel.getContext().getString(R.string.gift_panel_choose_receiver), ShadowToast.getTextOfLatestToast());

        tap(R.id.rv_gift_panel_seats, 0, R.id.avatar_container);
        // The gift at position 3 costs more than the 1000 gold shown, so even with a gift and a
        // receiver picked the send is refused.
        tap(R.id.rv_gift_panel_gifts, 3, 0);
        send.performClick();
        assertEquals(panel.getContext().getString(R.string.gift_panel_gold_not_enough), ShadowToast.getTextOfLatestToast());
        // Idles so that a request queued by any of the clicks would be recorded before the count
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, giftRequests());
    }

    @Test
    public void aGiftWithoutItsSendersMemberInfoIsShownInTheChat() throws Exception {
        // The gift info carries only the target's nickname, and no sender member info is set on
        // the message.
        GiftReceiveInfo gift = new GiftReceiveInfo();
        gift.setTargetNick("Zoe");
        gift.setGiftId(1);
        gift.setGiftNum(1);
        GiftAttachment attachment = new GiftAttachment(3, 31);
        attachment.setGiftRecieveInfo(gift);
        ChatRoomMessage message = new ChatRoomMessage("200002", "");
        message.setRoute("sendMessageReport");
        message.setAttachment(attachment);

        // Feeds the message straight into the room's message handling, with no network round trip.
        SocketNetEaseManager.get().addMessagesImmediately(message);

        ArrayList<View> shown = new ArrayList<>();
        // Passes once "Zoe" appears anywhere in the activity's window, which is how the chat line
        // is found.
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(shown, "Zoe", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }
}
