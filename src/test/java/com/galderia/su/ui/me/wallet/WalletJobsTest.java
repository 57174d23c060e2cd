/*
 * Robolectric tests that drive the wallet, recharge, exchange, bills and new-user offer screens
 * against the local test backend, then check what the screens show and which backend endpoints
 * were called with which parameters. WalletScreens.startBackend runs once for the class and
 * WalletScreens.logIn runs before each test. Most tests take a request count before acting and
 * then poll with waitFor until the count or a view changes, so answers that arrive on other
 * threads are awaited rather than assumed. The After step resets the backend data file and the
 * test purchase that single tests set. The page, tapFirstPackage and exchange helpers open the
 * wallet and do the shared steps of the recharge and exchange tests.
 */
package com.galderia.su.ui.me.wallet;

import static backend.StandInTestSupport.count;
import static com.galderia.su.ui.WalletScreens.lastParam;
import static com.galderia.su.ui.WalletScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.home.dialog.NewUserRechargeKingDialog;
import com.galderia.su.ui.login.activity.IdLoginActivity;
import com.galderia.su.ui.login.activity.LoginActivity;
import com.galderia.su.ui.me.bills.activity.BillActivity;
import com.galderia.su.ui.me.setting.activity.account.BindPhoneNumberActivity;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;
import com.galderia.su.ui.me.wallet.activity.WalletActivity2;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.galderia.su.ui.WalletScreens;
import charge.ChargeFragment;
import charge.IncomeFragment;
import java.util.Collections;

