/*
 * Places two rooms in a two-column grid, lays the list out by hand and taps the second cell. Then
 * it reads the activity the tap started and checks which room uid the tap passed on.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.torsabex.home.HomeRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A tap on a room of a home list opens that room. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomAdapterTest {

    private static HomeRoom room(long uid) {
        // Only the title and uid are set, so the test does not depend on other room fields.
        HomeRoom room = new com.google.gson.Gson().fromJson("{\"title\":\"Room\"}", HomeRoom.class);
        room.setUid(uid);
        return room;
    }

    @Test
    public void aTappedRoomIsOpenedByItsOwner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        HotRoomAdapter adapter = new HotRoomAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.submitList(Arrays.asList(room(100002), room(100003)));
        // Runs the posted main-thread work, so the submitted list is in the adapter before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Without an explicit measure and layout, the RecyclerView has no child views and
        // getChildAt would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        // Child 1 is the second cell of the first row, which holds room 100003.
        list.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetRoomActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of matching.
        assertEquals(100003L, started.getLongExtra(MeetRoomActivity.ROOM_UID, -1));
    }
}
