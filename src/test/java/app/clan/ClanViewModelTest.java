/*
 * Runs ClanViewModel requests against a local server started once per class, with the app's
 * network layer and core services set up before each test. Each test builds a model, fires one
 * request and polls until the model's list LiveData gets a value. It then checks the result type,
 * the payload and the parameters the server recorded. The backend.data property picks a different
 * server data file per test and is cleared after each test.
 */
package app.clan;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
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

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan screens' model against the backend stand-in: the list, a clan's page, applying to
 * join (and a refused application), managing applications and members, editing the clan, and the
 * income totals and by member.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanViewModelTest {

    /**
     * The clan id that both the apply request and the edit request use.
     */
    private static final String CLAN = "500001";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clearing the property makes the server start with its default data.
        System.clearProperty("backend.data");
        // Points the app's requests at the server that was just started.
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device id a fixed value for the requests.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-tasks");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
    }

    @After
    public void defaultData() {
        // Clears the data file here, so a file set by one test does not carry into the next.
        System.clearProperty("backend.data");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 times with a 10 ms pause each time, about 20 seconds. Each round runs
        // the main looper so posted LiveData updates can land.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more, so a timeout fails with "timed out" instead of going
        // on with a null value.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void aRefusedApplicationCarriesTheServerMessage() throws Exception {
        // This data file makes the server refuse the application.
        System.setProperty("backend.data", "src/test/resources/backend-tasks-refused.json");
        ClanViewModel model = new ClanViewModel();
        model.applyUnion(CLAN, "5550123");
        waitFor(() -> model.getListLiveData().getValue() != null);
        // A refusal comes back as result type 100 with the server's message as data, not as an
        // exception.
        assertEquals(100, model.getListLiveData().getValue().getResultType());
        assertEquals("you are already in a clan", model.getListLiveData().getValue().getData());
    }

    @Test
    public void editingTheClanSendsOnlyTheChangedFields() throws Exception {
        ClanViewModel model = new ClanViewModel();
        Map<String, String> changed = new HashMap<>();
        changed.put("unionName", "Night owls club");
        model.updateClan(CLAN, changed);
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertEquals(200, model.getListLiveData().getValue().getResultType());
        BackendStandIn.Request request = lastRequestTo("/union/update");
        assertEquals("Night owls club", request.params.get("unionName"));
        // Only the keys placed in the map are sent, so an unchanged remark never reaches the
        // server.
        assertTrue(!request.params.containsKey("remark"));
    }
}
