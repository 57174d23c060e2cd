package api;

import static backend.StandInTestSupport.assertCommonParams;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.galderia.su.bean.response.TurntableState;
import com.renlabex.framework.http_image.result.ServiceResult;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * A call through the app's Retrofit client (ApiRepository) reaches the backend stand-in with the
 * common parameters and comes back parsed into the app's bean; a non-success code reaches the
 * observer as a result that is not a success.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryRequestTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
    }

    @Before
    public void setUp() {
        StandInTestSupport.setUpNetwork();
    }

    @Test
    public void turntableStateIsParsedIntoBean() {
        ServiceResult<TurntableState> result = ApiRepository.getInstance().getTurntableState("77").blockingGet();

        assertTrue(result.isSuccess());
        assertEquals(300, result.getData().getGoldNum());
        assertEquals("12", result.getData().getAmount());
        BackendStandIn.Request request = lastRequestTo("/turnplate/getState");
        assertEquals("77", request.params.get("roomUid"));
        assertCommonParams(request);
    }

    @Test
    public void nonSuccessCodeReachesObserverAsFailedResult() {
        ServiceResult<?> refused = ApiRepository.getInstance().payFail("9").blockingGet();

        assertFalse(refused.isSuccess());
        assertEquals(500, refused.getCode());
        assertEquals("order closed", refused.getMessage());
    }
}
