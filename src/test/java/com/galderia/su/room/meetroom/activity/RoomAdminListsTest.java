/*
 * Robolectric tests for the owner's room admin list (MeetManagerListActivity) and room black list
 * (MeetBlackListActivity). Before each test, the user is logged in and room 200001, owned by uid
 * 100001, is set as the current room, which the list requests take their roomId from. removeFirst
 * waits for a row count, lays the list out, long-presses the first row and confirms the dialog.
 * The tests then wait for the list to shrink and check the requests that BackendStandIn recorded,
 * including the black list's paging offset.
 */
package com.galderia.su.room.meetroom.activity;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The room owner's admin list and black list against the backend stand-in
 * (stubs/backend/data.json): each lists its members, and a long press and a confirmation take one off.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminListsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears backend.data so it is unset when BackendStandIn.start() runs; the returned
        // address becomes backend.url.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void enterMyRoom() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        // The admin actions need a logged-in session, so setup blocks until isLogin turns true.
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(100001);
        room.setRoomId(200001);
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
    }

    /**
     * Up to 2000 rounds of main-looper idling plus a 10 ms sleep, then fails with "timed out" if
     * the condition is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the list to show count rows, then long-presses the first and confirms. */
    private static RecyclerView removeFirst(Activity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for the exact count means the backend's rows are bound before row 0 is touched.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        // Rows get view holders only after a measure and layout at 1080x1920; without them
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The long press goes to the ll_black view inside the row, and it opens the confirmation
        // dialog whose positive button is clicked next.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_black).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return list;
    }

    @Test
    public void theOwnerTakesAnAdminOffTheAdminList() throws Exception {
        Activity activity = Robolectric.buildActivity(MeetManagerListActivity.class).setup().get();
        // The admin list starts with two rows, and removing the first leaves one.
        RecyclerView list = removeFirst(activity, 2);

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        BackendStandIn.Request request = lastRequestTo("/imroom/v1/markChatRoomManager");
        // The first admin row belongs to uid 100002, and it is removed with is_add "false". The
        // admin fetch used the current room's id, 200001.
        assertEquals("100002", request.params.get("account"));
        assertEquals("false", request.params.get("is_add"));
        assertEquals("200001", lastRequestTo("/imroom/v1/fetchRoomManagers").params.get("roomId"));
    }

    @Test
    public void theOwnerLiftsABanAndTheEmptyBlackListSaysSo() throws Exception {
        Activity activity = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        // Checks that the black list's back icon received a drawable.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_black_back)).getDrawable());
        // The black list starts with one banned user, 100004, so lifting that ban empties it.
        RecyclerView list = removeFirst(activity, 1);

        waitFor(() -> list.getAdapter().getItemCount() == 0);
        BackendStandIn.Request request = lastRequestTo("/imroom/v1/markChatRoomBlackList");
        assertEquals("100004", request.params.get("account"));
        assertEquals("false", request.params.get("is_add"));
        // The unblockUserAgora request for 100004 is awaited rather than read at once, since it
        // can arrive after the list has already emptied.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/room/v2/unblockUserAgora")
                && "100004".equals(r.params.get("targetUid"))));
    }

    @Test
    public void theBlackListAsksForTheNextPageAfterTheRowsItShows() throws Exception {
        Activity activity = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The first page shows one row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // autoLoadMore() returns true when it starts a load. The next page brings the list to two
        // rows, and the request's start is "1", the number of rows already shown.
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.srl_black)).autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", lastRequestTo("/imroom/v1/fetchRoomBlackList").params.get("start"));
    }
}
