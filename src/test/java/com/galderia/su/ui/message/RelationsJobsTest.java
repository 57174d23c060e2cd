/*
 * Robolectric tests of the friends page, the black list, sharing a room event to a friend as a
 * chat message and blocking a user from their profile. The backend started by BackendStandIn runs
 * once for the class, and before each test the nim.friends property sets the IM friendships before
 * logging in; it is cleared after. waitFor polls the main looper on virtual time while the backend
 * answers on real threads. laidOut forces a layout so that view holders exist, and nextStarted
 * drains the application's queue of started activities up to the first intent of a given class.
 * Tests call nextStarted once before acting to throw away earlier intents, then again to get the
 * intent their action started.
 */
package com.galderia.su.ui.message;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.google.gson.Gson;
import com.galderia.su.ui.message.activity.BlackFriendActivity;
import com.galderia.su.ui.message.fragment.BlackListFragment;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.live.ui.page.activity.FriendListActivity;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.custom.bean.ShareActionAttachment;
import com.torsabex.im.friend.IIMFriendService;

import org.junit.After;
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

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import ui.home.message.HomeMessageFragment;

/** Friends, the black list, and sharing a room or a room's event to a friend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelationsJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears any data file left set, so this class starts on the default backend answers.
        System.clearProperty("backend.data");
        // Every request of the app goes to the address that BackendStandIn.start returns.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @Before
    public void logIn() throws Exception {
        // the IM server's friendships of the signed-in account
        System.setProperty("nim.friends", "100002,100003");
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Logs in with fixed test credentials before every test.
        auth.login("5550100", "secret", "");
        // login can finish asynchronously, so the test waits for isLogin before going on.
        waitFor(auth::isLogin);
    }

    @After
    public void noFriends() {
        // Clears the friendships set for the test so they don't carry over to other test classes.
        System.clearProperty("nim.friends");
    }

    /**
     * Polls up to 2000 times; each round advances the main looper 20 ms of virtual time and sleeps
     * 10 ms of real time, so it gives up after about 20 s of real time and then fails with "timed
     * out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Measures and lays out the list at exactly 1080 by 1920. Without a layout pass a RecyclerView
     * creates no view holders, so findViewHolderForAdapterPosition would return null; it is called
     * inside the polls so new items get laid out too.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Takes intents off the application's queue until one targets the given activity class; every
     * intent before it is discarded. Returns null once the queue is empty, so a call with nothing
     * pending also clears the queue.
     */
    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void theFriendsPageListsTheFriendsAndOpensAChat() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the messages tab, which the main screen adds with the tag main_fragment_2.
        activity.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        HomeMessageFragment tab = (HomeMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("main_fragment_2");
        ViewPager2 pager = tab.requireView().findViewById(R.id.home_page_item);
        // The second page without animation; the tag "f1" looked up below is the one ViewPager2's
        // FragmentStateAdapter gives the page whose item id is 1.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment friends = tab.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = friends.requireView().findViewById(R.id.recycler_view);
        // Two rows, one for each friend in nim.friends.
        waitFor(() -> laidOut(list).getAdapter().getItemCount() == 2);
        // The friend ids are sent to /user/list in one comma-joined parameter, in the order given.
        String uids = lastRequestTo("/user/list").params.get("uids");
        assertEquals("100002,100003", uids);

        // Discards any chat intents from earlier, so the next call returns the one this tap
        // starts.
        nextStarted(P2PMessageActivity.class);
        ImageView chatButton = laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_chat);
        assertNotNull(chatButton.getDrawable());
        chatButton.performClick();
        // The intent the chat button started, addressed to the first friend.
        Intent chat = nextStarted(P2PMessageActivity.class);
        assertNotNull(chat);
        assertEquals("100002", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aFailedFriendsRequestShowsTheServersMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears older FriendListActivity intents so the one launched next is the one built.
        nextStarted(FriendListActivity.class);
        FriendListActivity.launchWithMessage(main, "Join our clan");
        // Set after the main screen loaded but before the friend list is built, so only the list's
        // own requests get the busy answer.
        System.setProperty("backend.data", "src/test/resources/backend-users-busy.json");
        // No After step clears backend.data in this class, so finally clears it even when the wait
        // fails.
        try {
            Robolectric.buildActivity(FriendListActivity.class, nextStarted(FriendListActivity.class)).setup();
            waitFor(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void aBlockedUserIsListedAndRemovedFromTheBlackList() throws Exception {
        IIMFriendService friendService = ServiceManager.getService(IIMFriendService.class);
        // Both users are blocked before the screen opens, so its first load lists two rows.
        friendService.addToBlackList("100002");
        friendService.addToBlackList("100003");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BlackFriendActivity.start(main);
        BlackFriendActivity screen = Robolectric.buildActivity(BlackFriendActivity.class, nextStarted(BlackFriendActivity.class)).setup().get();
        // The black list fragment is added under its simple class name as its tag.
        BlackListFragment fragment = (BlackListFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BlackListFragment.class.getSimpleName());
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> laidOut(list).getAdapter().getItemCount() == 2);
        // The blocked ids are looked up through /user/list in one comma-joined parameter.
        assertEquals("100002,100003", lastRequestTo("/user/list").params.get("uids"));
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(screen.getWindow().getDecorView()));

        // tv_op on row 0 asks to unblock the first listed user and opens a confirmation dialog.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_op).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button goes on with the removal.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the first user has left the black list; the second must still be on it.
        waitFor(() -> !friendService.isUserInBlackList("100002"));
        assertTrue(friendService.isUserInBlackList("100003"));
        // The IM service's own list must hold one entry now.
        List<String> left = NIMClient.getService(FriendService.class).getBlackList();
        assertEquals(1, left.size());
        // Removes the remaining block so no later test starts with a blocked user.
        friendService.removeFromBlackList("100003");
    }

    @Test
    public void aRoomEventIsSharedToAFriendAsAChatMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The event carries its room title and room tags; the next test leaves these out and its
        // share is refused.
        RoomActivityBean event = new Gson().fromJson("{\"image\": \"https://cdn.files.example/event.png\","
                + " \"title\": \"Quiz night\", \"roomTitle\": \"Night owls\", \"startTime\": 1765771200000,"
                + " \"erbanNo\": 300001, \"duration\": 60, \"roomEnTag\": \"Party\", \"roomArTag\": \"Party\","
                + " \"roomUrTag\": \"Party\", \"roomTrTag\": \"Party\", \"roomHiTag\": \"Party\", \"roomIdTag\": \"Party\"}",
                RoomActivityBean.class);
        // Drains earlier intents so the share screen is built from the intent launchShare starts.
        nextStarted(FriendListActivity.class);
        FriendListActivity.launchShare(main, event);
        FriendListActivity share = Robolectric.buildActivity(FriendListActivity.class, nextStarted(FriendListActivity.class)).setup().get();
        RecyclerView list = share.findViewById(R.id.recycler_view);
        // Both friends are listed as share targets.
        waitFor(() -> laidOut(list).getAdapter().getItemCount() == 2);

        // Shares to the second row; the message is then read from the chat with that friend,
        // 100003.
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shared event must be the last P2P message in that chat, with its title in a
        // ShareActionAttachment.
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBlock("100003", SessionTypeEnum.P2P);
        ShareActionAttachment shared = (ShareActionAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("Quiz night", shared.getTitle());
        assertEquals(share.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        // A successful share toasts and closes the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void anEventWithoutItsRoomTitleIsNotSharedAndSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only image and title are given, with no room title.
        RoomActivityBean event = new Gson().fromJson(
                "{\"image\": \"https://cdn.files.example/event.png\", \"title\": \"Quiz night\"}", RoomActivityBean.class);
        nextStarted(FriendListActivity.class);
        FriendListActivity.launchShare(main, event);
        // A refused event never starts the share screen, so the queue holds no FriendListActivity
        // intent.
        assertNull(nextStarted(FriendListActivity.class));
        assertEquals(main.getString(R.string.room_fail_and_retry_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserIsBlockedFromTheMenuOfTheirProfile() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoActivity.start(main, 100002);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(UserInfoActivity.class)).setup().get();
        // The activity-scoped MeInfoViewModel; its user info must arrive before the menu is used.
        MeInfoViewModel viewModel = new ViewModelProvider(profile).get(MeInfoViewModel.class);
        waitFor(() -> viewModel.getUserInfoLiveData().getValue() != null);

        ((AppToolBar) profile.findViewById(R.id.toolbar)).ivRight.performClick();
        // Finds the menu entry by its text in the latest dialog's views and taps it; this opens a
        // confirmation whose positive button the next line taps.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.user_info_more_01)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IIMFriendService friendService = ServiceManager.getService(IIMFriendService.class);
        // Waits until the user is on the black list, then removes them so later tests start
        // unblocked.
        waitFor(() -> friendService.isUserInBlackList("100002"));
        friendService.removeFromBlackList("100002");
    }

    /**
     * Depth-first search: returns the view itself if it is a TextView with exactly this text,
     * otherwise the first match among its children in order, or null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
