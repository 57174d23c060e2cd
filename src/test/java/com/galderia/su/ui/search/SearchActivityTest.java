package com.galderia.su.ui.search;

import static backend.StandInTestSupport.await;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.torsabex.home.HomeRoom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiResult;
import backend.BackendStandIn;

/** Searching rooms and users from the search screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        System.clearProperty("backend.data");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aKeywordListsTheRoomsFound() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        int before = BackendStandIn.requests().size();
        ((EditText) activity.findViewById(R.id.search_edit)).setText("Ann");
        activity.findViewById(R.id.search_button).performClick();
        idle();
        assertEquals("Ann", lastRequestTo("/search/room").params.get("key"));
        assertEquals("Ann", lastRequestTo("/search/user").params.get("key"));
        assertTrue(BackendStandIn.requests().size() > before);
        // page 0 of the pager is the room list
        RecyclerView rooms = findList(activity.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        assertEquals(2, rooms.getAdapter().getItemCount());
    }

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
        int before = BackendStandIn.requests().size();
        ((EditText) activity.findViewById(R.id.search_edit)).setText("  ");
        activity.findViewById(R.id.search_button).performClick();
        idle();
        for (BackendStandIn.Request request : BackendStandIn.requests().subList(before, BackendStandIn.requests().size())) {
            assertFalse(request.path.startsWith("/search/"));
        }
    }

    @Test
    public void userSearchFillsTheListAndAFailureReportsMinus200() throws Exception {
        SearchRepository repository = new SearchRepository();
        MutableLiveData<List<HomeRoom>> found = new MutableLiveData<>();
        MutableLiveData<ApiResult<Object>> result = new MutableLiveData<>();
        AtomicReference<ApiResult<Object>> answer = new AtomicReference<>();
        result.observeForever(answer::set);
        repository.searchRooms(1, 1, "Eli", found, 1000, result);
        assertEquals(300, await(answer).getResultType());
        assertEquals("Dana", found.getValue().get(0).getNick());

        System.setProperty("backend.data", "src/test/resources/backend-a2-fail.json");
        try {
            answer.set(null);
            repository.searchRooms(0, 1, "Eli", found, 1000, result);
            assertEquals(-200, await(answer).getResultType());
        } finally {
            System.clearProperty("backend.data");
        }
    }
}
