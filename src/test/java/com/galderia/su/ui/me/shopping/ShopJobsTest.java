/*
 * Drives ShopMallActivity under Robolectric against a backend that WalletScreens starts once for
 * the class, and logs in before each case. Each case checks which backend path a shop action calls
 * and with which parameters. A case turns the shop's ViewPager2 to a page and waits for that
 * page's fragment and its two-row list. It then taps a row, taps an action and confirms the
 * AlertDialog that follows. The count for a path is read before the action, so each wait passes
 * only on a new call. clearData drops any backend.data override after each case, so later cases do
 * not inherit it.
 */
package com.galderia.su.ui.me.shopping;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static com.galderia.su.ui.WalletScreens.lastParam;
import static com.galderia.su.ui.WalletScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity;
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity;
import com.galderia.su.ui.me.shopping.fragment.SyviNexFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlabex.live.ui.page.mall.BuyInfoCardSuccessDialog;
import com.linkedaudio.channel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.galderia.su.ui.WalletScreens;
import app.binding.MallBinding;
import java.time.Duration;

/** The shop's car page: the cars on sale; buying one, giving one, and putting one on. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Runs once before any case, so every case in the class shares the one backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        WalletScreens.startBackend();
    }

    /**
     * Runs before every case, so each fresh activity starts from the login state that
     * WalletScreens sets up.
     */
    @Before
    public void logIn() throws Exception {
        WalletScreens.logIn();
    }

    /**
     * Removes the override that aRefusedPurchaseShowsTheServersMessage sets, so the next case is
     * not served the refusing data.
     */
    @After
    public void clearData() {
        System.clearProperty("backend.data");
    }

    /** Opens the shop on its car page and taps the first car. */
    private static Fragment pickFirstCar() throws InterruptedException {
        // A plain shop intent with no extras; the overload below does the work.
        return pickFirstCar(new Intent(RuntimeEnvironment.getApplication(), ShopMallActivity.class));
    }

    /**
     * Returns the car page's fragment only after the first row has been tapped and the main looper
     * has drained, so callers can tap an action at once.
     */
    private static Fragment pickFirstCar(Intent intent) throws InterruptedException {
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_shop);
        // With smoothScroll false the page changes at once, so no scroll animation has to run
        // before page 1's fragment is created.
        pager.setCurrentItem(1, false);
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which is the
        // position by default, so "f1" is page 1; it is added asynchronously, hence the wait.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f1") != null);
        Fragment cars = activity.getSupportFragmentManager().findFragmentByTag("f1");
        // Guards the page order: if another fragment sat at position 1, the later lookups of
        // tvPrice, tvBuy and tvSendGift would act on the wrong page.
        assertEquals(SyviNexFragment.class, cars.getClass());
        RecyclerView list = cars.requireView().findViewById(R.id.rv);
        // Both conditions are needed: the adapter can report its two rows before row 0 has a
        // laid-out holder, and clicking a null holder would throw.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the click's posted main-thread work, so the selection has taken effect before the
        // caller taps buy or give.
        shadowOf(Looper.getMainLooper()).idle();
        return cars;
    }

    /**
     * Buying is a tap on tvBuy followed by a confirmation.
     */
    private static void buy(Fragment cars) {
        tapAndConfirm(cars, R.id.tvBuy);
    }

    /**
     * Idles once so the confirmation dialog is shown, presses its positive button, then idles
     * again so the confirmed action is dispatched; the cast expects the latest dialog to be an
     * androidx AlertDialog.
     */
    private static void tapAndConfirm(Fragment cars, int button) {
        cars.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCarIsBought() throws Exception {
        Fragment cars = pickFirstCar();
        // Red racer: 500 gold for 7 days
        String price = ((TextView) cars.requireView().findViewById(R.id.tvPrice)).getText().toString();
        // The expected text is built from the shop_day resource, so the check does not depend on
        // how the day unit is worded.
        assertEquals("500 / 7" + cars.getString(R.string.shop_day), price);
        // Taken before the tap, so the wait below passes only on a new purchase request.
        long before = count("/giftCar/purse");
        buy(cars);
        waitFor(() -> count("/giftCar/purse") > before);
        // 11 is the carId of the first row in the served data; the request carries it as a string
        // parameter.
        assertEquals("11", lastParam("/giftCar/purse", "carId"));
    }

    @Test
    public void aCarIsGivenToTheUserTheShopWasOpenedFor() throws Exception {
        // With sendUid set, the shop acts for user 100002, so the give button sends the gift
        // directly instead of opening a friend list (compare givingACarOpensTheFriendList).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMallActivity.class)
                .putExtra("sendUid", 100002L).putExtra("pageType", 0).putExtra("sendNick", "Mia");
        Fragment cars = pickFirstCar(intent);
        long before = count("/giftCar/give");
        // Give goes through the same confirm-then-idle path as buy.
        tapAndConfirm(cars, R.id.tvSendGift);
        waitFor(() -> count("/giftCar/give") > before);
        // The target comes from the sendUid extra, a long that arrives as the string "100002".
        assertEquals("100002", lastParam("/giftCar/give", "targetUid"));
        assertEquals("11", lastParam("/giftCar/give", "carId"));
    }

    @Test
    public void givingACarOpensTheFriendList() throws Exception {
        Fragment cars = pickFirstCar();
        // Without sendUid the give button starts another activity instead of sending a request.
        cars.requireView().findViewById(R.id.tvSendGift).performClick();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and GiveGoodsActivity is built from it by hand.
        Intent next = shadowOf(cars.requireActivity()).getNextStartedActivity();
        GiveGoodsActivity give = Robolectric.buildActivity(GiveGoodsActivity.class, next).setup().get();
        // stubs/backend/data.json has no friends: the list shows its empty view
        waitFor(() -> WalletScreens.shows(give.getWindow().getDecorView(), give.getString(R.string.no_frenids_text)));
    }

    @Test
    public void theCarPickedOnMyPageIsPutOnWhenThePageIsLeft() throws Exception {
        // pageType 2 opens the variant this case calls my page, whose rows come from
        // /giftCar/user/list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopMallActivity.class).putExtra("pageType", 2);
        // The controller is kept, not just the activity, because the case drives the lifecycle to
        // pause later.
        ActivityController<ShopMallActivity> controller = Robolectric.buildActivity(ShopMallActivity.class, intent).setup();
        ((ViewPager2) controller.get().findViewById(R.id.vp_shop)).setCurrentItem(1, false);
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView list = controller.get().getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv);
        // /giftCar/user/list: the Blue jet is worn, the Gold cart only owned
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Tapping the type label of the second row picks the owned cart to wear; no use request is
        // expected yet.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_car_type).performClick();
        long before = count("/giftCar/use");
        // Pausing stands for leaving the page; the use request must follow it and carry 13, the
        // second row's car.
        controller.pause();
        waitFor(() -> count("/giftCar/use") > before);
        assertEquals("13", lastParam("/giftCar/use", "carId"));
    }

    /** Turns the shop to its entrance effects page and waits for its view. */
    private static Fragment effectsPage(ShopMallActivity activity) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.vp_shop)).setCurrentItem(3, false);
        // "f3" is page 3's tag from the ViewPager2 adapter; the fragment can exist before its view
        // is inflated, so the view is awaited separately.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f3") != null);
        Fragment effects = activity.getSupportFragmentManager().findFragmentByTag("f3");
        waitFor(() -> effects.getView() != null);
        return effects;
    }

    @Test
    public void anEntranceEffectIsBought() throws Exception {
        // No extras, so the shop opens in its default mode.
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        Fragment effects = effectsPage(activity);
        // The effects page uses data binding, so its list and buttons are reached through
        // MallBinding fields instead of by id.
        MallBinding page = DataBindingUtil.getBinding(effects.requireView());
        RecyclerView list = page.recyclerView;
        // /approach/list: Fireworks (on sale) and Dragon
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        // Selects the first effect, so the buy action below has an item to act on.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken after the selection and before the buy tap, so only the confirmed buy can add to
        // it.
        long before = count("/approach/purse");
        // the binding wires its giveButton field (tagged binding_4) to the buy action
        page.giveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the app seals this client's parameters ("ed"), so the stand-in sees the call, not the id
        waitFor(() -> effects.getChildFragmentManager().findFragmentByTag("numberBuy") != null);
        // By the time numberBuy appears, exactly one new purchase call must have been recorded.
        assertEquals(before + 1, count("/approach/purse"));
    }

    @Test
    public void anEntranceEffectIsGivenToAFriendAfterTheScreenWasOff() throws Exception {
        // The served data gets a /fans/findFriends answer with one friend, so the give screen
        // shows a row instead of its empty view; useData makes later requests use it.
        JsonObject data = shippedData();
        data.add("/fans/findFriends", JsonParser.parseString("{\"data\": [{\"uid\": 100002, \"nick\": \"Mila\"}]}"));
        useData(data);
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        Fragment effects = effectsPage(activity);
        MallBinding page = DataBindingUtil.getBinding(effects.requireView());
        waitFor(() -> page.recyclerView.getAdapter() != null && page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the binding wires its buyButton field (tagged binding_5, Send) to the give action
        page.buyButton.performClick();
        // The send button starts GiveGoodsActivity; its recorded intent is built here with a
        // controller, so the lifecycle can be cycled later.
        ActivityController<GiveGoodsActivity> give = Robolectric.buildActivity(GiveGoodsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView friends = give.get().findViewById(R.id.rv_list);
        // Mila's row, in place of the empty view
        waitFor(() -> friends.findViewHolderForAdapterPosition(0) != null
                && friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bu_invite) != null);
        // the screen turns off and on again before the friend is picked
        give.pause().stop().restart().start().resume();
        // Counted after the lifecycle round trip, so only the pick that follows can raise the
        // count.
        long before = count("/approach/give");
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bu_invite).performClick();
        // The pick is confirmed in a dialog, and the give call must still go out after the screen
        // has come back.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count("/approach/give") > before);
    }

    /** Waits for the shop's info card page and its two cards. */
    private static Fragment infoCardsPage(ShopMallActivity activity) throws InterruptedException {
        // The info card page is position 0, the item ViewPager2 shows before any setCurrentItem
        // call, so no page turn is needed.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment cards = activity.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = cards.requireView().findViewById(R.id.rv);
        // /infoCard/list: the Star card (on sale) and the VIP card
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        return cards;
    }

    @Test
    public void anInfoCardIsBought() throws Exception {
        ShopMallActivity activity = Robolectric.buildActivity(ShopMallActivity.class).setup().get();
        Fragment cards = infoCardsPage(activity);
        RecyclerView list = cards.requireView().findViewById(R.id.rv);
        // The first row's preview must have an image set once the list has loaded.
        assertNotNull(((ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPreview)).getDrawable());
        assertTrue(WalletScreens.shows(activity.getWindow().getDecorView(), activity.getString(R.string.shop_mine)));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long before = count("/infoCard/purse");
        tapAndConfirm(cards, R.id.tvBuy);
        // Success is seen as a BuyInfoCardSuccessDialog among the card page's child fragments,
        // which is where it is added.
        waitFor(() -> cards.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BuyInfoCardSuccessDialog));
        assertEquals(before + 1, count("/infoCard/purse"));
    }

    @Test
    public void theBoughtInfoCardStaysShownWhenTheShopIsRecreated() throws Exception {
        // The controller is kept so the case can call recreate later.
        ActivityController<ShopMallActivity> shop = Robolectric.buildActivity(ShopMallActivity.class).setup();
        Fragment cards = infoCardsPage(shop.get());
        ((RecyclerView) cards.requireView().findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        tapAndConfirm(cards, R.id.tvBuy);
        waitFor(() -> cards.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BuyInfoCardSuccessDialog));
        // a second on, so that the card page's debounced buttons take taps again in the next case
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a rotation: the card page and its dialog come back from the saved state
        shop.recreate();
        // After recreate the old fragment objects are gone, so the dialog is found again across
        // every top fragment's child fragments; get() fails the case if none came back.
        BuyInfoCardSuccessDialog dialog = (BuyInfoCardSuccessDialog) shop.get().getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).filter(f -> f instanceof BuyInfoCardSuccessDialog).findFirst().get();
        // Both texts must survive recreation: the success message and the card's day count (7)
        // with the days unit.
        assertEquals(shop.get().getString(R.string.shop_buy_success), dialog.getBinding().mTvDesc.getText().toString());
        assertEquals("7 " + shop.get().getString(R.string.days), dialog.getBinding().mTvName.getText().toString());
    }

    @Test
    public void aRefusedPurchaseShowsTheServersMessage() throws Exception {
        Fragment cars = pickFirstCar();
        // Switched only after the page has loaded, so the list still comes from the earlier data
        // and only the purchase gets the answer in backend-wallet-refused.json.
        System.setProperty("backend.data", "src/test/resources/backend-wallet-refused.json");
        buy(cars);
        // The toast must carry the server's message text exactly.
        waitFor(() -> "not enough gold".equals(ShadowToast.getTextOfLatestToast()));
    }
}
