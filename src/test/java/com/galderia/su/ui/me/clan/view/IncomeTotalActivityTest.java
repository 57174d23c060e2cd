package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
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

import app.binding.ClanIncomeBinding2;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan income by member, as the clan centre opens it for a period, against the backend
 * stand-in: each member's row, and a member's own income opened from it.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTotalActivityTest {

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
    public void eachMembersIncomeIsListedAndOpens() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IncomeTotalActivity.class)
                .putExtra("ID", 500001L).putExtra("INDEX", 0)
                .putExtra("START", 1765152000000L).putExtra("END", 1765756800000L);
        IncomeTotalActivity activity = Robolectric.buildActivity(IncomeTotalActivity.class, open).setup().get();
        RecyclerView list = ((ClanIncomeBinding2) activity.getBinding()).recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("500001", lastRequestTo("/union/v3/findUnionEveryBodyData").params.get("unionId"));

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent member = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeMemberActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(100003L, member.getLongExtra("UID", 0L));
    }
}
