/*
 * Covers the sign-up, forgotten-password and set-password screens on a local backend. Each success
 * path requests an SMS code or fills a form, then checks the parameters the backend recorded for
 * the final request. The rule tests type inputs that the screens reject before any request,
 * compare toasts with string resources and use StandInTestSupport.count to show that no sign-up
 * request was sent. Every test starts from AccountScreens.setUp with the account data file, and
 * the last test closes the set-password prompt by posting on the ON_PASSWORD_SET event channel.
 */
package com.galderia.su.ui.login.activity;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.click;
import static com.galderia.su.ui.AccountScreens.type;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import com.torsabex.auth.IAuthService;
import com.galderia.su.ui.login.dialog.SetPswAlertDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import backend.StandInTestSupport;
import java.util.Collections;

/**
 * Signing up with an SMS code, recovering a forgotten password and setting a password, with the
 * rules those screens check before they ask the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
    }

    @Before
    public void setUp() {
        AccountScreens.setUp("src/test/resources/backend-account.json");
    }

    @Test
    public void signUpWithSmsCodeThenLogsIn() throws Exception {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_pw_is_show)).getDrawable());
        type(activity, R.id.et_phone, "7700900124");
        // The code request counts as successful once login_forget_pwd_09 is the latest toast. The
        // sign-up screen sends type 1 to /acc/sms.
        click(activity, R.id.tv_get_code);
        awaitTrue(() -> activity.getString(R.string.login_forget_pwd_09).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", lastRequestTo("/acc/sms").params.get("type"));
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));

        type(activity, R.id.et_auth_code, "654321");
        type(activity, R.id.et_pw, "abc123");
        type(activity, R.id.et_pw2, "abc123");
        click(activity, R.id.tv_login);

        // Sign-up is followed by a login. The test first waits on the auth service, then checks
        // /acc/signup and the /oauth/token call that used the new password, and finally that the
        // screen finished.
        awaitTrue(() -> ServiceManager.getService(IAuthService.class).isLogin());
        BackendStandIn.Request signup = lastRequestTo("/acc/signup");
        assertEquals("7700900124", signup.params.get("phone"));
        assertEquals("654321", signup.params.get("smsCode"));
        assertEquals("abc123", lastRequestTo("/oauth/token").params.get("password"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUpRulesStopBeforeTheServer() {
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        long before = StandInTestSupport.count("/acc/signup");
        // Phone and code are filled in, so only the password rules can stop the submit.
        type(activity, R.id.et_phone, "7700900124");
        type(activity, R.id.et_auth_code, "654321");

        // Letters only: the password needs letters and digits.
        type(activity, R.id.et_pw, "abcdef");
        type(activity, R.id.et_pw2, "abcdef");
        click(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.login_forget_pwd_10), ShadowToast.getTextOfLatestToast());

        // Second case: a valid password with letters and digits that differs from its confirmation
        // gives login_forget_pwd_11.
        type(activity, R.id.et_pw, "abc123");
        type(activity, R.id.et_pw2, "abc124");
        click(activity, R.id.tv_login);
        assertEquals(activity.getString(R.string.login_forget_pwd_11), ShadowToast.getTextOfLatestToast());
        // Neither case reached the server: the /acc/signup count is the same as before.
        assertEquals(before, StandInTestSupport.count("/acc/signup"));
    }

    @Test
    public void smsRefusalShowsServerMessage() throws Exception {
        // With the refusal data file, the code request fails and the server's message must become
        // the latest toast.
        System.setProperty("backend.data", "src/test/resources/backend-account-refused.json");
        SignupActivity activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
        type(activity, R.id.et_phone, "7700900124");
        click(activity, R.id.tv_get_code);

        awaitTrue(() -> "Too many codes today".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recoverForgottenPasswordWithSmsCode() throws Exception {
        ForgetPswActivity activity = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_pw_is_show)).getDrawable());
        type(activity, R.id.et_phone, "7700900124");
        click(activity, R.id.btn_get_code);
        awaitTrue(() -> activity.getString(R.string.login_forget_pwd_09).equals(ShadowToast.getTextOfLatestToast()));
        // The recovery screen asks for its code with type 3, while sign-up uses 1. This check is
        // what tells the two flows apart.
        assertEquals("3", lastRequestTo("/acc/sms").params.get("type"));

        type(activity, R.id.et_code, "654321");
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password2, "abc123");
        click(activity, R.id.btn_modify);

        awaitTrue(activity::isFinishing);
        // The reset request must carry the phone, the SMS code and the new password under newPwd.
        BackendStandIn.Request reset = lastRequestTo("/acc/pwd/reset");
        assertEquals("7700900124", reset.params.get("phone"));
        assertEquals("654321", reset.params.get("smsCode"));
        assertEquals("abc123", reset.params.get("newPwd"));
    }

    @Test
    public void recoveryNeedsMatchingPasswords() {
        ForgetPswActivity activity = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        type(activity, R.id.et_phone, "7700900124");
        type(activity, R.id.et_code, "654321");
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password2, "abc999");
        click(activity, R.id.btn_modify);

        // The mismatch is caught with login_forget_pwd_11 before any request, and the screen stays
        // open.
        assertEquals(activity.getString(R.string.login_forget_pwd_11), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void setPasswordAfterLogIn() throws Exception {
        // logIn runs first because the set-password request is expected to carry the logged-in
        // user's uid, checked as 100001 below.
        AccountScreens.logIn();
        // isSetPassWord false is also the extra that the prompt in the last test puts on the
        // intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("isSetPassWord", false);
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_is_show)).getDrawable());
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        type(activity, R.id.newPw, "abc123");
        type(activity, R.id.confirmNewPw, "abc124");
        click(activity, R.id.btnSave);
        // The mismatched confirmation is refused with task_login_pwd_tips_03, and the screen stays
        // open for the retry.
        assertEquals(activity.getString(R.string.task_login_pwd_tips_03), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.confirmNewPw, "abc123");
        click(activity, R.id.btnSave);

        awaitTrue(activity::isFinishing);
        assertEquals("abc123", lastRequestTo("/user/setPwd").params.get("newPwd"));
        assertEquals("100001", lastRequestTo("/user/setPwd").params.get("uid"));
    }

    @Test
    public void setPasswordPromptLeadsToTheFormAndClosesOnceSet() {
        IdLoginActivity host = Robolectric.buildActivity(IdLoginActivity.class).setup().get();
        SetPswAlertDialog prompt = new SetPswAlertDialog();
        prompt.show(host.getSupportFragmentManager(), "prompt");
        // Idling runs the fragment transaction that show() queued, so requireView() has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) prompt.requireView().findViewById(R.id.ivClose)).getDrawable());

        prompt.requireView().findViewById(R.id.tvGo).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), form.getComponent().getClassName());
        // The extra is read with a default of true, so an intent that lacks it fails this check.
        assertFalse(form.getBooleanExtra("isSetPassWord", true));
        // Starting the form does not dismiss the prompt. It stays added until the password-set
        // event arrives.
        assertTrue(prompt.isAdded());

        // The post is delivered only when the main looper is idled. After that the prompt is no
        // longer added.
        LiveEventBus.get().with("ON_PASSWORD_SET").post("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isAdded());
    }
}
