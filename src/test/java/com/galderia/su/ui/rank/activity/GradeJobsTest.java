/*
 * Checks the grade rule screen's two pager pages, each of which shows the logged-in user's level
 * of its own kind. Before each test the user logs in through WalletScreens. The user info for
 * 100001 is then requested, and the test waits until the user service's cached login info is
 * present. levelOf turns the pager to a page, waits for that page's fragment and then its view,
 * and returns the page's LevelView.
 */
package com.galderia.su.ui.rank.activity;

import static com.galderia.su.ui.WalletScreens.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galderia.su.ui.AccountScreens;
import com.galderia.su.ui.widget.LevelView;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.user.IUserService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import com.galderia.su.ui.WalletScreens;
import grade.GradeFragment;

/** The grade rules: a wealth page and a charm page, each with the user's own level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradeJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        WalletScreens.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        WalletScreens.logIn();
        IUserService users = ServiceManager.getService(IUserService.class);
        // The wait below polls the cached login info rather than the request itself.
        users.requestUserInfo(100001);
        waitFor(() -> users.getCacheLoginUserInfo() != null);
    }

    private static LevelView levelOf(UserGradeRuleActivity activity, int page) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // false turns the page without a smooth scroll, so the page is set at once.
        pager.setCurrentItem(page, false);
        // Page fragments are looked up by "f" followed by the position. This is the tag
        // FragmentStateAdapter gives when item ids equal positions.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + page);
        // A fragment can be added before its view is created, so the view is waited for
        // separately.
        waitFor(() -> fragment.getView() != null);
        // requireView throws if the view is gone. A page without level_info yields null here.
        return fragment.requireView().findViewById(R.id.level_info);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void bothPagesShowTheUsersLevelOfTheirKind() throws Exception {
        UserGradeRuleActivity activity = Robolectric.buildActivity(UserGradeRuleActivity.class).setup().get();
        // Exactly two pages, wealth then charm.
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        // stubs/backend/data.json: experLevel 3, charmLevel 2
        assertEquals("3", levelOf(activity, 0).getExperLevel().getText().toString());
        assertEquals("2", levelOf(activity, 1).getCharmLevel().getText().toString());
        assertEquals(List.of(), AccountScreens.unreadableTexts(activity.getWindow().getDecorView()));
        // The second page's fragment is found by the same tag scheme as in levelOf and must be a
        // GradeFragment.
        assertEquals(GradeFragment.class, activity.getSupportFragmentManager().findFragmentByTag("f1").getClass());
    }
}
