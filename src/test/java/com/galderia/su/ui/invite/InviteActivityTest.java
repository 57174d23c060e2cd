package com.galderia.su.ui.invite;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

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

import app.binding.InviteBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;

/**
 * The invite page as the Me tab opens it, against the backend stand-in: copying my invite code,
 * and filling in an inviter's code, looked up and then confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // The property name comes from UriProvider, so the app's requests go to the address that
        // start returns.
        System.setProperty(UriProvider.BACKEND_PROPERTY, BackendStandIn.start());
    }

    /** The network layer and the core services, as the application's start sets them up. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-tasks");
        BasicConfig.INSTANCE.setAppContext(app);
        MMKV.initialize(app);
        StandInTestSupport.setUpNetwork();
        // Registers the core services the activity asks for.
        CoreRegisterCenter.registerCore();
    }

    /**
     * Up to 2000 rounds of draining the main looper and sleeping 10 ms, about 20 s, before the
     * assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static boolean asked(String path) {
        return BackendStandIn.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    @Test
    public void myInviteCodeIsCopiedAndShown() throws Exception {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        InviteBinding binding = (InviteBinding) activity.getBinding();
        // The page's invite info has to be requested before the code can be copied.
        waitFor(() -> asked("/user/invite/getInfo"));
        waitFor(() -> {
            // The click is repeated each round until it produces a ShareCodeDialog, so an early
            // click, made before the answer arrives, does not fail the test.
            binding.extraText2.performClick();
            return ShadowDialog.getLatestDialog() instanceof ShareCodeDialog;
        });

        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog's standard message view has to show the code the backend answered with.
        assertEquals("AB12CD", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anInvitersCodeIsLookedUpThenConfirmed() throws Exception {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        InviteBinding binding = (InviteBinding) activity.getBinding();
        waitFor(() -> asked("/user/invite/getInfo"));
        // the entry shows its word on the background that the code names
        assertEquals(activity.getString(R.string.invite_enter_code), binding.labelText.getText().toString());
        assertTrue(binding.labelText.getBackground() != null);

        // labelText opens the entry, the code is typed, and the nameText click sends the userInfo
        // lookup.
        binding.labelText.performClick();
        binding.getEtCode().setText("FAY777");
        binding.nameText.performClick();
        waitFor(() -> asked("/user/invite/userInfo"));
        waitFor(() -> activity.getString(R.string.enter_receive_letter)
                .equals(binding.subtitleText.getText().toString()));
        // The confirm tap waits until the subtitle shows the received-letter text after the
        // lookup.
        binding.tagText.performClick();

        // Confirmation is judged both by the toast text and by the inviteCode parameter of the
        // last addInviteCode request.
        waitFor(() -> "Inviter saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FAY777", lastRequestTo("/user/invite/addInviteCode").params.get("inviteCode"));
    }
}
