/*
 * Runs a bottom-anchored draw-machine dialog in one of two modes chosen by drawType (1 or 2),
 * which picks the layout, prices, animation and the request parameters. A tap on one of the three
 * draw buttons is throttled, disables the buttons and goes through startSvgaLottery: it may play a
 * one-shot SVGA animation, and in every path that gets there, onSvgaFinished or a direct call
 * sends lotteryRequest with the shared lotteryCallback. The callback fills the result grid, in
 * coin mode hands the won gifts to sendEggGifts, opens toast or medal dialogs and asks for a new
 * wallet balance. That balance comes back through the onGetWalletInfo event, which is delivered
 * because onCreate registers the dialog with ServiceManager and onDismiss unregisters it. On
 * creation a marquee of recent draws is also loaded.
 */
package com.galderia.su.room.game;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.GridLayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;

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
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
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
import com.galderia.su.room.egg.dialog.PoundEggRankListDialog;
import com.galderia.su.room.egg.dialog.PoundEggWinPrizeRecordDialog;
import com.galderia.su.room.egg.dialog.PoundPrizePoolDialog;
import com.galderia.su.room.egg.dialog.PoundRuleDialog;
import com.galderia.su.room.meetroom.adapter.LotteryGiftAdapter;
import com.galderia.su.room.widget.dialog.MedalWinningDialog;
import com.galderia.su.room.widget.dialog.GiftToastDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.util.CollectionUtils;
import app.device.CommonParams;
import support.ContextProvider;
import com.galderia.su.utils.NumberFormatUtils;

public class PrizeClawDialog extends BaseDialogFragment {

    @BindView(R.id.rv_lottery_dialog)
    StaggeredGridRecyclerView rvLotteryDialog;
    /**
     * Created in onCreateView with the current drawType and shown in a three-column grid; both
     * result branches of lotteryCallback replace its data with the latest draw.
     */
    private LotteryGiftAdapter giftAdapter;
    /**
     * Set when ButterKnife binds the view in onCreateView and released in onDestroyView, so bound
     * view fields are only usable in between.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_game_num)
    TextView tvGameNum;
    @BindView(R.id.tv_game_rule)
    TextView tvGameRule;
    @BindView(R.id.tv_game_record)
    TextView tvGameRecord;
    @BindView(R.id.tv_game_ranking)
    TextView tvGameRanking;
    @BindView(R.id.tv_game_pool)
    TextView tvGamePool;
    @BindView(R.id.tv_game_go_on)
    TextView tvGameGoOn;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_one_text)
    TextView tvOneText;
    @BindView(R.id.tv_one_gold)
    TextView tvOneGold;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_two_text)
    TextView tvTwoText;
    @BindView(R.id.tv_two_gold)
    TextView tvTwoGold;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_three_gold)
    TextView tvThreeGold;
    @BindView(R.id.tv_three_text)
    TextView tvThreeText;
    //旋转的svg
    @BindView(R.id.svg_nomal)
    SVGAImageView svgNomal;
    //静态的图
    @BindView(R.id.iv_nomal)
    ImageView ivNomal;
    @BindView(R.id.tv_game_get)
    TextView tvGameGet;
    @BindView(R.id.cl_gift_result)
    ConstraintLayout clGiftResult;
    @BindView(R.id.g_gift_result_container)
    Group gGiftResultContainer;
    @BindView(R.id.tv_fetch_gift_note)
    TextView mTvFetchGiftNote;

    /**
     * Gift list of the most recent successful draw, replaced on every response.
     */
    private List<EggGiftInfo> drawGifts;
    /**
     * Grows by one line per car or headwear won; its text is only logged, and it serves as the
     * non-empty test that decides whether GiftToastDialog opens, after which it is reset to null.
     */
    private String toastMessage;
    private String giftName;
    private String syviNexName;
    private String remainDate;
    /**
     * Set to 1 by a won car and 2 by a won headwear, so a response holding both ends at 2; the
     * value is passed to GiftToastDialog.
     */
    private int resultType = 0;
    /**
     * Latest gold balance, filled from the cached wallet in refreshWalletInfo and then from each
     * onGetWalletInfo event.
     */
    private double walletGoldNum;
    /**
     * Whole data of the last successful response; the branch that opens the result panel reads its
     * medal fields.
     */
    private NewEggGiftInfo eggGiftInfo;
    private ILotteryBoxService lotteryBoxService;
    /**
     * Draw-count code sent with every lotteryRequest: the three buttons set 1, 2 or 5, and the
     * continue button resends whatever the last button set.
     */
    private int lotteryType = 1;
    /**
     * Time of the last click that isClickTooFast accepted; rejected clicks leave it unchanged.
     */
    protected long lastClickTime = 0;

