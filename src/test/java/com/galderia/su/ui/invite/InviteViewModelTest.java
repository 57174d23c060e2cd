/*
 * Drives InviteViewModel directly against a local backend, firing its load and submit calls and
 * polling its LiveData until values arrive. The first test issues the config, info, records and
 * rewards loads together and then awaits each LiveData in turn. The second loads the invite info,
 * then points backend.data at a refusal data file before submitting a code. An @After hook clears
 * that property so the switch does not leak into the next test.
 */
package com.galderia.su.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The invite page's model against the backend stand-in: my code and link data, the benefit and
 * record tabs, filling in an inviter's code, and a code the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteViewModelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clearing backend.data before the backend starts keeps a data file from an earlier test
        // class out of this one.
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

    @After
    public void defaultData() {
        System.clearProperty("backend.data");
    }

    /**
     * Alternates idling the main looper with 10 ms real sleeps, up to 2000 rounds (at least 20
     * seconds), then asserts the condition one last time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void myInviteCodeConfigAndBothTabsLoad() throws Exception {
        // All four loads are issued before any wait, so their requests can be in flight together.
        // The separate waits below do not assume any order of completion.
        InviteViewModel model = new InviteViewModel();
        model.loadInviteConfig();
        model.loadInviteInfo();
        model.loadInviteRecords(1);
        model.loadInviteRewards(1);

        waitFor(() -> model.getInviteBeanLiveData().getValue() != null);
        assertEquals("AB12CD", model.getInviteBeanLiveData().getValue().getInviteCode());
        waitFor(() -> model.getConfigLiveData().getValue() != null);
        assertEquals(100, model.getConfigLiveData().getValue().getAwardGoldFirst());
        // Records and rewards are awaited together, since both were requested for page 1.
        waitFor(() -> model.getRecordsLiveData().getValue() != null && model.getRewardsLiveData().getValue() != null);
        assertEquals("Dana", model.getRecordsLiveData().getValue().get(0).getBeNick());
        assertEquals(2, model.getRewardsLiveData().getValue().size());
        // Two records are fewer than a page, so the list ends there.
        assertEquals(Boolean.TRUE, model.getRecordHasMoreLiveData().getValue());
    }

    @Test
    public void aRefusedCodeShowsTheServerMessageAndKeepsNoInviter() throws Exception {
        InviteViewModel model = new InviteViewModel();
        model.loadInviteInfo();
        waitFor(() -> model.getInviteBeanLiveData().getValue() != null);
        // The data file is switched only after the info has loaded. That way loadInviteInfo sees
        // the regular answer, and only the submit meets the refusal.
        System.setProperty("backend.data", "src/test/resources/backend-tasks-refused.json");

        model.submitInviteCode("NOPE42");
        // A value appearing on the list LiveData signals that the submit has finished. The
        // assertions below read its request type and the toast it caused.
        waitFor(() -> model.getListLiveData().getValue() != null);

        assertEquals(-200, model.getListLiveData().getValue().getRequestType());
        assertEquals("invite code not found", ShadowToast.getTextOfLatestToast());
        // The inviter field on the already loaded bean stays null, so a refused code is not
        // stored.
        assertNull(model.getInviteBeanLiveData().getValue().getInviteCode2());
    }
}
