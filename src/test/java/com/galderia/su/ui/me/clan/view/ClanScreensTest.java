package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.galderia.su.ui.WalletScreens;
import app.binding.ApplyClanBinding;
import app.binding.ClanActivityBinding;
import app.binding.ClanListBinding;

/**
 * A clan's page from Me → Clan against the backend stand-in: the user's own clan with its rooms
 * (the shipped data), then, for a user in no clan, applying to join a clan from its page, with the
 * message for an empty contact and the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanScreensTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        ClanFromMe.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        ClanFromMe.logIn();
    }

    @After
    public void shippedData() {
        System.clearProperty("backend.data");
    }

    @Test
    public void meClanOpensTheUsersClanWithItsRooms() throws Exception {
        ClanActivityBinding binding = (ClanActivityBinding) ClanFromMe.openClan().getBinding();
        assertEquals("500001", lastRequestTo("/union/v2/home").params.get("unionId"));
        awaitTrue(() -> binding.memberList.getAdapter().getItemCount() == 2);
        // the user's own clan: its centre is offered, joining it is not
        assertEquals(View.VISIBLE, binding.iconEightImage.getVisibility());
        assertEquals(View.GONE, binding.titleText.getVisibility());
        // the level's picture that the code names, the rank's, and the owner's row
        assertNotNull(binding.iconFiveImage.getDrawable());
        assertNotNull(binding.iconSixImage.getDrawable());
        assertNotNull(binding.iconTwoImage.getDrawable());
        assertNotNull(binding.bottomLayout.getBackground());
        assertNotNull(binding.iconSevenImage.getBackground());
        assertTrue(WalletScreens.shows(binding.getRoot(), binding.getRoot().getContext().getString(R.string.clan_home_owner)));
    }

    @Test
    public void applyingNeedsAContactAndThenSendsIt() throws Exception {
        RecyclerView clans = ((ClanListBinding) ClanFromMe.openClanList().getBinding()).recyclerList;
        ClanFromMe.layOut(clans);
        clans.findViewHolderForAdapterPosition(1).itemView.performClick();
        ClanActivityBinding page = (ClanActivityBinding) ClanFromMe.next(ClanActivity.class).getBinding();
        awaitTrue(() -> "Sunrise singers".contentEquals(page.tipText.getText()));
        page.titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ApplyClanActivity activity = ClanFromMe.next(ApplyClanActivity.class);
        ApplyClanBinding binding = (ApplyClanBinding) activity.getBinding();
        // the clan's level shows the picture that the code names
        assertNotNull(binding.getAvatarImage().getDrawable());

        binding.tvSubmit.performClick();
        assertEquals(activity.getString(R.string.not_allow_empty), ShadowToast.getTextOfLatestToast());

        binding.etInput.setText("5550123");
        binding.tvSubmit.performClick();
        awaitTrue(() -> "Application sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5550123", lastRequestTo("/union/v2/applyUnion").params.get("phone"));
        assertEquals("500002", lastRequestTo("/union/v2/applyUnion").params.get("unionId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClanListThatFailedLoadsAgainFromItsRetry() throws Exception {
        System.setProperty("backend.data", "src/test/resources/backend-clan-busy.json");
        ClanListActivity activity = Robolectric.buildActivity(ClanListActivity.class).setup().get();
        ClanListBinding binding = (ClanListBinding) activity.getBinding();
        awaitTrue(() -> activity.getString(R.string.fetch_data_error_tips_02).contentEquals(binding.tvEmpty.getText()));

        System.setProperty("backend.data", "src/test/resources/backend-clan-none.json");
        binding.ivBack.performClick();
        awaitTrue(() -> binding.recyclerList.getAdapter().getItemCount() == 2);
        // the error view and its spinner give way to the list
        assertEquals(View.GONE, binding.rlEmpty.getVisibility());
    }
}
