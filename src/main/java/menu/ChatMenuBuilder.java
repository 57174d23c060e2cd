package menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.config.BasicConfig;
import com.galderia.su.ui.moment.MomentEntity;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.room.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the buttons of the popup menus that several screens share.
 */
public final class ChatMenuBuilder {

    private ChatMenuBuilder() {
    }

    public static ChatMenuItem createItem(String text, ChatMenuItem.PopupItemClickListener listener) {
        return new ChatMenuItem(text, listener);
    }

    /**
     * The menu of a room member for the room's owner and admins: taking the member off the seat
     * the member holds. inRoom is false for a member of another room, who gets no items.
     */
    public static List<ChatMenuItem> buildMemberMenus(Context context, String account, String nick, String avatar,
                                                      boolean inRoom, IMChatRoomMember member) {
        List<ChatMenuItem> items = new ArrayList<>();
        long uid = member != null ? member.getUid() : 0L;
        if (uid == 0L && account != null) {
            try {
                uid = Long.parseLong(account);
            } catch (NumberFormatException e) {
                return items;
            }
        }
        final long memberUid = uid;
        AvRoomDataManager manager = AvRoomDataManager.get();
        RoomInfo roomInfo = manager.mCurrentRoomInfo;
        int position = manager.getMicPosition(memberUid);
        if (inRoom && roomInfo != null && position != Integer.MIN_VALUE && (manager.isRoomOwner() || manager.isRoomAdmin())) {
            items.add(createItem(context.getString(R.string.room_seat_kick),
                    () -> SocketNetEaseManager.get().kickMicro(memberUid, roomInfo.getRoomId(), position)));
        }
        return items;
    }

    private static String text(int resId) {
        return BasicConfig.INSTANCE.getAppContext().getString(resId);
    }

    /** The moment menus' "delete" (the author's own moment). */
    public static ChatMenuItem deleteItem(ChatMenuItem.PopupItemClickListener listener) {
        return createItem(text(R.string.moment_menu_delete), listener);
    }

    public static ChatMenuItem createDeleteItem(ChatMenuItem.PopupItemClickListener listener) {
        return deleteItem(listener);
    }

    /** "Not interested": fewer moments like this one in the recommendations. */
    public static ChatMenuItem notRecommendItem(ChatMenuItem.PopupItemClickListener listener) {
        return createItem(text(R.string.moment_menu_not_interested), listener);
    }

    public static ChatMenuItem decreaseItem(ChatMenuItem.PopupItemClickListener listener) {
        return notRecommendItem(listener);
    }

    public static ChatMenuItem createNotInterestedItem(ChatMenuItem.PopupItemClickListener listener) {
        return notRecommendItem(listener);
    }

    /** Hides every moment of the author from the viewer. */
    public static ChatMenuItem blacklistItem(ChatMenuItem.PopupItemClickListener listener) {
        return createItem(text(R.string.moment_menu_blacklist), listener);
    }

    public static ChatMenuItem blockItem(ChatMenuItem.PopupItemClickListener listener) {
        return blacklistItem(listener);
    }

    public static ChatMenuItem createBlacklistItem(ChatMenuItem.PopupItemClickListener listener) {
        return blacklistItem(listener);
    }

    /** An operator's "hide this moment" for everybody. */
    public static ChatMenuItem banItem(ChatMenuItem.PopupItemClickListener listener) {
        return createItem(text(R.string.moment_menu_hide), listener);
    }

    public static ChatMenuItem hideItem(ChatMenuItem.PopupItemClickListener listener) {
        return banItem(listener);
    }

    public static ChatMenuItem createOperateItem(ChatMenuItem.PopupItemClickListener listener) {
        return banItem(listener);
    }

    /**
     * "Report" on someone else's moment: opens the report screen for the author with the
     * moment's id, the extras ReportActivity.startReportWithId gives. The screen is named by its
     * class name so that this shared builder does not depend on the report screen.
     */
    public static ChatMenuItem reportItem(Context context, MomentEntity moment) {
        return createItem(text(R.string.moment_menu_report), () -> {
            if (context == null || moment == null) return;
            Intent intent = new Intent().setClassName(context, "com.renlabex.live.ui.page.report.ReportActivity");
            intent.putExtra("ROOM_UID", String.valueOf(moment.getUid()));
            if (moment.getId() > 0) intent.putExtra("mId", moment.getId());
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    public static ChatMenuItem momentItem(Context context, MomentEntity moment) {
        return reportItem(context, moment);
    }

    public static ChatMenuItem createReportItem(Context context, MomentEntity moment) {
        return reportItem(context, moment);
    }
}
