/*
 * Checks the profile completion screen after a login on the local backend. An empty nickname is
 * refused with a toast, and a filled one is sent to /user/update and closes the screen.
 * StandInTestSupport starts and stops the backend once per class.
 */
package com.galderia.su.ui.login.activity;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.type;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;


import com.linkedaudio.channel.R;
import com.galderia.su.ui.AccountScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInTestSupport;

/** Completing the profile that a new account lacks, after logging in. */
@RunWith(RobolectricTestRunner.class)
public class AddUserInfoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
    }

    @Test
    public void profileWithoutNickIsCompletedAfterLogIn() throws Exception {
        // The account data file is set up before logIn, so the login request is answered from that
        // data.
        AccountScreens.setUp("src/test/resources/backend-account.json");
        AccountScreens.logIn();
        AddUserInfoActivity activity = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        String done = activity.getString(R.string.add_user_info_done);
        // Typing an empty string clears the field, so the empty-nickname check fires no matter
        // what the screen prefilled.
        type(activity, R.id.et_nick, "");
        AccountScreens.clickText(activity.getWindow().getDecorView(), done);
        assertEquals(activity.getString(R.string.add_user_info_nick_empty), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_nick, "Mira Lane");
        AccountScreens.clickText(activity.getWindow().getDecorView(), done);

        // Finishing is the success signal. The nick parameter is then read from the backend's
        // record of the last /user/update call.
        awaitTrue(activity::isFinishing);
        assertEquals("Mira Lane", lastRequestTo("/user/update").params.get("nick"));
    }
}
