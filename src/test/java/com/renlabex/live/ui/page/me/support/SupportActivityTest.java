/*
 * Checks a profile's supporter list through SupportActivity and SupportViewModel against the
 * backend from BackendStandIn. The happy path verifies the list, the status, the queryUid that was
 * sent, and that no text in the window is unreadable. The refusal path points backend.data at
 * another data file and expects the view model's exception LiveData to carry the backend's
 * message. The backend starts once per class, and each test logs in and waits for the login before
 * it touches a screen.
 */
package com.renlabex.live.ui.page.me.support;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galderia.su.ui.AccountScreens;
import com.renlabex.framework.service.ServiceManager;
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

import backend.BackendStandIn;
import viewmodel.SupportViewModel;

/** A profile's supporters against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportActivityTest {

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
        // Login is asynchronous, so the session is polled until isLogin reports true before any
        // screen is opened.
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait is bounded at 2000 rounds of 20 ms of virtual time plus 10 ms of real sleep,
        // and it fails with "timed out" if the condition never holds.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theSupportersOfAProfileAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class);
        // The profile id goes in as a long under userId, and the test later expects it in the
        // request as the string "100005".
        intent.putExtra("userId", 100005L);
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        // With the activity as owner, the provider returns the instance held in the activity's
        // ViewModelStore, so its LiveData reflect the activity's own load.
        SupportViewModel model = new androidx.lifecycle.ViewModelProvider(activity).get(SupportViewModel.class);
        waitFor(() -> model.getUserListLiveData().getValue() != null);
        assertEquals(2, model.getUserListLiveData().getValue().size());
        assertEquals("Dana", model.getUserListLiveData().getValue().get(0).getNick());
        assertEquals(Integer.valueOf(200), model.getStatusLiveData().getValue());
        // Reads the params of the most recent recorded request to the supporter path, which is the
        // one this activity just sent.
        assertEquals("100005", lastRequestTo("/user/supporter").params.get("queryUid"));
        // An empty list means unreadableTexts found no offending text anywhere in the window's
        // view tree.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }

    @Test
    public void aRefusedListGoesToTheErrorState() throws Exception {
        // Set before the model exists so that its request is answered from the refusing data file;
        // the finally clears it even if the wait times out, so later tests do not see it.
        System.setProperty("backend.data", "src/test/resources/backend-visitors-refused.json");
        try {
            // Built directly, without an activity, so only the model's own request and error path
            // are exercised.
            SupportViewModel model = new SupportViewModel();
            model.loadSupportList(100005L);
            waitFor(() -> model.getExceptionLiveData().getValue() != null);
            assertEquals("supporters are resting", model.getExceptionLiveData().getValue().getErrorMessage());
        } finally {
            System.clearProperty("backend.data");
        }
    }
}
