/*
 * Runs the one-to-one call flow in Robolectric against the BackendStandIn backend and the IM
 * client. The flow goes from a P2P chat's call button, through the fee dialog and the order
 * request, to OneChatActivity sending the invitation, the invited side's pop-up answering it, and
 * the hang-up or refusal that settles the order and writes a call record into the chat.
 * InviteCatcher, registered on the default EventBus for each test, captures the invitation so the
 * tests know when signalling has delivered it. Started intents are drained from the application
 * shadow by nextStarted, and pop-ups and dialogs are taken from Robolectric's latest-shown
 * records.
 */
package com.renlabex.live.ui.page.onechat;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment;
import com.torsabex.manager.OneChatEngine.SignallingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.OneChatBinding;
import app.dialog.ChatFeeDialog;
import backend.BackendStandIn;
import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;

/**
 * The one-to-one voice call: the fee dialog and the order, the invitation through the IM
 * signalling stand-in, the answer of the invited side, and the hang-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneChatJobsTest {

    /** Sees the invitations that the signalling hands to the app. */
    public static class InviteCatcher {
        /**
         * Written by the EventBus callback and read by the test's waits; it stays null until the
         * first InvitedEvent and then holds the latest one.
         */
        InvitedEvent invited;

        @Subscribe
        public void onEvent(ChannelCommonEvent event) {
            // Other channel events on the same bus are ignored.
            if (event instanceof InvitedEvent) {
                invited = (InvitedEvent) event;
            }
        }
    }

    /**
     * JUnit creates a fresh instance per test, so each test gets its own catcher, and an
     * invitation from an earlier test never satisfies the next test's wait.
     */
    private final InviteCatcher catcher = new InviteCatcher();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void logIn() throws Exception {
        // the device's ringtone, which rings for an invitation
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        // The ringtone setting, together with a media info entry for its URI, lets a MediaPlayer
        // that prepares this ringtone find a 1000 ms clip with no preparation delay.
        // anInvitationVibratesOnADeviceWithNoRingtone overwrites the setting with null.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), ringtone),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        // Registered as the last step of setup; the @After unregister keeps the catchers of
        // finished tests off the shared default bus.
        EventBus.getDefault().register(catcher);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(catcher);
    }

    /**
     * Bounded poll: at most 2000 rounds of 20 ms of virtual time plus 10 ms of real sleep, then
     * "timed out" if the condition still fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent nextCallScreen() {
        return nextStarted(OneChatActivity.class);
    }

    private static Intent nextStarted(Class<?> type) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so non-matching intents are
        // dropped for good and null comes back once the queue is empty; a later call sees only
        // intents started afterwards.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The fee dialog of a chat's voice- or video-call button. */
    private static Dialog feeDialog(int action) throws Exception {
        // Account 100002 is the chat partner, and the order tests later expect it as targetUid and
        // as the account whose history holds the call record.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "100002");
        P2PMessageActivity main = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        // Drains any call-screen intent queued while the chat was set up, so that the
        // nextCallScreen after ordering can only return the one that the order starts.
        nextCallScreen();
        // The button is found by its visible text, the string resource passed in as action, rather
        // than by an id.
        findButton(main.getWindow().getDecorView(), main.getString(action)).performClick();
        // The click first sends an order check to the backend (see checksSent), so the dialog
        // appears only after an asynchronous answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChatFeeDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** From the voice-call button of a chat: the fee dialog lists the products. */
    private static Dialog voiceFeeDialog() throws Exception {
        Dialog fee = feeDialog(R.string.chat_voice_action);
        RecyclerView products = fee.findViewById(R.id.recycler);
        assertEquals(2, products.getAdapter().getItemCount());
        // The dialog's list gets no usable size here, so it is measured and laid out at 1080x1920
        // by hand; without this no view holders exist and findViewHolderForAdapterPosition returns
        // null.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1920);
        // 10 minutes for 100 gold at 20% off: the discounted price is shown
        View discounted = products.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the discounted product: 100 gold at 20% off is 100 × 0.8 = 80 gold for 10
        // minutes, shown as "80/10" followed by the minutes word.
        assertEquals("20%off", ((TextView) discounted.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals("80/10" + fee.getContext().getString(R.string.str_minutes),
                ((TextView) discounted.findViewById(R.id.tv)).getText().toString());
        return fee;
    }

    private static Intent orderVoiceCall() throws Exception {
        return order(voiceFeeDialog());
    }

    /** OK in the fee dialog orders the first product. */
    private static Intent order(Dialog fee) throws Exception {
        fee.findViewById(R.id.btn_ok).performClick();
        Intent[] call = new Intent[1];
        // The found intent is cached in call[0], and the || stops later polls from calling
        // nextCallScreen again, because that call consumes the queue and would lose an intent
        // already found.
        waitFor(() -> call[0] != null || (call[0] = nextCallScreen()) != null);
        return call[0];
    }

    @Test
    public void aVoiceCallIsOrderedPlacedAcceptedAndHungUp() throws Exception {
        Intent call = orderVoiceCall();
        BackendStandIn.Request order = lastRequestTo("/user/onecall/audio/order");
        assertEquals("11", order.params.get("prodId"));
        assertEquals("100002", order.params.get("targetUid"));
        // The record id comes back from the order and travels in the oneChat_recordId extra; the
        // same value is then expected in the invitation, the answer screen and orderFinish.
        assertEquals("a-9001", call.getStringExtra("oneChat_recordId"));
        // A default of true makes the assertion fail when the extra is missing, not only when it
        // is true.
        assertFalse(call.getBooleanExtra("oneChat_link_video", true));

        // The invitation is awaited only after the caller screen has been built from the order's
        // intent.
        OneChatActivity caller = Robolectric.buildActivity(OneChatActivity.class, call).setup().get();
        waitFor(() -> catcher.invited != null);
        // One more idle runs the main-thread work that the invitation queued, such as showing the
        // invited pop-up, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // parsePack reads the record id back out of the invitation's custom info, which ties the
        // signalling to the same order.
        assertEquals("a-9001", SignallingManager.get().parsePack(catcher.invited.getCustomInfo()));
        OneChatBinding binding = (OneChatBinding) caller.getBinding();
        assertEquals(caller.getString(R.string.one_chat_calling), binding.tvDesc.getText().toString());
        // the hang-up button shows its word
        assertEquals(caller.getString(R.string.one_chat_hang_up),
                ((TextView) binding.bCall.findViewById(R.id.tv)).getText().toString());

        // the invited side's pop-up: accept, which shows its image
        assertNotNull(((ImageView) invitePopup().findViewById(R.id.iv_accept)).getDrawable());
        // invitePopup is looked up again for each use, and every lookup asserts that the latest
        // pop-up is still showing.
        invitePopup().findViewById(R.id.iv_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(caller.getString(R.string.one_chat_connected), binding.tvDesc.getText().toString());
        // Accepting starts a call screen for the invited side, which carries the record id but no
        // oneChat_prodId.
        Intent answered = nextCallScreen();
        assertNotNull(answered);
        assertEquals("a-9001", answered.getStringExtra("oneChat_recordId"));
        assertNull(answered.getStringExtra("oneChat_prodId"));

        // While calling, bCall is the hang-up button; its click leads to orderFinish and closes
        // the caller screen.
        binding.bCall.performClick();
        // The recorded requests are scanned here because the finish request may not have reached
        // the backend yet; lastRequestTo is read only after it has.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/user/onecall/audio/orderFinish")));
        assertEquals("a-9001", lastRequestTo("/user/onecall/audio/orderFinish").params.get("orderId"));
        assertTrue(caller.isFinishing());
        // the chat keeps a record of the call with its length
        RecordOneChatAttachment record = lastRecordWith("100002");
        // The no-link type is 0 here, while a refusal in the next test leaves LINK_REJECT.
        assertEquals(0, record.getNoLinkType());
        assertFalse(record.getDuration().isEmpty());
    }

    @Test
    public void aRefusedCallClosesTheCallerScreenWithItsMessage() throws Exception {
        Intent call = orderVoiceCall();
        OneChatActivity caller = Robolectric.buildActivity(OneChatActivity.class, call).setup().get();
        waitFor(() -> catcher.invited != null);
        shadowOf(Looper.getMainLooper()).idle();

        // the invited side's pop-up: refuse; its order is closed as failed
        invitePopup().findViewById(R.id.iv_reject).performClick();
        // Closing the screen and showing the toast happen on the main thread after a single idle,
        // while orderFail goes over the network and is awaited on its own.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(caller.isFinishing());
        assertEquals(caller.getString(R.string.record_chat_reject_other), ShadowToast.getTextOfLatestToast());
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/user/onecall/audio/orderFail")));
        assertEquals("a-9001", lastRequestTo("/user/onecall/audio/orderFail").params.get("orderId"));
        assertEquals(RecordOneChatAttachment.LINK_REJECT, lastRecordWith("100002").getNoLinkType());
    }

    @Test
    public void anInvitationVibratesOnADeviceWithNoRingtone() throws Exception {
        // A null ringtone leaves nothing to play, so the invitation has to vibrate instead.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.RINGTONE, null);
        Intent call = orderVoiceCall();
        Robolectric.buildActivity(OneChatActivity.class, call).setup();
        waitFor(() -> catcher.invited != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf((Vibrator) RuntimeEnvironment.getApplication()
                .getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // Rejected at the end so the invitation does not stay open after the test.
        invitePopup().findViewById(R.id.iv_reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoCallShowsTheVideoScreenAndIsSettledAsVideo() throws Exception {
        // The video button opens the same kind of fee dialog, but ordering goes to the video paths
        // and uses the video products.
        Dialog fee = feeDialog(R.string.chat_video_action);
        // the prices read on their options, the picked one told apart
        assertEquals(List.of(), AccountScreens.unreadableTexts(fee.getWindow().getDecorView()));
        Intent call = order(fee);
        assertEquals("21", lastRequestTo("/user/onecall/video/order").params.get("prodId"));
        // A default of false makes the assertion fail when the extra is missing.
        assertTrue(call.getBooleanExtra("oneChat_link_video", false));
        OneChatActivity caller = Robolectric.buildActivity(OneChatActivity.class, call).setup().get();
        // The video call places a VideoFragment in R.id.container; the cast throws if some other
        // fragment is there.
        VideoFragment video = (VideoFragment) caller.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> catcher.invited != null);
        shadowOf(Looper.getMainLooper()).idle();

        invitePopup().findViewById(R.id.iv_accept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // linked: the overlay over the two pictures goes
        assertEquals(View.INVISIBLE, video.getVideoBinding().group.getVisibility());
        ((OneChatBinding) caller.getBinding()).bCall.performClick();
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/user/onecall/video/orderFinish")));
        // Video orders carry their own record id, v-9001 here against a-9001 for voice.
        assertEquals("v-9001", lastRequestTo("/user/onecall/video/orderFinish").params.get("orderId"));
    }

    @Test
    public void anOrderRefusedForWantOfGoldOffersTheWallet() throws Exception {
        Dialog fee = voiceFeeDialog();
        // Switched only after the dialog is open, so the product list came from the class's data
        // and only the order itself is refused.
        System.setProperty("backend.data", "src/test/resources/backend-call-no-gold.json");
        try {
            fee.findViewById(R.id.btn_ok).performClick();
            // The refusal shows an AlertDialog; the finally restores backend.data even when the
            // wait times out.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            System.clearProperty("backend.data");
        }
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(prompt.getContext().getString(R.string.recharge_gold_tips),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The positive button must start WalletActivity and must not start a call screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(nextStarted(WalletActivity.class));
        assertNull(nextCallScreen());
    }

    @Test
    public void aRefusedOrderCheckShowsItsMessageAndTheVoiceCallButtonStillWorks() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "100002");
        P2PMessageActivity main = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        // The button is looked up before backend.data switches, so the chat itself is set up from
        // the class's data.
        View voice = findButton(main.getWindow().getDecorView(), main.getString(R.string.chat_voice_action));
        System.setProperty("backend.data", "src/test/resources/backend-call-check-busy.json");
        try {
            voice.performClick();
            // The busy data file answers the order check with an error, and its message is shown
            // as a toast.
            waitFor(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
            // The count is taken after the first check, so the second click must add exactly one
            // more: 3 checks recorded before it means waiting for 4.
            long checks = checksSent();
            // a second click checks again
            voice.performClick();
            waitFor(() -> checksSent() == checks + 1);
        } finally {
            System.clearProperty("backend.data");
        }
    }

    private static long checksSent() {
        // Counts every recorded request to the voice order-check path since the backend started,
        // across tests, which is why the test above compares counts instead of expecting a fixed
        // number.
        return BackendStandIn.requests().stream().filter(r -> r.path.equals("/user/onecall/audio/orderCheck")).count();
    }

    private static RecordOneChatAttachment lastRecordWith(String account) {
        // The P2P history with that account is loaded and its last message must carry a
        // RecordOneChatAttachment; with an empty history, chat.get(-1) throws.
        List<IMMessage> chat = NIMClient.getService(MsgService.class).queryMessageListBlock(account, SessionTypeEnum.P2P);
        IMMessage last = chat.get(chat.size() - 1);
        assertTrue(last.getAttachment() instanceof RecordOneChatAttachment);
        return (RecordOneChatAttachment) last.getAttachment();
    }

    private static View findButton(View view, String text) {
        // contentEquals compares the button's CharSequence text, so styled text still matches. The
        // search is depth-first and returns the first match in child order.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View invitePopup() {
        // The application shadow keeps the latest PopupWindow; the assertion that it is showing
        // stops a dismissed pop-up from being read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

}
