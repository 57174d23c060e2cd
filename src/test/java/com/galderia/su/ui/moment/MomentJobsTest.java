/*
 * Robolectric tests of the moments screens: the Moments tab's lists, blocking an author from a
 * moment's menu, posting text and photo moments, a moment's detail with its comments, likes and
 * gifts, the picture player and a topic page. The backend started by BackendStandIn runs once for
 * the class with backend.data cleared before and after, and each test logs in first. Views are
 * reached through their data-binding objects. Most checks read the parameters of the latest
 * request to an endpoint with lastRequestTo after waitFor has polled for the wanted state. The
 * helpers child, recommendedMoments, tapMenuEntry and openDetail share the steps of opening lists,
 * menus and details.
 */
package com.galderia.su.ui.moment;

import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.moment.act.MomentDetailActivity;
import com.galderia.su.ui.moment.act.MomentPlayerActivity;
import com.galderia.su.ui.moment.act.TopicMomentActivity;
import com.galderia.su.ui.moment.fragment.MineMomentFragment;
import com.galderia.su.ui.moment.fragment.MomentAttentionFragment;
import com.galderia.su.ui.moment.fragment.MomentItemFragment;
import com.galderia.su.ui.moment.media.MediaSelActivity;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;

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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.binding.CommentListBinding;
import app.binding.EditMomentActivityBinding;
import app.binding.MomentDetailBinding2;
import app.binding.MomentDetailBinding4;
import app.binding.MomentBannerBinding;
import app.binding.MomentItemBinding;
import app.binding.MomentListBinding;
import app.binding.MomentPlayerBinding;
import app.binding.RefreshListBinding5;
import app.binding.RefreshMomentBinding;
import app.binding.TopicMomentBinding;
import backend.BackendStandIn;
import backend.StandInTestSupport;
import gift.GiftPanelDialog;

