package com.galderia.su.ui.home.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galderia.su.ui.MainActivity;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** The new-user recharge offer that the main screen shows, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRechargeKingDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static long asked() {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/user/charge/newUserKing")).count();
    }

    @Test
    public void aRunningOfferIsShownAtTheStartAndAskedForOnceADay() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewUserRechargeKingDialog) return true;
            }
            return false;
        });
        long before = asked();
        assertEquals(1, before);
        // today's answer is kept, so the offer is not asked for again the same day
        activity.getViewModel().queryNewUserRechargePromotion();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, asked());
    }
}
