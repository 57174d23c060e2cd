/*
 * Drives the room-event screens against the local backend: the list and my-events tabs of
 * ActionEventActivity, ActivityDetailsActivity, ReleaseActivityActivity, and the room info card in
 * MeetRoomActivity. Each test logs in first. A test checks what the screens hold, through their
 * view models' LiveData and bound RecyclerViews, and what reached the backend, through
 * BackendStandIn.requests(), lastRequestTo and count. waitFor runs the main looper on its virtual
 * clock in small steps between short real sleeps, because the backend answers on real threads.
 * backend.data is cleared before the class, after each test and after the class, and useData swaps
 * the served data for one test.
 */
package com.renlabex.live.ui.page.activity;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.moment.fragment.MineMomentFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.galderia.su.ui.AccountScreens;
import com.torsabex.user.VersionsService;

import org.junit.After;
import org.junit.AfterClass;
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
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.activity2.ActivityItemFragment;
import app.activity2.ActivityListFragment;
import app.activity2.ActivityReleaseFragment;
import app.activity2.MyActivityTabsFragment;
import app.activity2.UserActivityListFragment;
import app.binding.ActivityDetailsBinding;
import app.binding.PageListBinding;
import app.binding.RecyclerStubBinding;
import app.binding.RecyclerListBinding;
import app.binding.RecyclerViewBinding;
import app.binding.RefreshMomentBinding;
import app.binding.ActivityActionEventBinding;
import app.binding.ReleaseActivityBinding;
import app.magic.RoomActivityViewModel;
import backend.BackendStandIn;

