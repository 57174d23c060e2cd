/*
 * Runs a finger-guessing round (rock, scissors, paper) in a room dialog. After binding, it reads
 * the current room, fetches the probability tiers, selects the first tier and asks the server to
 * start a game at that probability. The returned game fills three gift slots and resets the hand
 * and gift picks. Tapping another tier starts a fresh game. Taps on the hand and gift tiles only
 * change the shared fields choice and selectedGift. Confirm sends the room id, probability, hand
 * and gift to the server, then refreshes the wallet and closes on success.
 */
package dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.pay.IPayService;
import com.torsabex.room.bean.ProbabilityInfo;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.bean.StartFingerGuessingGameInfo;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.galderia.su.room.meetroom.adapter.ProbabilityAdapter;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

import app.binding.FingerGuessingGameBinding;

import viewholder.ViewHolder;

import utils.CollectionUtils;

import base.BaseBindingDialogFragment;

public class FingerGuessingGameDialog extends BaseBindingDialogFragment implements View.OnClickListener {

    /**
     * Set in bindView; every view access below assumes bindView has already run.
     */
    private FingerGuessingGameBinding binding;
    /**
     * Captured once in bindView from the room data manager and never reassigned; when it is null,
     * loading and confirming both stop early.
     */
    private RoomInfo roomInfo;
    /**
     * Hand value sent on confirm: 2 for rock, 1 for scissors, 3 for paper, as set in onClick. It
     * goes back to rock each time a game is shown.
     */
    private int choice = 2; //默认石头Key
    private FingerGuessingGameModel model;
    /**
     * Gift staked on confirm. It stays null until a game with at least one gift is shown, and
     * confirmGuess sends nothing while it is null.
     */
    private StartFingerGuessingGameInfo.GiftInfoVOListBean selectedGift = null; //猜拳礼物信息
    //选中的概率
    private int selectedIndex = 0;
    /**
     * Probability of the current tier, passed to both the start and the confirm requests. It is
     * replaced by the first tier's value when the tiers load.
     */
    private int probability = 1;//默认概率
    /**
     * Last game returned by the start request. The gift tiles read their gift from it, so they do
     * nothing until a game arrives.
     */
    private StartFingerGuessingGameInfo selectedGameInfo; //猜拳信息

    public FingerGuessingGameDialog() {
        model = new FingerGuessingGameModel();
    }


    @Override
    public void bindView(ViewHolder holder) {
        binding = FingerGuessingGameBinding.bind(holder.getView());

        // Read only here, so room changes made while the dialog is open are not seen.
        roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        binding.tvConfirm.setOnClickListener(this);
        binding.flRock.setOnClickListener(this);
        binding.flScissors.setOnClickListener(this);
        binding.flPaper.setOnClickListener(this);
        binding.flGift1.setOnClickListener(this);
        binding.flGift2.setOnClickListener(this);
        binding.flGift3.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvFingerGuessingGameRecord.setOnClickListener(this);

        // Starts the chain: load the tiers, start a game, then show that game's gifts.
        loadProbability();
    }

