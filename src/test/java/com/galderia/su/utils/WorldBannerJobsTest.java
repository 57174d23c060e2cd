/*
 * Pushes a gift attachment and a lucky-win attachment into a room over the room socket, sent as a
 * given user, after entering MeetRoomActivity with GiftPanelJobsTest's helper. Each test then
 * finds the banner as the application's latest popup window and checks its views. The first test
 * also runs the virtual clock on until the banner is gone and looks for the message in the room's
 * view tree. Native graphics mode lets the banner's views lay out and draw.
 */
package com.galderia.su.utils;

import static gift.GiftPanelJobsTest.enterRoom;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.RoomLuckyRateFreeAttachment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/** A world banner that the room socket pushes shows over the room screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldBannerJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Here the backend's address is published under backend.url.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Test
    public void aGiftToAllRoomsShowsItsBannerOverTheRoom() throws Exception {
        MeetRoomActivity activity = enterRoom();
        GiftReceiveInfo gift = new GiftReceiveInfo();
        // The sender is user 100003 ("Bo") and the receiver is user 100004 ("Cy"), with one of
        // gift 11 in room 100003.
        gift.setUid(100003L);
        gift.setNick("Bo");
        gift.setTargetUid(100004L);
        gift.setTargetNick("Cy");
        gift.setGiftId(11);
        gift.setGiftNum(1);
        gift.setRoomUid(100003);
        GiftAttachment attachment = new GiftAttachment(14, 141);
        attachment.setGiftRecieveInfo(gift);

        // The attachment's JSON goes into the room as user 100003, the gift's sender.
        StandInTestSupport.sendToRoomAs(100003, 200002, attachment.toJson(true));

        // the banner shows (the popup that was shown last), slides in, holds and slides out,
        // which frees the channel for the next banner
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        // Read again after the wait, because the wait's lambda only reports whether a popup
        // exists.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // The svga_channel view marks the popup as the banner layout and not some other popup.
        assertNotNull(popup.getContentView().findViewById(R.id.svga_channel));
        // Fifteen seconds on the main looper's virtual clock runs the banner through its slide-in,
        // hold and slide-out, after which the popup must be dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(popup.isShowing());
        // and the room's world tab lists it
        waitFor(() -> shows(activity.getWindow().getDecorView(), R.id.nick1, "Bo"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aLuckyWinShowsItsBannerWithItsRateInItsFont() throws Exception {
        MeetRoomActivity activity = enterRoom();
        RoomLuckyRateFreeAttachment win = new RoomLuckyRateFreeAttachment(123, 1231);
        win.setUid(100003L);
        win.setNick("Bo");
        // A lucky rate of 50 should appear on the banner as "x50".
        win.setLuckyRate(50);
        win.setGiftNum(3);
        win.setWinGold(1500);

        StandInTestSupport.sendToRoomAs(100003, 200002, win.toJson(true));

        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        TextView rate = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rate);
        assertEquals("x50", rate.getText().toString());
        // the room's world tab lists it, on its lucky ground
        AccountScreens.clickText(activity.getWindow().getDecorView(), activity.getString(R.string.info_msg_world));
        // An empty list means AccountScreens.unreadableTexts finds nothing in the window to
        // report.
        assertEquals(List.of(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }

    /**
     * Searches the view tree depth first and returns true as soon as a view with this id shows
     * exactly this text. A matching id on a view that is not a TextView would throw at the cast.
     */
    private static boolean shows(View view, int id, String text) {
        if (view.getId() == id && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), id, text)) {
                return true;
            }
        }
        return false;
    }
}
