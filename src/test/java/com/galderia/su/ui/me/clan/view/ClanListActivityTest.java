package com.galderia.su.ui.me.clan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.function.BooleanSupplier;

import app.binding.ClanListBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan list as the Me tab opens it for a user in no clan, against the backend stand-in: the
 * clans, and a clan's page opened from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a10");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theClansAreListedAndOneOpens() throws Exception {
        ClanListActivity activity = Robolectric.buildActivity(ClanListActivity.class).setup().get();
        RecyclerView list = ((ClanListBinding) activity.getBinding()).recyclerList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent clan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClanActivity.class.getName(), clan.getComponent().getClassName());
        assertEquals(500002L, clan.getLongExtra("ID", 0L));
    }
}
