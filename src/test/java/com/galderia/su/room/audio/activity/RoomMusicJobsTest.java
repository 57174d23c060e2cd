package com.galderia.su.room.audio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.player.IPlayerService;
import com.torsabex.player.bean.LocalMusicInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * Music in the room against the backend stand-in (stubs/backend/data.json): the online list, songs
 * picked from it going into the player list, and the room's music list that adds more.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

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
        RecyclerView list = loadedList(activity, 3);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.add_tv).performClick();

        waitFor(activity::isFinishing);
        List<String> names = new ArrayList<>();
        for (LocalMusicInfo info : ServiceManager.getService(IPlayerService.class).getPlayerListMusicInfos()) {
            names.add(info.getSongName());
        }
        assertTrue(names.toString(), names.contains("Morning song"));
        assertTrue(names.toString(), names.contains("Rain"));
        assertFalse(names.toString(), names.contains("Night drive"));

        AddMusicListActivity room = Robolectric.buildActivity(AddMusicListActivity.class).setup().get();
        loadedList(room, names.size());
        ArrayList<View> add = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(add, "Add music", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        add.get(0).performClick();
        assertEquals(OnlineMusicListActivity.class.getName(),
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
