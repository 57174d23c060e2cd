/*
 * Drives the HomeViewModel2 repository loaders against a local server and waits on the shared list
 * LiveData for each result. Each test then checks the result and request types, the LiveData the
 * loader filled and the parameters the server recorded. The last tests call HomeDataPresenter
 * directly: handleResult turns a request type, a page of data and a page size into a status code,
 * and a filter keeps banners by language.
 */
package app.member;

import static backend.StandInTestSupport.await;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.renlabex.live.data.bean.BillboardDelegateBean;
import com.renlabex.live.data.bean.RecommendTopBean;
import com.torsabex.home.BannerInfo;
import com.torsabex.home.HomeRoom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiResult;
import app.viewmodel2.HomeViewModel2;
import backend.BackendStandIn;

/**
 * The home tab's loaders, as the home fragments call them through HomeViewModel2, against the
 * backend stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDataPresenterTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts from the default data file. backend.url points requests at the server that was
        // just started.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Clears any data file that was left set, so later classes start from the default.
        System.clearProperty("backend.data");
    }

    private static ApiResult<Object> awaitResult(MutableLiveData<ApiResult<Object>> liveData) throws Exception {
        AtomicReference<ApiResult<Object>> answer = new AtomicReference<>();
        // observeForever needs no lifecycle owner; each value it delivers replaces the one held in
        // the reference.
        liveData.observeForever(answer::set);
        return await(answer);
    }

    @Test
    public void recommendFeedIsBuiltFromTheHeatInfo() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        // The request type 1000 goes in and comes back in the result, so a caller can tell its
        // loads apart.
        vm.getRepository().loadHeatListData(1000, 1, vm.getItems(), vm.getRooms(), vm.getListLiveData());
        ApiResult<Object> result = awaitResult(vm.getListLiveData());

        assertEquals(1000, result.getRequestType());
        // three rooms, fewer than a page of 20: the last page
        assertEquals(300, result.getResultType());
        // The feed opens with a RecommendTopBean. The billboard and the rooms follow it as further
        // items.
        assertTrue(vm.getItems().get(0) instanceof RecommendTopBean);
        boolean billboard = false;
        int rooms = 0;
        for (Object item : vm.getItems()) {
            billboard |= item instanceof BillboardDelegateBean;
            if (item instanceof HomeRoom) rooms++;
        }
        assertTrue(billboard);
        // At least three rooms, not exactly three, because other entries of the feed may also be
        // rooms.
        assertTrue("rooms in the feed: " + rooms, rooms >= 3);
        // The page number reaches the server as the text "1".
        assertEquals("1", lastRequestTo("/index/v4/heatInfo").params.get("pageNum"));
    }

    @Test
    public void roomTabGetsTagsAndCountries() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        vm.getRepository().loadActivitiesData(1000, 1, vm.getListLiveData(), vm.getActivities(), vm.getCountries(), vm.getTabs());
        // The room tab answers 200 while the hot rooms below answer 300 with a short page, as the
        // data file has it.
        assertEquals(200, awaitResult(vm.getListLiveData()).getResultType());
        assertEquals("Chat", vm.getTabs().getValue().get(0).getName());
        assertEquals(2, vm.getCountries().getValue().size());
    }

    @Test
    public void hotRoomsFillTheFirstRoomTab() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        vm.getRepository().loadRooms(1000, 1, vm.getListLiveData(), vm.getFollowRooms());
        assertEquals(300, awaitResult(vm.getListLiveData()).getResultType());
        assertEquals("Music lounge", vm.getFollowRooms().getValue().get(0).title);
        assertEquals("1", lastRequestTo("/index/getDiscoverHotListRooms").params.get("pageNum"));
    }

    @Test
    public void roomsOfATagAreAskedByTagAndPage() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        // Request type 3000, tag 2 and page 4. The asserts below find the tag and page again among
        // the server's parameters.
        vm.getRepository().loadRoomByTabType(3000, 2, 4, vm.getListLiveData(), vm.getFollowRooms());
        ApiResult<Object> result = awaitResult(vm.getListLiveData());
        assertEquals(3000, result.getRequestType());
        assertEquals(2, vm.getFollowRooms().getValue().size());
        BackendStandIn.Request request = lastRequestTo("/index/v2/getDiscoverRoomsByTag");
        assertEquals("2", request.params.get("tagId"));
        assertEquals("4", request.params.get("pageNum"));
    }

    @Test
    public void billboardGivesItsTopAndList() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        // Only the filled LiveData are checked here: the top entry and a list of two.
        vm.getRepository().loadBillboard(1, 1000, vm.getBillboardTop(), vm.getBillboardList(), vm.getListLiveData());
        awaitResult(vm.getListLiveData());
        assertEquals("Dana", vm.getBillboardTop().getValue().getNick());
        assertEquals(2, vm.getBillboardList().getValue().size());
    }

    @Test
    public void relationsListTheRoomsOfTheirKind() throws Exception {
        HomeViewModel2 vm = new HomeViewModel2();
        // The first argument, 2, is the footprint kind the server receives as footprintType.
        vm.getRepository().loadFootPrintList(2, 1000, 1, vm.getLiveRooms(), vm.getListLiveData());
        assertEquals(300, awaitResult(vm.getListLiveData()).getResultType());
        assertEquals(2, vm.getLiveRooms().getValue().size());
        assertEquals("2", lastRequestTo("/footprintRoom/getList").params.get("footprintType"));
    }

    @Test
    public void aFailedLoadReportsMinus200() throws Exception {
        // With this data file the server fails the load. The finally block clears it even when an
        // assert throws.
        System.setProperty("backend.data", "src/test/resources/backend-search-fail.json");
        try {
            HomeViewModel2 vm = new HomeViewModel2();
            vm.getRepository().loadFootPrintList(1, 1000, 1, vm.getLiveRooms(), vm.getListLiveData());
            ApiResult<Object> result = awaitResult(vm.getListLiveData());
            assertEquals(1000, result.getRequestType());
            // A failed load still carries its request type, with -200 as the result type.
            assertEquals(-200, result.getResultType());
        } finally {
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void pageStatusFollowsTheSizeOfTheAnswer() {
        HomePresenterStatus status = new HomePresenterStatus();
        // Page size 20: a first load (1000) with no rows is empty (100), and 3 rows, fewer than
        // 20, mark the last page (300).
        assertEquals(100, status.of(1000, Collections.emptyList()));
        assertEquals(300, status.of(1000, Arrays.asList(1, 2, 3)));
        // Exactly 20 rows fill a page (200), so more may follow.
        assertEquals(200, status.of(1000, new ArrayList<>(Collections.nCopies(20, 1))));
        // a refresh that brings nothing is the end of the list, not an empty one
        assertEquals(300, status.of(2000, Collections.emptyList()));
        // Request types 2000 and 3000 report 300 for no rows, including null, instead of the empty
        // status.
        assertEquals(300, status.of(3000, null));
    }

    @Test
    public void bannersAreKeptForAllLanguagesOrTheSystemOne() {
        BannerInfo all = banner(0);
        BannerInfo arabic = banner(2);
        BannerInfo unknown = banner(9);
        // Language 0 is kept. Languages 2 and 9 are dropped under the test's default locale.
        List<BannerInfo> kept = new HomeDataPresenter().filterBannersByLanguage(Arrays.asList(all, arabic, unknown));
        assertEquals(Collections.singletonList(all), kept);
    }

    private static BannerInfo banner(int language) {
        // Only the language field is set.
        return new com.google.gson.Gson().fromJson("{\"language\":" + language + "}", BannerInfo.class);
    }

    /** Reads the status that handleResult reports for a page of data. */
    private static final class HomePresenterStatus {
        int of(int requestType, List<Object> data) {
            MutableLiveData<ApiResult<Object>> result = new MutableLiveData<>();
            // The raw cast lets the ApiResult<Object> LiveData be passed where handleResult
            // expects it. The final 20 is the page size the statuses are measured against.
            new HomeDataPresenter().handleResult(requestType, data, new MutableLiveData<List<Object>>(), (MutableLiveData) result, 20);
            // The value is read right away, so handleResult sets it before it returns.
            return result.getValue().getResultType();
        }
    }
}
