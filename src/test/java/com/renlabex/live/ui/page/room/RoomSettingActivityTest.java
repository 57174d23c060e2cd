/*
 * Checks the room settings screen as seen by the room owner. Before each test the user logs in,
 * and a RoomInfo with uid ME, room 200001 and gift effect switch 1 is set as the current room in
 * AvRoomDataManager. Each test finds the settings list in the window, gives it an explicit size so
 * that its rows bind, and drives its switches and arrows while the BackendStandIn backend records
 * room/update requests. The tests cover toggling gift effects, scrolling recycled rows without
 * sending updates, the room prompt staying on when the settings open again, and opening the game
 * and mic modes when the PK is not running.
 */
package com.renlabex.live.ui.page.room;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.google.gson.Gson;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanBrabeZaInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import brabeza.BrabeZaStore;

/**
 * The room settings that the owner opens from the room's tools, against the backend stand-in
 * (stubs/backend/data.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomSettingActivityTest {

    /**
     * The uid given to the current room in setup.
     */
    private static final long ME = 100001;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void enterMyRoom() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(ME);
        room.setRoomId(200001);
        // This starting value is what the test expects to show as an unchecked gift-effects switch
        // at row 2.
        room.setGiftEffectSwitch(1);
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // Unlike the other files' waits, this one runs the looper without advancing its clock,
            // so delayed posts do not fire while it waits.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView findList(View view) {
        // A depth-first search that returns the first RecyclerView in child order, or null when
        // the tree has none.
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

    @Test
    public void theOwnerTurnsGiftEffectsOnAndOffFromTheSettingsList() throws Exception {
        RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        assertNotNull(list);
        // Nine rows are expected, and the tests below address rows by position (2, 5, 6 and 7).
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        // Measured 3000 px tall so that every one of the nine rows is laid out and has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);

        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // A row that opens a page shows its arrow.
        ImageView arrow = null;
        // Stops at the first laid-out row whose arrow is visible. If no arrow is visible, arrow
        // stays null and the assertion after the loop throws.
        for (int i = 0; i < list.getChildCount() && arrow == null; i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.iv_room_setting_right);
            arrow = icon.getVisibility() == View.VISIBLE ? icon : null;
        }
        assertNotNull(arrow.getDrawable());

        // Row 2 holds the gift-effects switch, and setChecked fires its listener just as a tap
        // would.
        CompoundButton giftEffects = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.s_room_setting_select);
        assertEquals(false, giftEffects.isChecked());
        giftEffects.setChecked(true);

        // Each toggle waits for its toast first because the update answers asynchronously:
        // switching on sends roomPurview 0, and switching off sends 1.
        waitFor(() -> activity.getString(R.string.room_start_success_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", lastRequestTo("/room/update").params.get("roomPurview"));

        giftEffects.setChecked(false);
        waitFor(() -> activity.getString(R.string.room_close_success_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", lastRequestTo("/room/update").params.get("roomPurview"));
    }

    /**
     * height decides how many rows fit: 3000 lays out all nine, while 150 leaves most rows off
     * screen so that scrolling recycles holders.
     */
    private static RecyclerView shownList(RoomSettingActivity activity, int height) throws InterruptedException {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    @Test
    public void scrollingTheSettingsChangesNoSetting() throws Exception {
        RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        // a short list: rows scrolled away are reused for the rows that come in
        RecyclerView list = shownList(activity, 150);
        // The count is taken once the list is shown, so only an update caused by scrolling could
        // change it.
        long updates = count("/room/update");
        for (int i = 0; i < 20; i++) {
            // Ten steps of 100 px down, then ten back up, so rows leaving the screen are rebound
            // to the rows coming in.
            list.scrollBy(0, i < 10 ? 100 : -100);
        }
        // Thirty idle rounds with real sleeps give any update that a rebinding started time to
        // reach the backend and show a toast.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(updates, count("/room/update"));
    }

    @Test
    public void theRoomPromptTurnedOnStaysOnWhenTheSettingsOpenAgain() throws Exception {
        RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        CompoundButton prompt = shownList(activity, 3000).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.s_room_setting_select);
        assertFalse(prompt.isChecked());
        prompt.setChecked(true);
        // The first screen is finished before a new one is built, so the second screen can only
        // show the prompt as on if the choice was kept.
        activity.finish();
        RoomSettingActivity again = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
        CompoundButton shown = shownList(again, 3000).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.s_room_setting_select);
        assertTrue(shown.isChecked());
    }

    @Test
    public void withATeamPkThatIsNotRunningTheOwnerChangesTheGameAndMicModes() throws Exception {
        // The shared store gets a PK info with pkStatus 0 before the screen opens; the finally
        // puts null back so later tests do not inherit it.
        BrabeZaStore.INSTANCE.getBrabeZaInfo().setValue(new Gson().fromJson("{\"pkStatus\": 0}", BeanBrabeZaInfo.class));
        try {
            RoomSettingActivity activity = Robolectric.buildActivity(RoomSettingActivity.class).setup().get();
            RecyclerView list = shownList(activity, 3000);
            // Row 7's arrow opens the fragment tagged gameMode, which exists only after the idle
            // lets the transaction commit.
            list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.iv_room_setting_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("gameMode"));
            // Row 6's arrow shows the mic-mode layout with no idle needed, and the latest toast
            // must not be the one that says a PK is ongoing.
            list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.iv_room_setting_right).performClick();
            assertEquals(View.VISIBLE, activity.mBinding.layout.getVisibility());
            assertFalse(activity.getString(R.string.pk_ongoing_cannot_operate).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BrabeZaStore.INSTANCE.getBrabeZaInfo().setValue(null);
        }
    }
}
