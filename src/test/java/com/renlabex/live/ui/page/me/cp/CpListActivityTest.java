/*
 * Drives CpListActivity in Robolectric against the backend that BackendStandIn.start() brings up,
 * with a logged-in user, and checks the couple list end to end: the view model's list and status,
 * the adapter's count, and what the first bound row shows. The class setup starts the backend and
 * publishes its URL in backend.url before any test logs in. Each test then builds the activity and
 * polls with waitFor until the load, answered on other threads, lands.
 */
package com.renlabex.live.ui.page.me.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.CpInfoBinding;
import backend.BackendStandIn;

/** The CP list against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
public class CpListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Cleared before the start so that a backend.data value left over from another test class
        // does not carry into this one.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Login finishes asynchronously, so the next line polls isLogin rather than checking it
        // once.
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 rounds, each advancing the main looper's clock by 20 ms and sleeping 10 ms
        // of real time, which bounds the wait at about 40 s of virtual time and 20 s of real
        // sleep. The condition is checked before every round, so a condition that is already true
        // costs no round.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checked once more after the loop so that a timeout fails with "timed out" instead of
        // letting the later assertions fail on a null value.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theCouplesAreListedAndAShortPageEndsTheList() throws Exception {
        CpListActivity activity = Robolectric.buildActivity(CpListActivity.class).setup().get();
        CpViewModel model = new ViewModelProvider(activity).get(CpViewModel.class);
        // The list LiveData is still null when setup returns, so this wait has to sit between
        // building the activity and the size assertions.
        waitFor(() -> model.getCpListLiveData().getValue() != null);
        assertEquals(2, model.getCpListLiveData().getValue().size());
        assertEquals(2, activity.getAdapter().getItemCount());
        // two couples are fewer than a page of 20
        assertEquals(Integer.valueOf(300), model.getStatusLiveData().getValue());
        // a couple's row shows both avatars (their placeholders while the pictures are empty)
        ViewGroup refresh = activity.mBinding.refreshLayout;
        RecyclerView[] found = new RecyclerView[1];
        // Only the refresh layout's direct children are scanned, and the last RecyclerView among
        // them wins; if the list were nested deeper, found[0] would stay null.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) found[0] = (RecyclerView) refresh.getChildAt(i);
        }
        RecyclerView list = found[0];
        // Rows bind in layout passes that the looper runs, so the list can still have no children
        // even after the data has arrived.
        waitFor(() -> list.getChildCount() > 0);
        CpInfoBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertNotNull(row.ivRight.getDrawable());
        assertNotNull(row.ivBadge.getDrawable());
        // its love line tells the days together, and the first nickname stands in its own line
        CpInfoBean couple = model.getCpListLiveData().getValue().get(0);
        // The expected text is built the way the row should build it: love day, a space, then the
        // localized day word, so a love day of 12 gives "12 " followed by that word.
        assertEquals(couple.getLoveDay() + " " + activity.getString(R.string.day),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_cp_love_level)).getText().toString());
        assertEquals(couple.getNickLeft(), row.tvName.getText().toString());
    }
}
