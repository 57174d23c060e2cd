package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.galderia.su.ui.me.clan.ClanData;
import com.google.gson.Gson;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.tencent.mmkv.MMKV;
import com.torsabex.CoreRegisterCenter;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.binding.ClanCenterBinding;
import app.binding.EditClanBinding;
import app.clan.ClanViewModel;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The clan centre as the clan's page opens it for its owner, against the backend stand-in: the
 * clan's figures, and editing the clan from it (the notice saved at once, a new name only after
 * the owner confirms).
 */
@RunWith(RobolectricTestRunner.class)
public class ClanCenterActivityTest {

    private static final String CLAN = "{\"id\": 500001, \"unionErbanNo\": 900001, \"unionName\": \"Night owls\","
            + " \"unionImage\": \"\", \"remark\": \"Chat every night\", \"countryCode\": \"US\","
            + " \"concatDetail\": \"owls@clan.example\", \"levelValidDate\": \"\", \"createUid\": 100001, \"unreadCount\": 2}";

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up; the owner logged in. */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-a10");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        CoreRegisterCenter.registerCore();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ClanCenterActivity openCentre() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClanCenterActivity.class)
                .putExtra("DATA", new Gson().fromJson(CLAN, ClanData.class));
        ClanCenterActivity centre = Robolectric.buildActivity(ClanCenterActivity.class, open).setup().get();
        ClanCenterBinding binding = (ClanCenterBinding) centre.getBinding();
        waitFor(() -> "9K".contentEquals(binding.tvAction.getText()));
        return centre;
    }

    /** Opens the edit screen from the centre's toolbar, as the owner does. */
    private static EditClanActivity openEdit(ClanCenterActivity centre, ShadowActivity.IntentForResult[] started) {
        ((ClanCenterBinding) centre.getBinding()).toolbar.ivRight.performClick();
        started[0] = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(EditClanActivity.class.getName(), started[0].intent.getComponent().getClassName());
        assertEquals(666, started[0].requestCode);
        return Robolectric.buildActivity(EditClanActivity.class, started[0].intent).setup().get();
    }

    @Test
    public void theOwnersCentreShowsTheClansFigures() throws Exception {
        ClanCenterBinding binding = (ClanCenterBinding) openCentre().getBinding();
        assertEquals("500001", lastRequestTo("/union/v2/getUnionData").params.get("unionId"));
        assertEquals("300", binding.tvNotice.getText().toString());
        assertEquals("1H 30Min", binding.tvIntro.getText().toString());
        assertEquals("This week", binding.tvNickname.getText().toString());
        assertEquals("Chat every night", binding.tvTag.getText().toString());
        // Two unread messages show the owner's marker.
        assertEquals(View.VISIBLE, binding.ivBackground.getVisibility());
    }

    @Test
    public void theNoticeIsSavedAndShownInTheCentre() throws Exception {
        ClanCenterActivity centre = openCentre();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        EditClanActivity edit = openEdit(centre, started);
        ((EditClanBinding) edit.getBinding()).introEdit.setText("Quiet nights");
        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();

        waitFor(edit::isFinishing);
        assertEquals("Quiet nights", lastRequestTo("/union/update").params.get("remark"));
        assertEquals("Night owls", lastRequestTo("/union/update").params.get("unionName"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(centre).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Quiet nights", ((ClanCenterBinding) centre.getBinding()).tvTag.getText().toString());
    }

    @Test
    public void aNewLogoIsUploadedAndSavedWithTheClan() throws Exception {
        // the upload's keys come from the stand-in's client configuration
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        waitFor(() -> !versions.getAAcccess().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        EditClanActivity edit = openEdit(openCentre(), new ShadowActivity.IntentForResult[1]);
        // one of the two views bound to the logo picker
        ((EditClanBinding) edit.getBinding()).levelText.performClick();
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView
                    && edit.getString(R.string.photo_local).contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File picture = File.createTempFile("logo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ClanViewModel model = new ViewModelProvider(edit).get(ClanViewModel.class);
        waitFor(() -> !TextUtils.isEmpty(model.getUnionImage().getValue()));

        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();
        waitFor(edit::isFinishing);
        String path = lastRequestTo("/union/update").params.get("unionImage")
                .substring(System.getProperty(UriProvider.BACKEND_PROPERTY).length());
        // the logo went to the stand-in's bucket under the name that the clan now carries
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals(path)));
    }

    @Test
    public void aNewNameIsSentOnlyAfterTheOwnerConfirms() throws Exception {
        EditClanActivity edit = openEdit(openCentre(), new ShadowActivity.IntentForResult[1]);
        long before = BackendStandIn.requests().stream().filter(r -> r.path.equals("/union/update")).count();
        ((EditClanBinding) edit.getBinding()).noticeEdit.setText("Night owls club");
        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();
        assertEquals(before, BackendStandIn.requests().stream().filter(r -> r.path.equals("/union/update")).count());

        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Night owls club", lastRequestTo("/union/update").params.get("unionName"));
    }
}
