/*
 * Robolectric tests for MeetBgSelActivity, the room background picker, and for MeetSettingActivity
 * opening it, with BackendStandIn recording every request the app sends. BackendStandIn is started
 * once for the class, and its address is published as the backend.url system property. Each test
 * builds an activity and loads the official-backgrounds grid, waiting until both items have
 * arrived. It then clicks through the screens and checks three things: the result handed back, the
 * intent sent out, and the last request recorded for a path.
 */
package com.galderia.su.room.meetroom.activity;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.meetroom.fragment.BgOfficialRoomFragment;
import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Picking a room background among the official ones, and opening the picker from the room
 * settings, against the backend stand-in (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetBgSelActivityTest {

    /**
     * Serves as both the room owner's uid in the picker's extras and the expected roomUid
     * parameter of the background list request.
     */
    private static final long ME = 100001;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears any backend.data value left in the JVM so it is absent when
        // BackendStandIn.start() runs; the address that start() returns becomes backend.url.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Polls up to 2000 times, idling the main looper and then sleeping 10 ms each round, so the
     * wait lasts at least about 20 seconds before failing with "timed out". Idling is what lets
     * callbacks posted to the main looper, such as network replies, actually run under
     * Robolectric.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Depth-first search in pre-order: the view itself is checked first, then each child subtree
     * in index order, and the first RecyclerView met wins. Returns null when the tree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The roomUid and roomId extras are put as longs (ME and 200001L), and setup() drives the
     * activity through its create and resume steps before it is returned.
     */
    private static MeetBgSelActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetBgSelActivity.class);
        intent.putExtra("backPic", "1");
        intent.putExtra("roomUid", ME);
        intent.putExtra("roomId", 200001L);
        return Robolectric.buildActivity(MeetBgSelActivity.class, intent).setup().get();
    }

    /**
     * Keeps the first BgOfficialRoomFragment found, since the page == null check stops later ones
     * from replacing it. The test fails here if the fragment manager holds none.
     */
    private static RecyclerView officialBackgrounds(MeetBgSelActivity activity) throws InterruptedException {
        Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BgOfficialRoomFragment && page == null) {
                page = fragment;
            }
        }
        assertNotNull(page);
        RecyclerView grid = findList(page.requireView());
        // Waits for exactly two items, the number of official backgrounds the backend returns for
        // this room.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Without an explicit measure and layout at 1080x1920 no rows are bound, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    @Test
    public void anOfficialBackgroundIsPickedAndHandedBack() throws Exception {
        MeetBgSelActivity activity = open();
        // Checks that the back icon actually received a drawable once the activity was set up.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_back)).getDrawable());
        RecyclerView grid = officialBackgrounds(activity);
        assertEquals(String.valueOf(ME), lastRequestTo("/room/bg/v3/list").params.get("roomUid"));

        // Selects the first item (position 0) and confirms with the ok button.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select_bg).performClick();
        activity.findViewById(R.id.ok_layout).performClick();

        assertTrue(activity.isFinishing());
        // The activity finishes with result code 2, and position 0 comes back as selectIndex "1".
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("selectIndex"));
    }

    @Test
    public void theRoomSettingsOpenThePickerFromTheBackgroundRowAndSaveItsChoice() throws Exception {
        // MeetSettingActivity needs a logged-in user and a current room in AvRoomDataManager, with
        // backPic "1". The same RoomInfo is also passed in the "roomInfo" extra.
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(ME);
        room.setRoomId(200001);
        room.setBackPic("1");
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetSettingActivity.class);
        intent.putExtra("roomInfo", room);
        MeetSettingActivity settings = Robolectric.buildActivity(MeetSettingActivity.class, intent).setup().get();

        // Clicking the background row starts the picker for a result. The picker's intent is read
        // off the shadow rather than launched, and it carries the room's current backPic "1".
        settings.findViewById(R.id.bg_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(MeetBgSelActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("1", picker.intent.getStringExtra("backPic"));

        // Delivers a picker result by hand: code 2 with selectIndex "2". The Save view is then
        // located by its text, taking the first match, and the update request sent on save must
        // carry backPic "2".
        shadowOf(settings).receiveResult(picker.intent, 2, new Intent().putExtra("selectIndex", "2"));
        ArrayList<View> save = new ArrayList<>();
        settings.getWindow().getDecorView().findViewsWithText(save, settings.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        waitFor(() -> settings.isFinishing());
        assertEquals("2", lastRequestTo("/room/update").params.get("backPic"));
    }

    @Test
    public void aBackgroundNotYetBoughtAsksBeforeItIsUsed() throws Exception {
        MeetBgSelActivity activity = open();
        RecyclerView grid = officialBackgrounds(activity);

        // Picks the second item (position 1) and confirms; idling the looper lets whatever the
        // click posts run before the window is inspected.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select_bg).performClick();
        activity.findViewById(R.id.ok_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // AccountScreens.unreadableTexts must report an empty list for the window's views.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));

        // Unlike position 0, confirming this item leaves the activity open and shows a dialog
        // instead of handing back a result.
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
