/*
 * Checks the visitors page and its presenter against a BackendStandIn started once for the class,
 * logging in through IAuthService before each case. One case opens VisitorsActivity, waits for two
 * rows, and checks that their texts are readable and that the first page was requested with
 * pageNum 1. The other case points backend.data at a refusing answer and attaches a VisitorView
 * directly to VisitorPresenter to capture the failure message.
 */
package com.galderia.su.ui.me.visitors.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.me.visitors.bean.VisitorBean;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import presenter.VisitorPresenter;
import view.VisitorView;

/** The visitors page against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisitorsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Starts the backend and publishes its URL through backend.url.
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
        waitFor(auth::isLogin);
    }

    /**
     * Up to 2000 rounds of 20 ms virtual looper time and 10 ms real sleep, about 20 s of real time
     * before the case fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theVisitorsOfTheFirstPageAreListed() throws Exception {
        VisitorsActivity activity = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_visitors);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // The initial load must ask for page 1.
        assertEquals("1", backend.StandInTestSupport.lastRequestTo("/visitor/getVisitorList").params.get("pageNum"));
    }

    @Test
    public void aRefusedPageReachesTheViewAsAFailure() throws Exception {
        // Set before the presenter loads, so its request gets the refusing answer; the finally
        // block clears it even when an assertion fails.
        System.setProperty("backend.data", "src/test/resources/backend-visitors-refused.json");
        try {
            AtomicReference<String> failure = new AtomicReference<>();
            VisitorPresenter presenter = new VisitorPresenter();
            presenter.attachMvpView(new VisitorView() {
                @Override
                public void showVisitors(VisitorBean visitorBean) {
                    // A successful answer records "shown", so the equality check below fails with
                    // that word instead of timing out.
                    failure.set("shown");
                }

                @Override
                public void onLoadFailed(String error) {
                    failure.set(error);
                }
            });
            // The answer arrives asynchronously, so the result is awaited rather than read at
            // once.
            presenter.loadVisitorList(1);
            waitFor(() -> failure.get() != null);
            assertEquals("visitors are resting", failure.get());
        } finally {
            System.clearProperty("backend.data");
        }
    }
}
