/*
 * Runs a bottom-anchored fruit betting game over eight cells: an init request loads rates, past
 * results, the current round and the user's bets, and then IM pushes and a one-second countdown
 * move each round through betting, spinning and result display. The IM listener, the countdown
 * tick and the network callbacks all share status, countdown, recordId, pendingRecord and
 * activeIndex. updateRecord is where a round record enters that state and where the phase is
 * chosen. Near the end of betting, the winner comes either from a result push or, if none has
 * come, from queryBetResult; when the countdown reaches zero, the held record goes back through
 * updateRecord, which spins a marker around the ring, and the end of the animation calls
 * showResult. Bets go to the server one fruit at a time and the server's reply repaints the marks,
 * while the wallet balance arrives through a core-event callback.
 */
package com.galderia.su.room.game.fruitDish;

import android.animation.Animator;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.utils.PAGUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanGameInfo;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.manager.SocketNetEaseManager;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.user.VersionsService;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.model.FruitBean;
import com.galderia.su.room.model.FruitBet;
import com.galderia.su.room.model.FruitBetRecord;
import com.galderia.su.room.model.FruitBetResult;
import com.galderia.su.room.model.FruitData;
import com.galderia.su.room.model.FruitRecord;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.ShareDataStore;

import app.widget.DialogManager;
import app.binding.FruitDishBinding;
import utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.libpag.PAGFile;

public class FruitDishDialog extends BaseDialogFragment {

    /**
     * Log tag; getClass gives the runtime class, so a subclass logs under its own name.
     */
    private final String tag = getClass().getSimpleName();

    private FruitDishBinding binding;
    /**
     * Init response. Its product list order is assumed to match product ids 1..8, because the
     * views are indexed by id minus one while bets and results read the list by the same index.
     */
    private FruitData fruitData;
    /**
     * Created only when the init result list is non-empty; showResult skips the history update
     * while this is null.
     */
    private ResultFruitAdapter resultAdapter;
    private DialogManager dialogManager;
    private MediaPlayer mediaPlayer;

    /**
     * Parallel lists filled in initViews: position i holds the cell, the bet mark and the amount
     * label of product id i+1.
     */
    private ArrayList<View> fruitViews, betMarkViews;
    private ArrayList<TextView> betLabels;
    /**
     * The single one-second ticker; startCountdown will not start a second one while this is live,
     * and onDestroyView disposes it.
     */
    private Disposable countdownTimer;
    /**
     * Result record for the current round, held until the betting countdown reaches zero; set by
     * handleCurrentRecord and cleared when a 901 push opens a new round.
     */
    private FruitRecord pendingRecord;

    /**
     * Gold bet per cell, indexed by product id minus one; filled from the server's choose records
     * and zeroed by clearBetViews.
     */
    private long[] betAmounts;
    /**
     * The four chip values; defaults are 1, 10, 100 and 1000 unless the config string overrides
     * them.
     */
    private long[] inputOptions;
    /**
     * Gold sent with each bet; starts at the first chip and changes in onTigerSelect.
     */
    private long selectedGold = 0;
    /**
     * How many different fruits may carry a bet in one round; -1 until init data arrives, which
     * makes onBetClick reject every tap.
     */
    private int maxBet = -1;
    /**
     * Number of fruits carrying a bet, taken from the size of the server's choose list.
     */
    private int betCount = 0;
    private long todayWinGold;

    /**
     * Persisted as fruitVoiceSwitch, where "0" means muted and any other value, including the
     * default "1", means sound on.
     */
    private boolean voiceMuted = false;

    /**
     * 0 means ready for a result, -1 means a result query is in flight or has failed, and 1..8 is
     * the winning product id while it is spun and shown.
     */
    private int activeIndex = 0;
    /**
     * Id of the round in progress; bets and result queries are skipped while it is null, and
     * result records for other ids are dropped.
     */
    private String recordId;
    /**
     * Server create time of the current round in milliseconds; showResult uses it to size the
     * result display.
     */
    private long roundStartTime;

    /**
     * Read and written from the IM listener, the ticker and the network callbacks.
     */
    private volatile int status = 0; // 0:空闲，1开盘， 2动画 3结果
    /**
     * Seconds left in the current phase; the ticker lowers it, and updateRecord and showResult
     * overwrite it.
     */
    private volatile int countdown = 0;

    /**
     * Handles game pushes with first code 90 while the dialog is attached: 901 opens a new round,
     * dropping any held result and passing the record to updateRecord, and 902 carries a round
     * result that is held until betting ends.
     */
    private SocketNetEaseManager.OnImMsgListener imListener = new SocketNetEaseManager.OnImMsgListener() {
        @Override
        public void onImMsg(int first, String json, IMCustomAttachment attach) {
            JSONObject obj = JSON.parseObject(json);
            int type = obj.getInteger("second");
            if (first == 90 && isAdded()) {
                FruitRecord bean = JSON.toJavaObject(obj.getJSONObject("data"), FruitRecord.class);
                if (bean == null) {
                    return;
                }
                if (type == 901) {
                    // Status and round id are set before updateRecord, so a later 902 result for
                    // this round still matches even if updateRecord ignores the record as clock
                    // skew.
                    status = bean.getFruitStatus();
                    recordId = bean.getFruitRecordId();
                    clearCurrentRecord();
                    updateRecord(bean);
                } else if (type == 902) {
                    handleCurrentRecord(bean);
                }
            }
        }
    };

