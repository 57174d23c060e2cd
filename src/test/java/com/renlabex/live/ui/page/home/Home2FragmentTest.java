package com.renlabex.live.ui.page.home;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.rank.IndexRankActivity;
import com.galderia.su.ui.search.SearchActivity;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torsabex.auth.IAuthService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.binding.HomeRoomItemBinding4;
import app.binding.PagerIndicatorBinding2;
import app.viewmodel2.HomeViewModel;

import backend.BackendStandIn;

/** The Home tab of the main screen: its pages load, and its buttons open search, ranking and my room. */
@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // Unlike the other test classes' waitFor, this one calls idle(), which runs only the
            // main-looper tasks already due and does not move the virtual clock forward; delayed
            // posts run only when a test advances the clock itself.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Home2Fragment home() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 0 is what adds the Home fragment under main_fragment_0, and the fragment
        // transaction may complete only on a later looper pass, hence the wait.
        activity.selectTab(0);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("main_fragment_0") != null);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_0");
        assertTrue(home instanceof Home2Fragment);
        return (Home2Fragment) home;
    }

    /** Taps the button and waits for the screen it opens (others that start meanwhile are passed over). */
    private static Intent clickAndGetStarted(Home2Fragment home, int description, Class<?> expected)
            throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // Buttons are found by content description, not by id; if none matches, the get(0) below
        // throws IndexOutOfBoundsException.
        home.requireView().findViewsWithText(found, home.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Drains every activity already started, such as those launched while the screen was being
        // set up, so a stale intent of the expected class cannot pass the check.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        found.get(0).performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(() -> {
            Intent next;
            // Every intent started since the last poll is taken off the queue, and only one naming
            // exactly the expected class is kept; intents without a component are skipped.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                    started.set(next);
                }
            }
            return started.get() != null;
        });
        return started.get();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theRecommendPageLoadsTheHomeFeed() throws Exception {
        // The request count is taken before the screen is built, so the later comparison only
        // passes for a request made by this screen.
        long asked = count("/index/v4/heatInfo");
        View screen = home().requireActivity().getWindow().getDecorView();
        waitFor(() -> count("/index/v4/heatInfo") > asked);
        assertEquals("1", lastRequestTo("/index/v4/heatInfo").params.get("pageNum"));
        // the shown page's rooms stand two to a row, each cover whole inside the screen
        List<Rect> covers = new ArrayList<>();
        // The covers are gathered again from scratch on each poll, since rows can appear over
        // several layout passes; at least two are needed for the side-by-side check.
        waitFor(() -> {
            covers.clear();
            roomCovers(screen, covers);
            return covers.size() >= 2;
        });
        for (Rect cover : covers) {
            // Each cover has to start at or right of the window's left edge, end at or before its
            // right edge and have a positive width; the rectangle is printed on failure.
            assertTrue(cover.toString(), cover.left >= 0 && cover.right <= screen.getWidth() && cover.width() > 0);
        }
        // The first two covers must not overlap horizontally: for example covers spanning 0 to 170
        // and 180 to 350 pass, while 0 to 200 and 150 to 350 fail.
        assertTrue(covers.get(0).right <= covers.get(1).left || covers.get(1).right <= covers.get(0).left);
    }

    private static void roomCovers(View view, List<Rect> covers) {
        // getBinding gives a binding only for a view that is a binding's root, so the recursion
        // stops at each room item's root and does not descend into it; an item that fails the
        // visibility check is still descended into, where no item root will be found.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof HomeRoomItemBinding4 && view.getGlobalVisibleRect(new Rect())) {
            View cover = ((HomeRoomItemBinding4) binding).rivCover;
            int[] at = new int[2];
            cover.getLocationInWindow(at);
            // getLocationInWindow gives the cover's top-left corner in window coordinates, so the
            // rectangle can be compared directly with the decor view's width.
            covers.add(new Rect(at[0], at[1], at[0] + cover.getWidth(), at[1] + cover.getHeight()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roomCovers(((ViewGroup) view).getChildAt(i), covers);
            }
        }
    }

    @Test
    public void theTopButtonsOpenSearchAndRanking() throws Exception {
        Home2Fragment home = home();
        clickAndGetStarted(home, com.linkedaudio.channel.R.string.search_action, SearchActivity.class);
        clickAndGetStarted(home, com.linkedaudio.channel.R.string.a2_home_rank, IndexRankActivity.class);
    }

    @Test
    public void aCountryTappedInTheRoomPagesStripListsItsRooms() throws Exception {
        Home2Fragment home = home();
        // The room pages fragment is a child of the Home fragment and may be added after Home
        // itself, hence this wait before it is looked up.
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeRoomFragment));
        Fragment roomPage = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeRoomFragment).findFirst().get();
        PagerIndicatorBinding2 page = DataBindingUtil.getBinding(roomPage.requireView());
        RecyclerView countries = page.list;
        // the arrow to all countries shows its image
        assertNotNull(page.banner.getDrawable());
        // the strip shows both of the stand-in's countries side by side
        waitFor(() -> countries.getChildCount() == 2);
        long asked = count("/index/getRegionRooms");
        countries.getChildAt(1).performClick();
        MainActivity activity = (MainActivity) home.requireActivity();
        // the page loads once it has been shown for a moment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> count("/index/getRegionRooms") > asked);
        assertEquals("GB", lastRequestTo("/index/getRegionRooms").params.get("countryCode"));
        // The country room list is shown by MainActivity itself under main_fragment_5, not inside
        // the Home fragment.
        Fragment rooms = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_5");
        assertTrue(rooms instanceof CountryRoomListFragment);
        HomeViewModel model = new ViewModelProvider(rooms).get(HomeViewModel.class);
        waitFor(() -> model.rooms.getValue() != null && model.rooms.getValue().size() == 2);
        // a pull down asks for the first page again and ends when it comes; its two rooms are the
        // whole list, so a pull up then finds no more
        SmartRefreshLayout pull = (SmartRefreshLayout) ((ViewGroup) ((ViewGroup) rooms.requireView()).getChildAt(0)).getChildAt(0);
        long pulled = count("/index/getRegionRooms");
        assertTrue(pull.autoRefresh());
        // Both conditions are needed: a new request proves the refresh asked again, and the None
        // state proves it finished, so the following load-more is not blocked by a refresh still
        // in progress.
        waitFor(() -> count("/index/getRegionRooms") > pulled && pull.getState() == RefreshState.None);
        assertEquals("1", lastRequestTo("/index/getRegionRooms").params.get("pageNum"));
        assertFalse(pull.autoLoadMore());
    }

    @Test
    public void myRoomButtonOpensTheRoomTheServerGives() throws Exception {
        Home2Fragment home = home();
        // the stand-in's /room/get answers with a room, so it is entered rather than created
        clickAndGetStarted(home, com.linkedaudio.channel.R.string.a2_home_my_room, MeetRoomActivity.class);
    }

    @Test
    public void withoutARoomMyRoomButtonOpensTheEditorToCreateOne() throws Exception {
        // This class has no per-test login, so this test logs in itself before the button that
        // needs a user is used.
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
        Home2Fragment home = home();
        // this data file has no /room/get entry: the server gives no room
        System.setProperty("backend.data", "src/test/resources/backend-search-fail.json");
        try {
            Intent started = clickAndGetStarted(home, com.linkedaudio.channel.R.string.a2_home_my_room, RoomEditActivity.class);
            // The extra defaults to false when absent, so the editor must be started with the
            // create flag explicitly set to true.
            assertTrue(started.getBooleanExtra(RoomEditActivity.Companion.getFromCreateKey(), false));
        } finally {
            // Cleared in finally, so a failed assertion cannot leave the failing data file in
            // place for later tests.
            System.clearProperty("backend.data");
        }
    }
}
