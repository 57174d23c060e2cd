package com.renlabex.live.ui.page.room.pk;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Room-against-room PK against the backend stand-in (stubs/backend/data.json): the PK hall with
 * the invites, the running PKs and the winners, and a PK launched for a picked time.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomPkJobsTest {

    /**
     * Uid given both to the current room's owner and to the member seated in the accept test, so
     * the owner and the seated member are the same user.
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
        // Log-in completes asynchronously, so the room is only set up once isLogin reports true.
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(ME);
        room.setRoomId(200001);
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
    }

    /**
     * Makes up to 2000 rounds of running queued main-thread tasks and sleeping 10 ms, about 20
     * seconds in all, then fails with "timed out" if the condition is still false; the sleep gives
     * the network threads time to post their results.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void thePkHallShowsTheInvitesTheRunningPksAndTheWinners() throws Exception {
        // setup() runs create, start and resume, so the NavHostFragment has already shown its
        // start destination.
        RoomPKActivity activity = Robolectric.buildActivity(RoomPKActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        Fragment page = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(page instanceof PkMainFragment);
        PkViewModel vm = ((PkMainFragment) page).pkVM;

        // Only history and winners are waited for; invites and records are asserted straight away,
        // so they must already be set once the first two are.
        waitFor(() -> vm.getPkHistory().getValue() != null && vm.getPkWinners().getValue() != null);
        assertEquals(2, vm.getPkInvites().getValue().size());
        assertEquals(2, vm.getPkRecords().getValue().size());
        assertEquals("Cy", vm.getPkHistory().getValue().get(0).getCreatorNick());
        assertEquals(1, vm.getPkWinners().getValue().size());
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }

    @Test
    public void theOwnerOnMicAcceptsAnInviteAndLeavesTheHall() throws Exception {
        // ME is seated at key -1 of the mic queue map before the activity is built, which is how
        // this test puts the owner on mic.
        IMChatRoomMember me = new IMChatRoomMember();
        me.setUid(ME);
        me.setAccount(String.valueOf(ME));
        AvRoomDataManager.get().mMicQueueMemberMap.put(-1, new RoomQueueInfo(null, me));
        RoomPKActivity activity = Robolectric.buildActivity(RoomPKActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_host);
        PkMainFragment page = (PkMainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The invites list is found by its adapter type, not by id; see waitingList.
        RecyclerView invites = waitingList(page.requireView());
        waitFor(() -> invites.getAdapter().getItemCount() == 2);
        // Robolectric does not lay out this list on its own here, and without a measure and layout
        // pass findViewHolderForAdapterPosition returns null.
        invites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        invites.layout(0, 0, 1080, 1920);

        // Clicking the first invite's tvTime opens a confirmation dialog, and its positive button
        // accepts the invite.
        invites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTime).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Accepting closes the hall, so the test waits for the activity to finish and then looks
        // for the accept request.
        waitFor(activity::isFinishing);
        lastRequestTo("/room/pk/recive");
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView whose adapter is a
     * WaitPkAdapter, or null when the tree has none.
     */
    private static RecyclerView waitingList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PkMainFragment.WaitPkAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = waitingList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPkIsLaunchedFromTheRoomForThePickedTime() throws Exception {
        // The view model is used on its own, with no activity; "10" is the picked time, passed as
        // a string.
        PkViewModel vm = new PkViewModel();
        vm.startPk("10");

        waitFor(() -> vm.getPkStartEvent().getValue() != null);
        assertEquals(200, vm.getPkStartEvent().getValue().getCode());
        // The parameters travel sealed in "ed" (SignatureInterceptor), so only the path shows here.
        lastRequestTo("/room/pk/create");
    }
}
