/*
 * Checks the settings screens of a logged-in user against the backend StandInTestSupport starts
 * once for the class, with backend-account.json loaded and a login before each test. Mode and
 * network-line changes go through a menu dialog and pickAndRestart, then the stored value, the
 * restart into MainActivity and, for the mode, the process kill are checked. The other tests tap a
 * row and read the next started intent through nextStarted or the intent's url extra, or check
 * that the session ended. The version check tests switch backend.data between the default data and
 * backend-settings-update.json.
 */
package com.galderia.su.ui.me.setting.activity;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.click;
import static com.galderia.su.ui.AccountScreens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.SpUtils;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthService;
import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ShareDataStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;

import backend.StandInTestSupport;

/**
 * The settings screens of a logged-in user: fluent mode and network line (both restart the app),
 * version check, terms and privacy, lab, language, About, Contact us, teenager mode, VIP special
 * and logging out; the settings list leads to call availability and feedback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
    }

    @Before
    public void setUp() throws Exception {
        AccountScreens.setUp("src/test/resources/backend-account.json");
        AccountScreens.logIn();
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Returns null instead of throwing when nothing was started, so assertEquals reports the null;
     * the intent is taken off the queue, so a second call sees the next one.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Picks the menu row and waits out the second the screen gives before restarting. */
    private static void pickAndRestart(SettingActivity activity, int row) {
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(row)));
        // 1100 ms runs the main looper just past the one-second wait, so the restart has happened
        // before the caller's checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void fluentModeIsStoredAndAppRestarts() {
        SettingActivity activity = settings();
        // the app's start stored the device's mode; the menu offers the other one
        int other = 3 - ShareDataStore.getShareStore().decodeInt("modeType", 1);
        click(activity, R.id.change_mode);
        pickAndRestart(activity, other == 1 ? R.string.change_mode_title1 : R.string.change_mode_title2);

        assertEquals(other, ShareDataStore.getShareStore().decodeInt("modeType", 1));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        // The restart kills the app's own process, which Robolectric records rather than carrying
        // out.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void networkLineSwitchIsStoredAndAppRestarts() {
        SettingActivity activity = settings();
        click(activity, R.id.change_net);
        // Row change_net_title2 stores netType 2, and 1 is what decodeInt falls back to.
        pickAndRestart(activity, R.string.change_net_title2);

        assertEquals(2, ShareDataStore.getShareStore().decodeInt("netType", 1));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void versionCheckShowsThatThisIsTheLatest() throws Exception {
        // stubs/backend/data.json answers status 1: the latest
        System.clearProperty("backend.data");
        SettingActivity activity = settings();
        click(activity, R.id.rly_check);
        // A disabled check row is what signals the latest-version answer here; no dialog is looked
        // for.
        awaitTrue(() -> !activity.findViewById(R.id.rly_check).isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void versionCheckOffersTheNewVersion() throws Exception {
        SettingActivity activity = settings();
        // Set after the screen is built and before the tap, so the check request answers with the
        // update data.
        System.setProperty("backend.data", "src/test/resources/backend-settings-update.json");
        click(activity, R.id.rly_check);
        awaitTrue(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Written with its full name because the androidx AlertDialog is imported; the latest
        // alert dialog is the update offer.
        android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Faster rooms", shadowOf(offer).getMessage().toString());
        // both buttons, 更新 and 取消, read on the dialog's ground
        assertEquals(List.of(), AccountScreens.unreadableTexts(offer.getWindow().getDecorView()));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an intent whose data is the download URL from the data file.
        assertEquals("https://downloads.example/apk/2.0.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void termsAndPrivacyOpenTheirPages() {
        SettingActivity activity = settings();
        click(activity, R.id.rly_terms_policy);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(WSWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The url extra is compared with the constant from WebUrl, not with a literal.
        assertEquals(WebUrl.Termsofservice, terms.getStringExtra("url"));

        click(activity, R.id.rly_privacy_policy);
        assertEquals(WebUrl.USER_AGREEMENT, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aboutContactUsLabCallsAndFeedbackAreReached() {
        SettingActivity activity = settings();
        click(activity, R.id.rly_update);
        // Each row's intent is read right after its tap, so every assertion matches one row.
        assertEquals(AboutActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rly_contact_us);
        assertEquals(ContactUsActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rly_lab);
        assertEquals(LabActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.rly_chat);
        assertEquals(OneChatSwitchActivity.class.getName(), nextStarted(activity));
        click(activity, R.id.tv_feedback);
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.versions)).getText().toString();
        // The version text is the failure message, so a mismatch shows what the screen displays.
        assertTrue(version, version.contains(BasicConfig.getLocalVersionName(about)));
    }

    @Test
    public void labSwitchesEnvironmentAndLogsOut() throws Exception {
        LabActivity activity = Robolectric.buildActivity(LabActivity.class).setup().get();
        // The environment in use is already checked; the other one is picked.
        int pick = ((RadioButton) activity.findViewById(R.id.test)).isChecked() ? R.id.product : R.id.test;
        click(activity, pick);

        // Picking test makes the config debuggable and picking product does not: if test was
        // checked, product is picked and false is expected.
        assertEquals(pick == R.id.test, BasicConfig.INSTANCE.isDebuggable());
        assertFalse(ServiceManager.getService(IAuthService.class).isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageChoiceIsStoredAndAppRestarts() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        click(activity, R.id.tv_lang);
        // The Arabic row is found by its text in the language dialog's view tree.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.me_lauguage_ar)));

        // ar is stored under languageType before the restart into MainActivity.
        assertEquals("ar", SpUtils.getString(activity, "languageType"));
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void teenagerModeOpensItsPage() {
        TeenagerModeActivity activity = Robolectric.buildActivity(TeenagerModeActivity.class).setup().get();
        click(activity, R.id.tv_close_teenager_model);
        assertEquals(WebUrl.TEENAGER_MODEL_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void vipBannerNeedsMemberLevelFour() throws Exception {
        VipSpecialActivity activity = Robolectric.buildActivity(VipSpecialActivity.class).setup().get();
        // The tap is made only once no dialog from the screen's manager is showing, so
        // getLatestDialog afterwards yields the tap's dialog.
        awaitTrue(() -> !activity.getDialogManager().isDialogShowing());
        click(activity, R.id.s_select1);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must contain the level-limit text; the positive button reads open_vip.
        assertTrue(clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.vip_banner_msg_limit)));
        assertEquals(activity.getString(R.string.open_vip), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void logOutEndsTheSession() {
        SettingActivity activity = settings();
        // scrolled down to Log out, the list's end
        ScrollView list = (ScrollView) activity.findViewById(R.id.btn_login_out).getParent().getParent();
        list.scrollTo(0, list.getChildAt(0).getHeight());
        // Texts are checked in the scrolled position, with Log out in view.
        assertEquals(List.of(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        click(activity, R.id.btn_login_out);

        assertFalse(ServiceManager.getService(IAuthService.class).isLogin());
        // Logging out ends the session and closes the settings screen.
        assertTrue(activity.isFinishing());
    }
}
