package app.user;

import static backend.StandInTestSupport.assertCommonParams;
import static backend.StandInTestSupport.await;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.renlabex.client.libcommon.Model.UserInfo;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.device.CommonParams;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * A request through the app's RxNet client reaches the backend stand-in with the common
 * parameters and comes back parsed; a server that can't be reached ends in the callback's onError.
 */
@RunWith(RobolectricTestRunner.class)
public class UserApiRequestTest {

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
        // The client is rebuilt before each test, with the hosts first and then Retrofit, so each
        // test starts from the same network setup.
        StandInTestSupport.setUpNetwork();
    }

    @Test
    public void userInfoIsParsedIntoBean() throws Exception {
        // Both callbacks write into one reference, so await returns whichever answered. An error
        // lands as an Exception, and the UserInfo cast below then fails the test.
        AtomicReference<Object> answer = new AtomicReference<>();
        UserApi.getInstance().getUserInfo("42", new RxNetClient.ResponseCallback<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                answer.set(response);
            }

            @Override
            public void onError(Exception e) {
                answer.set(e);
            }
        });

        UserInfo info = (UserInfo) await(answer);
        assertEquals(200, info.getCode());
        assertEquals("Mira", info.getData().getNick());
        // lastRequestTo searches from the newest logged request, so it finds this call even if
        // earlier tests hit the same path.
        BackendStandIn.Request request = lastRequestTo("/user/v3/get");
        assertEquals("42", request.params.get("queryUid"));
        assertCommonParams(request);
    }

    @Test
    public void unreachableServerEndsInOnError() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Nothing is expected to listen on port 1 of the loopback address, so the connection fails
        // and the client must report it through onError.
        RxNetClient.getInstance().get("http://127.0.0.1:1/user/v3/get", CommonParams.getDefaultParams(),
                new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
                    @Override
                    public void onResponse(ServiceResult<Object> response) {
                        answer.set(response);
                    }

                    @Override
                    public void onError(Exception e) {
                        answer.set(e);
                    }
                });
        assertTrue(await(answer) instanceof Exception);
    }
}
