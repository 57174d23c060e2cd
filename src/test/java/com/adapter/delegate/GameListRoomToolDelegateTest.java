package com.adapter.delegate;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.galderia.su.room.model.BeanRoomFunItem;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The room's tool grid against the backend stand-in (stubs/backend/data.json): its owner locks the
 * room with a password.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListRoomToolDelegateTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Polls up to 2000 times at 10 ms, about 20 seconds in all, and idles the main looper on each
     * pass so callbacks from network threads get delivered. It fails with "timed out" if the
     * condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null. The password
     * dialog's field is found by its type instead of an id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theOwnerLocksHisRoomWithAPassword() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        // The login answers asynchronously, so the test waits for isLogin before building the
        // room.
        waitFor(auth::isLogin);
        RoomInfo room = new RoomInfo();
        room.setUid(100001);
        room.setRoomId(200001);
        // The room data is set straight on AvRoomDataManager, with owner uid 100001 and room id
        // 200001, instead of entering a room through the activity.
        AvRoomDataManager.get().setmCurrentRoomInfo(room);
        // Utils is pointed at this test's application before the activity starts.
        Utils.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        GameListRoomToolDelegate tools = new GameListRoomToolDelegate();
        GameListRoomToolDelegate.Holder lock = tools.onCreate(activity, new FrameLayout(activity), 0);
        // The bound item carries the key ROOM_ITEM_LOCK, which is the item the click below acts
        // on.
        tools.onBind(lock, 0, new BeanRoomFunItem("Lock", "ROOM_ITEM_LOCK", 0, null));
        lock.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(password.getWindow().getDecorView()).setText("1234");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The test waits for the update request to be logged before reading it, because
        // lastRequestTo throws an AssertionError when no request to the path exists yet.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/room/update")));
        assertEquals("1234", lastRequestTo("/room/update").params.get("roomPwd"));
    }
}
