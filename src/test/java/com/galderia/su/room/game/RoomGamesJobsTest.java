package com.galderia.su.room.game;

import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.GameListAdapter;
import com.blankj.utilcode.util.Utils;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.game.fruitDish.FruitDishDialog;
import com.galderia.su.room.game.fruitDish.FruitDishRuleDialog;
import com.galderia.su.room.game.turntable.TurntableSettingDialog;
import com.galderia.su.room.meetroom.adapter.FingerGuessingGameRecordAdapter;
import com.galderia.su.room.meetroom.fragment.MeetPartyRoomFragment;
import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.web.WebViewActivityFullScreenWithStatusBar;
import com.galderia.su.utils.ShareDataStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.bean.BeanGameInfo;
import com.torsabex.im.custom.bean.FingerGuessingGameAttachment;
import com.vm.GameVm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.FruitDishBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;
import dialog.FingerGuessingGameDialog;
import dialog.FingerGuessingPkDialog;
import dialog.FingerGuessingRecordDialog;

/**
 * The room's games against the backend stand-in's own data file: the game list, the turntable
 * settings, fruit party, the egg / prize claw draws, rock-paper-scissors and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomGamesJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // BackendStandIn.start() returns the URL that the app reads from backend.url.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Polls up to 2000 times at 10 ms, about 20 seconds, and idles the main looper each pass so
     * network callbacks and posted UI work run.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static MeetRoomActivity enterRoom() throws InterruptedException {
        // The games open on ActivityUtils' top activity: let it follow this test's application.
        Utils.init(RuntimeEnvironment.getApplication());
        // Releasing the room data first drops what an earlier test's room left behind, before
        // logging in and entering again.
        AvRoomDataManager.get().release();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5551234567", "secret", "");
        waitFor(auth::isLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class);
        intent.putExtra("ROOM_UID", 100002L);
        MeetRoomActivity activity = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();
        // The test waits for ten mic queue entries, the sign that the room has loaded its seats.
        waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);
        return activity;
    }

    /**
     * The party room sits two levels deep: the activity's fl_room_content shell holds it in
     * fm_content of its own child manager.
     */
    private static MeetPartyRoomFragment room(MeetRoomActivity activity) {
        Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        return (MeetPartyRoomFragment) shell.getChildFragmentManager().findFragmentById(R.id.fm_content);
    }

    /**
     * Tests that call useData are covered by this hook even when an assertion fails partway
     * through.
     */
    @After
    public void ownDataFileOff() {
        System.clearProperty("backend.data");
    }

    /**
     * Waits until a fragment with the tag exists and has created its view, so callers can use
     * requireView at once. The cast is unchecked, so the caller's expected type must match the
     * fragment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(FragmentManager manager, String tag) throws InterruptedException {
        waitFor(() -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return (T) manager.findFragmentByTag(tag);
    }

    /**
     * Reports whether any logged request hit the path. With a null key the path alone decides;
     * otherwise the parameter must equal the value as a string, as in
     * requested("/turnplate/create", "goldNum", "100").
     */
    private static boolean requested(String path, String key, String value) {
        return BackendStandIn.requests().stream()
                .anyMatch(r -> r.path.equals(path) && (key == null || value.equals(r.params.get(key))));
    }

    /**
     * Builds a test game with the given id, the name "game <id>", and the url in both url
     * positions. The other constructor arguments are fixed.
     */
    private static BeanGameInfo game(long id, String url) {
        return new BeanGameInfo(id, "game " + id, "", url, 1, 1, url, 0, 0, 3);
    }

    @Test
    public void theGameListShowsTheRoomsGamesAndOpensAnH5GameInTheWebPage() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        room.requireView().findViewById(R.id.layourtRecentGameContainer).performClick();
        RoomGameDialog dialog = shown(room.getChildFragmentManager(), "roomGame");
        RecyclerView list = dialog.requireView().findViewById(R.id.recycler);
        // At least nine entries must load before the search, so the list is past its first,
        // partial state.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 9);
        GameListAdapter adapter = (GameListAdapter) list.getAdapter();
        BeanGameInfo dominoes = null;
        // The whole adapter is scanned, and the last item named Dominoes is kept.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof BeanGameInfo && ((BeanGameInfo) item).getName().equals("Dominoes")) {
                dominoes = (BeanGameInfo) item;
            }
        }
        assertNotNull(dominoes);
        // Clicking an H5 game must start the full-screen web activity with the game's URL among
        // its extras.
        new GameVm().onGameClick(dominoes);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivityFullScreenWithStatusBar.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()).contains("https://games.example/domino/index.html"));
    }

    @Test
    public void recentGamesComeFirstInTheShortcutsOnceEachAndAtMostFour() {
        // Both stores are emptied so that only the clicks below shape the shortcuts.
        ShareDataStore.getShareStore().putString("RECENTLY_OPEN_GAME", "[]");
        ShareDataStore.getShareStore().putString("HOT_GAME_LIST", "[]");
        GameVm vm = new GameVm();
        for (long id = 1; id <= 5; id++) {
            vm.saveClickRecord(game(id, "https://games.example/" + id));
        }
        // Game 3 is clicked again after games 1 to 5. The shortcuts then list the newest first,
        // each once, and at most four: 3, 5, 4, 2, with 1 dropped.
        vm.saveClickRecord(game(3, "https://games.example/3"));
        List<Long> ids = new ArrayList<>();
        for (BeanGameInfo info : vm.getShortcutGames()) {
            ids.add(info.getId());
        }
        assertEquals(List.of(3L, 5L, 4L, 2L), ids);
    }

    @Test
    public void aGameListWithoutHotGamesLeavesTheRecentShortcuts() throws Exception {
        JsonObject data = shippedData();
        // The shipped game list loses its hotGameList field.
        data.getAsJsonObject("/game/list").getAsJsonObject("data").remove("hotGameList");
        useData(data);
        // Clearing the cached list makes entering the room fetch the edited list instead of
        // reusing a list held from an earlier test.
        GameVm.Companion.setCachedGameList(null);
        ShareDataStore.getShareStore().putString("RECENTLY_OPEN_GAME", "[]");
        // One recent click on game 1 is stored before the room loads.
        new GameVm().saveClickRecord(game(1, "https://games.example/1"));
        try {
            enterRoom();
            waitFor(() -> GameVm.Companion.getCachedGameList() != null);
            List<Long> ids = new ArrayList<>();
            for (BeanGameInfo info : new GameVm().getShortcutGames()) {
                ids.add(info.getId());
            }
            // With no hot games in the answer, the shortcuts still hold just the recent game 1.
            assertEquals(List.of(1L), ids);
        } finally {
            // later rooms fetch the shipped list again
            GameVm.Companion.setCachedGameList(null);
        }
    }

    @Test
    public void theTurntableSettingsCreateATurntableWithTheStakePicked() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        // Posting SHOW_GAME_TURNTABLE with the shipped turntable state opens the settings dialog.
        LiveEventBus.get().with("SHOW_GAME_TURNTABLE").post("");
        TurntableSettingDialog settings = shown(room.getChildFragmentManager(), "turntableSetting");
        RecyclerView stakes = settings.requireView().findViewById(R.id.rv_turntable);
        // The three stake rows exist only once they are laid out, so the child count marks that
        // they are ready. The number shown then starts at 500.
        waitFor(() -> stakes.getChildCount() == 3);
        assertEquals("500", ((TextView) settings.requireView().findViewById(R.id.tv_turntable_num)).getText().toString());
        // The third stake is picked; the create request must then carry goldNum 100.
        stakes.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.requireView().findViewById(R.id.tv_turntable_start).performClick();
        waitFor(() -> requested("/turnplate/create", "goldNum", "100"));
    }

    @Test
    public void theSponsorStartsTheRoomsTurntableFromTheWheel() throws Exception {
        // The room's turntable state is rebuilt from the create answer, and its list is made of
        // the create and start answers. Opening the turntable then shows the wheel, tagged
        // turntable, instead of the settings.
        JsonObject data = shippedData();
        JsonObject state = data.getAsJsonObject("/turnplate/getState").getAsJsonObject("data");
        JsonObject entry = data.getAsJsonObject("/turnplate/create").getAsJsonObject("data");
        state.add("turnplateState", entry);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        entries.add(data.getAsJsonObject("/turnplate/start").getAsJsonObject("data"));
        state.add("turnplate", entries);
        useData(data);

        MeetPartyRoomFragment room = room(enterRoom());
        LiveEventBus.get().with("SHOW_GAME_TURNTABLE").post("");
        Fragment wheel = shown(room.getChildFragmentManager(), "turntable");
        ViewGroup wheelView = wheel.requireView().findViewById(R.id.wsv_turntable);
        // The wheel's second child is tapped, and the start request must carry the room's uid,
        // 100002.
        wheelView.getChildAt(1).performClick();
        waitFor(() -> requested("/turnplate/start", "roomUid", "100002"));
    }

    @Test
    public void aStakeAboveTheBalanceAsksForARechargeAndCreatesNothing() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        // The dialog is built directly with two stakes from the list "10,50", shown under the tag
        // poor.
        TurntableSettingDialog.newInstance(5, "10,50").show(room.getChildFragmentManager(), "poor");
        TurntableSettingDialog settings = shown(room.getChildFragmentManager(), "poor");
        RecyclerView stakes = settings.requireView().findViewById(R.id.rv_turntable);
        waitFor(() -> stakes.getChildCount() == 2);
        // Creates are counted before the tap, so the test can check later that no new one was
        // sent.
        long before = BackendStandIn.requests().stream().filter(r -> r.path.equals("/turnplate/create")).count();
        stakes.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // spinTurntable is called directly. The test expects the recharge dialog, chargeEnterRoom,
        // inside the settings dialog, and an unchanged create count.
        settings.spinTurntable();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settings.getChildFragmentManager().findFragmentByTag("chargeEnterRoom"));
        assertEquals(before, BackendStandIn.requests().stream().filter(r -> r.path.equals("/turnplate/create")).count());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void fruitPartyTakesABetAndShowsTheResultsAndRules() throws Exception {
        JsonObject data = shippedData();
        // The current record's createTime is stamped with the clock's present time before the data
        // is served.
        data.getAsJsonObject("/user/fruitParty/init").getAsJsonObject("data").getAsJsonObject("currentRecord")
                .addProperty("createTime", System.currentTimeMillis());
        useData(data);

        MeetRoomActivity activity = enterRoom();
        new GameVm().openGameByName("FruiPartyGame");
        // The fruit party dialog opens on the activity's own fragment manager, tagged fruitParty.
        FruitDishDialog dialog = shown(activity.getSupportFragmentManager(), "fruitParty");
        waitFor(() -> requested("/user/fruitParty/init", null, null));
        FruitDishBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        // A fruit's cell holds its picture and rate, and the top buttons show their images.
        assertSame(binding.layoutY, binding.imageG.getParent());
        assertNotNull(binding.imageP0.getDrawable());
        binding.layoutZ0.performClick(); // the 100 stake
        binding.layoutY.performClick();
        // A bet on the first fruit must reach the choose endpoint with fruitProdId 1.
        waitFor(() -> requested("/user/fruitParty/v2/choose", "fruitProdId", "1"));
        // The two taps each add a rule dialog to the game's child manager, so two are counted.
        binding.imageX.performClick();
        binding.imageO0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long rules = dialog.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FruitDishRuleDialog).count();
        assertEquals(2, rules);
        assertEquals(List.of(), AccountScreens.unreadableTexts(dialog.requireDialog().getWindow().getDecorView()));
        assertNotNull(((ImageView) binding.recyclerJ0.getChildAt(0).findViewById(R.id.iv_new)).getDrawable());
        // the user closes the game, which then hears no game picked in later tests
        binding.imageP0.performClick();
    }

    @Test
    public void thePrizeClawDrawsOnceAndManyAndShowsPoolRecordsAndRank() throws Exception {
        MeetRoomActivity activity = enterRoom();
        new GameVm().openGameByName("HitBalloonGame");
        // Opening HitBalloonGame by name shows the prize claw dialog, tagged prizeClawSmall.
        PoundEggDialog claw = shown(activity.getSupportFragmentManager(), "prizeClawSmall");
        View view = claw.requireView();
        assertSame(view.findViewById(R.id.ll_one), view.findViewById(R.id.tv_one_text).getParent());
        assertNotNull(view.findViewById(R.id.prize_claw_container).findViewById(R.id.tv_one_gold)); // on the claw's ground
        view.findViewById(R.id.ll_one).performClick();
        // The single draw must ask for type 1, and its answer must fill the won list with two
        // entries.
        waitFor(() -> requested("/user/giftPurse/v2/draw", "type", "1"));
        RecyclerView won = view.findViewById(R.id.rv_lottery_dialog);
        waitFor(() -> won.getAdapter() != null && won.getAdapter().getItemCount() == 2);
        view.findViewById(R.id.tv_game_get).performClick();
        // This is a real pause of 1.1 seconds, not looper time, before the next draw.
        Thread.sleep(1100);
        view.findViewById(R.id.ll_three).performClick();
        // The ll_three draw must ask for type 5.
        waitFor(() -> requested("/user/giftPurse/v2/draw", "type", "5"));
        view.findViewById(R.id.tv_game_pool).performClick();
        view.findViewById(R.id.tv_game_record).performClick();
        view.findViewById(R.id.tv_game_ranking).performClick();
        FragmentManager inner = claw.getChildFragmentManager();
        // Each of the three buttons opens its own child dialog, and each must load from its
        // endpoint.
        shown(inner, "poundEggPool");
        shown(inner, "poundEggRecord");
        shown(inner, "poundEggList");
        waitFor(() -> requested("/user/giftPurse/getPrizePoolGift", null, null)
                && requested("/user/giftPurse/record", null, null)
                && requested("/user/giftPurse/userDrawRank", null, null));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRockPaperScissorsRoundIsStartedWithTheHandAndGiftPicked() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        new FingerGuessingGameDialog().show(room.getChildFragmentManager(), "mora");
        FingerGuessingGameDialog game = shown(room.getChildFragmentManager(), "mora");
        View view = game.requireView();
        TextView third = view.findViewById(R.id.tv_money3);
        // The third amount reading 1000 marks that the game's info has loaded.
        waitFor(() -> "1000".equals(third.getText().toString()));
        assertEquals(List.of(), AccountScreens.unreadableTexts(game.requireDialog().getWindow().getDecorView()));
        ArrayList<View> paper = new ArrayList<>();
        view.findViewById(R.id.fl_paper).findViewsWithText(paper, game.getString(R.string.mora_paper), View.FIND_VIEWS_WITH_TEXT);
        // The paper cell must hold exactly one view with the paper label.
        assertEquals(1, paper.size());
        view.findViewById(R.id.fl_paper).performClick();
        view.findViewById(R.id.fl_gift3).performClick();
        view.findViewById(R.id.tv_confirm).performClick();
        // Paper must go out as choose 3, and the third gift slot as giftId 13.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/play/mora/confirmPk")
                && "3".equals(r.params.get("choose")) && "13".equals(r.params.get("giftId"))));
    }

    @Test
    public void aRockPaperScissorsGameWithoutGiftsIsShownAndItsGiftSlotsTapped() throws Exception {
        JsonObject data = shippedData();
        // The game info is served with an empty gift list.
        data.getAsJsonObject("/play/mora/getMoraInfo").getAsJsonObject("data").add("giftInfoVOList", new JsonArray());
        useData(data);

        MeetPartyRoomFragment room = room(enterRoom());
        new FingerGuessingGameDialog().show(room.getChildFragmentManager(), "mora");
        FingerGuessingGameDialog game = shown(room.getChildFragmentManager(), "mora");
        View view = game.requireView();
        TextView count = view.findViewById(R.id.tv_count_limit_max);
        // The count label reading 3/50 marks that the game info has been shown.
        waitFor(() -> "3/50".equals(count.getText().toString()));
        view.findViewById(R.id.fl_gift1).performClick();
        view.findViewById(R.id.fl_gift2).performClick();
        // Tapping gift slots when no gifts exist must leave the dialog added.
        assertTrue(game.isAdded());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRockPaperScissorsRoundIsJoinedFromItsRoomMessage() throws Exception {
        MeetRoomActivity activity = enterRoom();
        // The round, record 7001 from uid 100003, is sent over the room socket as that user to
        // room 200002. The socket pushes it to this client's room.
        FingerGuessingGameAttachment round = new FingerGuessingGameAttachment(34, 1);
        round.setUid(100003);
        round.setRecordId(7001);
        round.setGiftNum(1);
        round.setNick("Lina");
        StandInTestSupport.sendToRoomAs(100003, 200002, round.toJson(true));
        List<View> join = new ArrayList<>();
        // The list is cleared on each pass so views found in an earlier pass are not counted
        // twice.
        waitFor(() -> {
            join.clear();
            collect(activity.getWindow().getDecorView(), R.id.tv_start_pk, join);
            return !join.isEmpty();
        });
        assertEquals("one row for the one message", 1, join.size());
        assertEquals(List.of(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        join.get(0).performClick();
        waitFor(() -> requested("/play/mora/joinPk", "recordId", "7001"));
        // The join dialog is shown with an empty tag on the activity's manager.
        FingerGuessingPkDialog pk = shown(activity.getSupportFragmentManager(), "");
        pk.requireView().findViewById(R.id.fl_paper).performClick();
        pk.requireView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> requested("/play/mora/confirmJoinPk", "choose", "3"));
    }

    /**
     * Adds every view in the tree under root whose id matches, depth first, starting with root
     * itself.
     */
    private static void collect(View root, int id, List<View> found) {
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, found);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theRockPaperScissorsRecordsListTheRounds() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        new FingerGuessingRecordDialog().show(room.getChildFragmentManager(), "moraRecords");
        FingerGuessingRecordDialog records = shown(room.getChildFragmentManager(), "moraRecords");
        RecyclerView list = records.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first page is asked for with pageNum 0 and holds two rounds.
        assertTrue(requested("/play/mora/record", "pageNum", "0"));
        FingerGuessingGameRecordAdapter rows = (FingerGuessingGameRecordAdapter) list.getAdapter();
        assertEquals("Lina", rows.getData().get(0).getOpponentNick());
        // the user pulls the list up past its end, where the footer shows
        View pull = records.requireView().findViewById(R.id.swipe_refresh);
        // A press at y 300 and two moves to y 240 make an upward drag of 60 px on the refresh
        // layout.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 300 : 240, 0));
        }
        assertEquals(List.of(), AccountScreens.unreadableTexts(records.requireDialog().getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRecordsPageThatFailedIsAskedForAgainOnTheNextPullUp() throws Exception {
        MeetPartyRoomFragment room = room(enterRoom());
        new FingerGuessingGameDialog().show(room.getChildFragmentManager(), "mora");
        // The records dialog is opened from the game's record button and is tagged with an empty
        // string.
        shown(room.getChildFragmentManager(), "mora").requireView().findViewById(R.id.tv_finger_guessing_game_record).performClick();
        FingerGuessingRecordDialog records = shown(room.getChildFragmentManager(), "");
        RecyclerView list = records.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RefreshLayout pull = records.requireView().findViewById(R.id.swipe_refresh);
        JsonObject data = shippedData();
        // The record endpoint is made to answer with code 500, so the load of page 1 fails.
        data.getAsJsonObject("/play/mora/record").addProperty("code", 500);
        useData(data);
        assertTrue(pull.autoLoadMore());
        waitFor(() -> requested("/play/mora/record", "pageNum", "1") && !pull.isLoading());
        // With the shipped answer back, a second pull must ask for page 1 again and grow the list
        // to four rows.
        System.clearProperty("backend.data");
        assertTrue(pull.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The latest records request still names page 1, so the failed page was asked for again,
        // not skipped.
        assertEquals("1", StandInTestSupport.lastRequestTo("/play/mora/record").params.get("pageNum"));
    }

    @Test
    public void theMatchGameFindsARoomAndEntersIt() throws Exception {
        MeetRoomActivity activity = enterRoom();
        new MatchGameDialog().show(activity.getSupportFragmentManager(), "match");
        MatchGameDialog match = shown(activity.getSupportFragmentManager(), "match");
        match.requireView().findViewById(R.id.g1).performClick();
        // The first game cell must start a match with gameType 1.
        waitFor(() -> requested("/room/game/match/user", "gameType", "1"));
        Intent room = null;
        // The dialog reads the answer when its countdown ends, 1 to 9 seconds after the tap.
        for (int i = 0; i < 2000 && room == null; i++) {
            // Each pass idles the looper, then takes the next started intent. Only an intent for
            // room 100001 ends the loop; any other intent is consumed and skipped.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getLongExtra("ROOM_UID", 0) == 100001L) {
                room = next;
            }
        }
        assertNotNull("no room entered", room);
        assertEquals(MeetRoomActivity.class.getName(), room.getComponent().getClassName());
    }
}
