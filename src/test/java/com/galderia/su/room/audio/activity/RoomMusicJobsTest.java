package com.galderia.su.room.audio.activity;

import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.AccountScreens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import com.renlabex.framework.service.ServiceManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.torsabex.PreferencesUtils;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.bean.LocalMusicInfo;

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

import backend.BackendStandIn;

/**
 * Music in the room against the backend stand-in (stubs/backend/data.json): the online list, songs
 * picked from it going into the player list, and the room's music list that adds more.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomMusicJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Polls up to 2000 times at 10 ms, about 20 seconds, and idles the main looper each time so
     * network callbacks reach the views.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Waits for the adapter to report the given row count, then measures and lays out the list in
     * a 1080 by 1920 box. Before that layout pass, findViewHolderForAdapterPosition returns null
     * for every row.
     */
    private static RecyclerView loadedList(Activity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void songsPickedFromTheOnlineListGoIntoThePlayerList() throws Exception {
        OnlineMusicListActivity activity = Robolectric.buildActivity(OnlineMusicListActivity.class).setup().get();
        // The shipped data holds three online songs.
        RecyclerView list = loadedList(activity, 3);
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_all_sel)).getDrawable());

        // Rows 0 and 2 are picked. The checks below expect them to be Morning song and Rain, and
        // the unpicked row, Night drive, to stay out.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.add_tv).performClick();

        // The online list finishes itself once the picks are added, so the player list is read
        // only after that.
        waitFor(activity::isFinishing);
        List<String> names = new ArrayList<>();
        for (LocalMusicInfo info : ServiceManager.getService(IPlayerService.class).getPlayerListMusicInfos()) {
            names.add(info.getSongName());
        }
        assertTrue(names.toString(), names.contains("Morning song"));
        assertTrue(names.toString(), names.contains("Rain"));
        assertFalse(names.toString(), names.contains("Night drive"));

        AddMusicListActivity room = Robolectric.buildActivity(AddMusicListActivity.class).setup().get();
        // The room's music list must show one row per song now in the player list.
        RecyclerView songs = loadedList(room, names.size());
        assertNotNull(((ImageView) songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn)).getDrawable());
        ArrayList<View> add = new ArrayList<>();
        // The add button is found by its content description, "Add music", because the search flag
        // matches descriptions as well as text.
        room.getWindow().getDecorView().findViewsWithText(add, "Add music", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        assertEquals(OnlineMusicListActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFullPageOfOnlineSongsLeavesTheNextPagesToLoad() throws Exception {
        // The first shipped song is copied 50 times, with ids m1 to m50, so the page served is
        // full. With 50 rows per page, the list cannot tell it has reached its end.
        JsonObject data = shippedData();
        JsonObject music = data.getAsJsonObject("/sysMusic/getCurrentMusics").getAsJsonObject("data");
        JsonArray page = new JsonArray();
        for (int i = 1; i <= 50; i++) {
            JsonObject song = music.getAsJsonArray("list").get(0).getAsJsonObject().deepCopy();
            song.addProperty("id", "m" + i);
            page.add(song);
        }
        music.add("list", page);
        useData(data);
        try {
            OnlineMusicListActivity activity = Robolectric.buildActivity(OnlineMusicListActivity.class).setup().get();
            RecyclerView list = loadedList(activity, 50);
            RefreshLayout more = activity.findViewById(R.id.refresh_layout);

            assertTrue(more.autoLoadMore());
            // Reaching 100 rows means the second request also came back with 50 songs.
            waitFor(() -> list.getAdapter().getItemCount() == 100 && !more.isLoading());
            assertTrue("a full second page ended the list", more.autoLoadMore());
            // A request for pageNum 3 shows that the full second page did not end the list.
            waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> "3".equals(r.params.get("pageNum"))));
        } finally {
            System.clearProperty("backend.data");
        }
    }

    private static LocalMusicInfo song(long id, String name) {
        LocalMusicInfo song = new LocalMusicInfo();
        song.setLocalId(id);
        song.setSongName(name);
        song.setRemoteUri("http://127.0.0.1/" + id + ".mp3");
        return song;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theRoomsPlayerPlaysPausesAndGoesToTheNextSong() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5551234567", "secret", "");
        waitFor(auth::isLogin);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class);
        intent.putExtra("ROOM_UID", 100002L);
        MeetRoomActivity activity = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();
        // Ten entries in the mic queue mark that the room has finished loading.
        waitFor(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);
        IPlayerService player = ServiceManager.getService(IPlayerService.class);
        player.addOnlineMusicToPlayerList(List.of(song(1, "Morning song"), song(2, "Rain")));
        PreferencesUtils.setMusciSettin(1);

        // Posting on the ROOM_ITEM_MUSIC channel brings up the music box, and idling delivers the
        // post before the lookup.
        LiveEventBus.get().with("ROOM_ITEM_MUSIC").post("");
        shadowOf(Looper.getMainLooper()).idle();
        View playPause = activity.findViewById(R.id.music_play_pause);
        // The player's box holds its controls.
        assertSame(playPause, activity.findViewById(R.id.music_box_layout).findViewById(R.id.music_play_pause));
        // The player state is checked as a number: 1 after the first tap on Morning song, 2 after
        // the second tap, and 1 again after next, which moves to Rain.
        playPause.performClick();
        assertEquals(1, player.getState());
        assertEquals("Morning song", player.getCurrent().getSongName());
        playPause.performClick();
        assertEquals(2, player.getState());
        activity.findViewById(R.id.music_play_next).performClick();
        assertEquals(1, player.getState());
        assertEquals("Rain", player.getCurrent().getSongName());
        assertEquals(List.of(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }
}
