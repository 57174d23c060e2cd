/*
 * Renders the room's mic seats as RecyclerView items and reads each seat's occupant, lock, mute
 * and charm state from the shared AvRoomDataManager singleton, not from a list held by the
 * adapter. In the shifted layout, adapter positions 2 and 7 are blank spacers. adjustPosition,
 * onBindViewHolder and MicViewHolder.bind convert between adapter positions and mic positions, and
 * restorePosition swaps seats 2 and 4 and seats 3 and 5 for the number label. updateCharm and
 * updateCharmSwitch write charm state into the manager and then notify the affected items. Taps
 * and long presses on a seat are forwarded to the MicListener with the seat's mic position.
 */
package app.room.bg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ResourceUtils;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.utils.AvatarMediaBinder;
import com.utils.CommonInfoProvider;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.util.NumberUtils;
import com.torsabex.bean.BeanBrabeZaInfo;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomCharmInfo;
import com.torsabex.bean.RoomMicInfo;
import com.torsabex.bean.RoomMicRecord;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.im.custom.bean.RoomCharmAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.room.meetroom.widget.WaveView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.UserLevelUtils;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGImageView;

/**
 * 文件描述：房间麦列表适配器
 */
public class RoomMicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Per-seat records keyed by adapter position, plus key -1. bind replaces a seat's record with
     * a fresh one whenever the seat has no mic info or no member.
     */
    public SparseArray<RoomMicRecord> micRecords;
    /**
     * When true, adapter positions 2 and 7 are blank spacers, and the mic positions after them
     * move right in the grid.
     */
    public boolean seatShifted = false;
    /**
     * Selects the horizontal item layout, hides the nick and charm text, and caps the item count
     * at 8.
     */
    public boolean horizontal = false;
    private final String tag = this.getClass().getSimpleName();
    private final Context context;
    private final int micSlots = 7;
    private final int layoutFlag = 0;
    private final boolean enabledFlag = false;

    /**
     * Fetched once from SvgaPlayerHelper.getInstance by the first view holder that is created.
     */
    private SvgaPlayerHelper dialog;

    private MicListener listener;

    /**
     * Number of seats; the constructor sets it to 8 or 10, and resetMicCount replaces it.
     */
    private int micCount;

    public interface MicListener {
        void onUpClick(int position, IMChatRoomMember member);

        void onLockClick(int position);

        void onAvatarClick(int position);

        void onMicLongClick(int position);
    }

    public RoomMicAdapter(Context context, boolean horizontal) {
        // Horizontal rooms get 8 seats and vertical rooms get 10. The loop below then creates
        // records for keys -1 up to micCount - 1, which is 9 or 11 records.
        micCount = horizontal ? 8 : 10;
        this.horizontal = horizontal;
        micRecords = new SparseArray<>();
        // -1:老板麦, 0-9:排麦位
        for (int i = -1; i < micCount; i++) {
            micRecords.put(i, new RoomMicRecord());
        }
        this.context = context;
    }

    /**
     * Rebinds every item, which re-reads all seat data from AvRoomDataManager.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Switches the seat count at runtime. A count of 8 also selects the horizontal layout and any
     * other count selects the vertical one; then every record is rebuilt and the whole list is
     * redrawn.
     */
    public void resetMicCount(int micCount) {
        this.micCount = micCount;
        horizontal = micCount == 8;
        if (micRecords != null) {
            micRecords.clear();
        } else {
            micRecords = new SparseArray<>();
        }
        // -1:老板麦, 0-9:排麦位
        for (int i = -1; i < micCount; i++) {
            micRecords.put(i, new RoomMicRecord());
        }
        notifyDataSetChanged();
    }

    public void setListener(MicListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a mic position to its adapter position. When shifted, mics 3 to 6 move one slot right
     * and mics above 7 move two slots right, past the spacers. For example, mic 4 becomes 5 and
     * mic 8 becomes 10, while 0 to 2 and 7 stay put. When not shifted, the value is returned as
     * is.
     */
    public int adjustPosition(int originalPosition) {
        if (seatShifted) {
            if (originalPosition > 2 && originalPosition < 7) {
                return originalPosition + 1;
            } else if (originalPosition > 7) {
                return originalPosition + 2;
            }
        }
        return originalPosition;
    }

    /**
     * When shifted, swaps seat 2 with 4 and seat 3 with 5, so the number label on an empty seat
     * shows the restored order. Any other index, or any index when not shifted, comes back
     * unchanged.
     */
    public int restorePosition(int shiftedPosition) {
        if (seatShifted) {
            switch (shiftedPosition) {
                case 2:
                    return 4;
                case 3:
                    return 5;
                case 4:
                    return 2;
                case 5:
                    return 3;
                default:
                    return shiftedPosition;
            }
        } else {
            return shiftedPosition;
        }
    }

    /**
     * 头顶皇冠
     *
     * @param charmAttachment 魅力值
     */
    public void updateCharm(RoomCharmAttachment charmAttachment) {
        // Does nothing unless the attachment carries charm values and its timestamp is newer than
        // the stored one, so late or repeated messages are dropped.
        if (charmAttachment != null && null != AvRoomDataManager.get().mMicQueueMemberMap) {
            if (null != charmAttachment.getLatestCharm() && charmAttachment.getLatestCharm().size() > 0) {
                if (charmAttachment.getTimestamps() > AvRoomDataManager.get().getCharmTimestamps()) {
                    // A stored timestamp of 0 marks the first charm message. For example, stored 0
                    // and incoming 1500 sets the flag, stores 1500, skips the per-item updates
                    // below and redraws the whole list once; a later message with 1400 is then
                    // ignored.
                    boolean flag = false;
                    if (0 == AvRoomDataManager.get().getCharmTimestamps()) {
                        flag = true;
                    }
                    AvRoomDataManager.get().setCharmTimestamps(charmAttachment.getTimestamps());
                    UserInfo userInfo = ServiceManager.getService(IAVRoomService.class).getRoomOwner();
                    if (userInfo != null) {
                        // A change to the owner's charm refreshes adapter position 0.
                        RoomCharmInfo mRoomOwnerCharmInfo = charmAttachment.getLatestCharm().get("" + userInfo.getUid());
                        if (!flag) {
                            if (mRoomOwnerCharmInfo != null) {
                                notifyItemChanged(0);
                            }
                        }
                    }
                    // Each queue entry whose account has a new charm value is refreshed at its
                    // adapter position, which adjustPosition converts from the mic position.
                    for (int i = 0; i < AvRoomDataManager.get().mMicQueueMemberMap.size(); i++) {
                        RoomQueueInfo queueInfo = AvRoomDataManager.get().mMicQueueMemberMap.valueAt(i);
                        if (queueInfo != null && queueInfo.mChatRoomMember != null && queueInfo.mChatRoomMember.getAccount() != null) {
                            RoomCharmInfo roomCharmAttachment = charmAttachment.getLatestCharm().get(queueInfo.mChatRoomMember.getAccount());
                            if (!flag) {
                                if (roomCharmAttachment != null) {//首次不需要刷新
                                    notifyItemChanged(adjustPosition(queueInfo.mRoomMicInfo.getPosition()));
                                }
                            }
                        }
                    }
                    if (flag) {
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forces a span size of 1 for every position, so each seat takes a single grid column.
        // Other layout managers are left unchanged.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Turns the adapter position back into a mic position when shifted. For example, 3 becomes
        // 2, 6 becomes 5, 8 becomes 6 and 9 becomes 7.
        int newPosition = position;
        if (seatShifted) {
            if (position > 2 && position < 7) {
                newPosition = position - 1;
            } else if (position > 7) {
                newPosition = position - 2;
            }
        }
        // Data comes from the manager by mic position. When the manager has no entry for that
        // position, the holder keeps whatever it showed last.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(newPosition);
        if (roomQueueInfo == null) return;
        ((MicViewHolder) holder).bind(roomQueueInfo, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Separate view types for the two layouts keep RecyclerView from reusing a holder inflated
        // with the other layout after resetMicCount switches orientation.
        return horizontal ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        if (horizontal) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_micro_horizon, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_micro, parent, false);
        }
        return new MicViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Horizontal rooms always show 8 items; otherwise there is one item per seat in micCount.
        return horizontal ? 8 : micCount;
    }

    /**
     * 刷新魅力值开关
     *
     * @param charmSwitch 魅力值开关
     */
    public void updateCharmSwitch(int charmSwitch) {
        // Values above 1 turn the charm display on. A value of 0 or 1 hides it, 2 shows it, and 3
        // shows it and also resets each known member's charm to 0 without a hat.
        AvRoomDataManager.get().setHasCharm(charmSwitch > 1);
        LogUtil.info("updateCharmSwitch", "" + charmSwitch);
        // Every occupied seat with an account is refreshed, whether or not its charm changed.
        for (int i = 0; i < AvRoomDataManager.get().mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = AvRoomDataManager.get().mMicQueueMemberMap.valueAt(i);
            if (queueInfo != null && queueInfo.mChatRoomMember != null && queueInfo.mChatRoomMember.getAccount() != null) {
                if (AvRoomDataManager.get().getmMicCharmInfo().get(queueInfo.mChatRoomMember.getAccount()) != null) {
                    //开关为3时魅力值清零
                    if (charmSwitch == 3) {
                        RoomCharmInfo roomCharmInfo = new RoomCharmInfo();
                        roomCharmInfo.setWithHat(false);
                        roomCharmInfo.setValue(0);
                        AvRoomDataManager.get().getmMicCharmInfo().put(queueInfo.mChatRoomMember.getAccount(), roomCharmInfo);
                    }
                }
                notifyItemChanged(adjustPosition(queueInfo.mRoomMicInfo.getPosition()));
            }
        }
    }

    /**
     * Holds the views of one seat and remembers the bound queue entry and the indices that the
     * click handlers use.
     */
    public class MicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * -2 means not bound yet. micPosition holds the adapter position, and seatIndex holds the
         * mic position it maps to.
         */
        int micPosition = -2;
        int seatIndex = -2;
        FrameLayout micLayout;
        ImageView upImage;
        ImageView lockImage;
        ImageView muteImage;
        ImageView closeVoiceImage;
        CircleImageView avatar;
        ImageView roleImage;
        TextView nickText;
        TextView charmText;
        View avatarBg;
        ImageView headwearImage;
        SVGAImageView svgaHeadwear;
        PAGImageView pagHeadwear;
        RoomQueueInfo queueInfo;
        WaveView waveView;

        MicViewHolder(View itemView) {
            super(itemView);
            waveView = itemView.findViewById(R.id.waveview);
            micLayout = itemView.findViewById(R.id.micro_layout);
            upImage = itemView.findViewById(R.id.up_image);
            lockImage = itemView.findViewById(R.id.lock_image);
            muteImage = itemView.findViewById(R.id.mute_image);
            closeVoiceImage = itemView.findViewById(R.id.iv_close_voice);
            avatar = itemView.findViewById(R.id.avatar);
            roleImage = itemView.findViewById(R.id.room_roles);
            nickText = itemView.findViewById(R.id.nick);
            avatarBg = itemView.findViewById(R.id.avatar_bg);
            headwearImage = itemView.findViewById(R.id.iv_headwear);
            svgaHeadwear = itemView.findViewById(R.id.svga_room_headwear);
            pagHeadwear = itemView.findViewById(R.id.pag_room_headwear);
            charmText = itemView.findViewById(R.id.normal_tv_micro_charm);
            upImage.setOnClickListener(this);
            lockImage.setOnClickListener(this);
            avatar.setOnClickListener(this);
            avatar.setOnLongClickListener(this);
            // The helper is shared through the adapter field, so only the first holder fetches it.
            if (dialog == null) {
                dialog = SvgaPlayerHelper.getInstance(context);
            }
        }

        void bind(RoomQueueInfo info, int position) {
            // Holders are recycled, so every view is put back into a default state before the
            // seat's data is applied.
            upImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.VISIBLE);
            muteImage.setVisibility(View.VISIBLE);
            closeVoiceImage.setVisibility(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            avatarBg.setVisibility(View.VISIBLE);
            nickText.setText("");
            roleImage.setVisibility(View.GONE);
            micLayout.setVisibility(View.VISIBLE);
            // A spacer slot in the shifted layout hides every view and returns before queueInfo
            // and seatIndex are updated.
            if (seatShifted && (position == 2 || position == 7)) {
                upImage.setVisibility(View.INVISIBLE);
                lockImage.setVisibility(View.INVISIBLE);
                muteImage.setVisibility(View.INVISIBLE);
                avatar.setVisibility(View.INVISIBLE);
                avatarBg.setVisibility(View.INVISIBLE);
                nickText.setText("");
                roleImage.setVisibility(View.GONE);
                micLayout.setVisibility(View.INVISIBLE);
                micPosition = position;
                return;
            }
            queueInfo = info;
            micPosition = position;
            seatIndex = position;
            // Uses the same mapping as onBindViewHolder. For example, shifted position 9 gives
            // seatIndex 7, and position 4 gives seatIndex 3.
            if (seatShifted) {
                if (position > 2 && position < 7) {
                    seatIndex = position - 1;
                } else if (position > 7) {
                    seatIndex = position - 2;
                }
            }
            // Example: shifted position 5 gives seatIndex 4, which is restored to 2, so an empty
            // seat there is labelled 3.
            int restoreSeatIndex = restorePosition(seatIndex);
            if (seatShifted) {
                charmText.setVisibility(View.INVISIBLE);
                nickText.setVisibility(View.INVISIBLE);
            } else {
                charmText.setVisibility(View.VISIBLE);
                nickText.setVisibility(View.VISIBLE);
            }
            RoomMicInfo roomMicInfo = info.mRoomMicInfo;
            IMChatRoomMember chatRoomMember = info.mChatRoomMember;
            // The wave animation, the background and the up icon are reset on every bind.
            waveView.stop();
            micLayout.setBackground(null);
            micLayout.clearAnimation();
            upImage.setImageResource(R.drawable.ic_room_up_micro);
            nickText.setTextColor(context.getResources().getColor(R.color.white));
            // Without mic info, the seat is shown as empty with only the up button.
            if (roomMicInfo == null) {
                //位置没人停麦要去除多余信息
                micRecords.put(position, new RoomMicRecord());
                upImage.setVisibility(View.VISIBLE);
                lockImage.setVisibility(View.INVISIBLE);
                muteImage.setVisibility(View.INVISIBLE);
                closeVoiceImage.setVisibility(View.GONE);
                avatar.setVisibility(View.INVISIBLE);
                avatarBg.setVisibility(View.INVISIBLE);
                nickText.setText("");
                roleImage.setVisibility(View.GONE);
                return;
            }
            RoomMicRecord record = micRecords.get(position);
            if (chatRoomMember != null) {
                lockImage.setVisibility(View.INVISIBLE);
                muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.INVISIBLE);
                // A member counts as seated only when the account parses to a number above 0. Any
                // other account is drawn as an empty seat.
                if (!TextUtils.isEmpty(chatRoomMember.getAccount()) && NumberUtils.parseLong(chatRoomMember.getAccount()) > 0) {
                    upImage.setVisibility(View.INVISIBLE);
                    closeVoiceImage.setVisibility(View.GONE);
                    avatar.setVisibility(View.VISIBLE);
                    avatarBg.setVisibility(View.VISIBLE);
                    nickText.setVisibility(seatShifted ? View.INVISIBLE : View.VISIBLE);
                    if (AvRoomDataManager.get().isHasCharm()) {
                        charmText.setVisibility(View.VISIBLE);
                    } else {
                        charmText.setVisibility(View.INVISIBLE);
                    }
                    if (null != AvRoomDataManager.get().getmMicCharmInfo()) {
                        RoomCharmInfo mRoomCharmInfo = AvRoomDataManager.get().getmMicCharmInfo().get(chatRoomMember.getAccount());
                        if (mRoomCharmInfo != null) {
                            charmText.setText(formatCharm(mRoomCharmInfo.getValue()));
                            // The voice-closed icon shows when the member's charm entry reports a
                            // nonzero mic status and the mic itself is not muted.
                            if (mRoomCharmInfo.getMicStatus() != 0 && !roomMicInfo.isMicMute()) {
                                closeVoiceImage.setVisibility(View.VISIBLE);
                            } else {
                                closeVoiceImage.setVisibility(View.GONE);
                            }
                        } else {
                            charmText.setText("0");
                        }
                    } else {
                        charmText.setText("0");
                    }
                    BeanBrabeZaInfo beanBrabeZaInfo = CommonInfoProvider.INSTANCE.getBrabeZaInfo();
                    // PK状态1、2、3时显示红蓝队积分
                    int subBrabeZa = 0;
                    if (null != beanBrabeZaInfo && null != beanBrabeZaInfo.getPkStatus()) {
                        if (beanBrabeZaInfo.getPkStatus() == 1 || beanBrabeZaInfo.getPkStatus() == 2 || beanBrabeZaInfo.getPkStatus() == 3) {
                            subBrabeZa = 1;
                            charmText.setCompoundDrawablesRelative(null, null, null, null);
                            // Red scores go in first and blue scores after them, so a uid present
                            // in both maps shows the blue score. A uid missing from both shows 0.
                            Map<String, String> map = new HashMap<>();
                            if (null != beanBrabeZaInfo.getRedUserScore()) {
                                map.putAll(beanBrabeZaInfo.getRedUserScore());
                            }
                            if (null != beanBrabeZaInfo.getBlueUserScore()) {
                                map.putAll(beanBrabeZaInfo.getBlueUserScore());
                            }
                            Long uid = queueInfo.mChatRoomMember.getUid();
                            if (null != uid) {
                                String value = map.get(uid.toString()) == null ? "0" : map.get(uid.toString());
                                charmText.setText(value);
                            }
                        }
                    }
                    if (subBrabeZa == 0) {
                        Drawable drawable = ResourceUtils.getDrawable(R.drawable.date_ic_heartbeat_value);
                        charmText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    }
                    // The horizontal layout hides the nick and charm text and shows no role badge.
                    if (horizontal) {
                        nickText.setVisibility(horizontal ? View.INVISIBLE : View.VISIBLE);
                        charmText.setVisibility(horizontal ? View.INVISIBLE : View.VISIBLE);
                    } else {
                        nickText.setText(chatRoomMember.getNick());
                        if (UserLevelUtils.isVip(chatRoomMember.getMemberLevel())) {
                            nickText.setTextColor(context.getResources().getColor(R.color.color_FFC059));
                        } else {
                            nickText.setTextColor(context.getResources().getColor(R.color.white));
                        }

                        // The creator badge takes precedence over the manager badge. Other members
                        // keep the badge hidden from the reset above.
                        if (chatRoomMember.isIs_creator()) {
                            roleImage.setImageResource(R.drawable.ic_room_owner_logo);
                            roleImage.setVisibility(View.VISIBLE);
                        } else if (chatRoomMember.isIs_manager()) {
                            roleImage.setImageResource(R.drawable.ic_manager_logo);
                            roleImage.setVisibility(View.VISIBLE);
                        }
                    }

                    // Passes the avatar and the three headwear urls to the shared binder, with
                    // layout flag 0.
                    AvatarMediaBinder.INSTANCE.bindAvatarMedia(
                            avatar, headwearImage, pagHeadwear, svgaHeadwear,
                            chatRoomMember.getAvatar(),
                            chatRoomMember.getHeadwear_url(),
                            chatRoomMember.getPagHeadwearUrl(),
                            chatRoomMember.getVggUrl(),
                            layoutFlag);
                } else {
                    upImage.setVisibility(View.VISIBLE);
                    avatar.setVisibility(View.INVISIBLE);
                    avatarBg.setVisibility(View.INVISIBLE);
                    charmText.setVisibility(View.INVISIBLE);
                    roleImage.setVisibility(View.GONE);
                    nickText.setText("");
                }
            } else {
                //位置没人停麦要去除多余信息
                micRecords.put(position, new RoomMicRecord());
                // A locked empty seat shows the lock instead of the up button. In both cases the
                // mute icon follows the mic's mute state.
                if (roomMicInfo.isMicLock()) {
                    upImage.setVisibility(View.INVISIBLE);
                    muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.INVISIBLE);
                    lockImage.setVisibility(View.VISIBLE);
                    avatar.setVisibility(View.INVISIBLE);
                    avatarBg.setVisibility(View.INVISIBLE);
                } else {
                    muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.INVISIBLE);
                    upImage.setVisibility(View.VISIBLE);
                    avatar.setVisibility(View.INVISIBLE);
                    avatarBg.setVisibility(View.INVISIBLE);
                    lockImage.setVisibility(View.INVISIBLE);
                }
                charmText.setVisibility(View.INVISIBLE);
                // Empty seats carry a 1-based seat number in the nick text, which is hidden in the
                // horizontal layout.
                if (seatIndex != -1) {
                    nickText.setText(String.valueOf(restoreSeatIndex + 1));
                    nickText.setVisibility(horizontal ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }

        public String formatCharm(int charm) {
            return NumberFormatUtils.formatNumberLabel(charm);
        }

        /**
         * Returns the holder to an unbound, empty-seat look. With seatIndex at -2, onClick ignores
         * taps until the next bind.
         */
        public void reset() {
            queueInfo = null;
            micPosition = -2;
            seatIndex = -2;
            micLayout.setBackground(null);
            micLayout.clearAnimation();
            waveView.stop();
            upImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.INVISIBLE);
            muteImage.setVisibility(View.INVISIBLE);
            closeVoiceImage.setVisibility(View.GONE);
            avatar.setVisibility(View.INVISIBLE);
            avatarBg.setVisibility(View.INVISIBLE);
            roleImage.setVisibility(View.GONE);
            nickText.setText("");

        }

        @Override
        public void onClick(View view) {
            // Taps before a bind, or after reset, are ignored.
            if (queueInfo == null || seatIndex == -2) {
                return;
            }
            if (listener != null) {
                // Taps on the up image and on the lock image are both reported through onUpClick,
                // with the mic position and the member, which may be null for an empty seat.
                if (view.getId() == R.id.up_image || view.getId() == R.id.lock_image) {
                    listener.onUpClick(seatIndex, queueInfo.mChatRoomMember);
                } else if (view.getId() == R.id.lock_image) {
                    if (seatIndex == -1) {//公屏麦位没有公屏锁
                        return;
                    }
                    listener.onLockClick(seatIndex);
                } else if (view.getId() == R.id.avatar) {
                    listener.onAvatarClick(seatIndex);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null) {
                listener.onMicLongClick(seatIndex);
            }
            return true;
        }
    }
}
