/*
 * Walks a logged-in user through the account screens against the backend StandInTestSupport starts
 * for the class, with AccountScreens.setUp loading backend-account.json and logging in before each
 * test. Each test types into fields, taps, then waits on a toast, on the activity finishing or on
 * the user service, and checks the parameters of the last request to one endpoint and which
 * activity was started next. The refused cases set backend.data to backend-account-refused.json
 * and expect the server's message with the screen still open. Classes named
 * BindPhoneNumberActivity, ModifyPhoneNumberActivity and ModifyPhoneNumberConfirmActivity exist in
 * two packages: the imports pick the account package, so the older screens are written with their
 * full names.
 */
package com.galderia.su.ui.me.setting.activity;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.click;
import static com.galderia.su.ui.AccountScreens.type;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.galderia.su.ui.me.setting.activity.account.AccountManagerActivity;
import com.galderia.su.ui.me.setting.activity.account.BindMailActivity;
import com.galderia.su.ui.me.setting.activity.account.BindPhoneNumberActivity;
import com.galderia.su.ui.me.setting.activity.account.ModifyPhoneNumberActivity;
import com.galderia.su.ui.me.setting.activity.account.ModifyPhoneNumberConfirmActivity;
import com.galderia.su.ui.me.setting.activity.account.ResetPasswordActivity;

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

import backend.StandInTestSupport;
import java.util.Collections;