/**
 * Room events against the backend stand-in (stubs/backend/data.json): the list, my events, an
 * event's details and supporters, subscribing, and releasing an event with a picked cover (in the
 * host's native graphics, where a picked photo is decoded).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomEventsJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Cleared before the backend starts, so that a data file named by an earlier class is not
        // used.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Also cleared after the class, so that later classes in the same JVM start from the
        // default data.
        System.clearProperty("backend.data");
    }

    @After
    public void ownDataFileOff() {
        // Runs after every test, so that the next test reads the default data.
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        // Each test runs logged in, and later requests carry this user's uid, as
        // theEventListAndMyEventsLoad checks.
        auth.login("5550100", "secret", "");
        // Login finishes asynchronously, so the test waits for isLogin before going on.
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 2000 rounds of 20 ms on the virtual clock plus 10 ms of real sleep, which
        // is about 20 seconds of real waiting. The loop stops at the first round where the
        // condition holds.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // One last check after the loop, so that a condition that never held fails with "timed
        // out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * True when any recorded request has exactly this path, whatever its method.
     */
    private static boolean sentTo(String path) {
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            if (r.path.equals(path)) return true;
        }
        return false;
    }

    /**
     * Returns the first fragment of the given type, or null. Paired with waitFor, this polls until
     * a fragment is attached.
     */
    private static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void theEventListAndMyEventsLoad() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments begin
        // loading.
        ActionEventActivity activity = Robolectric.buildActivity(ActionEventActivity.class).setup().get();
        waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), ActivityListFragment.class) != null);
        ActivityListFragment list = find(activity.getSupportFragmentManager().getFragments(), ActivityListFragment.class);
        // The provider reads the fragment's own ViewModelStore, which returns the instance already
        // stored there once one exists, rather than a new one.
        RoomActivityViewModel listModel = new ViewModelProvider(list).get(RoomActivityViewModel.class);
        // The default data holds two events, and the list is full once both have arrived.
        waitFor(() -> listModel.countryRooms.getValue() != null && listModel.countryRooms.getValue().size() == 2);
        assertEquals("Karaoke night", listModel.countryRooms.getValue().get(0).getTitle());
        // The first load asks for page 1.
        assertEquals("1", lastRequestTo("/roomActivity/findAllRoomActivitys").params.get("pageNum"));
        // getBinding on the fragment's root view returns the binding that inflated it, and its
        // RecyclerView holds the event rows.
        RecyclerView events = ((RecyclerStubBinding) DataBindingUtil.getBinding(list.requireView())).recyclerView;
        waitFor(() -> events.getChildCount() > 0);
        // An empty list means no text on the screen is reported as unreadable.
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // each event's share button and the screen's post button show their images
        assertNotNull(((ImageView) events.getChildAt(0).findViewById(R.id.iv_share)).getDrawable());
        assertNotNull(((ActivityActionEventBinding) activity.getBinding()).ivRight.getDrawable());

        MyActivityTabsFragment mine = find(activity.getSupportFragmentManager().getFragments(), MyActivityTabsFragment.class);
        // My-events has two child tabs, one for subscribed events and one for released events.
        waitFor(() -> mine.getChildFragmentManager().getFragments().size() == 2);
        ActivityItemFragment subscribed = find(mine.getChildFragmentManager().getFragments(), ActivityItemFragment.class);
        RoomActivityViewModel subscribedModel = new ViewModelProvider(subscribed).get(RoomActivityViewModel.class);
        // The subscribed tab's events arrive in userRooms.
        waitFor(() -> subscribedModel.userRooms.getValue() != null && subscribedModel.userRooms.getValue().size() == 2);
        RecyclerView subscribedList = ((PageListBinding) DataBindingUtil.getBinding(subscribed.requireView())).recyclerView;
        waitFor(() -> subscribedList.getChildCount() > 0);
        ActivityReleaseFragment released = find(mine.getChildFragmentManager().getFragments(), ActivityReleaseFragment.class);
        RoomActivityViewModel releasedModel = new ViewModelProvider(released).get(RoomActivityViewModel.class);
        // The released tab's events arrive in followedRooms.
        waitFor(() -> releasedModel.followedRooms.getValue() != null && releasedModel.followedRooms.getValue().size() == 2);
        RecyclerView releasedList = ((RecyclerViewBinding) DataBindingUtil.getBinding(released.requireView())).recyclerView;
        waitFor(() -> releasedList.getChildCount() > 0);
        // Appending "" turns the current uid into the string form in which the request carried it.
        assertEquals(ServiceManager.getService(IAuthService.class).getCurrentUid() + "",
                lastRequestTo("/roomActivity/findUserRelease").params.get("uid"));

        // a tapped event opens its details
        events.getChildAt(0).performClick();
        assertEquals(ActivityDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullPagesOfEventsPullDownToTheFirstPageAndUpToTheNext() throws Exception {
        // ten events in each list: a full page, so another may follow
        JsonObject data = shippedData();
        // Each of the three lists is filled up to ten events with copies of its first event.
        // deepCopy gives every copy its own JSON tree.
        for (String path : new String[]{"/roomActivity/findAllRoomActivitys", "/roomActivity/findUserAttention", "/roomActivity/findUserRelease"}) {
            JsonArray events = data.getAsJsonObject(path).getAsJsonArray("data");
            while (events.size() < 10) events.add(events.get(0).deepCopy());
        }
        // From here on the backend serves this changed data.
        useData(data);
        ActionEventActivity activity = Robolectric.buildActivity(ActionEventActivity.class).setup().get();
        waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), ActivityListFragment.class) != null);
        ActivityListFragment list = find(activity.getSupportFragmentManager().getFragments(), ActivityListFragment.class);
        RecyclerView events = ((RecyclerStubBinding) DataBindingUtil.getBinding(list.requireView())).recyclerView;
        waitFor(() -> events.getChildCount() > 0);
        // The list's parent is the pull layout that drives refresh and load-more.
        SmartRefreshLayout pull = (SmartRefreshLayout) events.getParent();
        // The count is taken before the pull, so that the wait below sees a new request and not
        // the first load.
        long asked = count("/roomActivity/findAllRoomActivitys");
        // autoRefresh returns true when a refresh has started.
        assertTrue(pull.autoRefresh());
        // Waits for both the new request and the layout's return to State None, so that the
        // refresh has finished before load-more is tried.
        waitFor(() -> count("/roomActivity/findAllRoomActivitys") > asked && pull.getState() == RefreshState.None);
        // Pulling down asks for the first page again.
        assertEquals("1", lastRequestTo("/roomActivity/findAllRoomActivitys").params.get("pageNum"));
        pullsUpToPageTwo(pull, "/roomActivity/findAllRoomActivitys");

        // my subscribed and my released events page on as well
        MyActivityTabsFragment mine = find(activity.getSupportFragmentManager().getFragments(), MyActivityTabsFragment.class);
        waitFor(() -> mine.getChildFragmentManager().getFragments().size() == 2);
        Fragment subscribed = find(mine.getChildFragmentManager().getFragments(), ActivityItemFragment.class);
        RecyclerView subscribedList = ((PageListBinding) DataBindingUtil.getBinding(subscribed.requireView())).recyclerView;
        waitFor(() -> subscribedList.getChildCount() > 0);
        pullsUpToPageTwo((SmartRefreshLayout) subscribedList.getParent(), "/roomActivity/findUserAttention");
        Fragment released = find(mine.getChildFragmentManager().getFragments(), ActivityReleaseFragment.class);
        RecyclerView releasedList = ((RecyclerViewBinding) DataBindingUtil.getBinding(released.requireView())).recyclerView;
        waitFor(() -> releasedList.getChildCount() > 0);
        pullsUpToPageTwo((SmartRefreshLayout) releasedList.getParent(), "/roomActivity/findUserRelease");
    }

    /**
     * Starts a load-more and waits until the last request to the path asks for page 2 and the
     * layout is idle again. The previous page must be full for load-more to be allowed.
     */
    private static void pullsUpToPageTwo(SmartRefreshLayout pull, String path) throws InterruptedException {
        assertTrue(pull.autoLoadMore());
        waitFor(() -> "2".equals(lastRequestTo(path).params.get("pageNum")) && pull.getState() == RefreshState.None);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: on a smaller screen the header leaves the list no room
    public void anEventsDetailsListSupportersAndTakeASubscription() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailsActivity.class);
        // Event 301 is the one whose details the backend returns.
        intent.putExtra("aid", 301);
        ActivityDetailsActivity activity = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
        RoomActivityViewModel model = new ViewModelProvider(activity).get(RoomActivityViewModel.class);
        // The supporters arrive in activities, two of them in this data, with "Omar" first.
        waitFor(() -> model.activities.getValue() != null && model.activities.getValue().size() == 2);
        assertEquals("Omar", model.activities.getValue().get(0).getNick());
        RecyclerView supporters = ((ActivityDetailsBinding) activity.getBinding()).itemList;
        waitFor(() -> supporters.getChildCount() > 0);
        // The event itself arrives separately in currentRoom.
        assertEquals("Karaoke night", model.currentRoom.getValue().getTitle());
        assertEquals("301", lastRequestTo("/roomActivity/findActivityDetail").params.get("aid"));

        // attention flag 2: not yet subscribed, so the click subscribes (type 1)
        activity.new ActivityDetailsClickHandler().onSubscribeClick();
        // The subscribe request is sent asynchronously, so the test waits until it is recorded.
        waitFor(() -> sentTo("/roomActivity/subscriptionActivity"));
        // Type 1 is the subscribing request, and the aid is the event's.
        assertEquals("1", lastRequestTo("/roomActivity/subscriptionActivity").params.get("type"));
        assertEquals("301", lastRequestTo("/roomActivity/subscriptionActivity").params.get("aid"));
        // the toast tells that the subscription is taken
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.subscription_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: on a smaller screen the card leaves the list no room
    public void theRoomsInfoCardListsTheRoomsEventsAndMoments() throws Exception {
        // Clears the room state an earlier test may have left, so that the wait for
        // mCurrentRoomInfo below only passes once this room has loaded.
        AvRoomDataManager.get().release();
        // The room with uid 100002 is entered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetRoomActivity.class).putExtra("ROOM_UID", 100002L);
        MeetRoomActivity room = Robolectric.buildActivity(MeetRoomActivity.class, intent).setup().get();
        waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null);
        // Clicking the room info row places the card, tagged "roomInfo", in the child fragments of
        // the fragment in fl_room_content.
        room.findViewById(R.id.rl_room_info).performClick();
        Fragment shell = room.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        waitFor(() -> shell.getChildFragmentManager().findFragmentByTag("roomInfo") != null);
        Fragment card = shell.getChildFragmentManager().findFragmentByTag("roomInfo");
        // The wait covers the fragment's view as well, because requireView throws until the view
        // exists.
        waitFor(() -> find(card.getChildFragmentManager().getFragments(), UserActivityListFragment.class) != null
                && find(card.getChildFragmentManager().getFragments(), UserActivityListFragment.class).getView() != null);
        UserActivityListFragment events = find(card.getChildFragmentManager().getFragments(), UserActivityListFragment.class);
        RecyclerView list = ((RecyclerListBinding) DataBindingUtil.getBinding(events.requireView())).recyclerView;
        waitFor(() -> list.getChildCount() > 0);
        // The room's events are asked for by its uid.
        assertEquals("100002", lastRequestTo("/roomActivity/findRoomRelease").params.get("roomUid"));
        // and its last page lays out the moments
        waitFor(() -> find(card.getChildFragmentManager().getFragments(), MineMomentFragment.class) != null
                && find(card.getChildFragmentManager().getFragments(), MineMomentFragment.class).getView() != null);
        RecyclerView moments = ((RefreshMomentBinding) DataBindingUtil.getBinding(
                find(card.getChildFragmentManager().getFragments(), MineMomentFragment.class).requireView())).recyclerView;
        waitFor(() -> moments.getChildCount() > 0);
    }

    @Test
    public void anEventIsReleasedWithACoverPickedFromTheGalleryItsTimeAndDuration() throws Exception {
        // the upload's keys come from the stand-in's client configuration
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        // The upload needs the keys from the client configuration, so the test waits until
        // getAAcccess returns a non-empty value.
        waitFor(() -> !versions.getAAcccess().isEmpty());
        // Granting image access up front lets the gallery pick go ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ActionEventActivity events = Robolectric.buildActivity(ActionEventActivity.class).setup().get();
        ((ActivityActionEventBinding) events.getBinding()).ivRight.performClick();
        // The release screen is built from the intent that clicking the post button started.
        ReleaseActivityActivity activity = Robolectric.buildActivity(ReleaseActivityActivity.class,
                shadowOf(events).getNextStartedActivity()).setup().get();
        ReleaseActivityBinding binding = (ReleaseActivityBinding) activity.getBinding();
        binding.nameInput.setText("Karaoke night");
        binding.noticeInput.setText("Sing with us");
        // the cover, date and duration rows stand just before the texts that they fill
        ViewGroup form = (ViewGroup) binding.modeText.getParent();
        // This row is the cover row. After it is clicked, AccountScreens.pickFromGallery supplies
        // a photo.
        form.getChildAt(form.indexOfChild(binding.modeText) - 1).performClick();
        AccountScreens.pickFromGallery(activity);
        RoomActivityViewModel model = new ViewModelProvider(activity).get(RoomActivityViewModel.class);
        // The model's titleText is set only once the picked photo has been handled, so the test
        // waits for it.
        waitFor(() -> model.titleText.getValue() != null);
        // The row before classLabel opens a dialog, and its OK confirms the time.
        form.getChildAt(form.indexOfChild(binding.classLabel) - 1).performClick();
        assertTrue(AccountScreens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        form.getChildAt(form.indexOfChild(binding.reminderText) - 1).performClick();
        // The duration's OK lies in the activity's own window and not in a dialog.
        assertTrue(AccountScreens.clickText(activity.getWindow().getDecorView(), "OK"));

        // Clicking modeText submits the form, and the activity finishes once the release succeeds.
        binding.modeText.performClick();
        waitFor(activity::isFinishing);
        BackendStandIn.Request sent = lastRequestTo("/roomActivity/releaseRoomActivity");
        assertEquals("Karaoke night", sent.params.get("title"));
        assertEquals("Sing with us", sent.params.get("remark"));
        // The duration confirmed with OK is sent as "1".
        assertEquals("1", sent.params.get("duration"));
        // the picked cover went to the stand-in's bucket under the name that the event carries
        String path = sent.params.get("image").substring(System.getProperty("backend.url").length());
        // A PUT to that path shows that the cover was uploaded to the backend under the same name
        // that the event carries.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals(path)));
        assertEquals(activity.getString(R.string.operate_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEventWithoutACoverIsNotSent() throws Exception {
        // Built without an intent, since only the submit check is under test.
        ReleaseActivityActivity activity = Robolectric.buildActivity(ReleaseActivityActivity.class).setup().get();
        RoomActivityViewModel model = new ViewModelProvider(activity).get(RoomActivityViewModel.class);
        ((ReleaseActivityBinding) activity.getBinding()).nameInput.setText("No cover");
        // Time and duration are set directly on the model, so the cover is the only thing missing.
        model.startTime.setValue(1765900000000L);
        model.durationMinutes.setValue(60);
        // The count is taken before submitting, so that any new release request would show.
        long before = count("/roomActivity/releaseRoomActivity");
        activity.new ClickHandler().onSubmitClick();
        // Runs everything posted to the main looper, so a request the click might start has had
        // its chance.
        shadowOf(Looper.getMainLooper()).idle();
        // The count is unchanged, so no release request was sent.
        assertEquals(before, count("/roomActivity/releaseRoomActivity"));
    }
}
