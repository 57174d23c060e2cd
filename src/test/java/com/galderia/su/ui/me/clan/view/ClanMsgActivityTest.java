package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.ClanCenterBinding;
import app.binding.LevelGridBinding;
import app.binding.RefreshListBinding8;
import app.binding.ToolbarPagerBinding;

/**
 * The clan owner's messages, from Me → Clan → the clan centre with the shipped data: opening them
 * clears the unread count; a join application accepted and one refused, an exit request agreed
 * to, each row leaving its list.
 */
@RunWith(RobolectricTestRunner.class)
public class ClanMsgActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        ClanFromMe.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        ClanFromMe.logIn();
    }

    /** The messages' page (tab 0 applications, tab 1 exit requests) with that tab's list shown. */
    private static RecyclerView openMessages(int tab, int rows) throws Exception {
        ClanCenterActivity centre = ClanFromMe.openCentre();
        ClanCenterBinding marked = (ClanCenterBinding) centre.getBinding();
        assertEquals(View.VISIBLE, marked.ivBackground.getVisibility());
        marked.layoutLeft.performClick();
        ClanMsgActivity messages = ClanFromMe.next(ClanMsgActivity.class);
        awaitTrue(() -> shadowOf(messages).getResultCode() == Activity.RESULT_OK);
        assertEquals("500001", lastRequestTo("/union/clearUnreadCount").params.get("unionId"));
        // the centre hears that the messages were read, and drops its unread marker
        shadowOf(centre).receiveResult(messages.getIntent(), Activity.RESULT_OK, null);
        assertEquals(View.GONE, marked.ivBackground.getVisibility());

        ToolbarPagerBinding pager = (ToolbarPagerBinding) messages.getBinding();
        (tab == 0 ? pager.titleText : pager.tvTitle).performClick();
        awaitTrue(() -> messages.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        WaitMsgFragment page = (WaitMsgFragment) messages.getSupportFragmentManager().findFragmentByTag("f" + tab);
        RecyclerView list = ((RefreshListBinding8) page.getBinding()).recyclerView;
        awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Taps the button of the list's first row, and waits for the row to leave the list. */
    private static void tapFirstRow(RecyclerView list, boolean primary, String path) throws Exception {
        int rows = list.getAdapter().getItemCount();
        long sent = backend.StandInTestSupport.count(path);
        ClanFromMe.layOut(list);
        LevelGridBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        (primary ? row.textLevel : row.textRank).performClick();
        awaitTrue(() -> backend.StandInTestSupport.count(path) > sent && list.getAdapter().getItemCount() == rows - 1);
        ClanFromMe.layOut(list);
        assertEquals(rows - 1, list.getChildCount());
    }

    @Test
    public void theOwnerAcceptsOneJoinApplicationAndRefusesTheOther() throws Exception {
        RecyclerView list = openMessages(0, 2);
        tapFirstRow(list, true, "/union/review");
        assertEquals("2", lastRequestTo("/union/review").params.get("applyStatus"));
        assertEquals("100005", lastRequestTo("/union/review").params.get("applyUid"));

        tapFirstRow(list, false, "/union/review");
        assertEquals("3", lastRequestTo("/union/review").params.get("applyStatus"));
        assertEquals("100006", lastRequestTo("/union/review").params.get("applyUid"));
    }

    @Test
    public void theOwnerAgreesToAMembersExit() throws Exception {
        // Bo asks to leave (his row's buttons shown), Cy's exit is a past record
        RecyclerView list = openMessages(1, 2);
        ClanFromMe.layOut(list);
        LevelGridBinding cy = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, cy.textLevel.getVisibility());

        tapFirstRow(list, true, "/union/agreeOut");
        assertEquals("100003", lastRequestTo("/union/agreeOut").params.get("unionUid"));
    }
}
