/*
 * Drives the clan centre through Robolectric along the owner's own route, with ClanFromMe starting
 * the backend once per class, logging in before each test and opening the centre. Each test then
 * checks the screen's bindings and the requests the backend recorded. The edit tests go through
 * openEdit, which keeps the intent that the centre started for a result. That lets a test hand the
 * edit screen's result back to the centre with receiveResult. Each test waits with awaitTrue for
 * asynchronous work, such as the edit screen finishing, before it reads the requests sent.
 */
package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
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

import com.galderia.su.ui.WalletScreens;
import app.binding.ClanCenterBinding;
import app.binding.EditClanBinding;
import app.clan.ClanViewModel;
import backend.BackendStandIn;

/**
 * The clan centre as its owner reaches it from Me → Clan, with the shipped data file: the
 * clan's figures, and editing the clan from it (the notice saved at once, a new name only after
 * the owner confirms).
 */
@RunWith(RobolectricTestRunner.class)
public class ClanCenterActivityTest {

    /**
     * Runs once for the class, so all four tests share one backend and its recorded requests; the
     * tests therefore read the last request to a path, or count requests against a baseline.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        ClanFromMe.startBackend();
    }

    /** The owner logged in. */
    @Before
    public void logIn() throws Exception {
        // Runs before each test, so every test starts from a logged-in owner; logIn returns only
        // once isLogin is true.
        ClanFromMe.logIn();
    }

    /** Opens the edit screen from the centre's toolbar, as the owner does. */
    private static EditClanActivity openEdit(ClanCenterActivity centre, ShadowActivity.IntentForResult[] started) {
        ((ClanCenterBinding) centre.getBinding()).toolbar.ivRight.performClick();
        // The toolbar's right icon must start the edit screen for a result; the caller's one-slot
        // array receives that intent because the caller needs it later to return the result to the
        // centre.
        started[0] = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(EditClanActivity.class.getName(), started[0].intent.getComponent().getClassName());
        assertEquals(666, started[0].requestCode);
        // setup() takes the edit screen through create, start and resume with the intent the
        // centre built, so it opens with the centre's extras.
        return Robolectric.buildActivity(EditClanActivity.class, started[0].intent).setup().get();
    }

    @Test
    public void theOwnersCentreShowsTheClansFigures() throws Exception {
        ClanCenterBinding binding = (ClanCenterBinding) ClanFromMe.openCentre().getBinding();
        // openCentre has already waited for the figures, so this request carries the clan id from
        // the shipped data.
        assertEquals("500001", lastRequestTo("/union/v2/getUnionData").params.get("unionId"));
        assertEquals("300", binding.tvNotice.getText().toString());
        assertEquals("1H 30Min", binding.tvIntro.getText().toString());
        assertEquals("This week", binding.tvNickname.getText().toString());
        assertEquals("Chat every night", binding.tvTag.getText().toString());
        assertNotNull(binding.ivAvatar.getBackground());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.clan_center_total_duration), binding.tvMore.getText().toString());
        // Two unread messages show the owner's marker.
        assertEquals(View.VISIBLE, binding.ivBackground.getVisibility());

        // A tap on the remark reaches the row that edits it.
        View row = binding.tvTag;
        // Walks up from the remark's text to the first clickable ancestor, because the tap
        // listener sits on an enclosing row, not on the text.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The remark dialog is posted through the main looper, which is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WalletScreens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.info_edit_remark)));
    }

    @Test
    public void theNoticeIsSavedAndShownInTheCentre() throws Exception {
        ClanCenterActivity centre = ClanFromMe.openCentre();
        // One-slot array so that openEdit can return the edit screen and also hand back the intent
        // it captured.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        EditClanActivity edit = openEdit(centre, started);
        assertTrue(WalletScreens.shows(((EditClanBinding) edit.getBinding()).coverLayout, edit.getString(R.string.save)));
        ((EditClanBinding) edit.getBinding()).introEdit.setText("Quiet nights");
        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();

        // Saving is asynchronous; once the edit screen is finishing, the update request has been
        // recorded.
        awaitTrue(edit::isFinishing);
        assertEquals("Quiet nights", lastRequestTo("/union/update").params.get("remark"));
        // The unchanged name is sent along with the new notice, and no confirmation is tapped, so
        // a notice alone is saved at once.
        assertEquals("Night owls", lastRequestTo("/union/update").params.get("unionName"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not carry results between activities, so the edit screen's result
        // intent is delivered to the centre by hand, which then shows the new notice.
        shadowOf(centre).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Quiet nights", ((ClanCenterBinding) centre.getBinding()).tvTag.getText().toString());
    }

    @Test
    public void aNewLogoIsUploadedAndSavedWithTheClan() throws Exception {
        // the upload's keys come from the stand-in's client configuration
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        // The upload needs the access keys from the client configuration, so the test waits until
        // they have arrived.
        awaitTrue(() -> !versions.getAAcccess().isEmpty());
        // Granting image read permission beforehand lets the local-photo choice go straight to the
        // gallery without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        EditClanActivity edit = openEdit(ClanFromMe.openCentre(), new ShadowActivity.IntentForResult[1]);
        // one of the two views bound to the logo picker
        ((EditClanBinding) edit.getBinding()).levelText.performClick();
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        // Taps only the menu entry whose text is the local-photo string, leaving the dialog's
        // other entries alone.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView
                    && edit.getString(R.string.photo_local).contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        // The gallery was started for a result; reusing its intent routes the picked file back to
        // the edit screen.
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File picture = File.createTempFile("logo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 JPEG is written, so the picked file decodes as a valid image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ClanViewModel model = new ViewModelProvider(edit).get(ClanViewModel.class);
        // The model's image value is filled in only after the upload completes, and the save below
        // sends that value.
        awaitTrue(() -> !TextUtils.isEmpty(model.getUnionImage().getValue()));

        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();
        awaitTrue(edit::isFinishing);
        // unionImage is the backend URL followed by the object's path; cutting off the URL's
        // length leaves the path that the upload's PUT used.
        String path = lastRequestTo("/union/update").params.get("unionImage")
                .substring(System.getProperty(UriProvider.BACKEND_PROPERTY).length());
        // the logo went to the stand-in's bucket under the name that the clan now carries
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals(path)));
    }

    @Test
    public void aNewNameIsSentOnlyAfterTheOwnerConfirms() throws Exception {
        EditClanActivity edit = openEdit(ClanFromMe.openCentre(), new ShadowActivity.IntentForResult[1]);
        // Requests build up across tests, so the count before the edit is the baseline.
        long before = BackendStandIn.requests().stream().filter(r -> r.path.equals("/union/update")).count();
        ((EditClanBinding) edit.getBinding()).noticeEdit.setText("Night owls club");
        ((EditClanBinding) edit.getBinding()).coverLayout.performClick();
        // A changed name waits for the owner's confirmation, so the save tap alone adds no update
        // request.
        assertEquals(before, BackendStandIn.requests().stream().filter(r -> r.path.equals("/union/update")).count());

        // button1 is the dialog's positive button; tapping it confirms and sends the update.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        awaitTrue(edit::isFinishing);
        assertEquals("Night owls club", lastRequestTo("/union/update").params.get("unionName"));
    }
}
