package com.galderia.su.ui.me.medal;

import static backend.StandInTestSupport.count;
import static com.galderia.su.ui.A1Screens.clickText;
import static a9.A9Screens.lastParam;
import static a9.A9Screens.shows;
import static a9.A9Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a9.A9Screens;

/** The medal wall, a medal's detail and wearing medals, against stubs/backend/data.json. */
@RunWith(RobolectricTestRunner.class)
public class MedalJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        A9Screens.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        A9Screens.logIn();
    }

    @After
    public void clearData() {
        System.clearProperty("backend.data");
    }

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theWallShowsEachCategoryOnItsOwnPage() throws Exception {
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getItemCount());
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MedalItemFragment && f.getView() != null));
        Fragment first = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedalItemFragment).findFirst().get();
        // achievementMedal holds Chatter and Gifter
        assertEquals(2, list(first.requireView()).getAdapter().getItemCount());
        RecyclerView medals = list(first.requireView());
        waitFor(() -> medals.getChildCount() > 0);
        // a tapped medal opens its detail
        medals.getChildAt(0).performClick();
        assertEquals(MedalDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the toolbar's "My medals" opens the medals the user wears
        View toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(shows(toolbar, activity.getString(R.string.my_medals)));
        clickText(toolbar, activity.getString(R.string.my_medals));
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyMedalActivity.class.getName(), mine.getComponent().getClassName());
    }

    @Test
    public void aRefusedWallShowsNoPages() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-a9-refused.json");
        long before = count("/medal/getList");
        MedalActivity activity = Robolectric.buildActivity(MedalActivity.class).setup().get();
        waitFor(() -> count("/medal/getList") > before);
        A9Screens.settle();
        assertNull(((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void theDetailShowsTheGradeReached() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedalDetailActivity.class).putExtra("ID", 1);
        MedalDetailActivity activity = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "Chatter II"));
        assertEquals("1", lastParam("/medal/v2/getOne", "medalId"));
    }

    @Test
    public void savingTheWornMedalsSendsTheirSlots() throws Exception {
        MyMedalActivity activity = Robolectric.buildActivity(MyMedalActivity.class).setup().get();
        waitFor(() -> count("/medal/use/purse") > 0);
        View toolbar = activity.findViewById(R.id.toolbar);
        String save = activity.getString(R.string.save);
        assertTrue(shows(toolbar, save));
        long before = count("/medal/use/saveAdorn");
        // the worn Chatter sits in slot 1
        waitFor(() -> clickText(toolbar, save) && count("/medal/use/saveAdorn") > before);
        assertEquals("1_1", lastParam("/medal/use/saveAdorn", "medalIds"));
        waitFor(activity::isFinishing);
    }
}
