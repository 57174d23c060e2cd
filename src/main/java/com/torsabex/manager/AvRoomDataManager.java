package com.torsabex.manager;

import android.graphics.Point;
import android.util.SparseArray;

import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomCharmInfo;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.bean.annotation.RoomType;
import com.torsabex.room.bean.RoomInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the room the user is in: its information, the mic seats and who sits on them, the
 * room's managers and members seen, and the charm values shown on the seats. Filled on entering
 * (RoomServiceImpl and the room socket) and emptied by release().
 */
public class AvRoomDataManager {

    private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();

    public RoomInfo mCurrentRoomInfo;
    /** Mic seats by position; position -1 is the owner's seat. */
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    /** Screen points of the seats by position, set by the room screen for gift animations. */
    public SparseArray<Point> mMicPointMap = new SparseArray<>();
    public final List<IMChatRoomMember> mRoomManagerList = new CopyOnWriteArrayList<>();
    public final List<IMChatRoomMember> mRoomMemberList = new CopyOnWriteArrayList<>();

    private Map<String, RoomCharmInfo> mMicCharmInfo = new HashMap<>();
    private boolean hasCharm;
    private long charmTimestamps;
    private boolean minimize;
    /** Room the user was last in, kept past release() so a re-entry can be told from a change. */
    private long lastRoomUid;

    public static AvRoomDataManager get() {
        return INSTANCE;
    }

    public void setmCurrentRoomInfo(RoomInfo roomInfo) {
        mCurrentRoomInfo = roomInfo;
        if (roomInfo != null) {
            lastRoomUid = roomInfo.getUid();
        }
    }

    public void release() {
        mCurrentRoomInfo = null;
        mMicQueueMemberMap.clear();
        mMicPointMap.clear();
        mRoomManagerList.clear();
        mRoomMemberList.clear();
        mMicCharmInfo.clear();
        hasCharm = false;
        charmTimestamps = 0;
        minimize = false;
    }

    private static long currentUid() {
        return ServiceManager.getService(IAuthService.class).getCurrentUid();
    }

    private static long toLong(String account) {
        try {
            return Long.parseLong(account);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isRoomOwner() {
        return isRoomOwner(currentUid());
    }

    public boolean isRoomOwner(long uid) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid;
    }

    public boolean isRoomOwner(String account) {
        return isRoomOwner(toLong(account));
    }

    public boolean isRoomAdmin() {
        return isRoomAdmin(currentUid());
    }

    public boolean isRoomAdmin(long uid) {
        for (IMChatRoomMember member : mRoomManagerList) {
            if (toLong(member.getAccount()) == uid || member.getUid() == uid) {
                return true;
            }
        }
        return false;
    }

    public boolean isRoomAdmin(String account) {
        return isRoomAdmin(toLong(account));
    }

    public boolean isGameRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomType.GAME;
    }

    /** The current user owns the room, and it is a broadcast (game-type) room. */
    public boolean isBroadCastRoomOwner() {
        return isGameRoom() && isRoomOwner();
    }

    /** The current user listens in a broadcast (game-type) room he does not own. */
    public boolean isLivingAudience() {
        return isGameRoom() && !isRoomOwner();
    }

    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        return mMicQueueMemberMap.get(micPosition);
    }

    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (queueInfo.mChatRoomMember != null && account != null
                    && account.equals(queueInfo.mChatRoomMember.getAccount())) {
                return queueInfo;
            }
        }
        return null;
    }

    /** Seat position of the user, or Integer.MIN_VALUE when he is on no seat. */
    public int getMicPosition(long uid) {
        RoomQueueInfo queueInfo = getRoomQueueMemberInfoByAccount(String.valueOf(uid));
        if (queueInfo == null) {
            return Integer.MIN_VALUE;
        }
        return mMicQueueMemberMap.keyAt(mMicQueueMemberMap.indexOfValue(queueInfo));
    }

    public boolean isOnMic(long uid) {
        return getMicPosition(uid) != Integer.MIN_VALUE;
    }

    public boolean isOwnerOnMic() {
        return mCurrentRoomInfo != null && isOnMic(mCurrentRoomInfo.getUid());
    }

    /** Lowest free, unlocked seat (the owner's seat -1 excluded), or Integer.MIN_VALUE. */
    public int findFreeMicPosition() {
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            int position = mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo queueInfo = mMicQueueMemberMap.valueAt(i);
            if (position >= 0 && queueInfo.mChatRoomMember == null
                    && (queueInfo.mRoomMicInfo == null || !queueInfo.mRoomMicInfo.isMicLock())) {
                return position;
            }
        }
        return Integer.MIN_VALUE;
    }

    public IMChatRoomMember getChatRoomMember(String account) {
        RoomQueueInfo queueInfo = getRoomQueueMemberInfoByAccount(account);
        if (queueInfo != null) {
            return queueInfo.mChatRoomMember;
        }
        for (IMChatRoomMember member : mRoomMemberList) {
            if (account != null && account.equals(member.getAccount())) {
                return member;
            }
        }
        return null;
    }

    /** True unless the user is already in the room of this owner. */
    public boolean isFirstEnterRoomOrChangeOtherRoom(long roomUid) {
        return mCurrentRoomInfo == null || lastRoomUid != roomUid;
    }

    /** The room's play rules as its owner wrote them. */
    public String getRoomRule() {
        return mCurrentRoomInfo == null ? null : mCurrentRoomInfo.getRoomDesc();
    }

    public Map<String, RoomCharmInfo> getmMicCharmInfo() {
        return mMicCharmInfo;
    }

    public boolean isHasCharm() {
        return hasCharm;
    }

    public void setHasCharm(boolean hasCharm) {
        this.hasCharm = hasCharm;
    }

    public long getCharmTimestamps() {
        return charmTimestamps;
    }

    public void setCharmTimestamps(long charmTimestamps) {
        this.charmTimestamps = charmTimestamps;
    }

    public boolean isMinimize() {
        return minimize;
    }

    public void setMinimize(boolean minimize) {
        this.minimize = minimize;
    }
}
