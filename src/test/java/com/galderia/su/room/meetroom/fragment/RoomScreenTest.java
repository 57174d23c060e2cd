package com.galderia.su.room.meetroom.fragment;

import static com.galderia.su.ui.A1Screens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.MainActivity;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import backend.BackendStandIn;

/**
 * The room as a user sees it on entering it from the main screen (stubs/backend/data.json): its
 * title and seats read on its black background, and the views of a PK, a team PK, a red packet and
 * an entering user's banner wait for theirs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class RoomScreenTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        awaitTrue(auth::isLogin);
    }

    private static boolean light(TextView text) {
        int color = text.getCurrentTextColor();
        return Color.alpha(color) > 0xC0 && Color.red(color) > 0xC0 && Color.green(color) > 0xC0 && Color.blue(color) > 0xC0;
    }

    @Test
    public void theRoomShowsItsTitleAndSeatsOnItsBackgroundAndNoPkRedPacketOrBannerBeforeOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(0);
        awaitTrue(() -> main.getSupportFragmentManager().findFragmentByTag("main_fragment_0") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        ArrayList<View> myRoom = new ArrayList<>();
        home.requireView().findViewsWithText(myRoom, home.getString(R.string.a2_home_my_room), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        myRoom.get(0).performClick();
        Intent[] entered = new Intent[1];
        awaitTrue(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (MeetRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    entered[0] = next;
                }
            }
            return entered[0] != null;
        });
        MeetRoomActivity room = Robolectric.buildActivity(MeetRoomActivity.class, entered[0]).setup().get();
        awaitTrue(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);

        TextView title = room.findViewById(R.id.room_title);
        awaitTrue(() -> AvRoomDataManager.get().mCurrentRoomInfo.getTitle().contentEquals(title.getText()));
        assertTrue(title.isShown() && light(title));
        ArrayList<View> seated = new ArrayList<>();
        room.findViewById(R.id.micro_view).findViewsWithText(seated,
                AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember.getNick(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, seated.size());
        assertTrue(seated.get(0).isShown() && seated.get(0).getHeight() > 0 && light((TextView) seated.get(0)));
        // the seats stand on the room's first screen, not below it
        int[] at = new int[2];
        seated.get(0).getLocationOnScreen(at);
        assertTrue(at[1] >= 0 && at[1] + seated.get(0).getHeight() <= room.getWindow().getDecorView().getHeight());
        for (int pkView : new int[]{R.id.tvRedNickname, R.id.tvProgressBlue, R.id.tvBrabeZaTime, R.id.ivBrabeZaBg,
                R.id.tv_pk_time, R.id.tv_redpack_num, R.id.tv_msg_name}) {
            assertFalse(room.getResources().getResourceEntryName(pkView), room.findViewById(pkView).isShown());
        }
    }
}
