/*
 * Runs a bottom-anchored lottery draw dialog in one of two variants. gameType 1 inflates the small
 * layout and any other value the big one, and bindViews maps either binding onto the same fields
 * so the rest of the code does not depend on the variant. A draw button stores drawType, disables
 * the buttons, optionally plays a cached machine animation, and then sends the request whose
 * answer arrives in drawCallback. The callback fills the result grid, opens award and medal
 * dialogs and asks for a wallet refresh, which comes back through onGetWalletInfo because onCreate
 * registers the fragment with ServiceManager. gameType must be assigned before onCreateView, since
 * layout choice and binding read it.
 */
package com.galderia.su.room.game;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.GridLayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanGameInfo;
import com.torsabex.gift.EggGiftInfo;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftNoticeInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.NewEggGiftInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.room.lotterybox.ILotteryBoxService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.bean.SyviNexBean;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.egg.StaggeredGridRecyclerView;
import com.galderia.su.room.meetroom.adapter.LotteryGiftAdapter;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.SlideAnimationFactory;

import utils.CollectionUtils;
import app.room.dialog.AwardWinningDialog;
import app.room.dialog.MedalAwardDialog;
import app.device.CommonParams;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import app.egg.PoundEggRankListDialog;
import app.egg.PoundEggWinPrizeRecordDialog;
import app.egg.PoundPrizePoolDialog2;
import app.egg.PoundRuleDialog;
import app.binding.LotteryDialogBinding;
import app.binding.GameLotteryDialogBinding;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class PoundEggDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Binding for the small layout; set only when gameType is 1 and cleared in onDestroyView.
     */
    private GameLotteryDialogBinding layoutBinding;
    /**
     * Binding for the big layout, used for every gameType other than 1; cleared in onDestroyView.
     */
    private LotteryDialogBinding bigLayoutBinding;
    private String tag = "PoundEggDialog";

    private TextView ruleButton;
    private TextView recordButton;
    private TextView rankingButton;
    private TextView prizeButton;
    private TextView poolButton;
    private TextView oneDrawPrice;
    private TextView tenDrawPrice;
    private TextView hundredDrawPrice;
    private TextView marqueeText;
    private ConstraintLayout rootLayout;

    private StaggeredGridRecyclerView giftRecycler;
    private LinearLayout drawOneLayout;
    private LinearLayout drawThreeLayout;
    private LinearLayout drawTwoLayout;
    private TextView oneDrawLabel;
    private TextView tenDrawLabel;
    private TextView hundredDrawLabel;
    private TextView remainCoinText;
    private TextView goOnButton;
    private SVGAImageView svgaView;
    private Group resultGroup;
    /**
     * Kind of reward passed to AwardWinningDialog: 1 after a car entry, 2 after a headwear entry.
     * Headwear lists are read after car lists, so 2 wins when a response has both. The value is
     * kept between responses.
     */
    private int rewardType = 0;
    /**
     * Answers every draw request sent by requestLotteryDraw. On error it shows the network toast,
     * which also re-enables the draw buttons through showErrorToast, and re-enables the go-on
     * button. The isAdded check comes first because getResources needs an attached fragment.
     */
    RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>> drawCallback = new RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>>() {
        @Override
        public void onError(Exception e) {
            if (!isAdded()) return;
            showErrorToast(getResources().getString(R.string.toask_network_tips));
            goOnButton.setEnabled(true);
        }

        @Override
        public void onResponse(ServiceResult<NewEggGiftInfo> response) {
            // Success needs a non-null response, isSuccess, code 200 and an attached fragment. Any
            // other non-null response shows its own message, and a null one shows the generic
            // network text.
            if (response != null && response.isSuccess() && response.getCode() == 200 && isAdded()) {
                // Undoes the disabling done in onClick, so the three draw buttons work again once
                // a result is in.
                enableDrawButtons(true);
                // Kept in fields so the grid and the medal check below read the latest draw.
                eggGifts = response.getData().getDrawGift();
                newEggGiftInfo = response.getData();
                if (response.getData().getGiftcars() != null && response.getData().getGiftcars().size() > 0) {
                    for (SyviNexBean bean : response.getData().getGiftcars()) {

                        // Each car adds one line to pendingToast. giftName, syviNexName and
                        // remainDate keep only the last bean's values, so the award dialog shows
                        // the last item.
                        pendingToast += getString(R.string.draw_01)
                                + bean.getGiftName() + getString(R.string.draw_02)
                                + bean.getSyviNexName() + " x(" + bean.getRemainDate()
                                + getString(R.string.draw_03);
                        giftName = bean.getGiftName();
                        syviNexName = bean.getSyviNexName();
                        remainDate = bean.getRemainDate();
                        rewardType = 1;
                    }


                }
                // Headwear lines use draw_04 in place of draw_02 and set rewardType to 2,
                // otherwise matching the car loop.
                if (response.getData().getHearwears() != null && response.getData().getHearwears().size() > 0) {
                    for (SyviNexBean bean : response.getData().getHearwears()) {

                        pendingToast += getString(R.string.draw_01)
                                + bean.getGiftName() + bean.getGiftName()
                                + getString(R.string.draw_04) + bean.getSyviNexName()
                                + " x(" + bean.getRemainDate() + getString(R.string.draw_03);
                        giftName = bean.getGiftName();
                        syviNexName = bean.getSyviNexName();
                        remainDate = bean.getRemainDate();
                        rewardType = 2;
                    }


                }
                // Medal gifts add no text to pendingToast. They only overwrite giftName, which the
                // award and medal dialogs below receive.
                if (response.getData().getMedalGifts() != null && response.getData().getMedalGifts().size() > 0) {
                    for (SyviNexBean bean : response.getData().getMedalGifts()) {
                        giftName = bean.getGiftName();
                    }
                }
                // A visible result panel means the user is continuing from a previous draw, so the
                // list is refreshed in place. Otherwise onEggGiftsReceived shows the panel. Both
                // update purse counts for gameType 2.
                if (lotteryLayout.getVisibility() == View.VISIBLE) {
                    giftAdapter.setNewData(eggGifts);
                    if (gameType == 2) {
                        handleEggGifts(eggGifts);
                    }
                    if (resultGroup != null && giftRecycler != null) {
                        playGridLayoutAnimation();
                    }
                    // pendingToast only acts as a flag here. Its text is not shown, and the dialog
                    // gets the last item's fields, which are then cleared so the next response
                    // starts empty.
                    if (!TextUtils.isEmpty(pendingToast)) {
                        AwardWinningDialog.newInstance(giftName, syviNexName, remainDate, rewardType).show(getChildFragmentManager(), "gifttoast");
                        pendingToast = null;
                        giftName = null;
                        syviNexName = null;
                        remainDate = null;


                    }
                    // The medal dialog needs both a medal name and a medalDay. If the award block
                    // above already cleared giftName, the medal dialog gets an empty string
                    // instead.
                    if (response.getData().getMedal() != null && !StringUtils2.isEmpty(response.getData().getMedal().getName()) && !StringUtils2.isEmpty(response.getData().getMedalDay())) {
                        MedalAwardDialog.newInstance(giftName != null ? giftName : "", response.getData().getMedal(), response.getData().getMedalDay()).show(getChildFragmentManager(), "MedalWinningPopupDialog");
                    }
                    // Re-enables go-on, which onClick disabled to block overlapping requests.
                    goOnButton.setEnabled(true);
                } else {
                    // First result since the panel was hidden. onEggGiftsReceived makes the panel
                    // visible, loads the grid and credits purse counts.
                    goOnButton.setEnabled(true);
                    onEggGiftsReceived(eggGifts);


                    if (!TextUtils.isEmpty(pendingToast)) {
                        AwardWinningDialog.newInstance(giftName, syviNexName, remainDate, rewardType).show(getChildFragmentManager(), "gifttoast");
                        pendingToast = null;
                        giftName = null;
                        syviNexName = null;
                        remainDate = null;


                    }
                    // Same medal rule as the in-place branch, read through newEggGiftInfo, which
                    // holds the same response data.
                    if (newEggGiftInfo != null && newEggGiftInfo.getMedal() != null && !StringUtils2.isEmpty(newEggGiftInfo.getMedal().getName()) && !StringUtils2.isEmpty(newEggGiftInfo.getMedalDay())) {
                        MedalAwardDialog.newInstance(giftName != null ? giftName : "", newEggGiftInfo.getMedal(), newEggGiftInfo.getMedalDay()).show(getChildFragmentManager(), "MedalWinningPopupDialog");
                    }

                }
                // Only starts a wallet fetch. The new balance is shown when onGetWalletInfo fires,
                // not here.
                ServiceManager.getService(IPayService.class)
                        .getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
            } else if (response != null) {
                showErrorToast(response.getMessage());
            } else {
                showErrorToast(getResources().getString(R.string.toask_network_tips));
            }
        }
    };

    /**
     * Result container whose visibility decides whether a draw press skips the machine animation
     * and requests at once.
     */
    private ConstraintLayout lotteryLayout;
    private LotteryGiftAdapter giftAdapter;
    /**
     * Last gold balance shown in remainCoinText.
     */
    private double remainingGold;
    /**
     * Threshold for the lottery broadcast in handleEggGifts when config data is null.
     */
    private final int defaultGoldPrice = 520;
    /**
     * Draw size sent with each request: 1, 2 or 5 from the three draw buttons. Go-on reuses the
     * last value.
     */
    private int drawType = 1;
    /**
     * 1 selects the small layout, the drawGiftPrice config and giftDrawServerGiftSend; any other
     * value selects the big layout and the coin variant. Defaults to 2.
     */
    public int gameType = 2;
    /**
     * Reward text gathered from one response; non-empty means an award dialog is due.
     */
    private String pendingToast;
    private String giftName;
    private String syviNexName;
    private String remainDate;
    private NewEggGiftInfo newEggGiftInfo;

    /**
     * Copies views from whichever binding onCreateView created into shared fields. It must run
     * after binding and before updatePriceTexts, refreshWalletInfo or the adapter setup touch
     * those fields. drawThreeLayout holds ll_two and drawTwoLayout holds ll_three; onClick
     * dispatches by view id, so only the ids decide drawType.
     */
    private void bindViews() {
        if (gameType == 1) {
            oneDrawLabel = layoutBinding.tvOneText;
            oneDrawPrice = layoutBinding.tvOneGold;
            tenDrawPrice = layoutBinding.tvTwoGold;
            hundredDrawPrice = layoutBinding.tvThreeGold;
            hundredDrawLabel = layoutBinding.tvThreeText;
            tenDrawLabel = layoutBinding.tvTwoText;
            remainCoinText = layoutBinding.tvGameNum;
            rootLayout = layoutBinding.prizeClawContainer;
            drawOneLayout = layoutBinding.llOne;
            drawThreeLayout = layoutBinding.llTwo;
            drawTwoLayout = layoutBinding.llThree;
            svgaView = layoutBinding.svgaNomal;
            imageView = layoutBinding.ivNomal;
            giftRecycler = layoutBinding.rvLotteryDialog;
            prizeButton = layoutBinding.tvGamePool;
            poolButton = layoutBinding.tvGameGet;
            goOnButton = layoutBinding.tvGameGoOn;
            recordButton = layoutBinding.tvGameRecord;
            ruleButton = layoutBinding.tvGameRule;
            rankingButton = layoutBinding.tvGameRanking;
            marqueeText = layoutBinding.tvGameNote;
            resultGroup = layoutBinding.clGiftResultContainer;
            lotteryLayout = layoutBinding.clGiftResult;
        } else {
            oneDrawLabel = bigLayoutBinding.tvOneText;
            oneDrawPrice = bigLayoutBinding.tvOneGold;
            tenDrawPrice = bigLayoutBinding.tvTwoGold;
            hundredDrawPrice = bigLayoutBinding.tvThreeGold;
            hundredDrawLabel = bigLayoutBinding.tvThreeText;
            tenDrawLabel = bigLayoutBinding.tvTwoText;
            remainCoinText = bigLayoutBinding.tvGameNum;
            rootLayout = bigLayoutBinding.prizeClawContainer;
            drawOneLayout = bigLayoutBinding.llOne;
            drawThreeLayout = bigLayoutBinding.llTwo;
            drawTwoLayout = bigLayoutBinding.llThree;
            svgaView = bigLayoutBinding.svgaNormal;
            imageView = bigLayoutBinding.ivNormal;
            giftRecycler = bigLayoutBinding.rvLotteryDialog;
            prizeButton = bigLayoutBinding.tvGamePool;
            poolButton = bigLayoutBinding.tvGameGet;
            goOnButton = bigLayoutBinding.tvGameGoOn;
            recordButton = bigLayoutBinding.tvGameRecord;
            ruleButton = bigLayoutBinding.tvGameRule;
            rankingButton = bigLayoutBinding.tvGameRanking;
            marqueeText = bigLayoutBinding.tvGameNote;
            resultGroup = bigLayoutBinding.groupGiftResult;
            lotteryLayout = bigLayoutBinding.clGiftResult;
        }

        // Every clickable view routes to this fragment's onClick, which switches on the view id.
        poolButton.setOnClickListener(this);
        rankingButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
        prizeButton.setOnClickListener(this);
        drawOneLayout.setOnClickListener(this);
        drawThreeLayout.setOnClickListener(this);
        drawTwoLayout.setOnClickListener(this);
        goOnButton.setOnClickListener(this);
    }

    /**
     * Takes no arguments, so gameType keeps its default 2 unless assigned on the returned instance
     * before its view is created.
     */
    public static PoundEggDialog newInstance() {
        return new PoundEggDialog();
    }

    /**
     * Gifts won in the latest draw response, as shown in the grid.
     */
    private List<EggGiftInfo> eggGifts;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceManager.register(this);
        subscribeGameClick();
    }

    /**
     * Returns when there is no context. Otherwise, when attached, it shows the result panel even
     * for an empty list, loads the adapter and animates the grid. It credits purse counts only for
     * gameType 2.
     */
    public void onEggGiftsReceived(List<EggGiftInfo> gifts) {
        if (getContext() == null) return;
        if (!CollectionUtils.isEmpty(gifts) || isAdded()) {
            resultGroup.setVisibility(View.VISIBLE);
            giftAdapter.setNewData(gifts);

            if (resultGroup != null && giftRecycler != null) {
                playGridLayoutAnimation();
            }
            if (gameType == 2) {
                handleEggGifts(gifts);
            }

        }
    }

    /**
     * Does nothing when detached, so late network callbacks cannot touch views that are gone.
     */
    private void enableDrawButtons(boolean enable) {
        if (!isAdded()) return;
        drawOneLayout.setEnabled(enable);
        drawThreeLayout.setEnabled(enable);
        drawTwoLayout.setEnabled(enable);
    }

    /**
     * Adds each won gift's count to the matching entry of the type 2 and 3 gift list. Lookup uses
     * a giftId to list-index map; with duplicate ids the last index wins. Example: list ids [7, 9]
     * map to {7:0, 9:1}. A win of id 9 with count 3 raises the purse of entry 1 by 3, and a win of
     * id 4 gets -1 and is skipped.
     */
    private void handleEggGifts(List<EggGiftInfo> gifts) {
        if (CollectionUtils.isEmpty(gifts)) return;
        List<GiftInfo> allGifts = ServiceManager.getService(IGiftService.class).getGiftInfosByType2And3();
        if (CollectionUtils.isEmpty(allGifts)) return;

        SparseIntArray giftIdMap = new SparseIntArray();
        for (int i = 0; i < allGifts.size(); i++) {
            GiftInfo g = allGifts.get(i);
            if (g != null) giftIdMap.put(g.getGiftId(), i);
        }

        boolean needUpdateData = false;
        for (int i = 0; i < gifts.size(); i++) {
            EggGiftInfo gift = gifts.get(i);
            int listIndex = giftIdMap.get(gift.getGiftId(), -1);
            // Any won gift of type 3 triggers one requestGiftInfos after the loop, whether or not
            // it matched the list.
            if (gift.getGiftType() == 3) {
                needUpdateData = true;
            }
            if (listIndex >= 0) {
                GiftInfo info = allGifts.get(listIndex);
                SafeJson appInfo = ServiceManager.getService(VersionsService.class).getConfigData();
                // The threshold comes from the config key chosen by gameType, or 520 when config
                // data is null. Example: with threshold 520, a gift priced 600 won twice calls
                // sendLotteryMeg(info, 2), while one priced 300 only updates the purse.
                int allowGift = appInfo != null ? appInfo.getIntOrMinusOne(gameType == 1 ? "giftDrawServerGiftSend" : "giftDrawGrandServerGiftSend") : defaultGoldPrice;
                if (info.getGoldPrice() >= allowGift && gift.getGiftNum() > 0) {
                    ServiceManager.getService(IGiftService.class).sendLotteryMeg(info, gift.getGiftNum());
                }
                // Mutates the GiftInfo objects returned by the gift service; this runs even when
                // no broadcast was sent.
                info.setUserGiftPurseNum(info.getUserGiftPurseNum() + gift.getGiftNum());
            }
        }
        if (needUpdateData) {
            ServiceManager.getService(IGiftService.class).requestGiftInfos();
        }
    }

    /**
     * Layout and binding depend on gameType, so both are chosen before bindViews. The container is
     * passed with attachToRoot false only to supply layout params. The window is then made
     * transparent, full-width and bottom-anchored, and prices, wallet, a three-column grid and the
     * winners marquee are set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(gameType == 1 ? R.layout.prize_claw_layout : R.layout.prize_claw_layout_big, (ViewGroup) window.findViewById(android.R.id.content), false);
        if (gameType == 1) {
            layoutBinding = GameLotteryDialogBinding.bind(view);
        } else {
            bigLayoutBinding = LotteryDialogBinding.bind(view);
        }
        bindViews();
        setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        updatePriceTexts();
        refreshWalletInfo();


        giftAdapter = new LotteryGiftAdapter(getContext(), gameType);
        giftRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        giftRecycler.setAdapter(giftAdapter);
        // Back or outside-touch cancels go to onCancelDialog, which closes the result panel first.
        getDialog().setOnCancelListener(this::onCancelDialog);
        loadRecentWinners();
        return view;
    }

    /**
     * Unregisters from ServiceManager to match onCreate, stops any playing animation, and drops
     * the bindings and the draw callback along with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceManager.unregister(this);
        SvgaPlayerHelper.stopSvga(svgaView);
        layoutBinding = null;
        bigLayoutBinding = null;
        drawCallback = null;
    }

    /**
     * Starts a wallet fetch and shows any cached wallet at once. The fresh value replaces it later
     * through onGetWalletInfo.
     */
    private void refreshWalletInfo() {
        ServiceManager.getService(IPayService.class)
                .getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
        WalletInfo info = ServiceManager.getService(IPayService.class).getCurrentWalletInfo();
        if (info != null) {
            remainingGold = info.getGoldNum();
            remainCoinText.setText(getResources().getString(R.string.remain_coin) + NumberFormatUtils.formatDoubleTwoBitsDecimals(remainingGold));
        }
    }

    /**
     * Runs when the pay service reports a wallet; shows the gold amount with two decimal places
     * after the remain_coin label.
     */
    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onGetWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            remainingGold = walletInfo.getGoldNum();
            remainCoinText.setText(getResources().getString(R.string.remain_coin) + NumberFormatUtils.formatDoubleTwoBitsDecimals(remainingGold));
        }
    }


    /**
     * Shows prices for 1, 10 and 100 draws from config, with 200 when the key or the config is
     * missing. Example: no drawCoinPrice gives 200, 2000 and 20000 for gameType 2. The background
     * is the small one for both variants.
     */
    public void updatePriceTexts() {
        rootLayout.setBackgroundResource(R.drawable.prize_claw_small_bg);
        SafeJson app = ServiceManager.getService(VersionsService.class).getConfigData();
        int price = app != null ? app.getIntOrDefault("drawGiftPrice", 200) : 200;
        int coinPrice = app != null ? app.getIntOrDefault("drawCoinPrice", 200) : 200;
        oneDrawPrice.setText(gameType == 1 ? price + "" : coinPrice + "");
        tenDrawPrice.setText(gameType == 1 ? 10 * price + "" : coinPrice * 10 + "");
        hundredDrawPrice.setText(gameType == 1 ? 100 * price + "" : coinPrice * 100 + "");
        oneDrawLabel.setText(gameType == 1 ? getString(R.string.prize_claw_one) : getString(R.string.prize_claw_one));
        tenDrawLabel.setText(gameType == 1 ? getString(R.string.prize_claw_two) : getString(R.string.prize_claw_two));
        hundredDrawLabel.setText(gameType == 1 ? getString(R.string.prize_claw_three) : getString(R.string.prize_claw_three));
    }

    /**
     * Re-enables the draw buttons so a failed request does not leave them locked; the toast is
     * skipped when detached.
     */
    public void showErrorToast(String msg) {
        enableDrawButtons(true);
        if (getContext() != null) ToastUtil.show(msg);
    }

    /**
     * Time of the last accepted draw click, read and written only by isRapidClick.
     */
    private long lastClickTime;

    /**
     * The three draw buttons share one debounce, set drawType, disable themselves and start the
     * animation step. Go-on has no debounce; it disables itself until drawCallback re-enables it
     * and repeats the last drawType. tv_game_get only hides the result panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                if (isRapidClick()) {
                    return;
                }
                drawType = 1;
                enableDrawButtons(false);
                LogUtil.warn(tag, ":onClick ");
                startDrawAnimation();
                break;
            case R.id.ll_two:
                if (isRapidClick()) {
                    return;
                }
                drawType = 2;
                enableDrawButtons(false);

                startDrawAnimation();
                break;
            case R.id.ll_three:
                if (isRapidClick()) {
                    return;
                }
                drawType = 5;
                enableDrawButtons(false);

                startDrawAnimation();
                break;
            case R.id.tv_game_go_on:
                goOnButton.setEnabled(false);
                requestLotteryDraw();
                break;
            case R.id.tv_game_rule:
                PoundRuleDialog.newInstance(gameType)
                        .show(getChildFragmentManager(), "poundEggRule");
                break;
            case R.id.tv_game_ranking:
                PoundEggRankListDialog.newInstance(null, gameType)
                        .show(getChildFragmentManager(), "poundEggList");
                break;
            case R.id.tv_game_pool:
                PoundPrizePoolDialog2.newInstance(getString(R.string.prize_pool), gameType)
                        .show(getChildFragmentManager(), "poundEggPool");
                break;
            case R.id.tv_game_get:
                resultGroup.setVisibility(View.GONE);
                break;
            case R.id.tv_game_record:
                PoundEggWinPrizeRecordDialog.newInstance(getString(R.string.prize_get), gameType)
                        .show(getChildFragmentManager(), "poundEggRecord");
                break;
        }
    }

    /**
     * With the result panel visible it requests at once. Otherwise a cached machine animation
     * plays once and the request follows when it finishes or fails to parse. If the animation is
     * not cached it is preloaded for next time and the request is sent straight away.
     */
    private void startDrawAnimation() {
        if (lotteryLayout.getVisibility() == View.VISIBLE) {
            requestLotteryDraw();
            return;
        }
        if (svgaView == null) {
            showStaticMachine();
            return;
        }
        // The animation file is the gift machine for gameType 1 and the gold machine otherwise.
        String svgaUrl = "https://assets.example/res_" + (gameType == 1 ? "gift_machine.svga" : "gold_machine.svga");
        if (SvgaPlayerHelper.getInstance(getContext()).isCached(svgaUrl)) {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            try {
                parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        showStaticMachine();
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        if (svgaView == null || imageView == null) {
                            showStaticMachine();
                            return;
                        }
                        svgaView.setImageDrawable(drawable);
                        // One loop makes onFinished fire after a single play, which then triggers
                        // the request.
                        svgaView.setLoops(1);
                        svgaView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.INVISIBLE);
                        svgaView.startAnimation();
                        // Only onFinished acts; it stops the animation and hands off to
                        // showStaticMachine, which sends the request.
                        svgaView.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                svgaView.stopAnimation();
                                showStaticMachine();
                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void onRepeat() {

                            }
                        });
                    }
                }, null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            SvgaPlayerHelper.getInstance(getContext()).preloadSvga(svgaUrl);
            showStaticMachine();
        }
    }


    private ImageView imageView;

    /**
     * Every animation path ends here: hide and stop the animation, show the static machine image,
     * then send the draw request.
     */
    private void showStaticMachine() {
        if (svgaView != null) {
            SvgaPlayerHelper.stopSvga(svgaView);
            svgaView.setVisibility(View.GONE);
        }
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        requestLotteryDraw();
    }

    /**
     * Sends the current drawType and gameType; the result arrives in drawCallback.
     */
    private void requestLotteryDraw() {
        ServiceManager.getService(ILotteryBoxService.class).lotteryRequest(drawType, gameType, drawCallback);
    }

    /**
     * Any CLICK_GAME event closes this dialog. dismissAllowingStateLoss avoids the error a plain
     * dismiss raises after state is saved.
     */
    private void subscribeGameClick() {
        LiveEventBus.get().with("CLICK_GAME", BeanGameInfo.class).observe(this, new Observer<BeanGameInfo>() {
            @Override
            public void onChanged(BeanGameInfo beanGameInfo) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * One-second debounce shared by the three draw buttons. Example: accepted at 5000 ms, a click
     * at 5800 gives diff 800 and is rejected without updating lastClickTime, so a click at 6001
     * gives 1001 and is accepted. A negative diff, after the clock moves back, is accepted.
     */
    private boolean isRapidClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        if (diff >= 0 && diff <= 1000) return true;
        lastClickTime = now;
        return false;
    }

    /**
     * The first cancel hides an open result panel; a cancel with the panel hidden dismisses the
     * fragment.
     */
    private void onCancelDialog(DialogInterface dialog) {
        if (resultGroup.getVisibility() == View.VISIBLE) {
            resultGroup.setVisibility(View.GONE);
        } else {
            this.dismiss();
        }
    }

    /**
     * Posts the user, ticket, draw kind and room to fetch recent winners, then builds the marquee
     * text. Up to 20 records are used, so 25 records give 20 entries, each prefixed with four
     * spaces. An error, null data or an empty list shows prize_claw_tips instead.
     */
    private void loadRecentWinners() {
        Map<String, String> params = CommonParams.getDefaultParams();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        params.put("uid", auth.getCurrentUid() + "");
        params.put("ticket", auth.getTicket());
        params.put("doDrawType", gameType == 1 ? "1" : "2");
        // Sends an empty roomId when there is no current room.
        params.put("roomId", AvRoomDataManager.get().mCurrentRoomInfo != null ? AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() + "" : "");
        RxNetClient.getInstance().post(UriProvider.lastBatchUserDrawRecord(), params, new RxNetClient.ResponseCallback<ServiceResult<List<GiftNoticeInfo>>>() {
            @Override
            public void onError(Exception e) {
                if (!isAdded()) return;
                marqueeText.setText(getString(R.string.prize_claw_tips));
                marqueeText.setSelected(true);
            }

            @Override
            public void onResponse(ServiceResult<List<GiftNoticeInfo>> response) {
                if (!isAdded()) return;
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<GiftNoticeInfo> result = response.getData();
                    int max = Math.min(result.size(), 20);
                    String str = "";
                    for (int i = 0; i < max; i++) {
                        str += ("    " + getString(R.string.prize_claw_fetch01)
                                + " " + result.get(i).getName() + " " +
                                getString(R.string.prize_claw_fetch)
                                + " " + result.get(i).getGiftName());
                    }

                    marqueeText.setText(str);
                    // A TextView marquee only scrolls while selected, hence setSelected after each
                    // setText.
                    marqueeText.setSelected(true);
                } else {
                    marqueeText.setText(getString(R.string.prize_claw_tips));
                    marqueeText.setSelected(true);
                }
            }
        });
    }

    /**
     * Slides grid items up one after another, with each column delayed by 0.2 of the animation's
     * duration. scheduleLayoutAnimation runs on the next layout, so callers invoke this after
     * setNewData.
     */
    private void playGridLayoutAnimation() {
        final GridLayoutAnimationController animationController =
                new GridLayoutAnimationController(
                        SlideAnimationFactory.createSlideUpAnimation());
        animationController.setColumnDelay(0.2f);
        animationController.setOrder(GridLayoutAnimationController.ORDER_NORMAL);
        giftRecycler.setLayoutAnimation(animationController);
        giftRecycler.scheduleLayoutAnimation();
    }
}
