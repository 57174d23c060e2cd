/*
 * Opens the ranking screen the way a user would, from the Home tab's rank button, and checks the
 * request it sends and what it shows. MainActivity is built, and its rank view is found by content
 * description and clicked. The intent that the click started is picked from Robolectric's queue of
 * started activities and used to build IndexRankActivity. The checks rest on shows, which walks
 * the view tree for an exact text, and on asked, which scans the requests the backend recorded.
 */
package com.galderia.su.ui.rank;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.linkedaudio.channel.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;

/** The ranking screen, opened from Home's rank button with the shipped data, loads its list by its period and the user's own rank. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexRankActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Publishes the backend's address before any activity is built, so the screens' requests
        // reach it.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    /**
     * Depth-first walk that returns true when this view or any descendant is a TextView whose
     * whole text equals the string. Because the match is exact, "17" does not count as showing
     * "7".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * True once any recorded request hit /allrank/geth5 with type 1 and datetype 1, the first tab
     * and its first period. A matching request made earlier in the run also counts.
     */
    private static boolean asked() {
        return BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/allrank/geth5")
                && "1".equals(r.params.get("type")) && "1".equals(r.params.get("datetype")));
    }

    @Test
    public void aRankingListIsLoadedForItsTypeAndPeriodWithTheUsersOwnRank() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects tab 0 and drains the looper so its views exist before the rank button is
        // searched for.
        main.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> rank = new ArrayList<>();
        // Matches by content description; rank.get(0) below throws if nothing matched.
        main.findViewById(android.R.id.content).findViewsWithText(rank, main.getString(R.string.a2_home_rank),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Empties the queue of started activities so that the search after the click only sees
        // intents the click produced.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        rank.get(0).performClick();
        Intent[] started = new Intent[1];
        awaitTrue(() -> {
            // Takes queued intents until one targets IndexRankActivity and drops the others. The
            // loop stops at the first match because started[0] is then no longer null.
            for (Intent i; started[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started[0] = IndexRankActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return started[0] != null;
        });
        // Built from the captured intent so the screen gets whatever extras the click put on it.
        IndexRankActivity activity = Robolectric.buildActivity(IndexRankActivity.class, started[0]).setup().get();
        // the first tab is the charm list (type 1 on the wire), its first period the day list;
        // the first of the list is shown at the top, the user's own rank in the bar below
        View screen = activity.getWindow().getDecorView();
        // Waits until the request was made and both the top entry's name and the user's own name
        // are drawn.
        awaitTrue(() -> asked() && shows(screen, "Dana") && shows(screen, "Stand-in user"));
        // Checked after the wait, once the list has been drawn; shows needs a TextView whose whole
        // text is 7.
        assertTrue(shows(screen, "7"));
        // AccountScreens.unreadableTexts must find nothing on the whole window.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(screen));
    }
}