    @BindView(R.id.prize_claw_container)
    ConstraintLayout prizeClawContainer;

    /**
     * Prices come from remote config with "200" as the default, and the three tiers are the base
     * price times 1, 10 and 100; for example drawCoinPrice "300" in coin mode shows 300, 3000 and
     * 30000. A non-numeric config value makes Integer.valueOf throw NumberFormatException.
     */
    public void setupPrices() {
        prizeClawContainer.setBackground(getResources().getDrawable(
                R.drawable.prize_claw_small_bg));
        SafeJson configData = ServiceManager.getService(VersionsService.class).getConfigData();
        Integer gift = Integer.valueOf(configData.getStringOrDefault("drawGiftPrice", "200"));
        Integer coin = Integer.valueOf(configData.getStringOrDefault("drawCoinPrice", "200"));

        tvOneGold.setText((drawType == 1 ? gift : coin)  + "");
        tvTwoGold.setText((drawType == 1 ? gift * 10 : coin * 10)  + "");
        tvThreeGold.setText((drawType == 1 ? gift * 100 : coin * 100)  + "");

        tvOneText.setText(drawType == 1 ? getString(R.string.prize_claw_one) : getString(R.string.prize_claw_one));
        tvTwoText.setText(drawType == 1 ? getString(R.string.prize_claw_two) : getString(R.string.prize_claw_two));
        tvThreeText.setText(drawType == 1 ? getString(R.string.prize_claw_three) : getString(R.string.prize_claw_three));
    }

    /**
     * Returns true when the click comes 0 to 1000 ms after the last accepted one; for example,
     * accepted at 10000, a click at 10800 is rejected and one at 11001 is accepted and stored. A
     * negative gap, as after a clock change, counts as accepted.
     */
    public boolean isClickTooFast() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Must be set on the instance before the view is created, since onCreateView picks the layout,
     * adapter and prices from it; it is also sent with every draw request, with the notice query
     * and to each child dialog.
     */
    public int drawType = 2;//1 礼物机 2 金币机


    /**
     * Stops the animation and unregisters from ServiceManager, pairing the addClient in onCreate
     * so wallet events stop reaching a dismissed dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        SvgaPlayerHelper.stopSvga(svgNomal);
        ServiceManager.removeClient(this);
    }


    /**
     * Buttons are re-enabled first so the user can retry; the toast is skipped when the fragment
     * has no context.
     */
    public void showErrorToast(String error) {
        setButtonsEnabled(true);
        if (getContext() != null) {
            ToastUtil.show(error);
        }
    }

    /**
     * The controller is attached and scheduled, so it runs on the grid's next layout pass and the
     * new items appear column by column, each column 0.2 of an item's duration after the previous
     * one.
     */
    private void playGridAnimation() {
        GridLayoutAnimationController animation = new GridLayoutAnimationController(ContextProvider.get());
        // 列间的动画执行间隔
        animation.setColumnDelay(0.2f);
        //动画播放顺序
        animation.setOrder(GridLayoutAnimationController.ORDER_NORMAL);
        rvLotteryDialog.setLayoutAnimation(animation);
        rvLotteryDialog.scheduleLayoutAnimation();

    }

    /**
     * Guarded by isAdded because the bound button views are not valid outside the attached view
     * lifetime.
     */
    private void setButtonsEnabled(boolean b) {
        if (isAdded()) {
            llOne.setEnabled(b);
            llTwo.setEnabled(b);
            llThree.setEnabled(b);
        }
    }

    /**
     * Runs when the list has items or the fragment is added, so an attached dialog opens the
     * result panel even for an empty list. In coin mode the gifts then go to sendEggGifts.
     */
    public void showGiftResult(List<EggGiftInfo> gifts) {
        if (getContext() == null) {
            return;
        }
        if (!CollectionUtils.isEmpty(gifts) || isAdded()) {
            gGiftResultContainer.setVisibility(View.VISIBLE);
            giftAdapter.setNewData(gifts);
            if (gGiftResultContainer != null
                    && rvLotteryDialog != null) {
                playGridAnimation();
            }

            if (drawType == 2) {
                sendEggGifts(gifts);
            }

        }
    }

