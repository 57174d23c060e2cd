/*
 * Exercises search from the search screen, and from SearchRepository directly, against a local
 * backend started by BackendStandIn. The screen tests read the backend's request counts for each
 * search path before clicking and compare them afterwards, so requests from earlier tests do not
 * count. One screen test waits for both searches and for the room page's list; the other checks
 * that a blank keyword adds no request. The repository test observes a result LiveData forever and
 * awaits each value, first with the default data and then with a failing data file.
 */
package com.galderia.su.ui.search;

import static backend.StandInTestSupport.await;
import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.linkedaudio.channel.R;
import com.torsabex.home.HomeRoom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.net.ApiResult;
import backend.BackendStandIn;

/** Searching rooms and users from the search screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        // Publishes the backend's address before any activity is built.
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Leaves no data file set for the test classes that run after this one.
        System.clearProperty("backend.data");
    }

    /**
     * Drains the main looper 50 times with 10 ms sleeps, about half a second, giving a request the
     * chance to go out before counts are compared. Unlike waitFor, it has no condition to stop
     * early.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Up to 2000 rounds of draining the looper and sleeping 10 ms, then fails with "timed out" if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void aKeywordListsTheRoomsFound() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Counts are read before the click so only the requests the click sends are measured.
        long rooms = count("/search/room");
        long users = count("/search/user");
        ((EditText) activity.findViewById(R.id.search_edit)).setText("Ann");
        activity.findViewById(R.id.search_button).performClick();
        // One click must send both a room search and a user search.
        waitFor(() -> count("/search/room") > rooms && count("/search/user") > users);
        // The keyword goes out unchanged as the key parameter of both searches.
        assertEquals("Ann", lastRequestTo("/search/room").params.get("key"));
        assertEquals("Ann", lastRequestTo("/search/user").params.get("key"));
        // page 0 of the pager is the room list
        waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f0");
            // The page fragment or its view may not exist yet; either null keeps the wait going
            // instead of throwing.
            RecyclerView list = page == null || page.getView() == null ? null : findList(page.getView());
            // The wait ends only when the room list's adapter holds exactly two items.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, or null if there is
     * none; that first one is taken as the page's list.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anEmptyKeywordSendsNothing() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        long rooms = count("/search/room");
        long users = count("/search/user");
        ((EditText) activity.findViewById(R.id.search_edit)).setText("  ");
        activity.findViewById(R.id.search_button).performClick();
        idle();
        assertEquals(rooms, count("/search/room"));
        assertEquals(users, count("/search/user"));
    }

    @Test
    public void userSearchFillsTheListAndAFailureReportsMinus200() throws Exception {
        // Calls the repository with no screen at all and reads its answers through LiveData.
        SearchRepository repository = new SearchRepository();
        MutableLiveData<List<HomeRoom>> found = new MutableLiveData<>();
        MutableLiveData<ApiResult<Object>> result = new MutableLiveData<>();
        AtomicReference<ApiResult<Object>> answer = new AtomicReference<>();
        // observeForever keeps the LiveData active without a lifecycle owner, so every posted
        // result lands in answer for await to return.
        result.observeForever(answer::set);
        repository.searchRooms(1, 1, "Eli", found, 1000, result);
        // With the default data the answer's result type is 300, and the first entry found has the
        // nick Dana.
        assertEquals(300, await(answer).getResultType());
        assertEquals("Dana", found.getValue().get(0).getNick());

        // Switches the backend to a data file that makes the search fail. The finally clears it so
        // later tests get the default answers.
        System.setProperty("backend.data", "src/test/resources/backend-search-fail.json");
        try {
            // Reset so that await waits for the new result instead of returning the earlier one.
            answer.set(null);
            repository.searchRooms(0, 1, "Eli", found, 1000, result);
            // -200 is the result type for the failed search.
            assertEquals(-200, await(answer).getResultType());
        } finally {
            System.clearProperty("backend.data");
        }
    }
}
