package app.treasure;

import static gift.GiftPanelJobsTest.enterRoom;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendStandIn;
import gift.GiftPanelDialog;

/**
 * The room's jewel box against the backend stand-in's own data file: the box opens from the
 * room's icon with its rewards, a box is opened with the rewards won, and its gift button leads
 * to the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class JewelBoxJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Test
    public void theBoxShowsItsRewardsOpensWithThePrizesAndLeadsToTheGifts() throws Exception {
        MeetRoomActivity activity = enterRoom();
        activity.findViewById(R.id.iv_jewel_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JewelBoxDialog box = (JewelBoxDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) box.findViewById(R.id.iv_how)).getDrawable());
        RecyclerView rewards = box.findViewById(R.id.recyclerView);
        // The first of the two rewards shows as the picture of the rates, the rest in the list.
        waitFor(() -> rewards.getAdapter() != null && rewards.getAdapter().getItemCount() == 1);
        assertEquals("0", BackendStandIn.requests().stream()
                .filter(r -> r.path.equals("/treasureBox/findTreasureReward")).reduce((a, b) -> b).get().params.get("boxLevel"));
        // the box of that level and the golden back show the images that the code names
        assertNotNull(((ImageView) box.findViewById(R.id.iv_jewel_box)).getDrawable());
        assertNotNull(((ImageView) box.findViewById(R.id.iv_back_golden)).getDrawable());
        assertEquals(List.of(), AccountScreens.unreadableTexts(box.getWindow().getDecorView()));

        OpenJewelBoxDialog opened = new OpenJewelBoxDialog(activity, 1);
        opened.show();
        RecyclerView prizes = opened.findViewById(R.id.recyclerView);
        waitFor(() -> prizes.getAdapter() != null && prizes.getAdapter().getItemCount() == 2);
        assertNotNull(((ImageView) opened.findViewById(R.id.iv_close_box)).getDrawable());
        opened.dismiss();

        box.findViewById(R.id.btn_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftPanelDialog);
    }
}
