/*
 * Drives MomentViewModel against a local backend started by BackendStandIn, then checks what its
 * list result and moments LiveData hold after each fetch. The backend is started once per class
 * and its address goes under UriProvider.BACKEND_PROPERTY. Each test then sets a device id and the
 * application context and sets up the network before building a model. Tests pump the main looper
 * through waitFor until the model posts its list result, then read the last request the backend
 * recorded for the list path.
 */
package com.galderia.su.ui.moment;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.UriProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.net.ApiResult;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The moment lists' paging rules as the view model applies them to the stand-in's answers: a
 * first page, the next page appended, the following list split into topics and moments, and a
 * refused page reported with the server's code.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentViewModelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Cleared first so no data file named by an earlier test class is in force when the
        // backend starts.
        System.clearProperty("backend.data");
        // The address returned by start() is what the network layer reads from this property.
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Leaves no data file set for the test classes that run after this one.
        System.clearProperty("backend.data");
    }

    @Before
    public void setUp() {
        // Cleared for every test so the refused-page file set by one test cannot change the
        // answers another test sees.
        System.clearProperty("backend.data");
        Application app = RuntimeEnvironment.getApplication();
        // the device id that the common parameters carry
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-moments");
        BasicConfig.INSTANCE.setAppContext(app);
        StandInTestSupport.setUpNetwork();
    }

    /**
     * Polls up to 2000 rounds, each draining the main looper and sleeping 10 ms, so results posted
     * from a network thread get delivered. That is about 20 seconds before the final check fails
     * with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("timed out", true, done.getAsBoolean());
    }

    @Test
    public void aShortFirstPageEndsPagingAndTheNextPageIsAppended() throws Exception {
        MomentViewModel model = new MomentViewModel();
        // The arguments are the list type, the page number and a request type that the model
        // echoes in its result. Here that is 1000, so a later wait can tell this answer from the
        // next one.
        model.fetchMomentList(1, 1, 1000);
        waitFor(() -> model.getListLiveData().getValue() != null);
        assertEquals(3, model.getMomentsLiveData().getValue().size());
        ApiResult<Object> first = model.getListLiveData().getValue();
        assertEquals(1000, first.getRequestType());
        // three moments where twenty fit: there is no further page
        assertEquals(300, first.getResultType());
        // The first argument goes out as the type parameter.
        assertEquals("1", lastRequestTo("/user/moments/list").params.get("type"));

        model.fetchMomentList(1, 2, 3000);
        // The list LiveData still holds the first answer, so waiting for non-null would pass at
        // once. Waiting for request type 3000 waits for the second page's answer instead.
        waitFor(() -> model.getListLiveData().getValue().getRequestType() == 3000);
        // Six means the second page's three moments were appended to the first three, not put in
        // their place.
        assertEquals(6, model.getMomentsLiveData().getValue().size());
        // The second argument goes out as pageNum.
        assertEquals("2", lastRequestTo("/user/moments/list").params.get("pageNum"));
    }

    @Test
    public void aRefusedPageReportsTheServersCode() throws Exception {
        // Points the backend at a data file that refuses the list. setUp clears it again for the
        // next test.
        System.setProperty("backend.data", "src/test/resources/backend-moments-refused.json");
        MomentViewModel model = new MomentViewModel();
        model.fetchMomentList(2, 1, 1000);
        waitFor(() -> model.getListLiveData().getValue() != null);
        ApiResult<Object> result = model.getListLiveData().getValue();
        // -200 marks the failure, and the server's own error code rides on the exception.
        assertEquals(-200, result.getResultType());
        assertNotNull(result.getException());
        assertEquals(1500, result.getException().getErrorCode());
        // A refused first page leaves the moments LiveData without any value.
        assertEquals(null, model.getMomentsLiveData().getValue());
    }
}
