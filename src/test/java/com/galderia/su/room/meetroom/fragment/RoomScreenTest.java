/*
 * Walks as a user would from the home tab of the main screen into the user's own room, on a
 * phone-sized screen, then checks what the room presents. The checks cover light title and seat
 * text, views on the first screen, clickable views that draw something, a sent message shown, and
 * PK and banner views hidden. light() tests a text colour against a fixed threshold. draws() and
 * drawingNothing() walk the view tree recursively; the second collects the names of shown
 * clickable views for which the first finds nothing drawn. awaitTrue and onFirstScreen come from
 * AccountScreens.
 */
package com.galderia.su.room.meetroom.fragment;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.onFirstScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.AccountScreens;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;

/**
 * The room as a user sees it on entering it from the main screen (stubs/backend/data.json): its
 * title and seats read on its black background, the message box with the newest message, the
 * message entry and the bottom bar stand on its first screen, each control it shows draws
 * something, and the views of a PK, a team PK, a red packet and an entering user's banner wait
 * for theirs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen
public class RoomScreenTest {

    /**
     * Clearing backend.data makes the backend use its shipped data rather than a file chosen by
     * another class.
     */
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

    /**
     * Light only when alpha and each of red, green and blue exceed 0xC0 (192). Opaque white
     * 0xFFFFFFFF passes, while grey 0xFF808080 fails on all three colour channels.
     */
    private static boolean light(TextView text) {
        int color = text.getCurrentTextColor();
        return Color.alpha(color) > 0xC0 && Color.red(color) > 0xC0 && Color.green(color) > 0xC0 && Color.blue(color) > 0xC0;
    }

    /** Whether the view draws something: an image, a background, a text or hint, or a child that does. */
    private static boolean draws(View view) {
        // A view with zero width or height counts as drawing nothing, even with a background or
        // image.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view.getBackground() != null) {
            return true;
        }
        // An image or text view is judged by its own content alone.
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof TextView) {
            // Empty text still counts when a hint is set, as in an empty entry field.
            return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        }
        // Only shown children count, so a container whose children are all hidden or draw nothing
        // fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.isShown() && draws(child)) {
                return true;
            }
        }
        return false;
    }

    /** The shown views under root with a click listener that draw nothing. */
    private static void drawingNothing(View root, ArrayList<String> found) {
        // isShown is false for every descendant of a hidden view, so the whole hidden subtree is
        // skipped.
        if (!root.isShown()) {
            return;
        }
        if (root.hasOnClickListeners() && !draws(root)) {
            // The resource entry name is used when the view has an id, otherwise its toString, so
            // the failing assertion names the view.
            found.add(root.getId() == View.NO_ID ? root.toString() : root.getResources().getResourceEntryName(root.getId()));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            drawingNothing(((ViewGroup) root).getChildAt(i), found);
        }
    }

    @Test
    public void theRoomShowsItsSeatsMessagesEntryAndBarOnItsFirstScreenAndNoPkRedPacketOrBannerBeforeOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 0's fragment is tagged main_fragment_0. Its my-room entry is matched by content
        // description, not by text.
        main.selectTab(0);
        awaitTrue(() -> main.getSupportFragmentManager().findFragmentByTag("main_fragment_0") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        ArrayList<View> myRoom = new ArrayList<>();
        home.requireView().findViewsWithText(myRoom, home.getString(R.string.a2_home_my_room), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        myRoom.get(0).performClick();
        Intent[] entered = new Intent[1];
        // Drains every started activity and keeps the last MeetRoomActivity intent, since other
        // activities may be started along the way.
        awaitTrue(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (MeetRoomActivity.class.getName().equals(next.getComponent().getClassName())) {
                    entered[0] = next;
                }
            }
            return entered[0] != null;
        });
        // The room is built from the captured intent, because Robolectric does not launch started
        // activities by itself.
        MeetRoomActivity room = Robolectric.buildActivity(MeetRoomActivity.class, entered[0]).setup().get();
        awaitTrue(() -> AvRoomDataManager.get().mMicQueueMemberMap.size() == 10);

        TextView title = room.findViewById(R.id.room_title);
        // The title view must show the title held in the loaded room info.
        awaitTrue(() -> AvRoomDataManager.get().mCurrentRoomInfo.getTitle().contentEquals(title.getText()));
        assertTrue(title.isShown() && light(title));
        ArrayList<View> seated = new ArrayList<>();
        room.findViewById(R.id.micro_view).findViewsWithText(seated,
                AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(0).mChatRoomMember.getNick(), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the seat area shows seat 0's nickname.
        assertEquals(1, seated.size());
        assertTrue(seated.get(0).isShown() && seated.get(0).getHeight() > 0 && light((TextView) seated.get(0)));
        // the seats, the message box, the message entry and the bottom bar stand on the room's first screen
        assertTrue(onFirstScreen(seated.get(0)));
        for (int shown : new int[]{R.id.message_view, R.id.icon_pub_msg_layout, R.id.bottom_view}) {
            assertTrue(room.getResources().getResourceEntryName(shown), onFirstScreen(room.findViewById(shown)));
        }
        ArrayList<String> drawingNothing = new ArrayList<>();
        drawingNothing(room.getWindow().getDecorView(), drawingNothing);
        // Any shown clickable view that draws nothing fails here, listed by name.
        assertEquals(new ArrayList<String>(), drawingNothing);
        // a message typed in the entry shows in the message box, newest, on the first screen
        room.findViewById(R.id.icon_pub_msg_layout).performClick();
        ((EditText) room.findViewById(R.id.input_edit)).setText("hello room");
        ArrayList<View> send = new ArrayList<>();
        room.getWindow().getDecorView().findViewsWithText(send, room.getString(R.string.room_send), View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        ArrayList<View> sent = new ArrayList<>();
        awaitTrue(() -> {
            // Cleared each round so the first-screen check looks at the latest match.
            sent.clear();
            room.findViewById(R.id.message_view).findViewsWithText(sent, "hello room", View.FIND_VIEWS_WITH_TEXT);
            return !sent.isEmpty() && onFirstScreen(sent.get(0));
        });
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(room.getWindow().getDecorView()));
        // None of these PK, team PK, red-packet and entering-user views may be shown before such
        // an event.
        for (int pkView : new int[]{R.id.tvRedNickname, R.id.tvProgressBlue, R.id.tvBrabeZaTime, R.id.ivBrabeZaBg,
                R.id.tv_pk_time, R.id.tv_redpack_num, R.id.tv_msg_name}) {
            assertFalse(room.getResources().getResourceEntryName(pkView), room.findViewById(pkView).isShown());
        }
    }
}
