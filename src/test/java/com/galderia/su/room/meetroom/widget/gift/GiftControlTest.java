/*
 * Drives GiftControl inside a LinearLayout of a Robolectric activity, letting it show two gift
 * frames at once, and watches the layout's children and the first frame's count. Each gift is
 * built from a uid, a gift id and a count. A gift with the same uid and gift id as a shown frame
 * updates that frame instead of adding a child. A second sender takes the other frame, and a third
 * sender's gifts stay queued once both frames are taken.
 */
package com.galderia.su.room.meetroom.widget.gift;

import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.linkedaudio.channel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The room's gift queue: at most the frames given show at once, a gift like the one a frame
 * shows raises that frame's count, and the others wait for a free frame.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftControlTest {

    private LinearLayout layout;
    private GiftControl control;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set on the activity before the control adds any view to the layout.
        activity.setTheme(R.style.AppTheme);
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
        // The 2 is the number of frames that may show together, and the test fills both.
        control = new GiftControl(activity).attachLayout(layout, 2);
    }

    /**
     * The nick follows the uid, so uid "1" gives "nick1", and the time is the current clock.
     */
    private static PkWinItemAdapter gift(String uid, String giftId, int count) {
        PkWinItemAdapter gift = PkWinItemAdapter.obtain();
        gift.setUid(uid);
        gift.setNick("nick" + uid);
        gift.setGiftId(giftId);
        gift.setGiftNum(count);
        gift.setTime(System.currentTimeMillis());
        return gift;
    }

    @Test
    public void aLikeGiftRaisesTheShownCountAndOthersWaitForAFrame() throws Exception {
        control.sendGift(gift("1", "5", 3), true);
        // A frame is added to the layout later rather than during sendGift, so the test polls
        // until the first child exists.
        waitFor(() -> layout.getChildCount() == 1);
        GiftFrameLayout frame = (GiftFrameLayout) layout.getChildAt(0);

        control.sendGift(gift("1", "5", 4), true);
        // The gift matches the shown frame on uid and gift id, so no second child appears. The
        // count becomes the new gift's 4, not 3 + 4 = 7.
        assertEquals(1, layout.getChildCount());
        assertEquals(4, frame.getGiftCount());

        // A different sender needs its own frame, which is the second and last one.
        control.sendGift(gift("2", "5", 1), true);
        waitFor(() -> layout.getChildCount() == 2);
        control.sendGift(gift("3", "5", 1), true);
        control.sendGift(gift("3", "5", 2), true);
        // Sleeping and then draining the main looper lets delayed display work run before the
        // check that sender 3 still has no frame and waits in the queue.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, layout.getChildCount());
        assertEquals(false, control.isQueueEmpty());
    }
}
