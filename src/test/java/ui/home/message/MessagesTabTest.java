/*
 * Logs in through the BackendStandIn server before each test, then drives MainActivity's Messages
 * tab or a chat activity. openPage taps the tab and switches its ViewPager2 to a page. Lists are
 * read only after a forced measure and layout, so their holders are bound. Chats are seeded
 * through the IM message service before the screens open, so the recent list and the chat show
 * them. The fans and following pages load from the backend, and their follow buttons are checked
 * through the /fans/like requests it records.
 */
package ui.home.message;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.message.fragment.AttentionListFragment;
import com.galderia.su.ui.message.fragment.FansFragment;
import com.galderia.su.ui.message.fragment.NewMsgFragment;
import com.galderia.su.ui.widget.LevelView;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.custom.bean.RedPacketNewP2PAttachment;
import com.torsabex.im.custom.bean.ShareH5ActionAttachment;
import com.torsabex.im.custom.bean.ShareRoomInfoAttachment;
import com.torsabex.im.custom.bean.nim.BubbleAttachment;
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment;
import com.torsabex.redpacket.bean.RedenvelopeInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/** The Messages tab of the main screen: recent chats and a chat, fans and following. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTabTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void logIn() throws Exception {
        // No room is entered here, so the login is the only setup each test needs.
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    /**
     * Each round moves the main looper's clock 20 ms so delayed posts fire while waiting; 2000
     * rounds sleep at most 20 s of wall time and advance 40 s of looper time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the Messages tab and its page at index (0 chats, 1 friends, 2 following, 3 fans). */
    private static Fragment openPage(MainActivity activity, int index) throws InterruptedException {
        // the tab bar shows the Messages tab, which a tap opens
        View messagesTab = activity.findViewById(R.id.main_msg_tab);
        // Waits until the tab bar is shown and laid out before tapping the Messages tab.
        waitFor(() -> messagesTab.isShown() && messagesTab.getHeight() > 0);
        messagesTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // main_fragment_2 is the tag under which the main screen adds the Messages tab fragment.
        HomeMessageFragment tab = (HomeMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("main_fragment_2");
        ViewPager2 pager = tab.requireView().findViewById(R.id.home_page_item);
        // false switches without a scroll animation, so the page exists after one idle.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the page up by the "f" + index tag the test expects FragmentStateAdapter to have
        // given it; assertNotNull fails otherwise.
        Fragment page = tab.getChildFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(page);
        return page;
    }

    private static RecyclerView listOf(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // An exact 1080 by 1920 size lets the list bind holders for its visible rows; it is called
        // again in each poll, because rows loaded later need another layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void recentChatsListTheConversationsAndOpenOneThatShowsItsMessagesAndSendsText() throws Exception {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Seeding: a text to 100002, then a room share and a text to 100003, so the chat with
        // 100003 is the newest and ends with "join me".
        msgService.sendMessage(MessageBuilder.createTextMessage("100002", SessionTypeEnum.P2P, "hello Mila"), false);
        ShareRoomInfoAttachment room = new ShareRoomInfoAttachment(87, 871);
        room.setRoomId(300001);
        room.setRoomUid(100009);
        msgService.sendMessage(MessageBuilder.createCustomMessage("100003", SessionTypeEnum.P2P, room), false);
        msgService.sendMessage(MessageBuilder.createTextMessage("100003", SessionTypeEnum.P2P, "join me"), false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMsgFragment chats = (NewMsgFragment) openPage(activity, 0);
        RecyclerView list = listOf(chats);
        // At least the two seeded conversations; other conversations from the data may also be
        // listed.
        assertTrue(list.getAdapter().getItemCount() >= 2);
        // newest first: the conversation with 100003
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("join me", ((TextView) first.itemView.findViewById(R.id.tv_content)).getText().toString());

        // getNextStartedActivity pops one intent per call, so the empty loop drains the queue and
        // the next pop is the one the row click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        first.itemView.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("100003", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));

        P2PMessageActivity session = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        // The chat screen's message list is the first RecyclerView in a depth-first walk of its
        // views.
        RecyclerView messages = findRecycler(session.getWindow().getDecorView());
        layOut(messages);
        int count = messages.getAdapter().getItemCount();
        // Every stored message of the session is shown, one row each.
        assertEquals(msgService.queryMessageListBlock("100003", SessionTypeEnum.P2P).size(), count);
        // the room share is shown by the holder that the app registers for it
        messages.scrollToPosition(count - 2);
        layOut(messages);
        TextView title = messages.findViewHolderForAdapterPosition(count - 2).itemView.findViewById(R.id.tv_title);
        assertEquals(session.getString(R.string.share_room), title.getText().toString());
        // AccountScreens.unreadableTexts must report nothing in the chat window.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(session.getWindow().getDecorView()));

        EditText input = findInput(session.getWindow().getDecorView());
        input.setText("see you there");
        // The send button is the view right after the input in its parent.
        clickSend(input);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count + 1, messages.getAdapter().getItemCount());
        // The new message lands at index count in the stored list, right after the seeded ones.
        assertEquals("see you there", msgService.queryMessageListBlock("100003", SessionTypeEnum.P2P).get(count).getContent());
    }

    /**
     * Four custom attachments are sent to 100004 in order, so rows 0 to 3 follow that order. Each
     * row is read from a view id of the holder built for its type.
     */
    @Test
    public void aChatShowsEachCustomMessageThroughTheHolderRegisteredForIt() throws Exception {
        RedPacketNewP2PAttachment packet = new RedPacketNewP2PAttachment(46, 461);
        packet.setUserName("Mila");
        RedenvelopeInfo envelope = new RedenvelopeInfo();
        envelope.setRoomUid(100002);
        packet.setRedenvelopeInfo(envelope);
        BubbleAttachment gift = new BubbleAttachment(36, 361);
        gift.setUid(100001);
        gift.setRoomUid(100002);
        gift.setRoomName("Music lounge");
        gift.setGiftNum(1);
        gift.setGoldPrice(10);
        ShareH5ActionAttachment h5 = new ShareH5ActionAttachment(86, 861);
        h5.setTitle("Spring party");
        h5.setIconUrl("https://cdn.files.example/party.png");
        h5.setSkipUrl("https://events.example/party");
        RecordOneChatAttachment call = new RecordOneChatAttachment(7, 71);
        // LINK_REJECT makes the call record show the rejected-call text that row 3 is checked for.
        call.setNoLinkType(RecordOneChatAttachment.LINK_REJECT);
        for (MsgAttachment attachment : new MsgAttachment[]{packet, gift, h5, call}) {
            NIMClient.getService(MsgService.class).sendMessage(
                    MessageBuilder.createCustomMessage("100004", SessionTypeEnum.P2P, attachment), false);
        }

        Intent open = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class)
                .putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "100004");
        P2PMessageActivity session = Robolectric.buildActivity(P2PMessageActivity.class, open).setup().get();
        RecyclerView messages = findRecycler(session.getWindow().getDecorView());
        layOut(messages);
        // Exactly four, so the chat with 100004 holds no other messages.
        assertEquals(4, messages.getAdapter().getItemCount());
        assertEquals(session.getString(R.string.received_lucky_money_01) + "Mila" + session.getString(R.string.received_lucky_money_02),
                textAt(messages, 0, R.id.tip_text));
        // The bubble's content view id comes from the com.galbetro.aes R class, not the app's own;
        // its text starts with msg_01 followed by the room name.
        assertTrue(textAt(messages, 1, com.galbetro.aes.R.id.content).startsWith(session.getString(R.string.msg_01) + "Music lounge"));
        assertEquals("Spring party", textAt(messages, 2, R.id.tv_msg));
        assertEquals(session.getString(R.string.record_chat_reject_other), textAt(messages, 3, R.id.tv_content));
    }

    private static String textAt(RecyclerView list, int position, int id) {
        // Throws if the row is not bound, so callers lay the list out first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * The fans page lists two users, and row 0 opens the profile of 100002. Row 1's button reads
     * back_focus for a fan who is not followed back. It turns to focus_together after a follow
     * request.
     */
    @Test
    public void theFansPageListsTheFansAndFollowsOneBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FansFragment fans = (FansFragment) openPage(activity, 3);
        waitFor(() -> listOf(fans).getAdapter().getItemCount() == 2);
        RecyclerView list = listOf(fans);
        // a tap on Mila's row opens her profile
        assertEquals(100002L, rowOpens(list, 0).getLongExtra("userId", 0));
        // Omar (100003) follows but is not followed back
        TextView op = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_op);
        assertEquals(fans.getString(R.string.back_focus), op.getText().toString());
        op.performClick();
        // The list is laid out again on each poll, so the text is read from the rebound row.
        waitFor(() -> fans.getString(R.string.focus_together).equals(
                ((TextView) listOf(fans).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_op)).getText().toString()));
        BackendStandIn.Request like = lastRequestTo("/fans/like");
        // Type "1" is the follow sent from the fans page; the unfollow on the following page sends
        // "2".
        assertEquals("1", like.params.get("type"));
        assertEquals("100003", like.params.get("likedUid"));
    }

    /**
     * The following page lists two users. Row 1 must show a country flag and both level badges,
     * and row 0's button unfollows the mutual follow 100002.
     */
    @Test
    public void theFollowingPageListsTheFollowedUsersAndUnfollowsOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AttentionListFragment following = (AttentionListFragment) openPage(activity, 2);
        waitFor(() -> listOf(following).getAdapter().getItemCount() == 2);
        // Lena's row shows her country's flag (DE) and her level badges
        View lena = listOf(following).findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(((ImageView) lena.findViewById(R.id.iv_country_icon)).getDrawable());
        assertNotNull(((LevelView) lena.findViewById(R.id.level_exper_view)).getExperLevel().getBackground());
        assertNotNull(((LevelView) lena.findViewById(R.id.level_charm_view)).getCharmLevel().getBackground());
        // a tap on Lena's row opens her profile
        assertEquals(100004L, rowOpens(listOf(following), 1).getLongExtra("userId", 0));
        // Mila (100002) is a mutual follow: a tap on the button unfollows
        listOf(following).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_op).performClick();
        // Waits for any /fans/like with type "2"; the last request to that path must then name
        // 100002.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/fans/like") && "2".equals(r.params.get("type"))));
        assertEquals("100002", lastRequestTo("/fans/like").params.get("likedUid"));
    }


    /** Taps the row at position as a user does and returns the profile that it opens. */
    private static Intent rowOpens(RecyclerView list, int position) {
        // Drains the started intents, so the one read after the click is the row's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the main screen started before
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(profile);
        // The profile intent must target UserInfoActivity; callers read its userId extra, which
        // defaults to 0 when absent.
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        return profile;
    }

    private static void layOut(View view) {
        // The same exact 1080 by 1920 size as listOf, so the chat list binds its visible holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Walks depth-first in child order and returns the first RecyclerView found, or null when the
     * tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as findRecycler, for the first EditText.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findInput(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The send button stands next to the text field. */
    private static void clickSend(EditText input) {
        android.view.ViewGroup bar = (android.view.ViewGroup) input.getParent();
        // getChildAt returns null past the last child, so a missing send button fails with a
        // NullPointerException.
        bar.getChildAt(bar.indexOfChild(input) + 1).performClick();
    }
}
