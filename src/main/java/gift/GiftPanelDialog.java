/*
 * Builds a bottom-anchored gift panel. onCreate lays out a four-column gift grid, a count button,
 * and either the single receiver from the constructor or a row of the room's occupied seats. It
 * then shows the cached gift list and wallet before asking the services to refresh them. Between
 * onStart and onStop the dialog is registered with ServiceManager, whose @CoreEvent callbacks
 * refresh the gifts and gold and report send failures. send checks the chosen gift, the receivers
 * and the gold before calling the listener.
 */
package gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.gift.adapter.GiftAdapter;
import com.galderia.su.room.gift.adapter.GiftAvatarAdapter;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftServiceImpl;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.IGiftServiceClient;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.room.queue.bean.MicMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel: the gift catalogue, the gold balance, the number to send and who gets the gift.
 * Opened for one user (a user card, a moment, a video chat) it sends to that user; opened in a room
 * with no user it lists the occupied seats, and the gift goes to each seat picked. Sending goes
 * through the {@link GiftPanelListener}, once per receiver.
 */
public class GiftPanelDialog extends Dialog implements View.OnClickListener {

    /** The numbers the count button steps through. */
    static final int[] GIFT_NUMS = {1, 10, 66, 99, 188};

    public interface GiftPanelListener {
        /**
         * send always passes 1 as recdeptionType.
         */
        void onSendGiftBtnClick(GiftInfo giftInfo, long uid, int num, int recdeptionType);

        void onLuckyPoolClick();

        void onRechargeBtnClick();
    }

    /**
     * Zero or less means no single receiver, which switches the panel to the room's seats.
     */
    private final long targetUid;
    private final String targetNick;
    private final String targetAvatar;
    private GiftPanelListener giftPanelListener;
    private GiftAdapter giftAdapter;
    private GiftAvatarAdapter avatarAdapter;
    private TextView goldText;
    private TextView numText;
    /**
     * Index into GIFT_NUMS. It starts at 0, so a new panel sends 1 of a gift.
     */
    private int numIndex;

    /** A panel for the seats of the current room. */
    public GiftPanelDialog(Context context) {
        this(context, 0, null, null);
    }

    public GiftPanelDialog(Context context, long uid, String nick, String avatar) {
        super(context, R.style.GiftPanelDialog);
        this.targetUid = uid;
        this.targetNick = nick;
        this.targetAvatar = avatar;
    }

    public void setGiftPanelListener(GiftPanelListener listener) {
        this.giftPanelListener = listener;
    }

    /**
     * Same as setGiftPanelListener, under another name.
     */
    public void setListener(GiftPanelListener listener) {
        setGiftPanelListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_panel);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        goldText = findViewById(R.id.tv_gift_panel_gold);
        numText = findViewById(R.id.tv_gift_panel_num);
        numText.setText(String.valueOf(GIFT_NUMS[numIndex]));
        numText.setOnClickListener(this);
        findViewById(R.id.tv_gift_panel_recharge).setOnClickListener(this);
        findViewById(R.id.btn_gift_panel_send).setOnClickListener(this);

        RecyclerView giftList = findViewById(R.id.rv_gift_panel_gifts);
        giftList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        giftAdapter = new GiftAdapter(R.layout.list_item_gift, new ArrayList<>());
        // Picking a grid cell selects that gift and clears every other.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> selectGift(position));
        giftAdapter.setActionListener(() -> {
            if (giftPanelListener != null) {
                giftPanelListener.onLuckyPoolClick();
            }
        });
        giftList.setAdapter(giftAdapter);

