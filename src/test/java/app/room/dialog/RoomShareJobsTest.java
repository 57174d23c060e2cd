/*
 * Drives a room share from start to finish. The test enters a room through the shared helper and
 * taps the top bar's share icon. It picks the IM option in the share dialog, chooses the first of
 * two friends and confirms. It then reads the IM service's stored P2P messages to check that one
 * share attachment went to that friend. Each tap is followed by idling the main looper, so posted
 * fragment transactions and callbacks run before the next lookup.
 */
package app.room.dialog;

import static gift.GiftPanelJobsTest.enterRoom;
import static gift.GiftPanelJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.MeetRoomActivity;
import com.linkedaudio.channel.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.torsabex.im.custom.bean.ShareRoomInfoAttachment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

/** The room is shared to an IM friend from the room's top bar, with the backend stand-in's own data file. */
@RunWith(RobolectricTestRunner.class)
public class RoomShareJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.clearProperty("backend.data");
        System.setProperty("backend.url", BackendStandIn.start());
        // The friend list is built from these two uids; 100002 is the one the message query below
        // reads back.
        System.setProperty("nim.friends", "100002,100003");
    }

    @Test
    public void theRoomIsSharedToAFriend() throws Exception {
        MeetRoomActivity activity = enterRoom();
        Fragment shell = activity.getSupportFragmentManager().findFragmentById(R.id.fl_room_content);
        activity.findViewById(R.id.iv_room_share).performClick();
        // Idling runs the pending commit of the share dialog, so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment share = shell.getChildFragmentManager().findFragmentByTag("roomsharedialog");
        share.requireView().findViewById(R.id.iv_room_share_im).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) share.getChildFragmentManager().findFragmentByTag("shareFriend").requireView()
                .findViewById(R.id.iv_back)).getDrawable());

        RecyclerView friends = share.getChildFragmentManager().findFragmentByTag("shareFriend").requireView().findViewById(R.id.recycler_view);
        // The friend list fills asynchronously, so the test polls until both uids from nim.friends
        // are rows.
        waitFor(() -> friends.getAdapter().getItemCount() == 2);
        // A RecyclerView binds no rows until it is measured and laid out. Without this 1000 px
        // pass, findViewHolderForAdapterPosition(0) would return null.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        friends.measure(size, size);
        friends.layout(0, 0, 1000, 1000);
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The message list for uid 100002 should hold exactly the one share that the confirm
        // button sent.
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBlock("100002", SessionTypeEnum.P2P);
        assertEquals(1, sent.size());
        // The attachment carries the id of the room that enterRoom entered.
        assertEquals(200002, ((ShareRoomInfoAttachment) sent.get(0).getAttachment()).getRoomId());
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
