package com.galderia.su.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galderia.su.ui.launch.activity.SplashActivity;
import com.galderia.su.ui.login.activity.LoginActivity;
import com.galderia.su.ui.me.MeFragment;
import com.galderia.su.ui.moment.MomentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the launcher leads to the main screen, which asks for a log-in and shows its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        // The property is set before any test builds an activity, so the app's requests go to the
        // address that start returns.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Test
    public void launcherLeadsToTheMainScreen() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Each pass moves the virtual clock a second, so the splash's delayed posts can fire. The
        // loop ends at the first started intent or after 15 passes.
        for (int second = 0; second < 15 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLogIn() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the looper catches a redirect that MainActivity posts instead of starting at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTabShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are tagged "main_fragment_" plus the tab index, so tab 1 is "main_fragment_1".
        Fragment moments = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        assertTrue(moments instanceof MomentFragment);
        assertTrue(moments.isVisible());
        activity.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        assertTrue(me instanceof MeFragment);
        assertTrue(me.isVisible());
        // After the switch to tab 3, the same moments fragment object is still found and reports
        // itself hidden.
        assertTrue(moments.isHidden());
    }
}