    /**
     * The three draw buttons share one path: throttle, store the draw code, disable all three,
     * then startSvgaLottery. The continue button skips both the throttle and the animation and
     * calls doLottery, staying disabled until lotteryCallback re-enables it. The info entries open
     * child dialogs for the current drawType, and the collect button only hides the result panel.
     */
    @OnClick({R.id.tv_game_go_on, R.id.tv_game_rule, R.id.tv_game_ranking, R.id.tv_game_record, R.id.tv_game_pool, R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.tv_game_get})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                if (isClickTooFast()) {
                    return;
                }
                lotteryType = 1;
                setButtonsEnabled(false);
                LogUtil.debug("PoundEggDialog", ":onClick ");
                startSvgaLottery();
                break;
            case R.id.ll_two:
                if (isClickTooFast()) {
                    return;
                }
                lotteryType = 2;
                setButtonsEnabled(false);
                startSvgaLottery();
                break;
            case R.id.ll_three:
                if (isClickTooFast()) {
                    return;
                }
                lotteryType = 5;
                setButtonsEnabled(false);
                startSvgaLottery();
                break;
            case R.id.tv_game_go_on://繼續
                tvGameGoOn.setEnabled(false);
                doLottery();
                break;
            case R.id.tv_game_rule:
                PoundRuleDialog.newInstance(this.drawType).show(getChildFragmentManager());
                break;
            case R.id.tv_game_ranking://排行榜
                PoundEggRankListDialog.newInstance(null, drawType).show(getChildFragmentManager());
                break;
            case R.id.tv_game_record://中獎記錄
                PoundEggWinPrizeRecordDialog.newInstance("中奖记录", drawType).show(getChildFragmentManager());
                break;
            case R.id.tv_game_pool:
                PoundPrizePoolDialog.newInstance("本期奖池", drawType).show(getChildFragmentManager());
                break;
            case R.id.tv_game_get://獲取物品
                gGiftResultContainer.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sends a draw with the stored lotteryType, with no animation.
     */
    private void doLottery() {
        LogUtil.debug("PoundEggDialog", ": doLottery");
        lotteryBoxService.lotteryRequest(lotteryType, drawType, lotteryCallback);
    }

