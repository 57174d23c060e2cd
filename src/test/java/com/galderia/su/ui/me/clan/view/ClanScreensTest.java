package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.binding.ApplyClanBinding;
import app.binding.ClanActivityBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * A clan's page against the backend stand-in: the user's own clan with its rooms, as Me → Clan opens
 * it, then applying to join from a clan's page, with the message for an empty contact and the
 * server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanScreensTest {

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

    private static Intent openClanAndApply() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClanActivity.class).putExtra("ID", 500001L);
        ClanActivity page = Robolectric.buildActivity(ClanActivity.class, open).setup().get();
        ClanActivityBinding binding = (ClanActivityBinding) page.getBinding();
        waitFor(() -> "Night owls".equals(binding.tipText.getText().toString()));
        waitFor(() -> binding.memberList.getAdapter().getItemCount() == 2);

        binding.titleText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void meClanOpensTheUsersClanWithItsRooms() throws Exception {
        ClanFromMe.logIn();
        ClanActivityBinding binding = (ClanActivityBinding) ClanFromMe.openClan().getBinding();
        assertEquals("500001", lastRequestTo("/union/v2/home").params.get("unionId"));
        waitFor(() -> binding.memberList.getAdapter().getItemCount() == 2);
        // the user's own clan: its centre is offered, joining it is not
        assertEquals(View.VISIBLE, binding.iconEightImage.getVisibility());
        assertEquals(View.GONE, binding.titleText.getVisibility());
    }

    @Test
    public void applyingNeedsAContactAndThenSendsIt() throws Exception {
        ApplyClanActivity activity = Robolectric.buildActivity(ApplyClanActivity.class, openClanAndApply()).setup().get();
        ApplyClanBinding binding = (ApplyClanBinding) activity.getBinding();

        binding.tvSubmit.performClick();
        assertEquals(activity.getString(R.string.not_allow_empty), ShadowToast.getTextOfLatestToast());

        binding.etInput.setText("5550123");
        binding.tvSubmit.performClick();
        waitFor(() -> "Application sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5550123", lastRequestTo("/union/v2/applyUnion").params.get("phone"));
        assertTrue(activity.isFinishing());
    }
}