    public static FruitDishDialog newInstance() {
        return new FruitDishDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for core events so the wallet reply reaches onGetWalletInfo; onDismiss
        // unregisters.
        ServiceManager.addClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Styles the dialog window as transparent, full width, content height and docked at the
        // bottom. The binding is inflated against the window's content view for layout params but
        // is not attached to it.
        Window window = getDialog().getWindow();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fruit_party,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        setCancelable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Views and chip values are set up before data loads, because bindFruitData and the wallet
        // callback write into these views.
        initViews();
        loadFruitData();
        refreshWallet();
        observeDismissEvent();
        return binding.getRoot();
    }

    /**
     * Applies a successful bet reply: the server's full choose list repaints the bet marks and
     * amounts, and the reply's gold balance replaces the displayed wallet.
     */
    private void restoreBetRecord(FruitBetRecord betRecord, int animationIndex, boolean isSelect) {
        restoreBets(betRecord.getChooseRecord());
        binding.textG1.setText(NumberFormatUtils.formatIntegerNumber(betRecord.getGoldBalance()));
    }

    /**
     * Hides the spin marker, restores full opacity on the cells, sets activeIndex back to 0, and
     * clears every bet mark, amount and the bet count.
     */
    private void resetBetting() {
        setBetMode(false);
        clearBetViews();
    }

    private void clearCurrentRecord() {
        pendingRecord = null;
    }

    /**
     * Skips when there is no winning index; otherwise it measures three cells on screen and builds
     * the ring path for animateMovement.
     */
    private void prepareMovePath() {
        if (this.activeIndex <= 0) {
            return;
        }
        int[] firstCell = new int[2];
        int[] secondCell = new int[2];
        int[] lastCell = new int[2];
        binding.layoutY.getLocationInWindow(firstCell);
        binding.layoutZ.getLocationInWindow(secondCell);
        binding.layoutM0.getLocationInWindow(lastCell);
        // gapX is the horizontal gap between the first two cells and gapY is the vertical gap from the
        // first cell to the last one. Both come from live window positions, so layout must be
        // finished before this runs.
        float gapX = secondCell[0] - firstCell[0];
        float gapY = lastCell[1] - firstCell[1];
        // Row r is the marker's offset at ring step r+1, repeated for its 5 keyframes. With yOffsets
        // the steps trace a loop: step 1 at (gapX, 0), step 3 at (2*gapX, gapY), step 6 at (0, 2*gapY),
        // step 8 back at (0, 0).
        float[][] xOffsets = {
                { gapX, gapX, gapX, gapX, gapX },
                { gapX * 2, gapX * 2, gapX * 2, gapX * 2, gapX * 2 },
                { gapX * 2, gapX * 2, gapX * 2, gapX * 2, gapX * 2 },
                { gapX * 2, gapX * 2, gapX * 2, gapX * 2, gapX * 2 },
                { gapX, gapX, gapX, gapX, gapX },
                { 0, 0, 0, 0, 0 },
                { 0, 0, 0, 0, 0 },
                { 0, 0, 0, 0, 0 }
        };
        float[][] yOffsets = {
                { 0, 0, 0, 0, 0 },
                { 0, 0, 0, 0, 0 },
                { gapY, gapY, gapY, gapY, gapY },
                { gapY * 2, gapY * 2, gapY * 2, gapY * 2, gapY * 2 },
                { gapY * 2, gapY * 2, gapY * 2, gapY * 2, gapY * 2 },
                { gapY * 2, gapY * 2, gapY * 2, gapY * 2, gapY * 2 },
                { gapY, gapY, gapY, gapY, gapY },
                { 0, 0, 0, 0, 0 }
        };
        animateMovement(xOffsets, yOffsets);
    }

