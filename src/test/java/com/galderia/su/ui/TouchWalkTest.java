/*
 * Walks the app from the splash through log-in by ID, the main screen's tabs and the settings
 * screen. Each step is a touch event sent to the window root, against a freshly started backend
 * with no data file. Each screen is opened from the intents the one before it started. On each
 * screen, assertUsable walks the view tree and lists clickable views that are zero-sized, or that
 * lie off the window outside any scrolling parent, and the list has to be empty. Typing and
 * waiting for the log-in use the AccountScreens helpers.
 */
package com.galderia.su.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galderia.su.ui.launch.activity.SplashActivity;
import com.galderia.su.ui.login.activity.IdLoginActivity;
import com.galderia.su.ui.login.activity.LoginActivity;
import com.galderia.su.ui.me.setting.activity.SettingActivity;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.AfterClass;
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

import backend.BackendStandIn;

/**
 * The way in by touch on a phone of 360 by 740 dp: from the launcher to the log-in, the log-in by ID, the four
 * tabs of the main screen and the settings row of Me. Each step is a touch at the middle of the control, so a
 * control that another view covers is not reached; on each screen passed, every control that the code listens
 * to has a size and lies on the screen, or in a part that scrolls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class TouchWalkTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears any data file that another class set, so the backend starts without one.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        BackendStandIn.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the program until it starts a screen of the given class, and opens that screen. */
    private static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        // The one-slot array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        AccountScreens.awaitTrue(() -> {
            Intent started;
            // Every pending started intent is drained each round and the last one of the wanted
            // class is kept, so intents for other screens do not hide it.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(started.getComponent().getClassName())) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        });
        // The activity is built with the started intent so that its extras reach it.
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        idle();
        return activity;
    }

    private static boolean scrolls(View view) {
        // Climbs parents until one is not a View. Any scrolling container on the way exempts the
        // view from the on-screen check.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Gives names like "TextView#tv_login 'Log in'". A view with no id skips the id part.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }

    /** The shown controls of the screen that are 0 px or lie, outside a scrolling part, off the screen. */
    private static void unusable(View view, Rect screen, List<String> found) {
        if (!view.isShown()) {
            return;
        }
        // Only views with click listeners count as controls, but the children below are walked
        // either way.
        if (view.hasOnClickListeners()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The box is in screen coordinates and is compared with a rect the size of the decor
            // view, placed at 0,0.
            Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (box.isEmpty()) {
                found.add(name(view) + " is 0 px");
            } else if (!scrolls(view) && !screen.contains(box)) {
                found.add(name(view) + " lies off the screen at " + box.toShortString());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            unusable(((ViewGroup) view).getChildAt(i), screen, found);
        }
    }

    private static void assertUsable(Activity activity) {
        View window = activity.getWindow().getDecorView();
        List<String> found = new ArrayList<>();
        unusable(window, new Rect(0, 0, window.getWidth(), window.getHeight()), found);
        // Comparing with an empty list puts every problem found into the failure message, under
        // the activity's name.
        assertEquals(activity.getClass().getSimpleName(), new ArrayList<String>(), found);
    }

    /** A finger's tap at the middle of the view, sent to its window as a device sends it. */
    private static void touch(View view) {
        // Unlike performClick, the touch goes through the window's dispatch, so a view that covers
        // the middle receives it instead.
        assertTrue(name(view) + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View window = view.getRootView();
        float left = at[0] + view.getWidth() / 2f;
        float top = at[1] + view.getHeight() / 2f;
        // Only the right and bottom edges are checked here, against the root view's size.
        assertTrue(name(view) + " is off the screen", left < window.getWidth() && top < window.getHeight());
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, left, top, 0);
        // Both events share one down time and the release comes 50 ms later: a short tap, not a
        // long press.
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, left, top, 0);
        window.dispatchTouchEvent(press);
        window.dispatchTouchEvent(release);
        // The events came from obtain, so they are recycled once they have been dispatched.
        press.recycle();
        release.recycle();
        idle();
    }

    @Test
    public void aUserLogsInByTouchAndReachesEachTabAndTheSettings() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash starts MainActivity, which starts LoginActivity when nobody is logged in, so
        // the two are opened in that order.
        MainActivity main = opened(MainActivity.class);
        LoginActivity login = opened(LoginActivity.class);
        assertUsable(login);
        touch(login.findViewById(R.id.bt_login_id));
        IdLoginActivity byId = opened(IdLoginActivity.class);
        assertUsable(byId);
        AccountScreens.type(byId, R.id.et_phone, "5550100");
        AccountScreens.type(byId, R.id.et_pw, "secret");
        touch(byId.findViewById(R.id.tv_login));
        AccountScreens.awaitTrue(ServiceManager.getService(IAuthService.class)::isLogin);
        // A finished log-in must close both the ID screen and the log-in screen.
        assertTrue(byId.isFinishing() && login.isFinishing());

        ViewGroup tabs = main.findViewById(R.id.main_tab_layout);
        int[] tabIds = {R.id.main_home_tab, R.id.main_moment_tab, R.id.main_msg_tab, R.id.main_me_tab};
        // Visits moments, messages, me, home and then me again, so a return to a tab already made
        // is covered too.
        for (int index : new int[]{1, 2, 3, 0, 3}) {
            touch(tabs.findViewById(tabIds[index]));
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("main_fragment_" + index);
            assertNotNull(page);
            assertTrue(page.isVisible());
            assertUsable(main);
        }
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        ArrayList<View> settings = new ArrayList<>();
        // The settings row is found by its string's text inside Me's view.
        me.requireView().findViewsWithText(settings, me.getString(R.string.me_link_settings), View.FIND_VIEWS_WITH_TEXT);
        View row = settings.get(0);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true); // the user scrolls to it
        idle();
        touch(row);
        assertUsable(opened(SettingActivity.class));
    }
}
