/*
 * A Robolectric test that runs WalletScreens.startBackend once for the class and
 * WalletScreens.logIn before each test. It then sets up MemberActivity, waits for a new call to
 * /userMember/findUserMember, and checks that the newest call carries memberLevel "1".
 */
package com.renlabex.live.ui.page.member;

import static com.galderia.su.ui.WalletScreens.count;
import static com.galderia.su.ui.WalletScreens.lastParam;
import static com.galderia.su.ui.WalletScreens.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.galderia.su.ui.WalletScreens;

/** The VIP screen: its first level's page asks for that level's privileges. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        WalletScreens.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        WalletScreens.logIn();
    }

    @Test
    public void theFirstLevelsPrivilegesAreLoaded() throws Exception {
        // The count is taken before the activity is built. The wait below then ends only on a call
        // made after this point, not on calls from earlier tests or from logIn.
        long before = count("/userMember/findUserMember");
        Robolectric.buildActivity(MemberActivity.class).setup();
        waitFor(() -> count("/userMember/findUserMember") > before);
        assertEquals("1", lastParam("/userMember/findUserMember", "memberLevel"));
    }
}