    /**
     * Shared by every draw path. Each branch first checks that the fragment is still added and its
     * views still bound, because the response can arrive after the view is gone.
     */
    RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>> lotteryCallback = new RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>>() {
        @Override
        public void onError(Exception e) {
            if (!isAdded() || tvGameGoOn == null) {
                return;
            }
            showErrorToast(getResources().getString(R.string.toask_network_tips));
            tvGameGoOn.setEnabled(true);
        }

        @Override
        public void onResponse(ServiceResult<NewEggGiftInfo> response) {
            // Counts as success only with a success flag, code 200 and an attached fragment. The
            // draw buttons are re-enabled here, while the continue button is re-enabled further
            // down in whichever result branch runs.
            if (response != null && response.isSuccess() && response.getCode() == 200 && isAdded()) {
                setButtonsEnabled(true);
                drawGifts = response.getData().getDrawGift();
                eggGiftInfo = response.getData();
                // Every car won appends a line to toastMessage. giftName, syviNexName, remainDate
                // and resultType keep only the last item's values, and only those reach
                // GiftToastDialog.
                if (response.getData().getGiftcars() != null && response.getData().getGiftcars().size() > 0) {
                    for (SyviNexBean syviNexBean : response.getData().getGiftcars()) {
                        toastMessage += getString(R.string.draw_01)
                                + syviNexBean.getGiftName() + getString(R.string.draw_02) + syviNexBean.getSyviNexName() + " x(" + syviNexBean.getRemainDate() + getString(R.string.draw_03);
                        giftName = syviNexBean.getGiftName();
                        syviNexName = syviNexBean.getSyviNexName();
                        remainDate = syviNexBean.getRemainDate();
                        resultType = 1;
                    }
                }

                if (response.getData().getHearwears() != null && response.getData().getHearwears().size() > 0) {
                    for (SyviNexBean syviNexBean : response.getData().getHearwears()) {
                        toastMessage += getString(R.string.draw_01)
                                + syviNexBean.getGiftName() + syviNexBean.getGiftName() + getString(R.string.draw_04) + syviNexBean.getSyviNexName() + " x(" + syviNexBean.getRemainDate() + getString(R.string.draw_03);
                        giftName = syviNexBean.getGiftName();
                        syviNexName = syviNexBean.getSyviNexName();
                        remainDate = syviNexBean.getRemainDate();
                        resultType = 2;
                    }
                }

                // Medal gifts add no toast text; they only overwrite giftName, which is passed on
                // to MedalWinningDialog.
                if (response.getData().getMedalGifts() != null && response.getData().getMedalGifts().size() > 0) {
                    for (SyviNexBean medalBean : response.getData().getMedalGifts()) {
                        giftName = medalBean.getGiftName();
                    }
                }

                LogUtil.info("PoundEggDialog", ":" + "svgaUtils " + "" + toastMessage + ",-VISIBLE--" + (clGiftResult.getVisibility() == View.VISIBLE));
                // If the panel is already open, as when continuing, the grid is refreshed in
                // place; otherwise showGiftResult opens it. Both branches show the same toast and
                // medal dialogs and re-enable the continue button.
                if (clGiftResult.getVisibility() == View.VISIBLE) {

                    giftAdapter.setNewData(drawGifts);

                    if (gGiftResultContainer != null
                            && rvLotteryDialog != null) {
                        playGridAnimation();
                    }

                    if (drawType == 2) {
                        sendEggGifts(drawGifts);
                    }

                    if (!TextUtils.isEmpty(toastMessage)) {
                        // The string fields are cleared after showing so the next response starts
                        // fresh, but resultType keeps its value.
                        GiftToastDialog.newInstance(giftName, syviNexName, remainDate, resultType).show(getChildFragmentManager(), "gifttoast");
                        toastMessage = null;
                        giftName = null;
                        syviNexName = null;
                        remainDate = null;
                    }

                    // The medal dialog needs both a named medal and a medal day in the response.
                    if (response.getData().getMedal() != null && !StringUtils2.isEmpty(response.getData().getMedal().getName())
                            && !StringUtils2.isEmpty(response.getData().getMedalDay())) {

                        MedalWinningDialog.newInstance(giftName != null ? giftName : "", response.getData().getMedal(), response.getData().getMedalDay()).show(getChildFragmentManager(), "MedalWinningPopupDialog");
                    }
                    tvGameGoOn.setEnabled(true);

                } else {
                    tvGameGoOn.setEnabled(true);
                    showGiftResult(drawGifts);
                    if (!TextUtils.isEmpty(toastMessage)) {
                        GiftToastDialog.newInstance(giftName, syviNexName, remainDate, resultType).show(getChildFragmentManager(), "gifttoast");
                        toastMessage = null;
                        giftName = null;
                        syviNexName = null;
                        remainDate = null;
                    }

                    if (eggGiftInfo != null && eggGiftInfo.getMedal() != null && !StringUtils2.isEmpty(eggGiftInfo.getMedal().getName())
                            && !StringUtils2.isEmpty(eggGiftInfo.getMedalDay())) {
                        MedalWinningDialog.newInstance(giftName != null ? giftName : "", eggGiftInfo.getMedal(), eggGiftInfo.getMedalDay()).show(getChildFragmentManager(), "MedalWinningPopupDialog");
                    }
                }
                //重新拉去接口
                ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
            } else if (response != null) {
                // A failed response shows the server's message, and showErrorToast re-enables the
                // draw buttons.
                showErrorToast(response.getMessage());
            } else {
                showErrorToast(getResources().getString(R.string.toask_network_tips));
            }
        }
    };


