package com.renlabex.live.ui.page.roomEdit;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.AccountScreens;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Creating a room on the room create/edit page against the backend stand-in
 * (stubs/backend/data.json): name, cover and tag, and the checks that stop an incomplete room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomEditActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void logIn() throws Exception {
        // Clears the current room, since the rename test stores one in the shared
        // AvRoomDataManager and a create test run after it would otherwise see that room.
        AvRoomDataManager.get().release();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    /**
     * Runs queued main-thread tasks and sleeps 10 ms per round, for up to 2000 rounds; fails with
     * "timed out" if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RoomEditActivity openCreatePage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomEditActivity.class);
        // The create extra set to true selects create mode; the rename test leaves it out and the
        // page instead loads the current room.
        intent.putExtra(RoomEditActivity.Companion.getFromCreateKey(), true);
        RoomEditActivity activity = Robolectric.buildActivity(RoomEditActivity.class, intent).setup().get();
        RecyclerView tags = activity.mBinding.recyclerView;
        waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);
        // Measures and lays out the list at 1080 by 400 so view holders exist; without this
        // findViewHolderForAdapterPosition returns null.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 400);
        return activity;
    }

    @Test
    public void aNamedRoomWithCoverAndTagIsCreatedAndEntered() throws Exception {
        RoomEditActivity activity = openCreatePage();

        activity.mBinding.roomName.setText("Jam room");
        // The cover is set straight on the view model's LiveData rather than through an image
        // pick.
        activity.roomEditVM.getRoomAvatar().setValue("http://127.0.0.1/cover.png");
        // Clicking row 1 selects the tag named "Music", which the open request later sends as
        // tagId "2".
        activity.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Music", activity.roomEditVM.getTagName().getValue());
        // subtitleText acts as the submit control: it runs the checks and, when they pass, sends
        // the open request.
        activity.mBinding.subtitleText.performClick();

        Activity page = activity;
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // return it afterwards.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(MeetRoomActivity.class.getName(), started.getComponent().getClassName());
        // ROOM_UID carries the logged-in user's uid, the owner of the new room.
        assertEquals(100001L, started.getLongExtra("ROOM_UID", 0));
        BackendStandIn.Request request = lastRequestTo("/room/v2/open");
        assertEquals("Jam room", request.params.get("title"));
        assertEquals("2", request.params.get("tagId"));
        assertEquals("3", request.params.get("type"));
    }

    @Test
    public void aRoomNeedsACoverThenANameThenATag() throws Exception {
        RoomEditActivity activity = openCreatePage();
        int opens = roomOpenRequests();

        // With a name but no cover, the cover tip is shown first.
        activity.mBinding.roomName.setText("Jam room");
        activity.mBinding.subtitleText.performClick();
        assertEquals(activity.getString(R.string.room_cover_empty_tips), ShadowToast.getTextOfLatestToast());

        activity.roomEditVM.getRoomAvatar().setValue("http://127.0.0.1/cover.png");
        // Once a cover is set, an empty name gives the name tip.
        activity.mBinding.roomName.setText("");
        activity.mBinding.subtitleText.performClick();
        assertEquals(activity.getString(R.string.room_name_empty_tips), ShadowToast.getTextOfLatestToast());

        // With cover and name but no tag clicked, the tag tip is shown, so the checks run cover,
        // then name, then tag.
        activity.mBinding.roomName.setText("Jam room");
        activity.mBinding.subtitleText.performClick();
        assertEquals(activity.getString(R.string.room_tag_empty_tips), ShadowToast.getTextOfLatestToast());

        // Runs any queued main-thread work, so a request a click might have started would show up
        // in the count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opens, roomOpenRequests());
    }

    @Test
    public void theOwnerRenamesHisRoomAndTheChangeIsSaved() throws Exception {
        // A current room with a title and cover and no create extra puts the page in edit mode,
        // prefilled from this room.
        RoomInfo room = new RoomInfo();
        room.setUid(100001);
        room.setRoomId(200001);
        room.setTitle("Old name");
        room.setAvatar("http://127.0.0.1/cover.png");
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
        RoomEditActivity activity = Robolectric.buildActivity(RoomEditActivity.class).setup().get();
        assertEquals("Old name", activity.roomEditVM.getRoomName().getValue());
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));

        activity.mBinding.roomName.setText("New name");
        activity.mBinding.subtitleText.performClick();

        // A successful save shows the save toast and finishes the page; the update request sends
        // the room id taken from the current room.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.room_save_success), ShadowToast.getTextOfLatestToast());
        BackendStandIn.Request request = lastRequestTo("/room/update");
        assertEquals("New name", request.params.get("title"));
        assertEquals("200001", request.params.get("roomId"));
    }

    private static int roomOpenRequests() {
        int opens = 0;
        for (BackendStandIn.Request request : BackendStandIn.requests()) {
            if (request.path.equals("/room/v2/open")) {
                opens++;
            }
        }
        return opens;
    }
}
