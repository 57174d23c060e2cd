/*
 * Drives TaskCenterActivity and its sign-in dialog against a local backend started by
 * BackendStandIn. Before each test, setUp sets a device id, the application context, MMKV, the
 * network and the core services, in that order. Tests click views, pump the main looper through
 * waitFor, and then check toasts, dialog views and the last request the backend recorded for a
 * path. openSignIn opens the DaySignDialog and waits for its sign button. The re-open test calls
 * openSignIn twice around a dismiss.
 */
package com.galderia.su.ui.sign;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.binding.ProgressListBinding;
import app.sign.DaySignDialog;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The task centre as the Me tab opens it, against the backend stand-in: claiming a finished task's
 * reward from its row, and the week and today's sign-in in the sign-in dialog it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskCenterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Publishes the backend's address before any screen is built.
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // A device id of this class's own, in place before the network is set up.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-tasks");
        BasicConfig.INSTANCE.setAppContext(app);
        // MMKV storage is initialized before the core services are registered.
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
    }

    /**
     * Up to 2000 rounds of draining the looper and sleeping 10 ms, then fails with "timed out" if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the first view under root whose text contains the string, or null. findViewsWithText
     * matches a substring and ignores case, so a longer label holding the same word also matches.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void aFinishedTasksRewardIsClaimedFromItsRow() throws Exception {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits until the adapter holds five task rows.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // A RecyclerView creates no row views until it is measured and laid out, so the list gets
        // an explicit 1080 by 1920 size before the receive button is searched for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Clicks the first view whose text matches the receive label. withText returns null if
        // there is none, and the click would then throw.
        withText(list, activity.getString(R.string.receive)).performClick();

        // Success is judged by the text of the latest toast, not by the list.
        waitFor(() -> activity.getString(R.string.task_receive_success).equals(ShadowToast.getTextOfLatestToast()));
        // The claim goes to /mcoin/v1/gainMcoin with missionId 9.
        assertEquals("9", lastRequestTo("/mcoin/v1/gainMcoin").params.get("missionId"));
    }

    @Test
    public void theWeekThenSigningInTodayShowsTheReward() throws Exception {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        ProgressListBinding binding = openSignIn(activity);
        // Seven items, one for each day of the week.
        assertEquals(7, binding.recyclerJ.getAdapter().getItemCount());

        binding.signButton.performClick();

        // The award text ends with x30 once the sign-in answer has been shown.
        waitFor(() -> binding.awardText.getText().toString().endsWith("x30"));
        lastRequestTo("/mcoin/achieve");
    }

    @Test
    public void theSignInOpenedAgainShowsTheWeekOnce() throws Exception {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        openSignIn(activity);
        ((DaySignDialog) activity.getSupportFragmentManager().findFragmentByTag("DaySignDialog")).dismiss();
        // Drains the looper so the dismissal completes before the dialog is opened again.
        shadowOf(Looper.getMainLooper()).idle();

        // Still seven after a second opening, so the week's days are not added twice.
        assertEquals(7, openSignIn(activity).recyclerJ.getAdapter().getItemCount());
    }

    /** Taps sign in on the task centre and waits for the week's dialog to show its button. */
    private static ProgressListBinding openSignIn(TaskCenterActivity activity) throws InterruptedException {
        activity.findViewById(R.id.tv_sign_in).performClick();
        // The dialog is shown through a fragment transaction, so the looper is drained before it
        // is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup uses the tag "DaySignDialog"; if nothing carries that tag the result is null
        // and the next line throws.
        DaySignDialog dialog = (DaySignDialog) activity.getSupportFragmentManager().findFragmentByTag("DaySignDialog");
        ProgressListBinding binding = (ProgressListBinding) dialog.getBinding();
        // A visible sign button is taken as the sign that the dialog is ready; callers then read
        // and click through the returned binding.
        waitFor(() -> binding.signButton.getVisibility() == View.VISIBLE);
        return binding;
    }
}