    /**
     * The lottery service is fetched first because the later draw calls use it. The view is bound
     * before setupPrices and refreshWalletInfo, since both write to bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lotteryBoxService = ServiceManager.getService(ILotteryBoxService.class);
        Window window = getDialog().getWindow();
        // drawType 1 gets the small layout and any other value gets the big one.
        View view = inflater.inflate(drawType == 1 ? R.layout.prize_claw_layout : R.layout.prize_claw_layout_big, window.findViewById(android.R.id.content), false);
        unbinder = ButterKnife.bind(this, view);
        setCancelable(true);
        // A fully transparent background, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // MATCH_PARENT width and WRAP_CONTENT height, shown at the bottom of the screen.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
        setupPrices();
        refreshWalletInfo();
        giftAdapter = new LotteryGiftAdapter(getContext(), drawType);
        rvLotteryDialog.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvLotteryDialog.setAdapter(giftAdapter);

        // On cancel with the result panel open, the listener only hides the panel; otherwise it
        // calls dismiss().
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (gGiftResultContainer.getVisibility() == View.VISIBLE) {
                    gGiftResultContainer.setVisibility(View.GONE);
                } else {
                    dismiss();
                }
            }
        });

        loadGiftNotices();
        return view;
    }


    /**
     * Requests the latest batch of draw records for this user, mode and room, with an empty roomId
     * when no room is current. It joins at most 20 entries, each led by four spaces, so 25 records
     * show the first 20. With no data or on error it shows a fixed tip. setSelected(true) is what
     * starts a marquee-ellipsized TextView scrolling.
     */
    private void loadGiftNotices() {
        Map<String, String> params = CommonParams.getDefaultParams();

        IAuthService service = ServiceManager.getService(IAuthService.class);
        params.put("uid", service.getCurrentUid() + "");
        params.put("ticket", service.getTicket());
        params.put("doDrawType", (drawType == 1) ? "1" : "2");
        params.put("roomId", (AvRoomDataManager.get().mCurrentRoomInfo != null) ? (AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() + "") : "");

        RxNetClient.getInstance().request(UriProvider.lastBatchUserDrawRecord(), params, new RxNetClient.ResponseCallback<ServiceResult<List<GiftNoticeInfo>>>() {

            @Override
            public void onError(Exception e) {
                if (!isAdded() || mTvFetchGiftNote == null) {
                    return;
                }
                mTvFetchGiftNote.setText(getString(R.string.prize_claw_tips));
                mTvFetchGiftNote.setSelected(true);
            }

            @Override
            public void onResponse(ServiceResult<List<GiftNoticeInfo>> response) {
                if (!isAdded() || mTvFetchGiftNote == null) {
                    return;
                }
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<GiftNoticeInfo> list = response.getData();
                    int nSize = Math.min(list.size(), 20);
                    String fetchGift = "";
                    for (int i = 0; i < nSize; i++) {
                        fetchGift += "    "
                                + getString(R.string.prize_claw_fetch01) + " "
                                + list.get(i).getName() + " "
                                + getString(R.string.prize_claw_fetch) + " "
                                + list.get(i).getGiftName();
                    }
                    mTvFetchGiftNote.setText(fetchGift);
                    mTvFetchGiftNote.setSelected(true);
                } else {
                    mTvFetchGiftNote.setText(getString(R.string.prize_claw_tips));
                    mTvFetchGiftNote.setSelected(true);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceManager.addClient(this);
    }

    /**
     * Releases the ButterKnife bindings and stops the animation view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        SvgaPlayerHelper.stopSvga(svgNomal);
    }

    /**
     * Takes no arguments; the caller sets drawType on the returned instance.
     */
    private static PrizeClawDialog createInstance() {
        return new PrizeClawDialog();
    }

    public static PrizeClawDialog newInstance() {
        return createInstance();
    }

    /**
     * Adds the dialog under the given tag to the back stack and returns the result of manager.commit().
     */
    @Override
    public int show(FragmentTransaction manager, String tag) {
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
        manager.setTransition(4097);
        manager.add(this, tag).addToBackStack(null);
        return manager.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a giftId to position map over the gift list of types 2 and 3, where a repeated id
     * keeps its last position. Each won gift found in the map adds its count to that entry's purse
     * count, and it is announced with sendLotteryMeg when its gold price reaches the configured
     * minimum and the count is positive. For example, list [id 7, id 9] and a won id 9 with count
     * 3 gives index 1 and adds 3 to its purse. If any won gift has type 3, the gift list is
     * requested again after the loop.
     */
    private void sendEggGifts(List<EggGiftInfo> giftArray) {
        if (CollectionUtils.isEmpty(giftArray)) {
            return;
        }

        List<GiftInfo> list = ServiceManager.getService(IGiftService.class).getGiftInfosByType2And3();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        SparseIntArray giftIdMap = new SparseIntArray();
        for (int i = 0; i < list.size(); i++) {
            GiftInfo giftInfo = list.get(i);
            if (giftInfo != null) {
                giftIdMap.put(giftInfo.getGiftId(), i);
            }
        }

        boolean notify = false;
        EggGiftInfo eggGiftInfo;
        GiftInfo giftInfo;
        for (int i = 0; i < giftArray.size(); i++) {
            eggGiftInfo = giftArray.get(i);
            // -1 表示该礼物不在列表中
            int index = giftIdMap.get(eggGiftInfo.getGiftId(), -1);
            if (eggGiftInfo.getGiftType() == 3) {
                notify = true;
            }

            if (index >= 0) {
                giftInfo = list.get(index);
                // 520 is used only when config data is null; otherwise the key is read for the
                // current mode.
                int minPrice = 520;
                SafeJson configData = ServiceManager.getService(VersionsService.class).getConfigData();
                if (configData != null) {
                    minPrice = drawType == 1 ? configData.getIntOrMinusOne("giftDrawServerGiftSend") : configData.getIntOrMinusOne("giftDrawGrandServerGiftSend");
                }
                if (giftInfo.getGoldPrice() >= minPrice
                           && eggGiftInfo.getGiftNum() > 0) {
                    ServiceManager.getService(IGiftService.class).sendLotteryMeg(giftInfo, eggGiftInfo.getGiftNum());
                }
                giftInfo.setUserGiftPurseNum(giftInfo.getUserGiftPurseNum() + eggGiftInfo.getGiftNum());
            }
        }

        if (notify) {
            ServiceManager.getService(IGiftService.class).requestGiftInfos();
        }
    }

    /**
     * With the result panel open, the draw is sent at once and no animation plays. A cached
     * animation is decoded and played once with the static image hidden, and its end calls
     * onSvgaFinished. An uncached one is preloaded for later and the draw is sent without
     * animation. A decode error also falls through to onSvgaFinished.
     */
    private void startSvgaLottery() {

        if (clGiftResult.getVisibility() == View.VISIBLE) {
            lotteryBoxService.lotteryRequest(lotteryType, drawType, lotteryCallback);
            return;
        }

        if (svgNomal == null) {
            onSvgaFinished();
            return;
        }
        LogUtil.debug("PoundEggDialog", ": svgaDoLottery");
        String url = drawType == 1 ? "https://media.example/demo_" +
                "gift_machine.svga" : "https://media.example/demo_gold_machine.svga";
        if (SvgaPlayerHelper.getInstance(getContext()).isCached(url)) {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            try {
                URL urlL = new URL(url);
                parser.decodeFromURL(urlL, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        if (svgNomal != null && ivNomal != null) {
                            svgNomal.setImageDrawable(drawable);
                            svgNomal.setLoops(1);
                            svgNomal.setVisibility(View.VISIBLE);
                            ivNomal.setVisibility(View.INVISIBLE);
                            svgNomal.startAnimation();
                            svgNomal.setCallback(new SVGACallback() {
                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int frame, double percentage) {

                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    onSvgaFinished();
                                }
                            });
                        } else {

                            onSvgaFinished();
                        }
                    }

                    @Override
                    public void onError() {
                        onSvgaFinished();
                    }
                }, null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // 未缓存，进行预加载
            SvgaPlayerHelper.getInstance(getContext()).preloadSvga(url);
            onSvgaFinished();
        }

    }

    /**
     * Exit point of the animation paths: it restores the static image and then sends the draw
     * request.
     */
    public void onSvgaFinished() {
        if (svgNomal != null) {
            SvgaPlayerHelper.stopSvga(svgNomal);
            svgNomal.setVisibility(View.GONE);
        }
        if (ivNomal != null) {
            ivNomal.setVisibility(View.VISIBLE);
        }
        lotteryBoxService.lotteryRequest(lotteryType, drawType, lotteryCallback);
    }

    /**
     * 用户余额获取
     */
    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onGetWalletInfo(WalletInfo info) {
        if (info == null) {
            return;
        }
        walletGoldNum = info.getGoldNum();
        LogUtil.debug("PoundEggDialog", ":walletInfo== " + walletGoldNum);
        tvGameNum.setText(getResources().getString(R.string.remain_coin) + NumberFormatUtils.formatIntegerNumber(walletGoldNum));
    }

    /**
     * Asks the pay service for a fresh wallet, whose result arrives through onGetWalletInfo, and
     * in the meantime shows the cached wallet if there is one so the label is not empty on open.
     */
    private void refreshWalletInfo() {
        ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
        WalletInfo walletInfo = ServiceManager.getService(IPayService.class).getCurrentWalletInfo();
        if (walletInfo != null) {
            walletGoldNum = walletInfo.getGoldNum();
            LogUtil.debug("PoundEggDialog", ":walletInfo== " + walletGoldNum);
            tvGameNum.setText(getResources().getString(R.string.remain_coin) + NumberFormatUtils.formatIntegerNumber(walletGoldNum));
        }
    }
}
