package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.me.clan.ClanData;
import com.google.gson.Gson;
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

import app.binding.LevelGridBinding;
import app.binding.RefreshListBinding8;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan owner's messages against the backend stand-in: opening them clears the unread count,
 * and a join application is accepted from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanMsgActivityTest {

    private static final String CLAN = "{\"id\": 500001, \"unionErbanNo\": 900001, \"unionName\": \"Night owls\","
            + " \"unionImage\": \"\", \"remark\": \"\", \"countryCode\": \"US\", \"concatDetail\": \"\","
            + " \"levelValidDate\": \"\", \"createUid\": 100001, \"unreadCount\": 2}";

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
    public void theOwnerAcceptsAJoinApplication() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClanMsgActivity.class)
                .putExtra("DATA", new Gson().fromJson(CLAN, ClanData.class));
        ClanMsgActivity activity = Robolectric.buildActivity(ClanMsgActivity.class, open).setup().visible().get();
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals("500001", lastRequestTo("/union/clearUnreadCount").params.get("unionId"));

        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment applications = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((RefreshListBinding8) ((WaitMsgFragment) applications).getBinding()).recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        LevelGridBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        row.textLevel.performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("2", lastRequestTo("/union/review").params.get("applyStatus"));
        assertEquals("100005", lastRequestTo("/union/review").params.get("applyUid"));
    }
}
