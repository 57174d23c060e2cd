/*
 * Covers feedback and call availability for a logged-in user against the backend
 * StandInTestSupport starts once for the class. Before each test AccountScreens.setUp loads
 * backend-account.json and logs in. Feedback is sent through the toolbar's submit text, first
 * without content to reach the local check, then with content; the refused case uses
 * backend-account-refused.json and expects the server's text with the screen still open. The call
 * switch needs the user's info cached before its screen opens.
 */
package com.galderia.su.ui.me.setting.activity;

import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static com.galderia.su.ui.AccountScreens.click;
import static com.galderia.su.ui.AccountScreens.clickText;
import static com.galderia.su.ui.AccountScreens.type;
import static backend.StandInTestSupport.lastRequestTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.user.IUserService;
import com.galderia.su.ui.AccountScreens;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInTestSupport;

/**
 * Two settings a logged-in user reaches from the settings list: sending feedback, and switching
 * the availability for calls on.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndCallsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StandInTestSupport.start();
    }

    @AfterClass
    public static void stopBackend() {
        StandInTestSupport.stop();
    }

    @Before
    public void setUp() throws Exception {
        AccountScreens.setUp("src/test/resources/backend-account.json");
        AccountScreens.logIn();
    }

    /**
     * Submit is a text in the toolbar rather than a button with its own id, so it is found by its
     * string.
     */
    private static void submit(FeedbackActivity activity) {
        clickText(activity.findViewById(R.id.toolbar), activity.getString(R.string.feedback_submit));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(activity, R.id.edt_contact, "mira@example.com");
        submit(activity);
        // Only the contact is filled, so the content check stops the submit; the toast is read at
        // once, without a wait.
        assertEquals(activity.getString(R.string.please_enter_the_content), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edt_content, "The room list is slow");
        submit(activity);

        awaitTrue(activity::isFinishing);
        // Both fields reach /feedback under the backend's names, feedbackDesc and contact.
        assertEquals("The room list is slow", lastRequestTo("/feedback").params.get("feedbackDesc"));
        assertEquals("mira@example.com", lastRequestTo("/feedback").params.get("contact"));
    }

    @Test
    public void refusedFeedbackShowsServerMessage() throws Exception {
        // Content and contact are both filled, so the refusal comes from the server, not from the
        // local check.
        System.setProperty("backend.data", "src/test/resources/backend-account-refused.json");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(activity, R.id.edt_content, "The room list is slow");
        type(activity, R.id.edt_contact, "mira@example.com");
        submit(activity);

        awaitTrue(() -> "Feedback is closed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callAvailabilityIsSwitchedOn() throws Exception {
        IUserService users = ServiceManager.getService(IUserService.class);
        users.requestUserInfo(100001);
        // The switch screen is built only after the user's info for 100001 is in the cache.
        awaitTrue(() -> users.getCacheUserInfoByUid(100001) != null);

        OneChatSwitchActivity activity = Robolectric.buildActivity(OneChatSwitchActivity.class).setup().get();
        click(activity, R.id.switch_chat);

        awaitTrue(() -> activity.getString(R.string.manager_invite_open).equals(ShadowToast.getTextOfLatestToast()));
        // Switching on sends status "1", and the manager_invite_open toast follows the answer.
        assertEquals("1", lastRequestTo("/user/onecall/status").params.get("status"));
    }
}
