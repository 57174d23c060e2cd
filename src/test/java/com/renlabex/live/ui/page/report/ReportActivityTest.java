package com.renlabex.live.ui.page.report;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.ReportContentBinding;
import backend.BackendStandIn;

/** Reporting a user against the backend stand-in (stubs/backend/data.json). */
@RunWith(RobolectricTestRunner.class)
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
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ReportActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("ROOM_UID", "100005");
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    @Test
    public void aReportWithReasonTextAndPhotoIsSent() throws Exception {
        ReportActivity activity = open();
        ReportContentBinding binding = (ReportContentBinding) activity.getBinding();
        RecyclerView reasons = binding.rvFirst;
        waitFor(() -> reasons.findViewHolderForAdapterPosition(2) != null);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        binding.etContent.setText("Spam in my messages");
        // the uploaded photo, as the upload listener adds it
        ReportViewModel model = new ViewModelProvider(activity).get(ReportViewModel.class);
        model.getImagePaths().getValue().add("https://cdn.files.example/report/1.png");
        binding.btnAction.performClick();
        waitFor(activity::isFinishing);
        BackendStandIn.Request sent = lastRequestTo("/user/report/v3/save");
        assertEquals("100005", sent.params.get("reportUid"));
        assertEquals("3", sent.params.get("reportType"));
        assertEquals("Spam in my messages", sent.params.get("content"));
        assertEquals("https://cdn.files.example/report/1.png", sent.params.get("imgArray"));
        assertEquals(activity.getString(R.string.report_result_01), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportWithoutReasonOrPhotoIsRefusedWithItsTip() throws Exception {
        ReportActivity activity = open();
        ReportContentBinding binding = (ReportContentBinding) activity.getBinding();
        binding.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(activity.getString(R.string.submit_report_type), ShadowToast.getTextOfLatestToast());

        new ViewModelProvider(activity).get(ReportViewModel.class).getSelectedReason()
                .setValue(new ViewModelProvider(activity).get(ReportViewModel.class).getReportTypes().getValue().get(0));
        binding.etContent.setText("Rude");
        binding.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(activity.getString(R.string.submit_report_pic), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
