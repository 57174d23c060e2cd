/*
 * Opens the clan's income from the centre, checks each member's income for the centre's period,
 * then opens one member's day-by-day income. Both the shown values and the request parameters the
 * backend recorded are checked. The backend starts once for the class, the owner is logged in
 * before each test, and awaitTrue covers each asynchronous load.
 */
package com.galderia.su.ui.me.clan.view;

import static backend.StandInTestSupport.lastRequestTo;
import static com.galderia.su.ui.AccountScreens.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import com.galderia.su.ui.WalletScreens;
import app.binding.ClanIncomeBinding2;
import app.binding.IncomeMemberBinding;

/**
 * The clan's income, from Me → Clan → the clan centre with the shipped data: each member's income
 * for the centre's period, and one member's income day by day.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTotalActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        ClanFromMe.startBackend();
    }

    @Before
    public void logIn() throws Exception {
        ClanFromMe.logIn();
    }

    @Test
    public void eachMembersIncomeIsListedAndOneMembersOpens() throws Exception {
        ClanCenterActivity centre = ClanFromMe.openCentre();
        // a tap on the label reaches its row, which opens the income
        ArrayList<View> label = new ArrayList<>();
        // Finds the income label by its string and clicks its parent, since the click listener is
        // on the row that holds the label.
        centre.getWindow().getDecorView().findViewsWithText(label, centre.getString(R.string.clan_menu_income),
                View.FIND_VIEWS_WITH_TEXT);
        ((View) label.get(0).getParent()).performClick();
        IncomeTotalActivity income = ClanFromMe.next(IncomeTotalActivity.class);
        RecyclerView list = ((ClanIncomeBinding2) income.getBinding()).recyclerView;
        // The shipped data holds two members, so the list is loaded once it has two rows.
        awaitTrue(() -> list.getAdapter().getItemCount() == 2);
        // the row that picks the range shows the range
        assertTrue(WalletScreens.shows(((ClanIncomeBinding2) income.getBinding()).searchLayout, "This week"));
        assertEquals("500001", lastRequestTo("/union/v3/findUnionEveryBodyData").params.get("unionId"));
        // Compared as an exact string, so any change to how the centre's period start is computed
        // breaks this check.
        assertEquals("1765152000000", lastRequestTo("/union/v3/findUnionEveryBodyData").params.get("startTime"));

        // The list has no size and so no row views until it is laid out; only then does the second
        // row's view holder exist to be tapped.
        ClanFromMe.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        IncomeMemberActivity member = ClanFromMe.next(IncomeMemberActivity.class);
        IncomeMemberBinding binding = (IncomeMemberBinding) member.getBinding();
        // The total appears only once the member's data has arrived, after which the detail
        // request records the second row's member as queryUid.
        awaitTrue(() -> "5".contentEquals(binding.tvTotal.getText()));
        assertEquals("100003", lastRequestTo("/union/v3/findUnionMemberDetailData").params.get("queryUid"));
        assertEquals("This week", binding.tvTime.getText().toString());
        assertTrue(WalletScreens.shows(binding.llContent, "This week"));
        assertEquals("5H 0Min", binding.tvName.getText().toString());
        awaitTrue(() -> binding.rvMembers.getAdapter() != null && binding.rvMembers.getAdapter().getItemCount() == 2);
    }
}