    /**
     * 加载游戏概率
     */
    private void loadProbability() {
        // Without a room there is no id to query, so the tier list and gift slots stay empty.
        if (roomInfo == null) {
            return;
        }

        model.getProbability(roomInfo.getRoomId(), new RxNetClient.ResponseCallback<ServiceResult<List<ProbabilityInfo>>>() {
            // Failures are ignored, so the tier list and gift slots stay as they were.
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<List<ProbabilityInfo>> result) {
                if (result == null) {
                    return;
                }
                // Only a successful, non-empty list starts a game, using the first tier's
                // probability. For example, tiers with probabilities 1, 5 and 10 start a game at
                // 1.
                if (result.isSuccess() && !CollectionUtils.isEmpty(result.getData())) {
                    setupProbabilityList(result.getData());
                    probability = result.getData().get(0).getProbability();
                    startGame(roomInfo.getRoomId(), probability);
                }
            }
        });
    }

    /**
     * 显示顶部概率列表
     */
    private void setupProbabilityList(List<ProbabilityInfo> data) {

        //默认选中第一个
        ProbabilityInfo item = data.get(0);
        // The first tier is marked and written back at selectedIndex, which is 0 on the first
        // load, so index 0 holds the highlighted item.
        item.setSelected(true);
        data.set(selectedIndex, item);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.llProbability.setLayoutManager(linearLayoutManager);
        // Typed as a raw BaseQuickAdapter so the click lambda can pass it to
        // onProbabilityItemClick, which checks for ProbabilityAdapter itself.
        BaseQuickAdapter adapter = new ProbabilityAdapter(R.layout.item_probability, data);
        adapter.setOnItemClickListener((adapter1, view, position) -> onProbabilityItemClick(adapter1, view, position));
        binding.llProbability.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * 概率每一项点击回调
     */
    private void onProbabilityItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击的不是当前的，则设置选中
        // Tapping the tier that is already selected is ignored, so it does not restart the game.
        if (adapter instanceof ProbabilityAdapter && selectedIndex != position) { //两个相等有一个条件不符合，则不继续处理
            // Example: with tier 0 selected, tapping position 2 starts a game at tier 2's
            // probability. It then highlights item 2, clears item 0 and stores 2 in selectedIndex.
            ProbabilityInfo probabilityInfo = (ProbabilityInfo) adapter.getItem(position);
            if (probabilityInfo == null || roomInfo == null) { //为空不处理
                return;
            }

            //重新开始游戏
            probability = probabilityInfo.getProbability();
            // The new game is requested before the highlight moves; its reply resets the hand and
            // gift picks through showGameInfo.
            startGame(roomInfo.getRoomId(), probability);

            probabilityInfo.setSelected(true);
            adapter.setData(position, probabilityInfo);

            //置空上一个
            probabilityInfo = (ProbabilityInfo) adapter.getItem(selectedIndex);
            // selectedIndex still holds the old position here, so it must be updated only after
            // the old item has been cleared.
            if (probabilityInfo != null) {
                probabilityInfo.setSelected(false);
                adapter.setData(selectedIndex, probabilityInfo);
            }

            selectedIndex = position;
        }
    }

    /**
     * 开始游戏
     *
     * @param roomId      房间id
     * @param probability 概率
     */
    private void startGame(long roomId, int probability) {
        // Each call asks for a new game. onError is empty, so on failure the previously shown game
        // stays in place.
        model.startFingerGuessingGame(roomId, probability, new RxNetClient.ResponseCallback<ServiceResult<StartFingerGuessingGameInfo>>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(ServiceResult<StartFingerGuessingGameInfo> result) {
                if (result.isSuccess() && result.getData() != null) {
                    showGameInfo(result.getData());
                }
            }
        });
    }

    /**
     * 待猜内容显示
     */
    private void showGameInfo(StartFingerGuessingGameInfo gameInfo) {
        // Stored first so the gift tile clicks pick from this game's list.
        selectedGameInfo = gameInfo;

        //礼物、猜拳复位
        binding.flGift1.setBackgroundResource(R.mipmap.bg_mora_button_seled);
        // Gift 1 and rock are highlighted to match the defaults assigned just below.
        binding.flGift2.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
        binding.flGift3.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
        binding.flRock.setBackgroundResource(R.mipmap.bg_mora_button_seled);
        binding.flScissors.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
        binding.flPaper.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
        // Back to rock (2), so every new game starts from the pick the tiles show.
        choice = 2;
        // The default gift is the first entry, or null when the list is empty; null blocks
        // confirm.
        selectedGift = CollectionUtils.isEmpty(selectedGameInfo.getGiftInfoVOList()) ? null : selectedGameInfo.getGiftInfoVOList().get(0);


        // Shows the game's count over a fixed 50; for example, num 7 displays "7/50".
        binding.tvCountLimitMax.setText(gameInfo.getNum() + "/50");
        List<StartFingerGuessingGameInfo.GiftInfoVOListBean> data = gameInfo.getGiftInfoVOList();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // The slots are filled only when there are three or more gifts, and entries past the third
        // are not shown.
        if (data.size() < 3) {
            return;
        }
        binding.tvMoney1.setText(String.valueOf(data.get(0).getGiftGold()));
        binding.tvMoney2.setText(String.valueOf(data.get(1).getGiftGold()));
        binding.tvMoney3.setText(String.valueOf(data.get(2).getGiftGold()));

        // Counts display as "X" and the number; for example, a gift count of 10 shows "X 10".
        binding.tvCount1.setText("X " + data.get(0).getGiftNum());
        binding.tvCount2.setText("X " + data.get(1).getGiftNum());
        binding.tvCount3.setText("X " + data.get(2).getGiftNum());

        AvatarLoader.loadCenterCrop(getActivity(), data.get(0).getGiftUrl(), binding.ivGift1, R.drawable.ic_place_holder_circle);
        AvatarLoader.loadCenterCrop(getActivity(), data.get(1).getGiftUrl(), binding.ivGift2, R.drawable.ic_place_holder_circle);
        AvatarLoader.loadCenterCrop(getActivity(), data.get(2).getGiftUrl(), binding.ivGift3, R.drawable.ic_place_holder_circle);

    }

    @Override
    protected int getDefaultLayout() {
        return super.getDefaultLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_start_finger_guessing_game;
    }


    @Override
    public void onClick(View v) {
        // Hand tiles set choice and highlight one tile. Gift tiles also require the shown game to
        // have that many gifts; otherwise the tap is ignored and the highlight stays.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_finger_guessing_game_record:
                // Opens the record dialog with an empty tag.
                new FingerGuessingRecordDialog().show(getFragmentManager(), "");
                break;
            case R.id.tv_confirm:
                confirmGuess();
                break;
            case R.id.fl_rock:
                choice = 2;
                // 默认显示的设置
                binding.flRock.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.flScissors.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flPaper.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_scissors:
                choice = 1;
                binding.flRock.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flScissors.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.flPaper.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_paper:
                choice = 3;
                binding.flRock.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flScissors.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flPaper.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                break;
            case R.id.fl_gift1:
                // Gift 1 needs a non-empty list; gifts 2 and 3 check the list size instead.
                if (selectedGameInfo == null || CollectionUtils.isEmpty(selectedGameInfo.getGiftInfoVOList())) {
                    return;
                }
                selectedGift = selectedGameInfo.getGiftInfoVOList().get(0);
                binding.flGift1.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.flGift2.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flGift3.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_gift2:
                if (selectedGameInfo == null || selectedGameInfo.getGiftInfoVOList() == null || selectedGameInfo.getGiftInfoVOList().size() < 2) {
                    return;
                }
                selectedGift = selectedGameInfo.getGiftInfoVOList().get(1);
                binding.flGift1.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flGift2.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.flGift3.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_gift3:
                if (selectedGameInfo == null || selectedGameInfo.getGiftInfoVOList() == null || selectedGameInfo.getGiftInfoVOList().size() < 3) {
                    return;
                }
                selectedGift = selectedGameInfo.getGiftInfoVOList().get(2);
                binding.flGift1.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flGift2.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.flGift3.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                break;
            default:
                break;
        }
    }

    /**
     * 确定猜拳
     */
    private void confirmGuess() {

        if (roomInfo == null) {
            return;
        }
        // No gift means no game with gifts has been shown yet, so nothing is sent.
        if (selectedGift == null) {
            return;
        }

        // Sends the current probability, hand, gift id and gift count, all taken from the latest
        // shown game and the user's taps.
        model.confirmFingerGuessingGame(roomInfo.getRoomId(), probability, choice, selectedGift.getGiftId(), selectedGift.getGiftNum(), new RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onError(Exception e) {
                // An error without a message stays silent; any other error is shown as a toast.
                if (e == null || TextUtils.isEmpty(e.getMessage())) {
                    return;
                }
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onResponse(SafeJson json) {
                // A null reply is reported through onError with a fixed message.
                if (json == null) {
                    onError(new Exception("数据错误"));
                    return;
                }
                // Only code 200 counts as success: the current user's wallet is fetched again and
                // the dialog closes. Any other code shows the server's message, or nothing if that
                // message is empty.
                if (json.getIntOrMinusOne("code") == 200) {
                    ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid()); // 更新账户
                    dismiss();
                } else {
                    onError(new Exception(json.getStringOrEmpty("message")));
                }
            }
        });
    }

}
