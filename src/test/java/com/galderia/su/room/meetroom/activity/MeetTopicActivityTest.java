/*
 * Robolectric tests for MeetTopicActivity, the editor for the room topic title and content. Before
 * each test, the user is logged in and a current room with a known description is put into
 * AvRoomDataManager, which is where the activity takes its title from. The save helper clicks the
 * view labelled with the save string. Sent updates are checked through the /room/update requests
 * that BackendStandIn has recorded.
 */
package com.galderia.su.room.meetroom.activity;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The room topic as its owner edits it, against the backend stand-in (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetTopicActivityTest {

    /**
     * The logged-in user's uid, used here as the room owner.
     */
    private static final long ME = 100001;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears backend.data so it is unset when BackendStandIn.start() runs, then publishes the
        // returned address as backend.url.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void enterMyRoom() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        // Login completes asynchronously, so the test polls isLogin while idling the looper rather
        // than assuming success right after login() returns.
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(ME);
        room.setRoomId(200001);
        // The first test expects this description to show up as the prefilled title.
        room.setRoomDesc("Old topic");
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
    }

    /**
     * Up to 2000 rounds of idling the main looper and sleeping 10 ms; the test fails with "timed
     * out" if the condition still does not hold afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * findViewsWithText matches views whose text contains the save string, ignoring case, and the
     * first match in tree order is the one clicked. The looper is idled afterwards so work posted
     * by the click runs.
     */
    private static void save(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.save),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts /room/update requests over BackendStandIn's whole history, so a test compares counts
     * taken before and after an action rather than testing for zero.
     */
    private static long roomUpdates() {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/room/update")).count();
    }

    @Test
    public void theOwnerSavesTheTopicTitleAndContent() throws Exception {
        MeetTopicActivity activity = Robolectric.buildActivity(MeetTopicActivity.class).setup().get();
        // Shows that the activity read the title from the current room at setup.
        assertEquals("Old topic", activity.edtTopicTitle.getText().toString());

        activity.edtTopicTitle.setText("Weekend jam");
        activity.edtTopicContent.setText("Bring a song");
        save(activity);

        waitFor(activity::isFinishing);
        // The title is sent as roomDesc and the content as roomNotice in a single update request.
        BackendStandIn.Request request = lastRequestTo("/room/update");
        assertEquals("Weekend jam", request.params.get("roomDesc"));
        assertEquals("Bring a song", request.params.get("roomNotice"));
    }

    @Test
    public void anEmptyTitleIsNotSaved() {
        MeetTopicActivity activity = Robolectric.buildActivity(MeetTopicActivity.class).setup().get();
        // Only updates count: the log-in's own requests may still be arriving.
        long before = roomUpdates();

        // With an empty title, saving must show the empty_topic toast, send no update and keep the
        // activity open.
        activity.edtTopicTitle.setText("");
        save(activity);

        assertEquals(activity.getString(R.string.empty_topic), ShadowToast.getTextOfLatestToast());
        assertEquals(before, roomUpdates());
        assertFalse(activity.isFinishing());
    }
}
