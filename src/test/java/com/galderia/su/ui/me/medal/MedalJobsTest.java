/*
 * Drives the medal wall, a medal's detail and the medal-wearing screen through Robolectric against
 * the backend that WalletScreens.startBackend brings up once for the class. Each test logs in
 * first, builds an activity, waits on a view or request condition, then asserts on views, on
 * started intents and on the parameters the backend last received. The list helper finds the
 * RecyclerView inside a page fragment's view. A test that points the backend.data property at
 * another file relies on clearData to remove it, so the next test starts without it.
 */
package com.galderia.su.ui.me.medal;

import static backend.StandInTestSupport.count;
import static com.galderia.su.ui.AccountScreens.clickText;
import static com.galderia.su.ui.WalletScreens.lastParam;
import static com.galderia.su.ui.WalletScreens.shows;
import static com.galderia.su.ui.WalletScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.me.clan.view.ClanFromMe;
import com.linkedaudio.channel.R;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import com.galderia.su.ui.WalletScreens;
import app.binding.ActivityMedalBinding;

/** The medal wall, a medal's detail and wearing medals, against stubs/backend/data.json. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedalJobsTest {

    /**
     * Runs once before any test, so every test below talks to the same backend.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        WalletScreens.startBackend();
    }

    /**
     * Runs before each test, so every screen below opens for a logged-in user.
     */
    @Before
    public void logIn() throws Exception {
        WalletScreens.logIn();
    }

    /**
     * Clears the property aRefusedWallShowsNoPages sets; without this, later tests would keep
     * reading the refused data file.
     */
    @After
    public void clearData() {
        System.clearProperty("backend.data");
    }

    /**
     * Depth-first search returning the first RecyclerView met in pre-order: the view itself, then
     * each child subtree from index 0 upward. Returns null when the tree holds none, and a
     * non-group view that is not a RecyclerView ends its branch at once.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursing into each child and returning the first non-null hit makes an earlier
                // sibling's list win over a later one.
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Native graphics mode, set on the class, makes Robolectric lay out and draw real views, so
     * child counts and clicks on list rows have something to act on.
     */
    @Test
    public void theWallShowsEachCategoryOnItsOwnPage() throws Exception {
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The pager gets its adapter only once the category list has arrived, so reading it
        // earlier would throw on null.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Fragments are created after the adapter is set, and a page fragment's view can still be
        // null at first; this waits until one has a view before list is used on it.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MedalItemFragment && f.getView() != null));
        Fragment first = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedalItemFragment).findFirst().get();
        // achievementMedal holds Chatter and Gifter
        assertEquals(2, list(first.requireView()).getAdapter().getItemCount());
        RecyclerView medals = list(first.requireView());
        // The adapter can report two items before any row view is laid out; getChildAt(0) needs a
        // row to exist.
        waitFor(() -> medals.getChildCount() > 0);
        // a tapped medal opens its detail
        medals.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be checked only once.
        assertEquals(MedalDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the toolbar's "My medals" opens the medals the user wears
        View toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(shows(toolbar, activity.getString(R.string.my_medals)));
        clickText(toolbar, activity.getString(R.string.my_medals));
        // The intent is read from the application's queue, not the activity's shadow.
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMedalActivity.class.getName(), mine.getComponent().getClassName());
    }

    @Test
    public void aRefusedWallShowsNoPages() throws Exception {
        // Points the backend at a data file that refuses the calls; clearData removes this after
        // the test.
        System.setProperty("backend.data", "src/test/resources/backend-wallet-refused.json");
        // Taking a snapshot first means only a getList request made by this activity can satisfy
        // the wait; a request left from an earlier test would not.
        long before = count("/medal/getList");
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        waitFor(() -> count("/medal/getList") > before);
        // Lets the response be handled before the check, so a null adapter means the refusal was
        // processed, not that it had not arrived yet.
        WalletScreens.settle();
        assertNull(((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void theDetailShowsTheGradeReached() throws Exception {
        // The int extra 1 reaches the request as the string "1", as the medalId assertion below
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class).putExtra("ID", 1);
        MedalDetailActivity activity = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Chatter II"));
        // the first grade points on to the next
        assertNotNull(((ImageView) activity.findViewById(R.id.im_ic_medal_advanced_go)).getDrawable());
        assertEquals("1", lastParam("/medal/v2/getOne", "medalId"));
        // An empty list from unreadableTexts is required, with no exceptions allowed on this
        // screen.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aSlotTappedFromTheMeTabIsFilledFromItsPickerAndSaved() throws Exception {
        // Me → Medals → the wall's "My medals"
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the Me tab; its fragment carries the tag main_fragment_3 looked up below.
        main.selectTab(3);
        // Runs the queued main-thread work, including the fragment transaction the tab switch
        // posts, so the fragment's view exists before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        View me = main.getSupportFragmentManager().findFragmentByTag("main_fragment_3").requireView();
        assertTrue(clickText(me, main.getString(R.string.me_link_medals)));
        MedalActivity wall = ClanFromMe.next(MedalActivity.class);
        assertTrue(clickText(wall.findViewById(R.id.toolbar), wall.getString(R.string.my_medals)));
        MyMedalActivity mine = ClanFromMe.next(MyMedalActivity.class);
        // The purse request having gone out marks the screen as loaded before its texts are
        // checked.
        waitFor(() -> count("/medal/use/purse") > 0);
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(mine.getWindow().getDecorView()));
        ActivityMedalBinding binding = (ActivityMedalBinding) mine.getBinding();
        // slot 2 is free: its picker lays out the achievement medals, Chatter and Gifter
        binding.layoutMedal2.performClick();
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the picker's first page; both its creation and its view are waited on, as either can
        // lag.
        waitFor(() -> mine.getSupportFragmentManager().findFragmentByTag("f0") != null
                && mine.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        RecyclerView medals = list(mine.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        waitFor(() -> medals.getChildCount() == 2);
        // Row 1 is the second laid-out row; with rows Chatter then Gifter this picks Gifter, and
        // the positive button of the dialog that follows confirms the pick.
        medals.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the confirm's posted work before imageMedal3 is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.imageMedal3.getVisibility());

        // As in the refused-wall test, the before count keeps an older saveAdorn request from
        // ending the wait.
        long before = count("/medal/use/saveAdorn");
        assertTrue(clickText(binding.toolbar, mine.getString(R.string.save)));
        waitFor(() -> count("/medal/use/saveAdorn") > before);
        // worn Chatter in slot 1, the picked Gifter in slot 2
        assertEquals(new HashSet<>(Arrays.asList("1_1", "2_2")),
                new HashSet<>(Arrays.asList(lastParam("/medal/use/saveAdorn", "medalIds").split(","))));
    }
}
