package com.galderia.su.utils;

import static gift.GiftPanelJobsTest.enterRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.galderia.su.room.MeetRoomActivity;
import com.torsabex.bean.BeanWorldBannerGift;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import backend.BackendStandIn;

/** A world banner that the server sends shows its text over the room screen. */
@RunWith(RobolectricTestRunner.class)
public class WorldBannerJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Test
    public void aGiftBannerShowsItsTextOverTheRoom() throws Exception {
        MeetRoomActivity activity = enterRoom();
        BeanWorldBannerGift banner = new BeanWorldBannerGift("", "", "", 100003L);
        banner.setContentEn("Bo sent a Rocket to Ann");

        NotificationBannerManager.getInstance().showBanner(activity, banner);

        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ArrayList<View> found = new ArrayList<>();
        popup.getContentView().findViewsWithText(found, "Bo sent a Rocket to Ann", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // it slides in, holds and slides out, which frees the channel for the next banner
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(popup.isShowing());
    }
}
