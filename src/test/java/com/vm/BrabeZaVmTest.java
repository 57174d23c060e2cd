/*
 * Drives the team PK flow of BrabeZaVm on Robolectric against the BackendStandIn server, which
 * starts once per class. The info LiveData of BrabeZaStore.INSTANCE is the shared state that the
 * assertions read. Each test starts logged in, with the room info released and the store emptied,
 * so a value left by an earlier test cannot satisfy a wait. The first test walks the owner path
 * from the room's tools dialog through launch, start and a fetched result. The second checks the
 * bar-width arithmetic, and the third checks that each refused case only toasts and sends no
 * /room/team/pk request.
 */
package com.vm;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adapter.InRoomPkSelectTimeAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.game.RoomMoreDialog;
import com.galderia.su.room.inroompk.BrabeZaSelectTimeDialog;
import com.galderia.su.room.meetroom.fragment.MeetPartyRoomFragment;
import com.galderia.su.ui.AccountScreens;
import com.google.gson.Gson;
import com.galderia.su.room.inroompk.BrabeZaResultDialog;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.data.bean.room.RoomPkInfoBean;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanBrabeZaInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import brabeza.BrabeZaStore;
import gift.GiftPanelJobsTest;
import kotlin.Pair;

/**
 * The in-room team PK against the backend stand-in (stubs/backend/data.json): the owner opens it
 * from the room's tools, picks a time from the room's PK config, prepares and starts the PK, the
 * running scores become the bar widths, the result shows the winners; and the checks that keep
 * others from opening one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrabeZaVmTest {

    /**
     * The uid the owner checks compare against: the third test shows preparePk accepting a room
     * whose uid is ME and refusing one owned by 100002.
     */
    private static final long ME = 100001;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Drops a data-file override that another class may have set, so start() serves its
        // default data; backend.url then carries the address that start() returns.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void done() {
        // Releases the room info left by the last test, so later classes in the same run start
        // without a current room.
        AvRoomDataManager.get().release();
    }

    @Before
    public void logIn() throws Exception {
        AvRoomDataManager.get().release();
        // Empties the store so that the waits on a non-null info and the final assertNull see only
        // what this test produced.
        BrabeZaStore.INSTANCE.getBrabeZaInfo().setValue(null);
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    /**
     * Polls up to 2000 times, idling the main looper and sleeping 10 ms each round, so about 20 s
     * of wall time pass before the assert fails with "timed out". The condition is checked once
     * more after the loop.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Installs a bare RoomInfo with the given owner uid and subType and a fixed room id, with no
     * activity, for the checks that only read the current room.
     */
    private static void enterRoom(long ownerUid, int subType) {
        RoomInfo room = new RoomInfo();
        room.setUid(ownerUid);
        room.setRoomId(200001);
        room.setSubType(subType);
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
    }

    private static long teamPkRequests() {
        // Counts every request whose path begins with /room/team/pk, launch and start alike, so an
        // equal count before and after proves nothing of the team PK reached the backend.
        return BackendStandIn.requests().stream().filter(r -> r.path.startsWith("/room/team/pk")).count();
    }

    /** Taps the row of a list that shows the text, once the list shows it. */
    private static void tapRow(RecyclerView list, String text) throws InterruptedException {
        // findViewsWithText appends to found, so each poll adds to the same list; the first match
        // is taken once any exists.
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // findContainingItemView climbs from the matched text to the row's item view, and the
        // click goes to that row rather than to the text view itself.
        list.findContainingItemView(found.get(0)).performClick();
        // the app's taps wait a second for the next one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theOwnerPreparesAndLaunchesATeamPkWithATimeFromTheConfigAndSeesTheResult() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Reuses the gift test's room entry, which logs in again and waits until the ten mic seats
        // are loaded.
        MeetRoomActivity activity = GiftPanelJobsTest.enterRoom();
        // Making ME the owner lets preparePk pass its owner check, which otherwise only toasts.
        AvRoomDataManager.get().mCurrentRoomInfo.setUid(ME);
        MeetPartyRoomFragment room = GiftPanelJobsTest.room(activity);
        room.requireView().findViewById(R.id.room_more_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tools dialog is a child fragment of the room fragment; get() throws if the tap did
        // not add one.
        RoomMoreDialog tools = (RoomMoreDialog) room.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoomMoreDialog).findFirst().get();
        tapRow(tools.requireView().findViewById(R.id.recycler), activity.getString(R.string.team_pk));

        BrabeZaSelectTimeDialog dialog = (BrabeZaSelectTimeDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("InRoomPkSelectTimeDialog");
        RecyclerView times = dialog.requireView().findViewById(R.id.rv);
        // The time choices come from the room's PK config in the backend data: four entries held
        // as minute strings, whose rows read "10 min" and so on.
        waitFor(() -> times.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("5", "10", "15", "30"),
                ((InRoomPkSelectTimeAdapter) times.getAdapter()).getCurrentList());
        tapRow(times, "10 min");
        // After the pick, AccountScreens.unreadableTexts must report nothing in the dialog's
        // window.
        assertEquals(List.of(), AccountScreens.unreadableTexts(dialog.requireDialog().getWindow().getDecorView()));
        dialog.requireView().findViewById(R.id.tvStartPkMode).performClick();
        waitFor(() -> BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue() != null);
        // Status 1 is what the store holds once the launch succeeds; 2 after start and 3 after the
        // fetch below are the next states the test waits for.
        assertEquals(Integer.valueOf(1), BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue().getPkStatus());
        // The parameters travel sealed in "ed" (SignatureInterceptor), so only the path shows here.
        lastRequestTo("/room/team/pk/launch");

        // Bo on seat 1 plays for red, Dee on seat 5 for blue; the room's PK bar now reads Start PK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Advancing the clock a second before this also lets the Start PK tap through, since the
        // app ignores a tap that comes within a second of the last one.
        TextView startPk = room.requireView().findViewById(R.id.tvBrabeZaTime);
        assertEquals(activity.getString(R.string.start_pk), startPk.getText().toString());
        // The ivBrabeZaQna image must be set once the bar reads Start PK.
        assertNotNull(((ImageView) room.requireView().findViewById(R.id.ivBrabeZaQna)).getDrawable());
        startPk.performClick();
        waitFor(() -> Integer.valueOf(2).equals(BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue().getPkStatus()));
        lastRequestTo("/room/team/pk/start");

        // A fresh BrabeZaVm fetches the PK info from the backend with false as its argument; the
        // test then waits until the stored status reaches 3.
        new BrabeZaVm().fetchPkInfo(false);
        waitFor(() -> Integer.valueOf(3).equals(BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue().getPkStatus()));
        BeanBrabeZaInfo result = BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue();
        // The result dialog is shown by hand with the fetched info rather than waited for, so only
        // how it lays out that info is checked.
        new BrabeZaResultDialog(result).show(activity.getSupportFragmentManager(), "result");
        shadowOf(Looper.getMainLooper()).idle();
        TextView redTop = activity.getSupportFragmentManager().findFragmentByTag("result")
                .requireView().findViewById(R.id.tvNicknameRed);
        // The red side's top entry shows the nickname "Me" from the fetched result.
        assertEquals("Me", redTop.getText().toString());
        assertNotNull(((ImageView) redTop.getRootView().findViewById(R.id.ivClose)).getDrawable());
    }

    /**
     * Red 10 against blue 90 gives red a tenth of the total, yet the bar gives red 0.2 of the
     * screen width and blue 0.8, so the trailing side keeps a fifth. With both scores at 0 there
     * is no ratio, and the two widths come out equal.
     */
    @Test
    public void theScoreBarKeepsAFifthForTheTrailingTeamAndSplitsEvenlyWithoutScores() {
        BrabeZaVm vm = new BrabeZaVm();
        int width = ScreenUtils.getScreenWidth();
        BeanBrabeZaInfo info = new Gson().fromJson("{\"redScore\": 10, \"blueScore\": 90}", BeanBrabeZaInfo.class);
        Pair<Integer, Integer> widths = vm.calculateScoreProgress(info);
        assertEquals((int) (width * 0.2f), (int) widths.getFirst());
        assertEquals((int) (width * 0.8f), (int) widths.getSecond());

        info.setRedScore(0);
        info.setBlueScore(0);
        widths = vm.calculateScoreProgress(info);
        assertEquals(widths.getFirst(), widths.getSecond());
    }

    /**
     * Four refused cases in turn, each read from the latest toast: an owner other than ME, room PK
     * info with pkStatus 1, a room of subType 1, and a start with no mic taken.
     */
    @Test
    public void onlyTheOwnerOfARoomThatCanHostItOpensATeamPk() throws Exception {
        BrabeZaVm vm = new BrabeZaVm();
        // Taken before any call, so only requests from this test can change the count.
        long before = teamPkRequests();

        enterRoom(100002, 2);
        vm.preparePk("10", null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.only_the_room_owner_to_open),
                ShadowToast.getTextOfLatestToast());

        enterRoom(ME, 2);
        // ME owns this room, so this refusal comes from the passed RoomPkInfoBean with pkStatus 1,
        // not from the owner check.
        vm.preparePk("10", new Gson().fromJson("{\"pkStatus\": 1}", RoomPkInfoBean.class));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.team_pk_model_1v1_tip),
                ShadowToast.getTextOfLatestToast());

        enterRoom(ME, 1);
        // Owner and no PK info, but subType 1 is refused with the ten-seat tip, while subType 2
        // passed that check above.
        vm.preparePk("10", null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.team_pk_10_seat_tip),
                ShadowToast.getTextOfLatestToast());

        enterRoom(ME, 2);
        vm.startPk("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_on_mic_first),
                ShadowToast.getTextOfLatestToast());

        // A second idle lets anything still queued run before the counts are compared, so a late
        // request would show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, teamPkRequests());
        assertNull(BrabeZaStore.INSTANCE.getBrabeZaInfo().getValue());
        // Neither call reached the prepared state, so preparePkState stays unset.
        assertFalse(vm.getPreparePkState().getValue() != null);
    }
}
