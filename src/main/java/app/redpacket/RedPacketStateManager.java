/*
 * Process-wide singleton holding red packet state as public fields that callers read and write
 * directly: the current packet, a thread-safe queue of packets and a pending count.
 * isCurrentRoomPacket checks a packet against the room the user is in, and getGoldDrawable maps an
 * amount to a tiered coin icon; the dialog uses both.
 */
package app.redpacket;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renlabex.live.LiveApplication;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.redpacket.bean.RedenvelopeInfo;
import com.torsabex.room.bean.RoomInfo;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 红包状态管理类
 */
public class RedPacketStateManager {
    private final String TAG = "RedPacketStateManger";
    private static final RedPacketStateManager INSTANCE = new RedPacketStateManager();
    public RedenvelopeInfo currentRedenvelope;
    public int pendingCount = 0;

    private RedPacketStateManager() {
    }

    public static RedPacketStateManager getInstance() {
        return INSTANCE;
    }

    public LinkedBlockingQueue<RedenvelopeInfo> queue = new LinkedBlockingQueue();

    /**
     * Empties the queue and drops the current packet; pendingCount is left as it is.
     */
    public void clear() {
        queue.clear();
        currentRedenvelope = null;
    }

    /**
     * Returns false when the packet is null or no room is current; otherwise it compares the two
     * room ids.
     */
    public boolean isCurrentRoomPacket(RedenvelopeInfo data) {
        boolean redpackIsNotNull = data != null;
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (!redpackIsNotNull || roomInfo == null) return false;
        return roomInfo.getRoomId() == data.getRoomId();
    }

    /**
     * Thresholds pick an icon suffix from 1 to 7: under 500 gives 1, under 1000 gives 2, and so on
     * up to under 40000 giving 6, with 40000 or more giving 7. For example, 750 gives 2 and 7500
     * gives 4. The drawable is looked up by name among the app's mipmap resources, and its bounds
     * are set to its intrinsic size so it can be passed directly to setCompoundDrawables.
     */
    public static Drawable getGoldDrawable(int money) {
        int resId = 7;
        if (money < 500) resId = 1;
        else if (money < 1000) resId = 2;
        else if (money < 5000) resId = 3;
        else if (money < 10000) resId = 4;
        else if (money < 20000) resId = 5;
        else if (money < 40000) resId = 6;

        Context context = LiveApplication.Companion.getInstance();
        String packageName = context.getPackageName();
        Drawable drawable = ContextCompat.getDrawable(context, context.getResources().getIdentifier("ic_redpack_gold" + resId, "mipmap", packageName));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
