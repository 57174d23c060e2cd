package backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsabex.UriProvider;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.device.CommonParams;
import converter.ResponseConverter;
import interceptor.RequestInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Points the app's network layer at the backend stand-in, with the test data file, as the
 * application's start does it, and reads back what reached the stand-in.
 */
public final class StandInTestSupport {

    private StandInTestSupport() {
    }

    public static void start() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-test.json");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    public static void stop() {
        System.clearProperty("backend.data");
    }

    /** The shipped data file, stubs/backend/data.json, for a test to change and then serve with useData. */
    public static JsonObject shippedData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/backend/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The stand-in serves the given data from here on, from a file of its own. */
    public static void useData(JsonObject data) throws IOException {
        File own = File.createTempFile("backend", ".json");
        Files.write(own.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", own.getPath());
    }

    /** Hosts first, then the Retrofit client, as RenlaBexApplication does. */
    public static void setUpNetwork() {
        UriProvider.init(1);
        RetrofitFactory.with(RuntimeEnvironment.getApplication())
                .baseUrl(UriProvider.JAVA_WEB_URL)
                .addInterceptor(new RequestInterceptor())
                .buildClient()
                .setConverter(new ResponseConverter())
                .create();
    }

    public static BackendStandIn.Request lastRequestTo(String path) {
        List<BackendStandIn.Request> requests = BackendStandIn.requests();
        Collections.reverse(requests);
        for (BackendStandIn.Request request : requests) {
            if (request.path.equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path + " in " + requests);
    }

    /** How many requests to path reached the stand-in so far (the log-in's and screens' own come late). */
    public static long count(String path) {
        return BackendStandIn.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    public static void assertCommonParams(BackendStandIn.Request request) {
        for (String key : CommonParams.getDefaultParams().keySet()) {
            assertTrue(key + " missing in " + request, request.params.containsKey(key));
        }
    }

    /** Runs the main looper until a callback has answered. */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 2000 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    /**
     * Another user's client on the room socket: logs in as uid and sends a custom message (its
     * JSON) to the room, which the room socket pushes to everyone in it.
     */
    public static void sendToRoomAs(long uid, long roomId, String custom) throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(UriProvider.ROOM_IM_URL).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        answered.countDown();
                    }
                });
        JsonObject login = new JsonObject();
        login.addProperty("uid", uid);
        JsonObject message = new JsonObject();
        message.addProperty("room_id", roomId);
        message.addProperty("custom", custom);
        socket.send("{\"route\": \"login\", \"req_data\": " + login + "}");
        socket.send("{\"id\": 1, \"route\": \"sendMessage\", \"req_data\": " + message + "}");
        assertTrue("the room socket did not answer", answered.await(20, TimeUnit.SECONDS));
        socket.close(1000, null);
    }
}
