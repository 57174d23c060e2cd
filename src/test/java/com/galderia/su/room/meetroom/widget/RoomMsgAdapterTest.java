/*
 * Checks RoomMsgAdapter's list rules by feeding it messages built from a route and a member
 * account through addData, then reading getData back. One test expects a second member-in notice
 * from the same account to remove the first one and land at the end. The other fills the list one
 * past MAX_MSG_COUNT and expects a third of the cap to remain, ending with the newest message.
 */
package com.galderia.su.room.meetroom.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules of the room chat's list: one entry notice per member, and a cap on its length. */
@RunWith(RobolectricTestRunner.class)
public class RoomMsgAdapterTest {

    /**
     * The route is passed to the constructor and set again. The account is what the first test's
     * two entry notices share.
     */
    private static ChatRoomMessage message(String route, String account) {
        ChatRoomMessage message = new ChatRoomMessage("200002", route);
        message.setRoute(route);
        IMChatRoomMember member = new IMChatRoomMember();
        member.setAccount(account);
        message.setImChatRoomMember(member);
        return message;
    }

    /**
     * Sends one message through the same addData call that the cap test uses for a whole batch.
     */
    private static void add(RoomMsgAdapter adapter, ChatRoomMessage message) {
        List<ChatRoomMessage> one = Collections.singletonList(message);
        adapter.addData(one);
    }

    @Test
    public void aMembersNewEntryReplacesHisOlderOne() {
        // Starts from an empty list, so the order in getData comes from the adds alone.
        RoomMsgAdapter adapter = new RoomMsgAdapter(null, new ArrayList<>());
        ChatRoomMessage text = message("sendTextReport", "100003");
        add(adapter, message("chatRoomMemberIn", "100003"));
        add(adapter, text);
        ChatRoomMessage again = message("chatRoomMemberIn", "100003");

        add(adapter, again);

        // Three adds leave two entries: the older entry notice is gone, the text moves to the
        // front and the new notice is last.
        assertEquals(2, adapter.getData().size());
        assertSame(text, adapter.getData().get(0));
        assertSame(again, adapter.getData().get(1));
    }

    @Test
    public void aListPastTheCapKeepsItsLastThird() {
        RoomMsgAdapter adapter = new RoomMsgAdapter(null, new ArrayList<>());
        List<ChatRoomMessage> many = new ArrayList<>();
        // With <= the loop runs MAX_MSG_COUNT + 1 times, one message over the cap.
        for (int i = 0; i <= RoomMsgAdapter.MAX_MSG_COUNT; i++) {
            many.add(message("sendTextReport", String.valueOf(i)));
        }

        adapter.addData(many);

        // Integer division: a cap of 100, for example, would leave 33 messages.
        assertEquals(RoomMsgAdapter.MAX_MSG_COUNT / 3, adapter.getData().size());
        assertSame(many.get(many.size() - 1), adapter.getData().get(adapter.getData().size() - 1));
    }
}
