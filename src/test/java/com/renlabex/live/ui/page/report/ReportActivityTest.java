/*
 * Checks reporting a user through ReportActivity and ReportViewModel against the BackendStandIn
 * backend. The full test goes from a profile's menu to the report screen, then picks a reason,
 * types content, adds a gallery photo and submits. It then checks the save request's fields, the
 * PUT of the photo and the result toast. The second test opens the screen directly and checks that
 * submitting without a reason, and then without a photo, shows the matching tip and keeps the
 * screen open. The backend starts once per class, and each test logs in first.
 */
package com.renlabex.live.ui.page.report;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.ReportContentBinding;
import backend.BackendStandIn;

/** Reporting a user against the backend stand-in (stubs/backend/data.json), in the host's native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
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
        auth.login("5550100", "secret", "");
        // Login is asynchronous, so the test waits for isLogin before it opens any screen.
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The wait is bounded at 2000 rounds of 20 ms of virtual time plus 10 ms of real sleep,
        // and then it fails with "timed out".
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ReportActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        // ReportActivity takes the reported id as a String under ROOM_UID, unlike the long userId
        // extra that the profile screen takes.
        intent.putExtra("ROOM_UID", "100005");
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    @Test
    public void aReportFromAProfileIsSentWithAPhotoPickedFromTheGallery() throws Exception {
        // the upload's keys come from the stand-in's client configuration
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        // Waiting here puts the configuration load ahead of the upload that needs its keys.
        waitFor(() -> !versions.getAAcccess().isEmpty());
        // The media permission is granted up front so the gallery pick below is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent profileIntent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        profileIntent.putExtra("userId", 100005L);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, profileIntent).setup().get();
        MeInfoViewModel profileModel = new ViewModelProvider(profile).get(MeInfoViewModel.class);
        // The menu is used only after the profile has loaded, because its uid is read again at the
        // end as the expected reportUid.
        waitFor(() -> profileModel.getUserInfoLiveData().getValue() != null);
        ((AppToolBar) profile.findViewById(R.id.toolbar)).ivRight.performClick();
        // clickText clicks the row with that text in the menu dialog, and the assertion requires
        // that it found one.
        assertTrue(AccountScreens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                profile.getString(R.string.user_info_more_03)));
        // The report screen is built from the intent the profile started, so it gets the profile's
        // extras and not the ones that open() sets.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        ReportContentBinding binding = (ReportContentBinding) activity.getBinding();
        RecyclerView reasons = binding.rvFirst;
        // The reasons load from the backend, so the holder for the third row exists only after the
        // data arrives and a layout pass runs.
        waitFor(() -> reasons.findViewHolderForAdapterPosition(2) != null);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        binding.etContent.setText("Spam in my messages");
        // the "add" tile, then the gallery row of its menu
        binding.rvSecond.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After one pick, imagePaths reaches 2. Position 0 of rvSecond stays the add tile, and
        // position 1 shows the photo with its delete icon.
        AccountScreens.pickFromGallery(activity);
        ReportViewModel model = new ViewModelProvider(activity).get(ReportViewModel.class);
        waitFor(() -> model.getImagePaths().getValue().size() == 2);
        assertNotNull(((ImageView) binding.rvSecond.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete)).getDrawable());

        binding.btnAction.performClick();
        // The screen finishes after a successful save, so isFinishing marks the point where the
        // request has been recorded.
        waitFor(activity::isFinishing);
        BackendStandIn.Request sent = lastRequestTo("/user/report/v3/save");
        assertEquals(String.valueOf(profileModel.getUserInfoLiveData().getValue().getUid()), sent.params.get("reportUid"));
        assertEquals("3", sent.params.get("reportType"));
        assertEquals("Spam in my messages", sent.params.get("content"));
        // the picked photo went to the stand-in's bucket under the name that the report carries
        String path = sent.params.get("imgArray").substring(System.getProperty("backend.url").length());
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals(path)));
        assertEquals(activity.getString(R.string.report_result_01), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutReasonOrPhotoIsRefusedWithItsTip() throws Exception {
        ReportActivity activity = open();
        ReportContentBinding binding = (ReportContentBinding) activity.getBinding();
        assertEquals(activity.getString(R.string.report_submit), binding.btnAction.getText().toString());
        binding.btnAction.performClick();
        // idleFor lets the work posted by the click run, so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(activity.getString(R.string.submit_report_type), ShadowToast.getTextOfLatestToast());

        // The reason is set straight on the model's selectedReason, using the first loaded type,
        // instead of clicking a row. This needs the types already loaded, or getValue().get(0)
        // throws.
        new ViewModelProvider(activity).get(ReportViewModel.class).getSelectedReason()
                .setValue(new ViewModelProvider(activity).get(ReportViewModel.class).getReportTypes().getValue().get(0));
        binding.etContent.setText("Rude");
        binding.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // With a reason and text but no photo, the screen refuses again, this time with the photo
        // tip.
        assertEquals(activity.getString(R.string.submit_report_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