/**
 * The account manager and what it leads to: bind an e-mail, bind or change the phone number,
 * reset the password, and delete the account, for a logged-in user on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Started once for the class, and stopped by stopBackend after the last test.
     */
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
        // Runs before each test, so each screen opens logged in with the account data loaded.
        AccountScreens.setUp("src/test/resources/backend-account.json");
        AccountScreens.logIn();
    }

    @Test
    public void accountManagerShowsWhatIsBound() throws Exception {
        AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.tv_state_phone);
        // The phone row fills in after the bind-status request answers, so it is waited on; the
        // mail row is read directly afterwards, once the same answer has arrived.
        awaitTrue(() -> "555123****".equals(phone.getText().toString()));
        assertEquals(activity.getString(R.string.bind_not),
                ((TextView) activity.findViewById(R.id.tv_state_mail)).getText().toString());
        // 100001 is the uid the other tests pass to requestUserInfo, and it is the one sent here.
        assertEquals("100001", lastRequestTo("/user/isBindStatus").params.get("uid"));
    }

    @Test
    public void bindEmailWithMailedCode() throws Exception {
        BindMailActivity activity = Robolectric.buildActivity(BindMailActivity.class).setup().get();
        type(activity, R.id.et_mail, "mira@example.com");
        click(activity, R.id.btn_get_code);
        // The code request's toast confirms the mail went out before a code is typed; tapping the
        // op button first would skip that step.
        awaitTrue(() -> activity.getString(R.string.login_forget_pwd_09).equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_code, "123456");
        click(activity, R.id.btn_op);

        awaitTrue(activity::isFinishing);
        // lastRequestTo is read after the finish, so it reflects the bind request the tap sent.
        assertEquals("mira@example.com", lastRequestTo("/user/bindMail").params.get("email"));
        assertEquals("123456", lastRequestTo("/user/bindMail").params.get("code"));
        assertEquals(AccountManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedEmailShowsServerMessage() throws Exception {
        // The property stays set only for this test's requests; the e-mail field is filled but no
        // code is requested first.
        System.setProperty("backend.data", "src/test/resources/backend-account-refused.json");
        BindMailActivity activity = Robolectric.buildActivity(BindMailActivity.class).setup().get();
        type(activity, R.id.et_mail, "mira@example.com");
        type(activity, R.id.et_code, "123456");
        click(activity, R.id.btn_op);

        awaitTrue(() -> "This e-mail is taken".equals(ShadowToast.getTextOfLatestToast()));
        // The screen must stay open on a refusal, so the user can correct the input.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindPhoneNumber() throws Exception {
        // Asks for the cached user info before the screen is built.
        ServiceManager.getService(IUserService.class).requestUserInfo(100001);
        BindPhoneNumberActivity activity = Robolectric.buildActivity(BindPhoneNumberActivity.class).setup().get();
        type(activity, R.id.et_phone, "7700900125");
        click(activity, R.id.account_bind_phone_box);
        // The first tap has a phone but no code, and the toast is checked at once with no wait, so
        // this check happens on the tap without an answer from the backend.
        assertEquals(activity.getString(R.string.input_sms_code), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_code, "123456");
        click(activity, R.id.account_bind_phone_box);

        awaitTrue(activity::isFinishing);
        assertEquals("7700900125", lastRequestTo("/user/replace").params.get("phone"));
        assertEquals(activity.getString(R.string.bind_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPhoneShowsServerMessage() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-account-refused.json");
        BindPhoneNumberActivity activity = Robolectric.buildActivity(BindPhoneNumberActivity.class).setup().get();
        type(activity, R.id.et_phone, "7700900125");
        type(activity, R.id.et_code, "123456");
        click(activity, R.id.account_bind_phone_box);

        // The text comes from the refused data file, not from the app's strings.
        awaitTrue(() -> "This phone is bound to another account".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changePhoneNumberChecksTheOldOneFirst() throws Exception {
        ModifyPhoneNumberActivity activity = Robolectric.buildActivity(ModifyPhoneNumberActivity.class).setup().get();
        type(activity, R.id.et_phone, "5551234567");
        type(activity, R.id.et_code, "123456");
        click(activity, R.id.account_bind_phone_box);

        awaitTrue(activity::isFinishing);
        // The old number is what /user/confirm receives; only after that does the screen hand over
        // to the confirm screen.
        assertEquals("5551234567", lastRequestTo("/user/confirm").params.get("phone"));
        assertEquals(ModifyPhoneNumberConfirmActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // AccountType false is the only extra given; the test types a phone number, not an e-mail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("AccountType", false);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_pw_is_show)).getDrawable());
        type(activity, R.id.et_phone, "5551234567");
        type(activity, R.id.et_code, "123456");
        // A five-character password, abc12, typed twice, gets the login_forget_pwd_12 toast and
        // sends nothing; six characters, abc123, go through below.
        type(activity, R.id.et_password, "abc12");
        type(activity, R.id.et_password2, "abc12");
        click(activity, R.id.btn_modify);
        assertEquals(activity.getString(R.string.login_forget_pwd_12), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_password2, "abc123");
        click(activity, R.id.btn_modify);

        awaitTrue(activity::isFinishing);
        // newPwd carries the second, accepted password, so the rejected attempt never reached
        // /acc/pwd/reset.
        assertEquals("abc123", lastRequestTo("/acc/pwd/reset").params.get("newPwd"));
    }

    @Test
    public void deleteAccountAfterCountdownAndAgreement() throws Exception {
        IUserService users = ServiceManager.getService(IUserService.class);
        users.requestUserInfo(100001);
        // The logoff screen is opened only once the user's info is cached for uid 100001.
        awaitTrue(() -> users.getCacheUserInfoByUid(100001) != null);
        AccountLogoffActivity activity = Robolectric.buildActivity(AccountLogoffActivity.class).setup().get();
        AccountScreens.clickText(activity.getWindow().getDecorView(), activity.getString(R.string.logoff_show_conditions));
        AccountScreens.clickText(activity.getWindow().getDecorView(), activity.getString(R.string.logoff_next));

        TextView logoff = activity.findViewById(R.id.logoff);
        // The button only becomes clickable after a delay, so the taps below wait for that first.
        awaitTrue(logoff::isClickable);
        // Without the agreement ticked the button does nothing.
        logoff.performClick();
        // The instanceof check also passes when no dialog exists yet or the latest one is another
        // kind, so only a showing AlertDialog fails it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.logoff_agreement).performClick();
        logoff.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        IAuthService auth = ServiceManager.getService(IAuthService.class);
        awaitTrue(() -> !auth.isLogin());
        assertEquals("100001", lastRequestTo("/user/logoff/v2/apply").params.get("uid"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhoneBoundFromTheOlderAccountScreenOpensThePhoneChange() throws Exception {
        // isBindPhone false starts the older account screen as if no phone were bound.
        Intent account = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("isBindPhone", false);
        AccountActivity accountScreen = Robolectric.buildActivity(AccountActivity.class, account).setup().get();
        click(accountScreen, R.id.account_bind_phone_box);
        // The full name is needed because the import picks the account package's class of the same
        // name.
        assertEquals(com.galderia.su.ui.me.setting.activity.BindPhoneNumberActivity.class.getName(),
                shadowOf(accountScreen).getNextStartedActivity().getComponent().getClassName());

        com.galderia.su.ui.me.setting.activity.BindPhoneNumberActivity bind = Robolectric
                .buildActivity(com.galderia.su.ui.me.setting.activity.BindPhoneNumberActivity.class).setup().get();
        type(bind, R.id.et_phone, "7700900125");
        type(bind, R.id.et_code, "123456");
        click(bind, R.id.account_bind_phone_box);
        awaitTrue(bind::isFinishing);
        // Finishing the bind starts AccountActivity again.
        assertEquals(AccountActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // the bound phone now opens the phone change instead of asking to bind first
        click(accountScreen, R.id.rly_modify_phone_number);
        assertEquals(com.galderia.su.ui.me.setting.activity.ModifyPhoneNumberActivity.class.getName(),
                shadowOf(accountScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderChainFromMoreToAccountAndPhoneChange() throws Exception {
        IUserService users = ServiceManager.getService(IUserService.class);
        users.requestUserInfo(100001);
        awaitTrue(() -> users.getCacheUserInfoByUid(100001) != null);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        click(more, R.id.rly_binder);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it; the start comes after the cached user info, hence the wait.
        awaitTrue(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent account = shadowOf(more).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        // More passes isBindPhone true, since the cached user has a phone.
        assertTrue(account.getBooleanExtra("isBindPhone", false));

        // The screen is built from the very intent More produced, extras included.
        AccountActivity accountScreen = Robolectric.buildActivity(AccountActivity.class, account).setup().get();
        click(accountScreen, R.id.rly_modify_phone_number);
        assertEquals(com.galderia.su.ui.me.setting.activity.ModifyPhoneNumberActivity.class.getName(),
                shadowOf(accountScreen).getNextStartedActivity().getComponent().getClassName());

        com.galderia.su.ui.me.setting.activity.ModifyPhoneNumberActivity modify = Robolectric
                .buildActivity(com.galderia.su.ui.me.setting.activity.ModifyPhoneNumberActivity.class).setup().get();
        type(modify, R.id.et_phone, "5551234567");
        type(modify, R.id.et_code, "123456");
        // The text check runs with both fields filled, before the tap that closes the screen.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(modify.getWindow().getDecorView()));
        click(modify, R.id.account_bind_phone_box);

        awaitTrue(modify::isFinishing);
        assertEquals("5551234567", lastRequestTo("/user/confirm").params.get("phone"));
        assertEquals(com.galderia.su.ui.me.setting.activity.ModifyPhoneNumberConfirmActivity.class.getName(),
                shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
    }
}
