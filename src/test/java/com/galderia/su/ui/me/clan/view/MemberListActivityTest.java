package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.count;
import static backend.StandInTestSupport.lastRequestTo;
import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.galderia.su.ui.WalletScreens;
import app.binding.ClanCenterBinding;
import app.binding.EditClanBinding;
import app.binding.LevelGridBinding;
import app.binding.MemberListBinding;
import com.linkedaudio.channel.R;

/**
 * The clan's members as the owner manages them, from Me → Clan → the centre → the clan's settings,
 * with the shipped data: the rows' buttons say that they remove, and a removed member leaves the
 * list, which takes the next removal; a pull down reloads the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        ClanFromMe.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        ClanFromMe.logIn();
    }

    /** Taps a row's button, confirms, and waits for the row to leave the list. */
    private static void remove(MemberListActivity members, RecyclerView list, int position) throws Exception {
        int rows = list.getAdapter().getItemCount();
        long sent = count("/union/delMember");
        ClanFromMe.layOut(list);
        LevelGridBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(members.getString(R.string.remove), row.textRank.getText().toString());
        row.textRank.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        awaitTrue(() -> count("/union/delMember") > sent && list.getAdapter().getItemCount() == rows - 1);
        ClanFromMe.layOut(list);
        assertEquals(rows - 1, list.getChildCount());
    }

    @Test
    public void membersAreRemovedOneAfterTheOtherAfterTheOwnerConfirms() throws Exception {
        ((ClanCenterBinding) ClanFromMe.openCentre().getBinding()).toolbar.ivRight.performClick();
        EditClanActivity settings = ClanFromMe.next(EditClanActivity.class);
        ((EditClanBinding) settings.getBinding()).footerLayout.performClick();
        MemberListActivity members = ClanFromMe.next(MemberListActivity.class);
        RecyclerView list = ((MemberListBinding) members.getBinding()).recyclerView;
        awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // the toolbar's more button opens the share menu
        ((MemberListBinding) members.getBinding()).toolbar.ivRight.performClick();
        assertTrue(WalletScreens.shows(members.getWindow().getDecorView(), members.getString(R.string.copy_link)));
        // a pull down asks for the first page again, and its reply ends the refresh
        long asked = count("/union/getMemberList");
        ((MemberListBinding) members.getBinding()).refreshLayout.autoRefresh();
        awaitTrue(() -> count("/union/getMemberList") > asked);
        assertEquals("1", lastRequestTo("/union/getMemberList").params.get("pageNum"));
        awaitTrue(() -> !((MemberListBinding) members.getBinding()).refreshLayout.isRefreshing());

        remove(members, list, 1);
        assertEquals("100003", lastRequestTo("/union/delMember").params.get("unionUid"));
        assertEquals("500001", lastRequestTo("/union/delMember").params.get("unionId"));
        remove(members, list, 0);
        assertEquals("100001", lastRequestTo("/union/delMember").params.get("unionUid"));
    }
}