/**
 * The moments against the backend stand-in (stubs/backend/data.json): the Moments tab's lists,
 * posting a moment, a moment's detail with its comment, like and gift, the player and a topic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Clears any data file left set, so the whole class reads the default backend data.
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
    }

    @AfterClass
    public static void clearData() {
        // Clears backend.data after the last test so other test classes start on the default data.
        System.clearProperty("backend.data");
    }

    @Before
    public void logIn() throws Exception {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        auth.login("5550100", "secret", "");
        // login can finish asynchronously, so the test waits for isLogin.
        waitFor(auth::isLogin);
    }

    /**
     * Gives up after 2000 rounds, about 20 s of real sleep, and then fails with "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // frames and delayed posts run on the virtual clock; the stand-in answers on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static int count(RecyclerView list) {
        // Returns 0 while the list has no adapter, so it can be polled before the adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for the list to lay out rows: a list without a layout manager holds its items and shows none. */
    static void waitForRows(RecyclerView list) throws InterruptedException {
        // Child views exist only once the list has laid out rows.
        waitFor(() -> list.getChildCount() > 0);
    }

    /**
     * Returns the first child fragment of the given class whose view exists. A negative momentType
     * matches any such fragment; any other value casts to BaseMomentListFragment and compares
     * getMomentType, so it suits only classes of that kind. Returns null when nothing matches yet,
     * which lets it be polled.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type, int momentType) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && (momentType < 0 || ((com.galderia.su.ui.moment.fragment.BaseMomentListFragment) f).getMomentType() == momentType)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Opens the Moments tab and waits for the recommended list's rows. */
    private static MomentListBinding recommendedMoments(MainActivity activity) throws InterruptedException {
        // Tab 1 is the Moments tab, added under the tag main_fragment_1.
        activity.selectTab(1);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("main_fragment_1") != null);
        Fragment moments = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        // The child lists are created after the tab, so this waits for the list of moment type 102
        // with a created view.
        waitFor(() -> child(moments, MomentItemFragment.class, 102) != null);
        MomentListBinding list = DataBindingUtil.getBinding(child(moments, MomentItemFragment.class, 102).requireView());
        // The caller can touch rows as soon as this returns.
        waitForRows(list.recyclerView);
        return list;
    }

    @Test
    public void theMomentsTabListsFollowingRecommendedAndLatest() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the tab bar shows the Moments tab, which a tap opens
        View momentsTab = activity.findViewById(R.id.main_moment_tab);
        // The tab must be visible and laid out with a height before the tap is made.
        waitFor(() -> momentsTab.isShown() && momentsTab.getHeight() > 0);
        momentsTab.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("main_fragment_1") != null);
        Fragment moments = activity.getSupportFragmentManager().findFragmentByTag("main_fragment_1");
        assertTrue(moments instanceof MomentFragment);
        // The Moments tab holds three child fragments once it has loaded.
        waitFor(() -> moments.getChildFragmentManager().getFragments().size() == 3);

        MomentItemFragment recommended = child(moments, MomentItemFragment.class, 102);
        MomentListBinding list = DataBindingUtil.getBinding(recommended.requireView());
        // The backend data gives three recommended moments.
        waitFor(() -> count(list.recyclerView) == 3);
        waitForRows(list.recyclerView);
        // The first load asks for page 1.
        assertEquals("1", lastRequestTo("/user/moments/list").params.get("pageNum"));
        // the post button and each moment's menu button show their images
        assertNotNull(((MomentBannerBinding) DataBindingUtil.getBinding(moments.requireView())).coverImage.getDrawable());
        assertNotNull(((ImageView) list.recyclerView.getChildAt(0).findViewById(R.id.iv_more)).getDrawable());

        // -1 skips the moment-type check, since this fragment is found by its class alone.
        MomentAttentionFragment following = child(moments, MomentAttentionFragment.class, -1);
        RefreshListBinding5 followBinding = DataBindingUtil.getBinding(following.requireView());
        // Two followed moments fill the grid.
        waitFor(() -> count(followBinding.grid) == 2);
        waitForRows(followBinding.grid);
        // the topic strip shows the followed topics
        assertEquals(View.VISIBLE, followBinding.list.getVisibility());
    }

    @Test
    public void theBlacklistEntryOfAMomentsMenuHidesItsAuthor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MomentListBinding list = recommendedMoments(activity);
        // Lina's moment (501): its menu button, then the blacklist entry
        ((MomentItemBinding) DataBindingUtil.getBinding(list.recyclerView.getChildAt(0))).genderIcon.performClick();
        // The menu opened by the tap above; the entry's text comes from the app's strings.
        tapMenuEntry(activity.getString(R.string.moment_menu_blacklist));
        // the author's moments leave the list once the server answers
        waitFor(() -> count(list.recyclerView) == 2);
        // The blocked author's uid is sent as noUid.
        assertEquals("100002", lastRequestTo("/user/moments/noLook").params.get("noUid"));
    }

    /** Taps the entry with the given text in the menu that shows. */
    private static void tapMenuEntry(String text) {
        // Looks in the latest dialog's ll_more container and taps each TextView child whose text
        // matches; nothing is tapped when no child matches.
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: on a smaller screen the header leaves the pages no room
    public void aTappedMomentOpensItsDetailWithItsCommentsAndGifts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MomentListBinding list = recommendedMoments(activity);
        MomentItemBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        // Tapping the author's name opens the moment's detail screen.
        row.nameView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MomentDetailActivity.class.getName(), started.getComponent().getClassName());

        // Builds the detail screen from the exact intent the tap started, so it carries the same
        // moment.
        MomentDetailActivity detail = Robolectric.buildActivity(MomentDetailActivity.class, started).setup().get();
        // Waits until a child fragment has a view; the first fragment holds the comments.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        CommentListBinding comments = DataBindingUtil.getBinding(detail.getSupportFragmentManager().getFragments().get(0).requireView());
        waitForRows(comments.recyclerView);
        // the second page lists the gifts the moment got
        ((MomentDetailBinding2) detail.getBinding()).viewPager.setCurrentItem(1, false);
        // The gifts page is created only when the pager moves to it, so this waits for a second
        // fragment with a view.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().size() > 1
                && detail.getSupportFragmentManager().getFragments().get(1).getView() != null);
        MomentDetailBinding4 gifts = DataBindingUtil.getBinding(detail.getSupportFragmentManager().getFragments().get(1).requireView());
        waitForRows(gifts.recyclerView);
    }

    @Test
    public void myMomentsListTheUsersOwnMoments() throws Exception {
        long me = ServiceManager.getService(IAuthService.class).getCurrentUid();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        // The profile is opened for the signed-in user's own uid.
        intent.putExtra("userId", me);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        // the profile's second page is the moments page
        profile.mBinding.pager.setCurrentItem(1, false);
        // The moments page is created only when selected; "f1" is the ViewPager2 tag of the page
        // with item id 1.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("f1") != null
                && profile.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        MineMomentFragment mine = (MineMomentFragment) profile.getSupportFragmentManager().findFragmentByTag("f1");
        RefreshMomentBinding binding = DataBindingUtil.getBinding(mine.requireView());
        // Two moments of the user's own.
        waitFor(() -> count(binding.recyclerView) == 2);
        // The own uid is sent as visitorUid.
        assertEquals(String.valueOf(me), lastRequestTo("/user/moments/my").params.get("visitorUid"));
    }

    @Test
    public void aTextMomentWithATopicIsPublished() throws Exception {
        EditMomentActivity activity = Robolectric.buildActivity(EditMomentActivity.class).setup().get();
        EditMomentActivityBinding binding = (EditMomentActivityBinding) activity.getBinding();
        // Selected topics go in as a SparseIntArray with topic id 1 at index 0, alongside their
        // names; the publish request must then carry topicIds "1".
        SparseIntArray ids = new SparseIntArray();
        ids.put(0, 1);
        activity.onTopicsSelected(ids, new String[]{"#Music ", "", "", "", ""});
        binding.etContent.append("Singing tonight");

        // The toolbar keeps its right button in a private field, so reflection is used to reach
        // and tap the publish button.
        Field right = AppToolBar.class.getDeclaredField("rightTitleBtn");
        right.setAccessible(true);
        ((View) right.get(binding.toolbar)).performClick();

        // The screen finishes after publishing, so the request has been sent by then.
        waitFor(() -> activity.isFinishing());
        BackendStandIn.Request sent = lastRequestTo("/user/moments/publish");
        assertEquals("Singing tonight", sent.params.get("content"));
        assertEquals("1", sent.params.get("topicIds"));
        // A text-only moment is published with type "1".
        assertEquals("1", sent.params.get("type"));
        assertEquals(activity.getString(R.string.moment_release_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoMomentUploadsThePictureAndSendsItsUrl() throws Exception {
        // the upload's keys come from the stand-in's client configuration
        VersionsService versions = ServiceManager.getService(VersionsService.class);
        // Waits for the client configuration that holds the upload keys to arrive before the
        // editor opens.
        waitFor(() -> !versions.getAAcccess().isEmpty());
        EditMomentActivity activity = Robolectric.buildActivity(EditMomentActivity.class).setup().get();
        EditMomentActivityBinding binding = (EditMomentActivityBinding) activity.getBinding();
        // This button opens a menu whose entries include picking a local photo.
        binding.btnLocation.performClick();
        tapMenuEntry(activity.getString(R.string.photo_local));
        // The picker is started for a result, so the test reads it from the for-result queue and
        // answers it below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaSelActivity.class.getName(), picker.getComponent().getClassName());
        // A four-byte file; the upload must send all four bytes.
        File picture = File.createTempFile("moment", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<LocalMediaData> chosen = new ArrayList<>();
        chosen.add(new LocalMediaData(picture.getPath(), picture.getPath(), picture.getName(), 4, null, "image/jpeg",
                "", picture.getPath(), true, true, null));
        // Feeds the chosen picture back as if the picker had returned RESULT_OK under its images
        // key.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MediaSelActivity.Companion.getImagesExtraKey(), chosen));
        // The photo view is a ViewStub that is inflated once the picture is accepted.
        waitFor(() -> binding.ivPhoto.isInflated());

        Field right = AppToolBar.class.getDeclaredField("rightTitleBtn");
        right.setAccessible(true);
        ((View) right.get(binding.toolbar)).performClick();
        waitFor(() -> activity.isFinishing());
        BackendStandIn.Request sent = lastRequestTo("/user/moments/publish");
        // A picture moment is published with type "2".
        assertEquals("2", sent.params.get("type"));
        // picUrls starts with the backend address, so cutting that prefix off leaves the path the
        // picture was uploaded to.
        String path = sent.params.get("picUrls").substring(System.getProperty("backend.url").length());
        // the picture went whole to the stand-in's bucket under the name that the moment carries
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.equals(path)
                && r.params.get("bytes").equals("4")));
    }

    @Test
    public void anEmptyMomentIsNotSentAndAVoiceNeverRecordedIsRefused() throws Exception {
        EditMomentActivity activity = Robolectric.buildActivity(EditMomentActivity.class).setup().get();
        EditMomentActivityBinding binding = (EditMomentActivityBinding) activity.getBinding();
        // Publish requests made before this test are not counted.
        long before = StandInTestSupport.count("/user/moments/publish");
        Field right = AppToolBar.class.getDeclaredField("rightTitleBtn");
        right.setAccessible(true);
        ((View) right.get(binding.toolbar)).performClick();
        // the voice upload button before anything was recorded
        binding.ivAddImage.performClick();
        // Runs the work both taps posted before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty moment was not sent.
        assertEquals(before, StandInTestSupport.count("/user/moments/publish"));
        assertTrue(!activity.isFinishing());
        // The latest toast is the one from the voice button, which had nothing recorded to upload.
        assertEquals(activity.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the detail screen for a moment id passed as a long MOMENTID extra, without going
     * through a list.
     */
    private static MomentDetailActivity openDetail(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class);
        intent.putExtra("MOMENTID", id);
        return Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aMomentsDetailTakesACommentALikeAndAGift() throws Exception {
        MomentDetailActivity activity = openDetail(501);
        // The activity-scoped MomentViewModel, whose moment data the checks below follow.
        MomentViewModel model = new ViewModelProvider(activity).get(MomentViewModel.class);
        waitFor(() -> model.getMomentLiveData().getValue() != null);
        MomentDetailBinding2 binding = (MomentDetailBinding2) activity.getBinding();
        // The detail is loaded by the id passed in the intent.
        assertEquals("501", lastRequestTo("/user/moments/v2/detail").params.get("momentsId"));

        // The comment count before sending, so the wait below can look for one more.
        long comments = model.getMomentLiveData().getValue().getComments();
        assertEquals(activity.getString(R.string.moment_comment_send), binding.moreText.getText().toString());
        binding.inputEdit.setText("Lovely");
        // The send text becomes fully opaque once there is something to send, and it is tapped
        // only then.
        waitFor(() -> binding.moreText.getAlpha() == 1f);
        binding.moreText.performClick();
        // The count in the view model rises by one after the server accepts the comment.
        waitFor(() -> model.getMomentLiveData().getValue().getComments() == comments + 1);
        assertEquals("Lovely", lastRequestTo("/user/moments/comment").params.get("content"));

        long likes = model.getMomentLiveData().getValue().getLikes();
        // icon3 is the like button; the like state turns to 1 and the like count rises by one.
        binding.icon3.performClick();
        waitFor(() -> model.getMomentLiveData().getValue().isLike() == 1);
        assertEquals(likes + 1, model.getMomentLiveData().getValue().getLikes());
        assertEquals("501", lastRequestTo("/user/moments/like").params.get("momentsId"));

        long gifts = model.getMomentLiveData().getValue().getGiftValue();
        // icon2 opens the gift panel as the latest dialog.
        binding.icon2.performClick();
        GiftPanelDialog panel = (GiftPanelDialog) ShadowDialog.getLatestDialog();
        RecyclerView giftList = panel.findViewById(R.id.rv_gift_panel_gifts);
        waitFor(() -> count(giftList) > 0);
        // Lays out the gift list so row 0 has a view holder to tap.
        giftList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        giftList.layout(0, 0, 1080, 1920);
        // Selects the first gift; the count button and send button are tapped next.
        giftList.findViewHolderForAdapterPosition(0).itemView.performClick();
        panel.findViewById(R.id.tv_gift_panel_num).performClick();
        panel.findViewById(R.id.btn_gift_panel_send).performClick();
        // Ten of the first gift, at 10 gold each.
        waitFor(() -> model.getMomentLiveData().getValue().getGiftValue() == gifts + 100);
        // The gift request names the moment it was given to and the count of 10.
        assertEquals("10", lastRequestTo("/gift/sendV3").params.get("giftNum"));
        assertEquals("501", lastRequestTo("/gift/sendV3").params.get("momentsId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height, so the comments page has room for its rows
    public void aReplyToACommentNamesThatComment() throws Exception {
        MomentDetailActivity activity = openDetail(501);
        MomentDetailBinding2 binding = (MomentDetailBinding2) activity.getBinding();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getView() != null));
        CommentListBinding comments = DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(0).requireView());
        // The comments must be laid out before the first one is tapped.
        waitForRows(comments.recyclerView);
        // a tap on Omar's comment answers it; the screen lays out again before anything is typed
        comments.recyclerView.getChildAt(0).performClick();
        // Forces a layout pass so the input bar is laid out before text goes in.
        activity.getWindow().getDecorView().requestLayout();
        // Advances 200 ms of virtual time to let the layout and posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        binding.inputEdit.setText("Thank you");
        waitFor(() -> binding.moreText.getAlpha() == 1f);
        binding.moreText.performClick();
        // Waits until the backend has any comment request before reading the latest one.
        waitFor(() -> BackendStandIn.requests().stream().anyMatch(r -> r.path.equals("/user/moments/comment")));
        BackendStandIn.Request sent = lastRequestTo("/user/moments/comment");
        assertEquals("Thank you", sent.params.get("content"));
        // A reply carries the answered comment's id as pid and its author's uid as toUid.
        assertEquals("1", sent.params.get("pid"));
        assertEquals("100003", sent.params.get("toUid"));
    }

    @Test
    public void thePlayerPagesThroughAMomentsPictures() throws Exception {
        // A moment with two picture URLs, passed to the player in the MOMENT extra.
        MomentEntity moment = new MomentEntity(501, "", 100002, 0, "Lina", 0, 1, 100002, "US", 0, 0, 0, 0, 1, 0, 0, 2,
                "Sunset", java.util.Arrays.asList("https://cdn.files.example/a.jpg", "https://cdn.files.example/b.jpg"),
                null, null, null, null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentPlayerActivity.class);
        intent.putExtra("MOMENT", moment);
        MomentPlayerActivity activity = Robolectric.buildActivity(MomentPlayerActivity.class, intent).setup().get();
        MomentPlayerBinding binding = (MomentPlayerBinding) activity.getBinding();
        // Runs the pending setup work so the pager and its counter are filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binding.moreViewPager.getAdapter().getCount());
        // The counter reads position over total, starting at 1 of 2.
        assertEquals("1/2", binding.contentTv.getText().toString());
        binding.moreViewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to the second page updates the counter to 2 of 2.
        assertEquals("2/2", binding.contentTv.getText().toString());
    }

    @Test
    public void aTopicShowsItsMomentsAndCanBeFollowed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicMomentActivity.class);
        // The topic id is passed as an int TOPICID extra.
        intent.putExtra("TOPICID", 1);
        TopicMomentActivity activity = Robolectric.buildActivity(TopicMomentActivity.class, intent).setup().get();
        TopicMomentBinding binding = (TopicMomentBinding) activity.getBinding();
        // countText shows the topic's name, and the wait ends once the topic has loaded.
        waitFor(() -> "#Music".contentEquals(binding.countText.getText()));
        assertEquals("1", lastRequestTo("/user/moments/listByTopic").params.get("topicId"));
        assertEquals(Collections.emptyList(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // titleText is the follow button; after the tap its text changes to the followed string.
        TextView follow = binding.titleText;
        follow.performClick();
        waitFor(() -> activity.getString(R.string.user_followed).contentEquals(follow.getText()));
        // The follow request names the same topic id.
        assertEquals("1", lastRequestTo("/user/moments/likeTopic").params.get("topicId"));
    }
}
