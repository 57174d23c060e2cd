/*
 * Opens the main screen while logged in on a local backend, switches to its fourth tab and checks
 * the Me page's profile counters, unread badges and link labels. It then checks that two of the
 * page's menu actions start the visitors and footprint screens. Class setup starts the backend
 * once and stores the value it returns in backend.url. Each test first logs in through the auth
 * service and waits for the login to complete.
 */
package com.galderia.su.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.me.visitors.activity.VisitorsActivity;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.footprint.FootprintActivity;
import com.torsabex.auth.IAuthService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import com.galderia.su.ui.WalletScreens;
import app.binding.ProfileBinding;
import backend.BackendStandIn;

/** The Me tab of the main screen against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clearing backend.data before the backend starts keeps a data file from an earlier test
        // class out of this one.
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
        // Waiting here means every test starts with a completed login.
        waitFor(auth::isLogin);
    }

    /**
     * Gives up after at most 2000 rounds. Each round moves the virtual clock 20 ms and sleeps 10
     * ms of real time, so that is 40 virtual seconds and at least 20 real seconds before the final
     * assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ProfileBinding openMeTab(MainActivity activity) throws InterruptedException {
        // Index 3 selects the tab whose fragment carries the tag main_fragment_3. Idling first
        // lets the transaction that adds it run before the lookup.
        activity.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        // getBinding returns the binding already attached to the fragment's root view, so the test
        // reads the same views the fragment fills in.
        ProfileBinding binding = DataBindingUtil.getBinding(me.requireView());
        // the counters come from the profile that /user/v3/get answers
        waitFor(() -> "12".equals(binding.tvFansNum.getText().toString()));
        return binding;
    }

    @Test
    public void theMeTabShowsTheProfileCountersAndItsLinksOpenTheirPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileBinding binding = openMeTab(activity);
        // fansData "3_12": 12 fans, 3 of them new; visitorData "2_5": 5 visitors, 2 new
        assertEquals("3", binding.tvFansUnread.getText().toString());
        assertEquals(View.VISIBLE, binding.tvFansUnread.getVisibility());
        assertEquals("5", binding.tvVisitorNum.getText().toString());
        assertEquals("2", binding.tvVisitorUnread.getText().toString());
        assertEquals("2", binding.tvFootprintNum.getText().toString());
        assertEquals("1/10", binding.tvAchievement.getText().toString());
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // Each link label must be found under the binding's root by WalletScreens.shows.
        for (int link : new int[]{R.string.me_link_following_all, R.string.me_link_fans_all, R.string.me_link_visitors_all,
                R.string.me_link_footprints_all, R.string.me_link_visitors_new, R.string.me_link_fans_new}) {
            assertTrue(WalletScreens.shows(binding.getRoot(), activity.getString(link)));
        }

        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentByTag("main_fragment_3");
        // The empty loop pops started intents until none are left. That way the next
        // getNextStartedActivity returns only what the menu action starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        // MenuActions is an inner class, so each instance is created on this fragment with me.new.
        me.new MenuActions().openVisitors();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VisitorsActivity.class.getName(), next.getComponent().getClassName());
        me.new MenuActions().openFootprint();
        // The queue was emptied before openVisitors and its intent has been taken, so this one
        // belongs to openFootprint.
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FootprintActivity.class.getName(), next.getComponent().getClassName());
    }
}
