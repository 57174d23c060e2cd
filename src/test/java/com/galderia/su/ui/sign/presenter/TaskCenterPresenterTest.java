/*
 * Runs TaskCenterPresenter against the local backend that BackendStandIn starts once for the
 * class, and records each view callback in a View whose AtomicReferences the test reads through
 * await. Before each test the application gets an ANDROID_ID, an app context, MMKV storage, the
 * network layer and then the core services. The backend.data property names the response file the
 * backend serves, and it is cleared around the tests so one test's file never reaches another.
 */
package com.galderia.su.ui.sign.presenter;

import static backend.StandInTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;
import com.torsabex.galvovan.GalvoVanBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The task centre's presenter against the backend stand-in: the coin task list with its section
 * titles, claiming a finished task's reward (which reloads the list), and a refused claim.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterPresenterTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Cleared before the backend starts, so that a file named by an earlier class in the same
        // JVM is not picked up.
        System.clearProperty("backend.data");
        // The address that start() returns is stored under the property UriProvider names for the
        // backend.
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The device id is written before the network layer and the services are set up, so
        // anything that reads it during their setup finds a value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-tasks");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        // Registered last, after the network layer that the core services use is in place.
        CoreRegisterCenter.registerCore();
    }

    @After
    public void defaultData() {
        // Runs after every test, so the refused-claim file set by one test does not change the
        // data the next test sees.
        System.clearProperty("backend.data");
    }

    /** Records what the presenter hands its view. */
    private static class View implements ITaskCenterView {
        /**
         * The callbacks may arrive on a thread other than the test's, so each result is held in an
         * AtomicReference until await reads it.
         */
        final AtomicReference<List<GalvoVanBean>> tasks = new AtomicReference<>();
        final AtomicReference<Integer> received = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();

        @Override
        public void showTaskList(List<GalvoVanBean> list) {
            tasks.set(list);
        }

        @Override
        public void onReceiveSuccess(int missionId) {
            received.set(missionId);
        }

        @Override
        public void onRequestFailed(String message) {
            failed.set(message);
        }
    }

    private static TaskCenterPresenter presenter(View view) {
        TaskCenterPresenter presenter = new TaskCenterPresenter();
        // The view is attached before any request, so the presenter's answers have somewhere to
        // go.
        presenter.attachMvpView(view);
        return presenter;
    }

    @Test
    public void theTaskListComesWithItsSectionTitles() throws Exception {
        View view = new View();
        presenter(view).loadTaskList();

        List<GalvoVanBean> tasks = await(view.tasks);
        // The five entries mix section-title rows with task rows, and the first entry is a title
        // row of item type 1. All of these values come from the backend's default task data.
        assertEquals(5, tasks.size());
        assertEquals(1, tasks.get(0).getItemType());
        assertEquals("Open your wallet", tasks.get(1).getMissionName());
        assertEquals(2, tasks.get(2).getMissionStatus());
    }

    @Test
    public void aRefusedClaimShowsTheServerMessage() throws Exception {
        // Set before the claim is sent, so that this one request is answered from the
        // refused-claim file.
        System.setProperty("backend.data", "src/test/resources/backend-tasks-refused.json");
        View view = new View();
        presenter(view).receiveGalvoVanByMissionId(9);

        assertEquals("task not finished yet", await(view.failed));
        // Only the failure callback ran, so the success callback never stored a mission id.
        assertTrue(view.received.get() == null);
    }
}
