package com.renlabex.live.ui.page.footprint;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.FootprintBinding3;
import backend.BackendStandIn;

/** The collected rooms and the footprints against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class FootprintActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Cleared again after the class so a file set during these tests does not carry over to
        // later classes.
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Login finishes asynchronously, so the next step polls isLogin through waitFor instead of
        // assuming the user is logged in on return.
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds, each advancing the virtual clock 20 ms and sleeping 10 ms of real
        // time, so a condition that never holds costs about 20 s before failing; the loop stops as
        // soon as done is true.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checked once more after the loop so a timeout fails here with "timed out" rather than
        // further on with a null or wrong value.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView listOf(FootprintActivity activity, String tag) throws InterruptedException {
        // A page fragment can be registered before its view exists, so both must be present before
        // requireView is called.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView list = find(page.requireView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void bothTabsListTheirRooms() throws Exception {
        FootprintActivity activity = Robolectric.buildActivity(FootprintActivity.class).setup().get();
        assertNotNull(((FootprintBinding3) activity.getBinding()).closeImage.getDrawable());
        listOf(activity, "f0");
        // The first tab's request carries footprintType 1; after switching, the second tab's
        // carries 2.
        assertEquals("1", lastRequestTo("/footprintRoom/getList").params.get("footprintType"));

        ViewPager2 pager = ((FootprintBinding3) activity.getBinding()).tabPager;
        // Passing false jumps straight to the second tab without a smooth-scroll animation, so the
        // f1 page is created without animation frames having to run first.
        pager.setCurrentItem(1, false);
        listOf(activity, "f1");
        assertEquals("2", lastRequestTo("/footprintRoom/getList").params.get("footprintType"));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView it meets, the view
     * itself included, or null when the tree has none, in which case listOf fails with a
     * NullPointerException while waiting.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
