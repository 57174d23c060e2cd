/*
 * Opens the invite rewards activity in Robolectric against a local backend and checks that its
 * benefit tab, and then its record tab, each show a list with exactly two items. Class setup
 * starts the backend once and publishes the value BackendStandIn.start() returns through
 * UriProvider.BACKEND_PROPERTY. Per-test setup prepares the device ID, the config context, MMKV,
 * the network layer and the core services before any activity is built. Polling helpers drain the
 * main looper while the backend answers on other threads, and a recursive view search finds each
 * tab's RecyclerView.
 */
package com.galderia.su.ui.invite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;

import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.invite2.InviteBenefitFragment;
import app.invite2.InviteRecordFragment;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The invite rewards page against the backend stand-in: its benefit and record tabs each list
 * the server's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRewardActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clearing backend.data first means no data file left set by an earlier test class applies
        // here.
        System.clearProperty("backend.data");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-tasks");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
    }

    /**
     * Each round idles the main looper so posted results run, then sleeps 10 ms of real time so
     * other threads can answer. After at most 2000 rounds, at least 20 seconds, the final
     * assertion fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * RecyclerView in child order, or null when the tree has none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only the first fragment of the given class that already has a view is inspected. A missing
     * list, a missing adapter or any count other than 2 returns false rather than moving on to
     * another match.
     */
    private static boolean listed(InviteRewardActivity activity, Class<?> tab) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(page) && page.getView() != null) {
                RecyclerView list = recycler(page.getView());
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            }
        }
        return false;
    }

    @Test
    public void theBenefitAndRecordTabsListTheirRows() throws Exception {
        // The NumP and Benefit extras are set before launch. The assertions below depend only on
        // the row counts the backend returns for each tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InviteRewardActivity.class)
                .putExtra("NumP", 2).putExtra("Benefit", 150L);
        InviteRewardActivity activity = Robolectric.buildActivity(InviteRewardActivity.class, open).setup().visible().get();

        // The benefit tab is checked before the pager moves. The record tab is only expected once
        // setCurrentItem(1, false) has switched to the second page without a smooth scroll.
        waitFor(() -> listed(activity, InviteBenefitFragment.class));
        ((ViewPager2) activity.findViewById(R.id.vp_detail)).setCurrentItem(1, false);
        waitFor(() -> listed(activity, InviteRecordFragment.class));
    }
}