/** The wallet: balances, a gold recharge through Google Play, exchanging diamonds and the bills. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test in the class; the later steps only point backend.data at other
        // files and never start the backend again.
        WalletScreens.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        WalletScreens.logIn();
    }

    @After
    public void clear() {
        // Some tests switch the backend's answers with this property, so it is cleared after every
        // test and the next test reads the default data again.
        System.clearProperty("backend.data");
        // Clears the purchase set by aPaidRechargeIsReportedToTheServer, so the next recharge goes
        // through without a paid purchase.
        BillingClient.setTestPurchase(null);
    }

    /**
     * Polls until the wallet's fragment manager holds a fragment of the given class, then returns
     * the first such fragment. The lookup comes after the wait, so it runs only once the activity
     * has attached the page.
     */
    private static <T extends Fragment> T page(WalletActivity activity, Class<T> kind) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(kind::isInstance));
        return kind.cast(activity.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get());
    }

    /** Opens the recharge page and taps its first gold package (60 gold, gold_60). */
    private static void tapFirstPackage() throws InterruptedException {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ChargeFragment charge = page(activity, ChargeFragment.class);
        RecyclerView packages = charge.requireView().findViewById(R.id.recyclerView);
        // Waits for all three packages and for row 0 to have a view holder, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet.
        waitFor(() -> packages.getAdapter().getItemCount() == 3 && packages.findViewHolderForAdapterPosition(0) != null);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the work the click posted to the main looper before the test starts polling the
        // backend.
        shadowOf(Looper.getMainLooper()).idle();
        // Passes as soon as the backend has recorded any payCreate request, and the next line
        // reads the product id of the latest one.
        waitFor(() -> count("/overseasCharge/payCreate") > 0);
        assertEquals("gold_60", lastParam("/overseasCharge/payCreate", "prodId"));
    }

    @Test
    public void theWalletShowsTheBalances() throws Exception {
        WalletActivity2 activity = Robolectric.buildActivity(WalletActivity2.class).setup().get();
        // getText returns a CharSequence, so contentEquals compares it by content; the test waits
        // for the balance of 1000 that the backend data gives.
        waitFor(() -> "1000".contentEquals(((TextView) activity.findViewById(R.id.tvCoin)).getText()));
        assertNotNull(activity.findViewById(R.id.bgCoin).getBackground());
    }

    @Test
    public void anUnpaidRechargeIsNeverReported() throws Exception {
        // The count is taken first so the check below sees only the notify requests made during
        // this test.
        long before = count("/overseasCharge/googlePayNotify");
        tapFirstPackage();
        // Lets pending work finish, so a notify request sent late would still raise the count
        // before the compare.
        WalletScreens.settle();
        assertEquals(before, count("/overseasCharge/googlePayNotify"));
    }

    @Test
    public void aPaidRechargeIsReportedToTheServer() throws Exception {
        // A purchase in state 1 with its token; the recharge flow must pass this token on to
        // googlePayNotify.
        BillingClient.setTestPurchase(new Purchase("{\"productId\":\"gold_60\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\","
                + "\"purchaseState\":1,\"obfuscatedAccountId\":\"order-1\"}", "signature"));
        long before = count("/overseasCharge/googlePayNotify");
        tapFirstPackage();
        // Waits for a notify request beyond the count taken before the tap, then checks that it
        // carried the test purchase's token.
        waitFor(() -> count("/overseasCharge/googlePayNotify") > before);
        assertEquals("token-1", lastParam("/overseasCharge/googlePayNotify", "purchaseToken"));
    }

    @Test
    public void theFirstRechargeOfferOpensItsPage() throws Exception {
        // Set before the activity is built, so the wallet's first load already gets the
        // first-recharge answers.
        System.setProperty("backend.data", "src/test/resources/backend-first-recharge.json");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView packages = page(activity, ChargeFragment.class).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> packages.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is the offer's row, and its iv_h5 image must carry a drawable.
        assertNotNull(((ImageView) packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_h5)).getDrawable());
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_h5).performClick();
        // The tap starts an activity whose url extra must equal the offer page's address.
        assertEquals("https://h5.example/first-recharge", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** Types the amount on the diamonds page and taps exchange, once the wallet has loaded. */
    private static IncomeFragment exchange(String amount) throws InterruptedException {
        // Passes a null data file, so every request gets the default backend answers.
        return exchange(amount, null);
    }

    /** The same, with the stand-in answering from dataFile once the wallet has loaded. */
    private static IncomeFragment exchange(String amount, String dataFile) throws InterruptedException {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        IncomeFragment income = page(activity, IncomeFragment.class);
        TextView diamonds = income.requireView().findViewById(R.id.tv_diamond);
        // Waits for the balance of 500 diamonds so the amount is checked against the loaded
        // balance and not an empty one.
        waitFor(() -> "500".contentEquals(diamonds.getText()));
        // The data file is switched only after the wallet has loaded, so only the requests made by
        // the tap get its answers.
        if (dataFile != null) {
            System.setProperty("backend.data", dataFile);
        }
        ((TextView) income.requireView().findViewById(R.id.ed_draw_input)).setText(amount);
        // tv_draw_01 is the exchange button; its click reads the amount typed just above.
        income.requireView().findViewById(R.id.tv_draw_01).performClick();
        // Runs the click's main-thread work, so any toast from the checks is shown by the time
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return income;
    }

    @Test
    public void diamondsAreExchangedForGold() throws Exception {
        // Only exchange requests made after this point count toward the wait below.
        long before = count("/change/gold");
        IncomeFragment income = exchange("100");
        waitFor(() -> count("/change/gold") > before);
        // The typed amount of 100 is sent unchanged as diamondNum.
        assertEquals("100", lastParam("/change/gold", "diamondNum"));
        // its reply toasts here, not in the next test
        waitFor(() -> ShadowToast.showedToast(income.getString(R.string.exchange_gold_success)));
    }

    @Test
    public void anExchangeIsCheckedBeforeItIsSent() throws Exception {
        long before = count("/change/gold");
        IncomeFragment income = exchange("15");
        // 15 is not a multiple of ten, so the exchange stops at this check with its error toast.
        assertEquals(income.getString(R.string.exchange_gold_error_is_not_ten_multiple), ShadowToast.getTextOfLatestToast());
        // stubs/backend/data.json: 500 diamonds
        exchange("600");
        // 600 is a multiple of ten but above the 500 diamonds held, so it fails the balance check.
        assertEquals(income.getString(R.string.exchange_gold_error_diamond_less), ShadowToast.getTextOfLatestToast());
        // Neither refused amount may reach the server, so the exchange count stays where it was.
        assertEquals(before, count("/change/gold"));
    }

    @Test
    public void aRefusedExchangeShowsTheServersMessage() throws Exception {
        exchange("100", "src/test/resources/backend-wallet-refused.json");
        // the other calls then get empty answers, whose toasts may come later
        waitFor(() -> ShadowToast.showedToast("exchange is closed"));
    }

    @Test
    public void withdrawingWithoutABoundPhoneAsksForOne() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        IncomeFragment income = page(activity, IncomeFragment.class);
        // Both the bills entry and the refresh entry must show as text on screen.
        assertTrue(WalletScreens.shows(activity.getWindow().getDecorView(), activity.getString(R.string.wallet_bills)));
        assertTrue(WalletScreens.shows(income.requireView(), activity.getString(R.string.wallet_refresh)));
        // /user/isBindPhone refuses: no phone bound
        System.setProperty("backend.data", "src/test/resources/backend-wallet-refused.json");
        // The data file was switched after the page loaded, so the withdraw tap's phone check gets
        // the refused answer.
        income.requireView().findViewById(R.id.withdraw).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BindPhoneNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewUserOfferShowsOnceADay() throws Exception {
        // The first main screen in this test must show the offer dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewUserRechargeKingDialog));
        assertNotNull(((ImageView) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewUserRechargeKingDialog)
                .findFirst().get().requireView().findViewById(R.id.ivClose)).getDrawable());
        // Count after the first showing; a second main screen within the same day must not ask
        // again.
        long asked = count("/user/charge/newUserKing");
        // A second main screen built in the same test.
        Robolectric.buildActivity(MainActivity.class).setup();
        WalletScreens.settle();
        // An unchanged count means the second screen did not ask for the offer again.
        assertEquals(asked, count("/user/charge/newUserKing"));
    }

    @Test
    public void theNewUserOfferStaysShownWhenTheMainScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewUserRechargeKingDialog));
        // a rotation: the offer comes back from the saved state with its countdown
        main.recreate();
        WalletScreens.settle();
        NewUserRechargeKingDialog offer = (NewUserRechargeKingDialog) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewUserRechargeKingDialog).findFirst().get();
        // After recreate the dialog must be showing again. The countdown below must equal the
        // whole days from now to the offer's end in milliseconds: integer division by 86,400,000
        // (ms per day) drops any part day.
        assertTrue(offer.getDialog().isShowing());
        // the days left until the offer's end in stubs/backend/data.json
        assertEquals(String.valueOf((4102444800000L - System.currentTimeMillis()) / 86_400_000L), offer.getBinding().nameText.getText().toString());
        // Ends this main screen's lifecycle so it does not outlive the test.
        main.destroy();
    }

    @Test
    public void theNewUserOfferIsAskedAfterALogIn() throws Exception {
        // Logged out, the main screen starts the login screen instead of staying on its own page.
        ServiceManager.getService(IAuthService.class).logout();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Builds the login screen from the intent the main screen started, then moves on to
        // logging in by id.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.bt_login_id).performClick();
        IdLoginActivity byId = Robolectric.buildActivity(IdLoginActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextView) byId.findViewById(R.id.et_phone)).setText("100001");
        ((TextView) byId.findViewById(R.id.et_pw)).setText("secret1");
        // Counted just before the log-in tap, so the check below sees only requests caused by that
        // log-in.
        long before = count("/user/charge/newUserKing");
        byId.findViewById(R.id.tv_login).performClick();
        waitFor(() -> main.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewUserRechargeKingDialog));
        // Exactly one new offer request: the log-in asks for the offer once.
        assertEquals(before + 1, count("/user/charge/newUserKing"));
        // a main screen left registered would answer the next test's log-in
        main.destroy();
    }

    @Test
    public void theBillsListEachRecord() throws Exception {
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        RecyclerView bills = activity.findViewById(R.id.recyclerView);
        // The backend data holds two bill records.
        waitFor(() -> bills.getAdapter().getItemCount() == 2);
        // AccountScreens.unreadableTexts must find nothing on the bills screen.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }
}