    private void initViews() {
        binding.setFruitDishData(new ClickHandler());
        // In right-to-left layouts the gold icon goes at the start and a mirrored arrow at the
        // end. setCompoundDrawablesRelative uses bounds as given, so the bounds are set to
        // intrinsic size first, or the icons would not show.
        if (LanguageUtils.isRtlLanguage()) {
            Drawable goldIcon = ContextCompat.getDrawable(binding.textG1.getContext(), R.mipmap.ic_gold_small);
            Drawable arrowIcon = ContextCompat.getDrawable(binding.textG1.getContext(),
                    R.mipmap.ic_arrow_right_green);
            // 翻转图片
            DrawableCompat.setAutoMirrored(arrowIcon, true);
            goldIcon.setBounds(0, 0, goldIcon.getIntrinsicWidth(), goldIcon.getIntrinsicHeight());
            arrowIcon.setBounds(0, 0, arrowIcon.getIntrinsicWidth(), arrowIcon.getIntrinsicHeight());
            binding.textG1.setCompoundDrawablesRelative(goldIcon, null, arrowIcon, null);
        }
        // Both digit displays use the bundled number font.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "font_machine_num.ttf");
        binding.textI1.setTypeface(typeface);
        binding.textJ1.setTypeface(typeface);
        binding.textJ1.setText("88");
        // Loads the bundled PAG animation and plays it in customImageC0.
        PAGFile pagFile = PAGFile.Load(binding.customImageC0.getContext().getAssets(), "fruit_party_run.pag");
        PAGUtil.Companion.getInstance().playImagePag(pagFile, binding.customImageC0, 0, null, false);

        // The three lists must keep the same order, because index i in each refers to the same
        // cell.
        fruitViews = new ArrayList<>(8);
        fruitViews.add(binding.layoutY);
        fruitViews.add(binding.layoutZ);
        fruitViews.add(binding.layoutH0);
        fruitViews.add(binding.layoutI0);
        fruitViews.add(binding.layoutJ0);
        fruitViews.add(binding.layoutK0);
        fruitViews.add(binding.layoutL0);
        fruitViews.add(binding.layoutM0);

        betMarkViews = new ArrayList<>(8);
        betMarkViews.add(binding.layoutM1);
        betMarkViews.add(binding.layoutN1);
        betMarkViews.add(binding.layoutO1);
        betMarkViews.add(binding.layoutP1);
        betMarkViews.add(binding.layoutQ1);
        betMarkViews.add(binding.layoutR1);
        betMarkViews.add(binding.layoutS1);
        betMarkViews.add(binding.layoutT1);

        betLabels = new ArrayList<>(8);
        betLabels.add(binding.textQ0);
        betLabels.add(binding.textS0);
        betLabels.add(binding.textU0);
        betLabels.add(binding.textW0);
        betLabels.add(binding.textY0);
        betLabels.add(binding.textA1);
        betLabels.add(binding.textC1);
        betLabels.add(binding.textE1);

        betAmounts = new long[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        inputOptions = new long[] { 1, 10, 100, 1000 };

        voiceMuted = ShareDataStore.getShareStore()
                .decodeString("fruitVoiceSwitch", "1")
                .equals("0");

        if (voiceMuted) {
            binding.imageQ0.setImageResource(R.mipmap.icon_voice_off_yellow_bg);
        } else {
            binding.imageQ0.setImageResource(R.mipmap.icon_voice_on_yellow_bg);
        }

        // A non-empty config list replaces chip values by position: "5,50" yields 5, 50, 100 and
        // 1000.
        String goldsString = ServiceManager.getService(VersionsService.class)
                .getConfigData().getStringOrEmpty("fruitInputGolds");
        if (goldsString != null && !goldsString.equals("")) {
            String[] goldArray = goldsString.split(",");
            for (int i = 0; i < goldArray.length; i++) {
                this.inputOptions[i] = Long.parseLong(goldArray[i]);
            }
        }

        // The chip labels show the final values, and the first chip becomes the starting stake to
        // match the default selection.
        binding.textC.setText("" + this.inputOptions[0]);
        binding.textD.setText("" + this.inputOptions[1]);
        binding.textE.setText("" + this.inputOptions[2]);
        binding.textF.setText("" + this.inputOptions[3]);
        selectedGold = inputOptions[0];
    }

    @SuppressLint("DefaultLocale")
    private void bindFruitData() {
        // Nothing is bound until init data exists.
        if (fruitData == null) {
            return;
        }
        // 下注时间
        binding.textI1.setText("00");
        // maxBet becomes known here, which unlocks bet taps.
        this.maxBet = this.fruitData.getInputNum();
        // 结果列表
        List<FruitRecord> resultList = this.fruitData.getResultList();
        // The history adapter is created only for a non-empty list, so an empty history leaves
        // showResult with nothing to prepend to.
        if (!CollectionUtils.isEmpty(resultList)) {
            this.resultAdapter = new ResultFruitAdapter(R.layout.adapter_fruit_result_list_item, resultList);
            binding.recyclerJ0.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.recyclerJ0.setAdapter(resultAdapter);
        }

        // 8个水果信息
        List<FruitBean> fruitList = this.fruitData.getProdList();
        // Needs at least eight products; with fewer, all eight cells are skipped. Each cell gets
        // its image and a rate text formatted with times_x.
        if (!CollectionUtils.isEmpty(fruitList) && fruitList.size() >= 8) {
            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(0).getFruitImg(),
                    binding.imageG);
            binding.textP0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(0).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(1).getFruitImg(),
                    binding.imageH);
            binding.textR0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(1).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(2).getFruitImg(),
                    binding.imageI);
            binding.textT0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(2).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(3).getFruitImg(),
                    binding.imageJ);
            binding.textV0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(3).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(4).getFruitImg(),
                    binding.imageK);
            binding.textX0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(4).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(5).getFruitImg(),
                    binding.imageL);
            binding.textZ0.setText(String.format(getString(R.string.times_x),
                    fruitList.get(5).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(6).getFruitImg(),
                    binding.imageM);
            binding.textB1.setText(String.format(getString(R.string.times_x),
                    fruitList.get(6).getFruitRate()));

            AvatarLoader.loadNoAnimation(getContext(), fruitList.get(7).getFruitImg(),
                    binding.imageN);
            binding.textD1.setText(String.format(getString(R.string.times_x),
                    fruitList.get(7).getFruitRate()));
        }

        todayWinGold = this.fruitData.getTodayWinGold();
        binding.textL1.setText(String.valueOf(todayWinGold));

        // The current round goes through updateRecord first, which clears bets when betting is
        // open. The user's recorded bets are painted afterwards so they survive that clear.
        FruitRecord currentRecord = this.fruitData.getCurrentRecord();
        updateRecord(currentRecord);
        restoreBets(this.fruitData.getChooseRecord());
    }

    /**
     * Dismisses when a CLICK_GAME event arrives while this fragment's lifecycle is active;
     * dismissAllowingStateLoss lets that happen even after state has been saved.
     */
    private void observeDismissEvent() {
        LiveEventBus.get().with("CLICK_GAME", BeanGameInfo.class)
                .observe(this, new Observer<BeanGameInfo>() {
                    @Override
                    public void onChanged(BeanGameInfo beanGameInfo) {
                        // 切换游戏，销毁对话框
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Shows a progress dialog, requests init data and binds it on success. A failure or empty data
     * leaves the board as it was, with a toast when the exception carries a message.
     */
    private void loadFruitData() {
        getDialogManager().showProgressDialog(getActivity(),
                getString(R.string.loading_toast_02));
        FruitDishManager.Companion.getInstance().fetchInit(new RxNetClient.ResponseCallback<ServiceResult<FruitData>>() {
            @Override
            public void onResponse(ServiceResult<FruitData> result) {
                getDialogManager().dismissDialog();
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        fruitData = result.getData();
                        bindFruitData();
                    }
                }
            }

            @Override
            public void onError(Exception error) {
                getDialogManager().dismissDialog();
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showToast(error.getMessage());
                }
                LogUtil.debug(tag, "initLoad error msg=" + error.getMessage());
            }
        });
    }

    /**
     * Click targets for the data-bound layout, which decides which method and argument each view
     * uses.
     */
    public class ClickHandler {
        public void onNoop() {

        }

        public void close() {
            dismiss();
        }

        /**
         * Ids 1..8 map to cells 0..7. During betting with maxBet loaded, an empty cell takes a bet
         * only below the limit, a cell already holding gold takes another bet, and a full quota
         * shows the limit. For example, with maxBet 6 and six fruits bet, tapping a seventh empty
         * cell shows the limit toast. Outside betting, the tap toasts and may reload init data.
         */
        public void onBetClick(int id, View v) {
            if (id >= 1 && id <= 8) {
                if (status == 1 && maxBet >= 0) {
                    // 正常点击
                    if (betAmounts[id - 1] == 0 && betCount < maxBet) {
                        placeBet(id - 1, true);
                    } else if (betAmounts[id - 1] > 0) {
                        placeBet(id - 1, false);
                    } else if (betCount >= maxBet) {
                        ToastUtil.showToast(
                                String.format(getString(R.string.just_can_six),
                                        maxBet));
                    } else {
                        ToastUtil.showToast(getString(R.string.current_not_sel));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.current_not_sel));
                    checkBetState();
                }
            }
        }

        /**
         * Opens the shared rule dialog on its Rank page as a child fragment.
         */
        public void onRankClick() {
            FruitDishRuleDialog dialog = FruitDishRuleDialog.newInstance("Rank");
            dialog.showDialog(getChildFragmentManager());
        }

        /**
         * Selects chip i (1..4): it highlights that chip's background, radio and tick and sets
         * selectedGold to inputOptions[i-1]; any other value does nothing.
         */
        public void onTigerSelect(int i) {
            if (i >= 1 && i <= 4) {
                binding.layoutX0.setBackgroundResource(
                        i == 1 ? R.mipmap.icon_tiger_num_sel : R.mipmap.icon_tiger_num_unsel);
                binding.layoutY0.setBackgroundResource(
                        i == 2 ? R.mipmap.icon_tiger_num_sel : R.mipmap.icon_tiger_num_unsel);
                binding.layoutZ0.setBackgroundResource(
                        i == 3 ? R.mipmap.icon_tiger_num_sel : R.mipmap.icon_tiger_num_unsel);
                binding.layoutA0.setBackgroundResource(
                        i == 4 ? R.mipmap.icon_tiger_num_sel : R.mipmap.icon_tiger_num_unsel);
                binding.radioE0.setChecked(i == 1);
                binding.radioF0.setChecked(i == 2);
                binding.radioG0.setChecked(i == 3);
                binding.radioH0.setChecked(i == 4);
                binding.imageR0.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                binding.imageS0.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
                binding.imageT0.setVisibility(i == 3 ? View.VISIBLE : View.GONE);
                binding.imageU0.setVisibility(i == 4 ? View.VISIBLE : View.GONE);
                selectedGold = inputOptions[i - 1];
            }
        }

        /**
         * Opens the shared rule dialog on its Result page.
         */
        public void onResultClick() {
            FruitDishRuleDialog dialog = FruitDishRuleDialog.newInstance("Result");
            dialog.showDialog(getChildFragmentManager());
        }

        /**
         * Opens the shared rule dialog on its Rule page.
         */
        public void onRuleClick() {
            FruitDishRuleDialog dialog = FruitDishRuleDialog.newInstance("Rule");
            dialog.showDialog(getChildFragmentManager());
        }

        /**
         * Opens the wallet screen.
         */
        public void onHelpClick() {
            ActivityNavigator.openWallet(requireContext());
        }

        /**
         * Flips mute, releases any playing sound when muting, and stores the choice so the next
         * dialog opens with it.
         */
        public void onVoiceToggle() {
            voiceMuted = voiceMuted ? false : true;
            if (voiceMuted) {
                binding.imageQ0.setImageResource(R.mipmap.icon_voice_off_yellow_bg);
                releaseMusic();
            } else {
                binding.imageQ0.setImageResource(R.mipmap.icon_voice_on_yellow_bg);
            }
            ShareDataStore.getShareStore()
                    .encode("fruitVoiceSwitch",
                            voiceMuted ? "0" : "1");
        }
    }

    /**
     * Used when no result push has arrived: it fetches the round result for recordId, copies it
     * into a FruitRecord and passes it to handleCurrentRecord, which holds it until betting ends.
     */
    private void queryBetResult() {
        // 查询结果
        if (isAdded() && recordId != null) {
            FruitDishManager.Companion.getInstance().fetchResult(recordId, new RxNetClient.ResponseCallback<ServiceResult<FruitBetResult>>() {

                @Override
                public void onError(Exception error) {
                    // activeIndex stays -1 on failure, so the ticker does not retry this query
                    // unless a matching push or a new round resets it.
                    activeIndex = -1;
                    if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        ToastUtil.showToast(error.getMessage());
                    }
                }

                @Override
                public void onResponse(ServiceResult<FruitBetResult> serviceResult) {
                    if (serviceResult.isSuccess() && serviceResult.getData() != null) {
                        FruitBetResult result = serviceResult.getData();
                        FruitRecord fruitRecord = new FruitRecord();
                        fruitRecord.setFruitStatus(result.getFruitStatus());
                        fruitRecord.setFruitProdId(result.getFruitProdId());
                        fruitRecord.setFruitImg(result.getFruitImg());
                        fruitRecord.setFruitInputGold(result.getFruitInputGold());
                        fruitRecord.setFruitOutputGold(result.getFruitOutputGold());
                        fruitRecord.setFruitRecordId(result.getFruitRecordId());
                        fruitRecord.setCreateTime(result.getCreateTime());
                        // Phase timings are copied from the init record, since updateRecord needs
                        // betTime and animationTime to size the spin countdown; without an init
                        // record they are left unset.
                        FruitRecord initRecord = fruitData.getCurrentRecord();
                        if (initRecord != null) {
                            fruitRecord.setUpdateTime(initRecord.getUpdateTime());
                            fruitRecord.setBetTime(initRecord.getBetTime());
                            fruitRecord.setAnimationTime(initRecord.getAnimationTime());
                            fruitRecord.setResultShowTime(initRecord.getResultShowTime());
                        }
                        handleCurrentRecord(fruitRecord);
                    } else {
                        activeIndex = -1;
                        if (!TextUtils.isEmpty(serviceResult.getMessage())) {
                            ToastUtil.showToast(serviceResult.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends one bet of selectedGold on the product at index for the current round. Nothing is sent
     * before init data and a round id exist, or when the product list is empty; isAdd is true for
     * a first bet on an empty cell.
     */
    private void placeBet(final int index, boolean isAdd) {
        if (isAdded() && fruitData != null && recordId != null) {
            List<FruitBean> beans = fruitData.getProdList();
            if (CollectionUtils.isEmpty(beans)) {
                return;
            }

            FruitDishManager.Companion.getInstance().placeBet(beans.get(index).getFruitProdId(), recordId, selectedGold, new RxNetClient.ResponseCallback<ServiceResult<FruitBetRecord>>() {
                @Override
                public void onError(Exception error) {
                    LogUtil.debug(tag, "selBet error msg=" + error.getMessage());
                    if (isAdd) {
                        betCount--;
                    }
                    if (!TextUtils.isEmpty(error.getMessage())) {
                        ToastUtil.showToast(error.getMessage());
                    }
                }

                @Override
                public void onResponse(ServiceResult<FruitBetRecord> serviceResult) {
                    if (serviceResult.isSuccess()) {
                        // On success, the server's view of all bets replaces the local marks,
                        // amounts and betCount.
                        restoreBetRecord(serviceResult.getData(), index, isAdd);
                    } else {
                        ToastUtil.showToast(serviceResult.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Plays a raw sound unless the dialog is detached or muted. The first call creates the player
     * and sets its volume from the system music volume; later calls reuse that player by resetting
     * it and loading the new resource.
     */
    private void playSound(int soundResourceId) {
        if (!isAdded()) {
            return;
        }
        if (voiceMuted) {
            return;
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), soundResourceId);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float volume = 1; // 默认最大音量

                // 根据当前系统音量动态调整音量
                if (currentVolume > 0.3 * maxVolume) {
                    volume = 0.2f; // 设置较小的音量 20%
                } else if (currentVolume > 0.09 * maxVolume) {
                    volume = 0.8f; // 设置中等的音量 80%
                }
                mediaPlayer.setVolume(volume, volume);
            }
            mediaPlayer.start();
        } else {
            // openRawResourceFd returns null for a compressed resource, and then nothing plays.
            AssetFileDescriptor afd = getContext().getResources().openRawResourceFd(soundResourceId);
            if (afd == null) {
                return;
            }

            try {
                // 回到空闲状态，才能重新设置音频源
                mediaPlayer.reset();
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .build();
                mediaPlayer.setAudioAttributes(attributes);
                mediaPlayer.setAudioSessionId(mediaPlayer.getAudioSessionId());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                afd.close();
                // prepare blocks until the source is ready; any error along the way is only
                // logged.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception exc) {
                LogUtil.debug(tag, "resultVoice exception=" + exc.getMessage());
            }
        }
    }

    /**
     * The field is nulled after release, so the next playSound builds a fresh player instead of
     * using a released one.
     */
    private void releaseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * Hides every bet mark and zeroes every amount and the bet count.
     */
    private void clearBetViews() {
        for (int i = 0; i < fruitViews.size(); i++) {
            betMarkViews.get(i).setVisibility(View.GONE);
            betAmounts[i] = 0;
        }
        betCount = 0;
    }

    /**
     * Reloads init data when the round label is empty and the timer reads 00.
     */
    private void checkBetState() {
        String count = binding.textH1.getText().toString();
        String second = binding.textI1.getText().toString();
        if (count.isEmpty() && "00".equals(second)) {
            loadFruitData();
        }
    }

    /**
     * Closes a progress dialog that is still showing and drops the manager so it is not kept past
     * the view.
     */
    private void releaseDialogManager() {
        if (dialogManager != null && dialogManager.isDialogShowing()) {
            dialogManager.dismissDialog();
        }
        dialogManager = null;
    }

    /**
     * Accepts a result only for the round in progress; a record with another or an empty id is
     * dropped. A -1 activeIndex from a failed query goes back to 0, so the ticker can start the
     * spin when betting ends.
     */
    private void handleCurrentRecord(FruitRecord bean) {
        String beanRecordId = bean.getFruitRecordId();
        if (recordId != null && !TextUtils.isEmpty(beanRecordId) && recordId.equals(beanRecordId)) {
            if (activeIndex < 0) {
                activeIndex = 0;
            }
            this.pendingRecord = bean;
        }
    }

    /**
     * Shows the round result for cell activeIndex-1 and moves status to 3, which makes the ticker
     * count down the result panel. The panel time is 50 seconds minus the round's age, capped by
     * resultShowTime: a round created 44 s ago gives 6 s, or 5 s if resultShowTime is 5.
     */
    private void showResult() {
        if (!isAdded()) {
            return;
        }
        if (this.fruitData == null) {
            return;
        }
        binding.textI1.setText("00");
        long duration = System.currentTimeMillis() - roundStartTime;
        duration = 50 - (int) (duration / 1000);
        if (this.fruitData.getCurrentRecord() != null) {
            duration = Math.min(duration, this.fruitData.getCurrentRecord().getResultShowTime());
        }
        // An index outside 0..7 leaves status unchanged and shows nothing.
        int beanIndex = activeIndex - 1;
        if (beanIndex < 0 || beanIndex > 7) {
            return;
        }
        this.status = 3;
        List<FruitBean> beans = fruitData.getProdList();
        if (CollectionUtils.isEmpty(beans)) {
            return;
        }
        FruitBean bean = beans.get(beanIndex);
        if (bean != null) {
            binding.layoutI0b.setVisibility(View.VISIBLE);
            AvatarLoader.loadNoAnimation(getContext(), bean.getFruitImg(), binding.imageB);
            binding.textM0.setText(duration + "s");
            countdown = (int) duration;
            // Winnings are the gold bet on the winning cell times its rate, so 100 gold at rate 5
            // gives 500. No bet gives 0, the losing sound and the losing text.
            long winGold = betAmounts[beanIndex] * bean.getFruitRate();
            if (winGold <= 0) {
                playSound(R.raw.fruit_dish_win_off);
                binding.textN0.setText(getString(R.string.sel_not_correct));
            } else {
                playSound(R.raw.fruit_dish_win);
                String golds = getString(R.string.sel_reward);
                // The highlight starts where %d sits in the format string, so no specifier before
                // it may change the text length. For "Win %d gold" and 500, the span covers
                // characters 4 to 7.
                int index = golds.indexOf("%d");
                SpannableString text = new SpannableString(
                        String.format(golds, winGold));
                text.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#fff2d06b")),
                        index, index + String.valueOf(winGold).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.textN0.setText(text);
                // The daily total is raised locally and the wallet is queried again, without
                // reloading init data.
                todayWinGold += winGold;
                binding.textL1.setText(String.valueOf(todayWinGold));
            }
            refreshWallet();
            // The new result goes to the front of the history list.
            if (resultAdapter != null) {
                FruitRecord record = new FruitRecord();
                record.setFruitImg(bean.getFruitImg());
                record.setFruitProdId(bean.getFruitProdId());
                resultAdapter.addData(0, record);
                resultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts the one-second ticker on the main thread if it is not already running; the first tick
     * fires at once. Each tick lowers countdown by one and then acts on status.
     */
    private void startCountdown() {
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            return;
        }

        try {
            countdownTimer = io.reactivex.Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            int countdownTime = countdown;
                            countdownTime--;

                            // In the result phase the ticks drive the result panel. At zero the
                            // panel closes and the betting state resets, which also sets
                            // activeIndex back to 0.
                            if (status == 3) {
                                binding.textM0.setText(countdownTime + "s");
                                if (countdownTime <= 0) {
                                    binding.layoutI0b.setVisibility(View.GONE);
                                    resetBetting();
                                }
                            } else {
                                showCountdownText(countdownTime);
                            }

                            countdown = countdownTime;

                            // Betting phase: starting from 3, the ticks give 2, then 1, which
                            // fetches the result if none is held, then 0, which starts the spin if
                            // the result is held. A late result still starts the spin on a later
                            // tick, because countdown keeps falling below zero.
                            if (status == 1) {
                                // 下注阶段
                                if (countdown <= 1 && activeIndex == 0 && pendingRecord == null) {
                                    activeIndex = -1;
                                    queryBetResult();
                                }
                                if (countdown <= 0 && pendingRecord != null) {
                                    // updateRecord then overwrites status with the record's own
                                    // status, and for status 2 with activeIndex 0 it starts the
                                    // spin.
                                    status = 2;
                                    updateRecord(pendingRecord);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.debug(tag, "timeCul exception=" + e.getMessage());
        }
    }

    /**
     * Formats the main timer as two digits: 0 or less shows 00, 7 shows 07 and 25 shows 25.
     */
    private void showCountdownText(int countdownTime) {
        String timeText;
        if (countdownTime <= 0) {
            timeText = "00";
        } else if (countdownTime <= 9) {
            timeText = "0" + countdownTime;
        } else {
            timeText = String.valueOf(countdownTime);
        }
        binding.textI1.setText(timeText);
    }

    /**
     * Paints the bet mark, dims the cell to 0.6 and fills the amount for each choose record whose
     * product id is 1..8. betCount takes the list size, and an empty list changes nothing.
     */
    private void restoreBets(List<FruitBet> chooseRecords) {
        if (CollectionUtils.isEmpty(chooseRecords)) {
            return;
        }
        betCount = chooseRecords.size();
        for (int i = 0; i < chooseRecords.size(); i++) {
            int currentIndex = chooseRecords.get(i).getFruitProdId() - 1;
            long amount = chooseRecords.get(i).getFruitInputGold();
            if (currentIndex >= 0 && currentIndex <= 7) {
                betMarkViews.get(currentIndex).setVisibility(View.VISIBLE);
                fruitViews.get(currentIndex).setAlpha(0.6f);
                betAmounts[currentIndex] = amount;
                betLabels.get(currentIndex).setText(String.valueOf(amount));
            }
        }
    }

    /**
     * Applies a round record from init, a 901 push or the held result. The round's age is counted
     * in whole seconds from its server create time, and a record more than five seconds in the
     * future is ignored as clock skew.
     */
    private synchronized void updateRecord(FruitRecord record) {
        if (record == null) {
            return;
        }
        int duration = (int) ((System.currentTimeMillis() - record.getCreateTime()) / 1000);
        // 服务器和客户端时间误差
        if (duration < -5) {
            return;
        }
        status = record.getFruitStatus();
        roundStartTime = record.getCreateTime();
        recordId = record.getFruitRecordId();
        // A record already in the result phase goes straight to showResult, with no countdown
        // restart here.
        if (status == 3) {
            // 出结果动画
            showResult();
            return;
        }
        int countdownTime = 0;
        // Betting: countdown is betTime minus age, never above betTime, so betTime 30 with age 12
        // gives 18, and age -3 gives 30.
        if (this.status == 1) {
            // 下注阶段
            binding.layoutI0b.setVisibility(View.GONE);
            resetBetting();
            binding.textH1.setText(String.format(
                    getString(R.string.round_today),
                    record.getTodayRoundNum()));
            countdownTime = record.getBetTime() - duration;
            countdownTime = Math.min(countdownTime, record.getBetTime());
        } else if (this.status == 2 && activeIndex == 0) {
            // 动画播放中
            countdownTime = record.getBetTime() + record.getAnimationTime() - duration;
            countdownTime = Math.min(countdownTime, record.getAnimationTime());
            activeIndex = record.getFruitProdId();
            prepareMovePath();
        }
        // Other cases fall through with a zero countdown; every non-result case starts the ticker
        // or keeps it running.
        showCountdownText(countdownTime);
        countdown = countdownTime;
        startCountdown();
    }

    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onGetWalletInfo(WalletInfo wallet) {
        if (wallet != null) {
            binding.textG1.setText(
                    NumberFormatUtils.formatIntegerNumber(wallet.getGoldNum()));
        }
    }

    /**
     * Requests the current user's wallet; the reply arrives later through onGetWalletInfo.
     */
    private void refreshWallet() {
        ServiceManager.getService(IPayService.class)
                .getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }

    @Override
    public void onDestroyView() {
        // Stops the ticker, the IM listener and the sound together with the view, since their
        // callbacks write into binding.
        releaseDialogManager();
        super.onDestroyView();
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
        SocketNetEaseManager.get().removeOnImMsgListener(imListener);
        releaseMusic();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Core-event registration ends with the dialog rather than with the view.
        ServiceManager.removeClient(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The IM listener is added on resume and removed in onDestroyView.
        SocketNetEaseManager.get().addOnImMsgListener(imListener);
    }

    /**
     * Creates the progress dialog manager lazily against the current activity.
     */
    private DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getActivity());
        }
        return dialogManager;
    }

    /**
     * true dims all cells to 0.6 and shows the spin marker; false restores full opacity, hides the
     * marker and resets activeIndex to 0.
     */
    private void setBetMode(boolean flag) {
        float alphaValue = 1;
        if (flag) {
            alphaValue = 0.6f;
            binding.imageD0.setVisibility(View.VISIBLE);
        } else {
            binding.imageD0.setVisibility(View.GONE);
            activeIndex = 0;
        }
        for (int i = 0; i < fruitViews.size(); i++) {
            fruitViews.get(i).setAlpha(alphaValue);
        }
    }

    /**
     * 1-based ring step where the next spin starts; after a spin it is set to the winning id.
     */
    private int animStep = 1;

    /**
     * Builds X and Y translation keyframes for the marker, five identical ones per ring step, so
     * it rests on a cell for four intervals and moves in the fifth. The count is ten laps of eight
     * steps plus activeIndex minus animStep, which puts the last keyframe on step activeIndex-1,
     * or step 8 when that is 0. For example, animStep 1 and activeIndex 3 give 410 keyframes, 82
     * steps, ending on step 2.
     */
    private void animateMovement(float[][] xOffsets, float[][] yOffsets) {
        playSound(R.raw.fruit_dish_effect);
        int length = (activeIndex - animStep) * 5 + 8 * 5 * 10;
        float[] xs = new float[length];
        float[] ys = new float[length];
        for (int i = 0; i < length; i++) {
            int k = i % 5;
            int index = animStep - 1;
            xs[i] = xOffsets[index][k];
            ys[i] = yOffsets[index][k];
            // After a step's fifth keyframe the step advances, wrapping from 8 to 1.
            if (k == 4) {
                if (animStep % 8 == 0) {
                    animStep = 1;
                } else {
                    animStep++;
                }
            }
        }
        // The next spin starts one step past this spin's last step.
        animStep = this.activeIndex;

        // 创建X轴和Y轴的位移动画
        ObjectAnimator moveX = ObjectAnimator.ofFloat(binding.imageD0, "translationX", xs);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(binding.imageD0, "translationY", ys);

        // 创建动画集合，并设置在X和Y轴方向上同时执行动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveX).with(moveY); // 同时执行X轴和Y轴的动画

        // 设置动画持续时间和插值器
        animatorSet.setDuration(10000); // 设置动画总持续时间
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器，使动画更加自然

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The marker appears and the cells dim as the spin starts.
                setBetMode(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束,正常完成
                showResult();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled spin resets the board and clears the bets without showing a result.
                setBetMode(false);
                clearBetViews();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复事件
            }
        });
        // 开始动画
        animatorSet.start();
    }
}
