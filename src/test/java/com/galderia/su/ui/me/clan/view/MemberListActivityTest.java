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

import androidx.databinding.DataBindingUtil;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.binding.LevelGridBinding;
import app.binding.MemberListBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan's members as the owner manages them, against the backend stand-in: the members, and
 * one removed after the owner confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {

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
    public void aMemberIsRemovedAfterTheOwnerConfirms() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class).putExtra("ID", 500001L);
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, open).setup().get();
        RecyclerView list = ((MemberListBinding) activity.getBinding()).recyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        LevelGridBinding bo = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        bo.textRank.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/union/delMember")));
        assertEquals("100003", lastRequestTo("/union/delMember").params.get("unionUid"));
        assertEquals("500001", lastRequestTo("/union/delMember").params.get("unionId"));
    }
}
