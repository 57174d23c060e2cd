package com.galderia.su.room.game;

import static gift.GiftPanelJobsTest.enterRoom;
import static gift.GiftPanelJobsTest.room;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.meetroom.fragment.MeetPartyRoomFragment;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.face.IFaceService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendStandIn;

/** The owner rolls the dice on the seats from the room's tools (the server's face list given). */
@RunWith(RobolectricTestRunner.class)
public class RoomDiceJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Test
    public void theOwnerRollsTheDiceFromTheRoomsTools() throws Exception {
        MeetRoomActivity activity = enterRoom();
        // The owner uid is changed on the loaded room's info after entering, so the roll is sent
        // as uid 100001.
        AvRoomDataManager.get().mCurrentRoomInfo.setUid(100001);
        // The face's resultIndexStart of 1 and resultIndexEnd of 6 bound the result that the last
        // assertion checks.
        ServiceManager.getService(IFaceService.class).onReceiveOnlineFaceJson("{\"version\":1,\"faces\":[{\"id\":7,"
                + "\"name\":\"Dice\",\"resultCount\":1,\"resultIndexStart\":1,\"resultIndexEnd\":6,\"animationDuration\":500}]}");
        MeetPartyRoomFragment room = room(activity);
        room.onMoreGameClick();
        shadowOf(Looper.getMainLooper()).idle();

        View tools = null;
        // The child fragments are scanned for the tools dialog; if several match, the last one
        // found is kept.
        for (Fragment dialog : room.getChildFragmentManager().getFragments()) {
            if (dialog instanceof RoomMoreDialog) {
                tools = dialog.requireView();
            }
        }
        RecyclerView list = tools.findViewById(R.id.recycler);
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        // Measuring and laying out happen inside the poll because the grid's items can arrive
        // later. Each pass binds any new rows before the text search.
        waitFor(() -> {
            list.measure(size, size);
            list.layout(0, 0, 2000, 2000);
            ArrayList<View> found = new ArrayList<>();
            list.findViewsWithText(found, activity.getString(R.string.dice), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, activity.getString(R.string.dice), View.FIND_VIEWS_WITH_TEXT);
        // findContainingItemView climbs from the matching label to the grid row that takes the
        // click.
        list.findContainingItemView(found.get(0)).performClick();

        // The test waits until a sendMessage request whose custom JSON contains "first":109 has
        // been logged. The latest sendMessage is then parsed below.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("sendMessage")
                && String.valueOf(r.params.get("custom")).contains("\"first\":109")));
        String custom = BackendStandIn.requests().stream().filter(r -> r.path.equals("sendMessage"))
                .reduce((a, b) -> b).get().params.get("custom");
        // The roll is the first entry of data.faceReceiveInfos in the message's custom JSON.
        JSONObject roll = JSON.parseObject(custom).getJSONObject("data").getJSONArray("faceReceiveInfos").getJSONObject(0);
        assertEquals(100001, roll.getLongValue("uid"));
        int result = roll.getJSONArray("resultIndexes").getIntValue(0);
        assertTrue(result >= 1 && result <= 6);
    }
}