        View single = findViewById(R.id.ll_gift_panel_target);
        RecyclerView seats = findViewById(R.id.rv_gift_panel_seats);
        // In single-receiver mode avatarAdapter stays null and the seat row is hidden.
        if (targetUid > 0) {
            seats.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_gift_panel_target)).setText(targetNick);
            AvatarLoader.loadImage(getContext(), targetAvatar, (ImageView) findViewById(R.id.iv_gift_panel_target), true);
        } else {
            single.setVisibility(View.GONE);
            seats.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            avatarAdapter = new GiftAvatarAdapter();
            seats.setAdapter(avatarAdapter);
            // The seats are read once here, so later seat changes do not reach an open panel.
            avatarAdapter.setNewData(seatMembers());
        }

        IGiftService giftService = ServiceManager.getService(IGiftService.class);
        // The cached list is shown at once, and requestGiftInfos fetches a fresh one that arrives
        // through onRequestGiftList. The cast requires the registered gift service to be a
        // GiftServiceImpl.
        showGifts(((GiftServiceImpl) giftService).getGiftListInfo());
        giftService.requestGiftInfos();
        IPayService payService = ServiceManager.getService(IPayService.class);
        // The wallet works the same way: the cached balance is shown first, and getWalletInfo's
        // answer arrives through onGetWalletInfo.
        showGold(payService.getCurrentWalletInfo());
        payService.getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lets the @CoreEvent methods below receive service events only between
        // onStart and onStop.
        ServiceManager.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ServiceManager.unregister(this);
    }

    /** The users on the seats of the current room, the user himself left out. */
    static List<MicMemberInfo> seatMembers() {
        List<MicMemberInfo> members = new ArrayList<>();
        AvRoomDataManager manager = AvRoomDataManager.get();
        long me = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // Walks the seat map by index, and keyAt gives each seat's position. Empty seats and the
        // current user's own seat are skipped: users on seats 1 and 4, one of them the current
        // user, give a single member.
        for (int i = 0; i < manager.mMicQueueMemberMap.size(); i++) {
            RoomQueueInfo queueInfo = manager.mMicQueueMemberMap.valueAt(i);
            if (queueInfo == null || queueInfo.mChatRoomMember == null || queueInfo.mChatRoomMember.getUid() == me) {
                continue;
            }
            MicMemberInfo member = new MicMemberInfo();
            member.setUid(queueInfo.mChatRoomMember.getUid());
            member.setAvatar(queueInfo.mChatRoomMember.getAvatar());
            member.setMicPosition(manager.mMicQueueMemberMap.keyAt(i));
            member.setRoomOwnner(manager.isRoomOwner(member.getUid()));
            member.setManagerStaus(manager.isRoomAdmin(member.getUid()));
            members.add(member);
        }
        return members;
    }

    private void selectGift(int position) {
        List<GiftInfo> gifts = giftAdapter.getData();
        for (int i = 0; i < gifts.size(); i++) {
            // Leaves at most one gift selected. A position outside the list clears them all.
            gifts.get(i).setSelected(i == position);
        }
        giftAdapter.notifyDataSetChanged();
    }

    private GiftInfo selectedGift() {
        // Returns the first selected gift, or null when none is selected.
        for (GiftInfo giftInfo : giftAdapter.getData()) {
            if (giftInfo.isSelected()) {
                return giftInfo;
            }
        }
        return null;
    }

    /** The receivers: the panel's user, or the seats picked. */
    List<Long> receivers() {
        List<Long> uids = new ArrayList<>();
        // A fixed receiver wins over the seats. Seats count only when their isSelect flag is set.
        if (targetUid > 0) {
            uids.add(targetUid);
        } else if (avatarAdapter != null) {
            for (MicMemberInfo member : avatarAdapter.getData()) {
                if (member.isSelect()) {
                    uids.add(member.getUid());
                }
            }
        }
        return uids;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_gift_panel_num) {
            // Cycles through the counts and wraps, so 188 goes back to 1.
            numIndex = (numIndex + 1) % GIFT_NUMS.length;
            numText.setText(String.valueOf(GIFT_NUMS[numIndex]));
        } else if (id == R.id.tv_gift_panel_recharge) {
            if (giftPanelListener != null) {
                giftPanelListener.onRechargeBtnClick();
            }
        } else if (id == R.id.btn_gift_panel_send) {
            send();
        }
    }

    private void send() {
        GiftInfo giftInfo = selectedGift();
        if (giftInfo == null) {
            ToastUtil.show(getContext(), getContext().getString(R.string.gift_panel_choose_gift));
            return;
        }
        List<Long> uids = receivers();
        if (uids.isEmpty()) {
            ToastUtil.show(getContext(), getContext().getString(R.string.gift_panel_choose_receiver));
            return;
        }
        int num = GIFT_NUMS[numIndex];
        WalletInfo walletInfo = ServiceManager.getService(IPayService.class).getCurrentWalletInfo();
        // Total gold for every receiver, as a double: price 20, count 99 and 3 seats cost 5940.
        double cost = (double) giftInfo.getGoldPrice() * num * uids.size();
        // With no cached wallet the balance check is skipped.
        if (walletInfo != null && walletInfo.getGoldNum() < cost) {
            ToastUtil.show(getContext(), getContext().getString(R.string.gift_panel_gold_not_enough));
            return;
        }
        // The checks and their toasts run even without a listener; after them, nothing is sent.
        if (giftPanelListener == null) {
            return;
        }
        for (long uid : uids) {
            giftPanelListener.onSendGiftBtnClick(giftInfo, uid, num, 1);
        }
    }

    private void showGifts(List<GiftInfo> gifts) {
        if (giftAdapter != null && gifts != null) {
            // The list is copied, but the GiftInfo objects are shared, so selection flags set by
            // selectGift are seen through the source list too.
            giftAdapter.setNewData(new ArrayList<>(gifts));
        }
    }

    private void showGold(WalletInfo walletInfo) {
        if (goldText != null && walletInfo != null) {
            // The balance is cut to a whole number, so 12.9 shows as 12.
            goldText.setText(String.valueOf((long) walletInfo.getGoldNum()));
        }
    }

    @CoreEvent(coreClientClass = IGiftServiceClient.class)
    public void onRequestGiftList(List<GiftInfo> gifts) {
        showGifts(gifts);
    }

    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onGetWalletInfo(WalletInfo walletInfo) {
        showGold(walletInfo);
    }

    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onWalletInfoUpdate(WalletInfo walletInfo) {
        showGold(walletInfo);
    }

    @CoreEvent(coreClientClass = IGiftServiceClient.class)
    public void onSendGiftFail(int code, String message) {
        // A null or empty message falls back to the generic send-failure text.
        ToastUtil.show(getContext(), message == null || message.isEmpty()
                ? getContext().getString(R.string.send_gift_fail) : message);
    }
}
