package com.renlabex.live.ui.page.me;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static backend.StandInTestSupport.shippedData;
import static backend.StandInTestSupport.useData;
import static com.galderia.su.ui.AccountScreens.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.me.clan.view.ClanFromMe;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.live.data.bean.CPInfoBeanReq;
import com.renlabex.live.data.bean.me.PropertyAllBean;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.UserInfo;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.binding.ProfileBinding;
import app.binding.RefreshMomentBinding;
import app.binding.UserInfoActivityBinding;
import app.binding.UserInfoBinding2;
import app.binding.UserProfileBinding2;
import backend.BackendStandIn;

/**
 * A user's profile against the backend stand-in (stubs/backend/data.json): its rows, follow and
 * unfollow, and the rules that build and page the rows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoJobsTest {

    private static final long OTHER = 100005;

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        waitFor(auth::isLogin);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Runs a fixed 30 rounds, 600 ms of virtual time and about 300 ms of real time, for work whose
     * end cannot be observed directly, such as layout after a scroll.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static UserInfoActivity open(long uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        // The uid is put as a long, so the screen's extra keeps that type.
        intent.putExtra("userId", uid);
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /** The profile's first page, once its rows have come. */
    private static UserInfoBinding2 rowsShown(UserInfoActivity activity) throws InterruptedException {
        // f0 is the tag under which the profile pager's first page is looked up; its view must
        // exist before its binding can be read.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") != null
                && activity.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        UserInfoBinding2 binding = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        waitFor(() -> binding.list.getAdapter() != null && binding.list.getAdapter().getItemCount() > 0);
        return binding;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aProfileListsPhotosCpSupportersMedalsCarsAndGifts() throws Exception {
        // Both counts are taken before the screen opens so the final check sees requests this
        // screen made.
        long visits = count("/visitor/save");
        long asked = count("/fans/islike");
        UserInfoActivity activity = open(OTHER);
        UserInfoBinding2 binding = rowsShown(activity);
        List<MeInfoItem> rows = ((UserInfoAdapter) binding.list.getAdapter()).getCurrentList();
        List<Integer> types = new ArrayList<>();
        for (MeInfoItem row : rows) {
            types.add(row.getItemType());
        }
        // In the order shown: photo header (5), a photo row (8), CP (9), supporters (1), then the
        // medal, car and gift groups, each as a header (5) followed by its two rows (2, 4 and 0).
        assertEquals(Arrays.asList(5, 8, 9, 1, 5, 2, 2, 5, 4, 4, 5, 0, 0), types);
        assertEquals(12, rows.get(10).getCount());
        assertEquals("Dana", rows.get(2).getRightName());
        assertEquals(OTHER + "", lastRequestTo("/user/v2/propertyAll").params.get("queryUid"));
        // the page under the profile's header has room for the rows; each row shows its own group alone
        waitFor(() -> binding.list.getChildCount() > 1);
        // the header swiped up until its end (the name, the tabs) shows: its words read on it
        View window = activity.getWindow().getDecorView();
        // The scroll amount is the bar's bottom minus the window height, which moves the bar up
        // until its bottom meets the window's bottom; for a bar ending at 1000 in a 780 window
        // that is 220.
        AppBarLayout bar = activity.mBinding.appBar;
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior()).onNestedPreScroll(
                (CoordinatorLayout) bar.getParent(), bar, binding.list, 0, bar.getBottom() - window.getHeight(), new int[2], ViewCompat.TYPE_TOUCH);
        // Lets the scroll's layout passes run before the window's texts are checked.
        settle();
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(window));
        assertTrue(activity.findViewById(R.id.view_pager).getHeight() > 0);
        // Child 0 is the photo header row: it shows the title and keeps its gift list hidden,
        // while child 1, the photo row, shows the list and hides the title.
        UserProfileBinding2 header = DataBindingUtil.getBinding(binding.list.getChildAt(0));
        assertTrue(header.statText12.isShown());
        assertEquals(activity.getString(R.string.userinfo_photo), header.statText12.getText().toString());
        assertFalse(header.giftList.isShown());
        UserProfileBinding2 photos = DataBindingUtil.getBinding(binding.list.getChildAt(1));
        assertTrue(photos.giftList.isShown());
        assertEquals(2, photos.giftList.getAdapter().getItemCount());
        // each photo shows its picture (its placeholder until it loads)
        waitFor(() -> photos.giftList.getChildCount() == 2);
        assertNotNull(((ImageView) photos.giftList.getChildAt(0).findViewById(R.id.iv_photo)).getDrawable());
        assertFalse(photos.statText12.isShown());
        assertFalse(photos.ornamentImage1.isShown());
        // someone else's profile records the visit and asks whether the viewer follows
        waitFor(() -> count("/visitor/save") > visits && count("/fans/islike") > asked);
        // The visit is recorded against the profile's uid, not the viewer's.
        assertEquals(OTHER + "", lastRequestTo("/visitor/save").params.get("beVisitorUid"));
    }

    @Test
    public void aPullUpOnAFullGiftPageAsksForTheNextPageAndAPageWithoutGiftsEndsPaging() throws Exception {
        JsonObject data = shippedData();
        JsonObject page = data.getAsJsonObject("/user/v2/propertyAll").getAsJsonObject("data");
        JsonArray gifts = page.getAsJsonArray("gift");
        // The first gift is repeated until the page holds 20, which the test treats as a full page
        // that allows another to be asked for.
        while (gifts.size() < 20) {
            gifts.add(gifts.get(0));
        }
        useData(data);
        try {
            UserInfoActivity activity = open(OTHER);
            UserInfoBinding2 binding = rowsShown(activity);
            settle();
            // the next page comes back a success without a gift list
            page.remove("gift");
            // page is part of data, so removing gift changes data itself, and useData passes the
            // changed data on so that the next request sees it.
            useData(data);
            assertTrue(binding.refreshLayout.autoLoadMore());
            // A load-more after a full first page asks for pageNum 2.
            waitFor(() -> "2".equals(lastRequestTo("/user/v2/propertyAll").params.get("pageNum")));
            waitFor(() -> binding.refreshLayout.getState() == RefreshState.None);
            // Once a page arrives without gifts, paging is over and a further load-more does not
            // start.
            assertFalse(binding.refreshLayout.autoLoadMore());
        } finally {
            // Clears backend.data whatever the outcome, so later tests do not read the changed
            // data.
            System.clearProperty("backend.data");
        }
    }

    @Test
    public void followAndUnfollowChangeTheButton() throws Exception {
        long asked = count("/fans/islike");
        UserInfoActivity activity = open(OTHER);
        // lets the follow state that the page asks for arrive first
        waitFor(() -> count("/fans/islike") > asked);
        settle();
        UserInfoActivityBinding binding = activity.mBinding;
        assertEquals(View.VISIBLE, binding.llFollow.getVisibility());
        // Tapping the fans area sends a like of type 1 for the profile's uid, and the button text
        // then changes to the followed label.
        binding.llFans.performClick();
        String followed = activity.getString(R.string.user_followed);
        waitFor(() -> followed.contentEquals(binding.tvFollow.getText()));
        assertEquals("1", lastRequestTo("/fans/like").params.get("type"));
        assertEquals(OTHER + "", lastRequestTo("/fans/like").params.get("likedUid"));

        // onOk is called directly instead of through the dialog, and it sends type 2, which turns
        // the button back to the follow label.
        new FollowDialogListener(activity).onOk();
        String follow = activity.getString(R.string.userinfo_tab_follow);
        waitFor(() -> follow.contentEquals(binding.tvFollow.getText()));
        assertEquals("2", lastRequestTo("/fans/like").params.get("type"));
    }

    @Test
    public void myOwnProfileHidesTheFollowBar() throws Exception {
        // With the logged-in user's own uid, the follow bar is GONE, not just hidden.
        UserInfoActivity activity = open(ServiceManager.getService(IAuthService.class).getCurrentUid());
        settle();
        assertEquals(View.GONE, activity.mBinding.llFollow.getVisibility());
    }

    @Test
    public void withoutACoupleTheCpRowIsTheUserAloneAndEmptyListsKeepTheirHeaders() {
        MutableLiveData<UserInfo> user = new MutableLiveData<>();
        // A bean holding only a zero received count stands for a user with no photos, couple,
        // medals, cars or gifts.
        PropertyAllBean empty = new Gson().fromJson("{\"totalReciveCount\": 0}", PropertyAllBean.class);
        List<MeInfoItem> rows = MeInfoItem.MeInfoItemFactory.buildPropertyItems(empty, false, 42L, user);
        List<Integer> types = new ArrayList<>();
        for (MeInfoItem row : rows) {
            types.add(row.getItemType());
        }
        // photo header, CP, supporters, then the medal, car and gift headers; no photo row
        assertEquals(Arrays.asList(5, 9, 1, 5, 5, 5), types);
        // Without a couple, the CP row carries the given uid 42 as its id and -1 as its level.
        assertEquals(42, rows.get(1).getItemId());
        assertEquals(-1, rows.get(1).getLevel());
        // The photo header still appears with a count of 0 even though there are no photo rows.
        assertEquals(0, rows.get(0).getCount());
    }

    @Test
    public void laterPagesAppendGiftsAndAShortPageEndsPaging() {
        MeInfoViewModel model = new MeInfoViewModel();
        MutableLiveData<List<MeInfoItem>> list = model.getGiftListLiveData();
        MeInfoItem first = new MeInfoItem();
        list.setValue(new ArrayList<>(Arrays.asList(first)));
        PersonalInfoRequester requester = new PersonalInfoRequester(model.getExceptionLiveData(), model.getStatusLiveData());
        // A result with code 200 and a one-gift page, delivered as page 2 to a list already
        // holding one item.
        ServiceResult<PropertyAllBean> page = new ServiceResult<>(200, "");
        page.setData(new Gson().fromJson("{\"gift\": [{\"giftId\": 3, \"giftName\": \"Star\", \"reciveCount\": 2}]}", PropertyAllBean.class));
        new PersonalInfoRequester.LoadPropertyCallback(2, model.getUserInfoLiveData(), list, true, 1L, requester,
                new MutableLiveData<CPInfoBeanReq>()).onSuccess(page);
        // Page 2 appends to the existing list instead of replacing it, so the list goes from one
        // item to two, with Star second.
        assertEquals(2, list.getValue().size());
        assertEquals("Star", list.getValue().get(1).getName());
        // After this page, which is shorter than a full page, the status LiveData reads 300.
        assertEquals(Integer.valueOf(300), model.getStatusLiveData().getValue());

        // a failed page leaves the list as it was
        new PersonalInfoRequester.LoadPropertyCallback(3, model.getUserInfoLiveData(), list, true, 1L, requester,
                new MutableLiveData<CPInfoBeanReq>()).onError(new RuntimeException("down"));
        // onError for page 3 leaves the two items from the earlier pages unchanged.
        assertEquals(2, list.getValue().size());
    }

    @Test
    public void aFailedProfileLoadClearsTheUser() {
        MutableLiveData<UserInfo> user = new MutableLiveData<>(new UserInfo());
        // A 500 result arrives through onSuccess, yet it still sets the user to null rather than
        // keeping the earlier UserInfo.
        new PersonalInfoRequester.LoadUserCallback(user).onSuccess(new ServiceResult<>(500, "busy"));
        assertNull(user.getValue());
    }

    @Test
    public void theMeTabsAvatarOpensMyProfileWhoseMomentsPageLaysOutItsRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 is the Me tab, added under main_fragment_3 once the looper has run.
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileBinding me = DataBindingUtil.getBinding(
                main.getSupportFragmentManager().findFragmentByTag("main_fragment_3").requireView());
        me.avatarImage.performClick();
        // ClanFromMe.next yields the profile screen started by the avatar tap, already of type
        // UserInfoActivity.
        UserInfoActivity profile = ClanFromMe.next(UserInfoActivity.class);
        // clickText returning true shows that the moments label was found in the indicator and
        // tapped, which selects the pager's second page, tagged f1.
        assertTrue(clickText(profile.mBinding.indicator, profile.getString(R.string.user_moment)));
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("f1") != null
                && profile.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        RefreshMomentBinding moments = DataBindingUtil.getBinding(
                profile.getSupportFragmentManager().findFragmentByTag("f1").requireView());
        // the page under the profile's header lays out the user's moments (the stand-in has two)
        waitFor(() -> moments.recyclerView.getChildCount() > 0);
    }
}
