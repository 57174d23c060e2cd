/*
 * Exercises the phone, e-mail, account-ID and Google login screens on a local backend. Each
 * success test checks the parameters of the request the backend recorded, that the screen finishes
 * and that the auth service reports a login. Refusal cases either switch backend.data to a refusal
 * data file, or show that no request was sent by comparing StandInTestSupport.count before and
 * after. Google sign-in is answered by building the SignInHubActivity the screen started and
 * feeding its result back, with the account named in a system property that tearDown clears after
 * each test.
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderia.su.ui.AccountScreens;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import backend.StandInTestSupport;
import java.util.Collections;

/**
 * Logging in by phone (with the country picker), e-mail, account ID and Google, on the backend
 * stand-in, with the screens' own checks and the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
        // The Google account property is cleared here as well, so it cannot reach later test
        // classes.
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    @Before
    public void setUp() {
        AccountScreens.setUp("src/test/resources/backend-account.json");
    }

    @After
    public void tearDown() {
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    /**
     * Reads login state from the auth service itself rather than from a screen, so the check still
     * works after the screen has finished.
     */
    private static boolean loggedIn() {
        return ServiceManager.getService(IAuthService.class).isLogin();
    }

    @Test
    public void phoneLoginWithPickedCountry() throws Exception {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // An empty list means AccountScreens.unreadableTexts flagged no text on the freshly built
        // screen.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        click(activity, R.id.tv_country_name);
        // Clicking the country name starts PickActivity for a result. Instead of running the
        // picker, the test hands back a country as JSON.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("country",
                "{\"code\":44,\"name\":\"United Kingdom\",\"locale\":\"GB\",\"flag\":0}"));
        // The code 44 in the returned JSON must appear as +44 in the area-code view.
        assertEquals("+44", ((TextView) activity.findViewById(R.id.tv_area_code)).getText().toString());

        type(activity, R.id.et_phone, "7700900123");
        type(activity, R.id.et_pw, "secret1");
        click(activity, R.id.tv_login);

        // Finishing is the success signal. The credentials are then checked on the last
        // /oauth/token call the backend recorded.
        awaitTrue(activity::isFinishing);
        assertTrue(loggedIn());
        BackendStandIn.Request request = lastRequestTo("/oauth/token");
        assertEquals("7700900123", request.params.get("phone"));
        assertEquals("secret1", request.params.get("password"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // Switching to the refusal data file before the screen is built makes the login fail, and
        // the server's message becomes the latest toast.
        System.setProperty("backend.data", "src/test/resources/backend-account-refused.json");
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(activity, R.id.et_phone, "7700900123");
        type(activity, R.id.et_pw, "wrong1");
        click(activity, R.id.tv_login);

        awaitTrue(() -> "Wrong password, 2 tries left".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and the auth service logged out.
        assertFalse(activity.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // The /oauth/token count taken before the click must be unchanged after it. This shows the
        // empty phone is caught on the device, with sign_tips_01 shown and no request sent.
        long before = StandInTestSupport.count("/oauth/token");
        type(activity, R.id.et_pw, "secret1");
        click(activity, R.id.tv_login);

        assertEquals(activity.getString(R.string.sign_tips_01), ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInTestSupport.count("/oauth/token"));
    }

    @Test
    public void emailLoginWithMailedCode() throws Exception {
        EmailLoginActivity activity = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(activity, R.id.et_mail, "mira@example.com");
        // The first step asks for a mailed code. Success shows login_forget_pwd_09, and the
        // address must appear on the /acc/mail/code request.
        click(activity, R.id.tv_next);
        awaitTrue(() -> activity.getString(R.string.login_forget_pwd_09).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("mira@example.com", lastRequestTo("/acc/mail/code").params.get("email"));

        // The code field submits by itself once the whole code is typed.
        type(activity, R.id.et_code, "123456");

        awaitTrue(activity::isFinishing);
        assertTrue(loggedIn());
        assertEquals("mira@example.com", lastRequestTo("/oauth/token").params.get("email"));
        assertEquals("123456", lastRequestTo("/oauth/token").params.get("code"));
    }

    @Test
    public void malformedEmailIsRefused() {
        EmailLoginActivity activity = Robolectric.buildActivity(EmailLoginActivity.class).setup().get();
        type(activity, R.id.et_mail, "mira.example.com");
        // The toast is read right after the click with no polling, so the malformed-address check
        // has to run synchronously on the click.
        click(activity, R.id.tv_next);

        assertEquals(activity.getString(R.string.login_mail_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idLogin() throws Exception {
        IdLoginActivity activity = Robolectric.buildActivity(IdLoginActivity.class).setup().get();
        // The password visibility icon must have a drawable set.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_is_show)).getDrawable());
        type(activity, R.id.et_phone, "100001");
        type(activity, R.id.et_pw, "secret1");
        click(activity, R.id.tv_login);

        awaitTrue(activity::isFinishing);
        assertTrue(loggedIn());
        // The typed ID goes out as the erbanNo parameter of /acc/id/login.
        assertEquals("100001", lastRequestTo("/acc/id/login").params.get("erbanNo"));
    }

    @Test
    public void idLoginOfferedOnlyWhenConfigSaysSo() throws Exception {
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        // The versions service reports the ID-login switch from the backend's configuration. The
        // test waits for it to be true before building the screen that reads it.
        awaitTrue(versions::getShowIdLoginStatus);
        LoginActivity shown = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.bt_login_id).getVisibility());

        // A configuration without the switch hides the option.
        AccountScreens.setUp("src/test/resources/backend-account-refused.json");
        // After setUp runs again with the refusal file, the switch is asserted false immediately,
        // without polling.
        assertFalse(ServiceManager.getService(VersionsService.class).getShowIdLoginStatus());
        LoginActivity hidden = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.bt_login_id).getVisibility());
    }

    @Test
    public void googleLoginSignsInTheNamedAccount() throws Exception {
        // Without this property, as in the next test, sign-in ends with a toast containing 12501
        // and no /acc/third/login request.
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "mira@example.com");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.bt_login_google);
        answerGoogleSignIn(activity);

        awaitTrue(activity::isFinishing);
        assertTrue(loggedIn());
        BackendStandIn.Request request = lastRequestTo("/acc/third/login");
        assertEquals("4", request.params.get("type"));
        assertNotNull(request.params.get("idToken"));
    }

    @Test
    public void cancelledGoogleSignInLogsNobodyIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The /acc/third/login count taken before the click must be unchanged at the end, which
        // shows the cancelled sign-in sent nothing.
        long before = StandInTestSupport.count("/acc/third/login");
        click(activity, R.id.bt_login_google);
        answerGoogleSignIn(activity);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("12501"));
        assertFalse(activity.isFinishing());
        assertEquals(before, StandInTestSupport.count("/acc/third/login"));
    }

    /** Runs the sign-in screen that the log-in screen started and hands its answer back. */
    private static void answerGoogleSignIn(Activity activity) {
        // Only create() is run on the hub. Its result code and intent are read from its shadow and
        // delivered to the log-in screen as the answer to the intent it started.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).create().get();
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }
}
