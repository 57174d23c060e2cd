/*
 * Bottom-sheet dialog for sending a red packet in world mode or room mode. On view creation it
 * binds EventHandler to the layout, starts a countdown for the current room's pending packet,
 * fetches the amount and count config, and requests the wallet balance. The loaded config feeds
 * updateAmountViews, while roomMode and the two selected indices feed updateTheme. EventHandler
 * methods change the mode, the selection or the page and then redraw. sendRedPacket posts the
 * selected config entries, guarded by the sending flag, and onDestroyView tears down the timer,
 * the in-flight request and the event-client registration.
 */
package app.redpacket;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.pay.IPayService;
import com.torsabex.pay.IPayServiceClient;
import com.torsabex.pay.bean.WalletInfo;
import com.torsabex.redpacket.bean.RedenvelopeInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.game.redpack.record.RpRecordActivity;
import com.galderia.su.room.model.RedPackConfig;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.TaskToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.ApiRepository;
import app.device.CommonParams;
import app.widget.DialogManager;
import app.binding.AbstractHandlerBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RedPacketRoomDialog extends BaseDialogFragment {
    private final String TAG = "RedPacketRoomDialog";
    private AbstractHandlerBinding binding;
    /**
     * Countdown subscription created by startCountdown; onDestroyView disposes it.
     */
    private Disposable timer;
    /**
     * Captured in onSubscribe of the send call so that onDestroyView can cancel a send that is
     * still in flight.
     */
    private Disposable sendRequest;
    /**
     * True while a send request is in flight; sendRedPacket returns early while it is set, and
     * both send callbacks reset it.
     */
    private boolean sending = false;
    private DialogManager loadingDialog;

    private boolean roomMode = false;// false世界红包，true房间红包
    /**
     * Both indices are 0-based over the four options and line up with positions in goldViews,
     * numViews and the comma-separated config lists; they are kept when the mode switches.
     */
    private int numIndex = 0;// 点击数量
    private int moneyIndex = 0;// 点击金额
    /**
     * Null until loadConfig succeeds; sendRedPacket and updateAmountViews do nothing while it is
     * null.
     */
    private RedPackConfig config;
    /**
     * Four amount views and four count views built in initViews; index i pairs with entry i of the
     * config lists.
     */
    private ArrayList<TextView> goldViews;
    private ArrayList<TextView> numViews;

    /**
     * Shows a progress dialog, fetches the config on an IO thread and handles the result on the
     * main thread, dismissing the progress dialog on both outcomes. A successful, non-null result
     * is stored, and the option labels are filled in for the current mode.
     */
    private void loadConfig() {
        if (loadingDialog == null) loadingDialog = new DialogManager(getContext());
        loadingDialog.showProgressDialog(getContext(), getString(R.string.loading_toast_02));
        Map<String, String> params = CommonParams.getDefaultParams();
        ApiRepository.getInstance().getApi().getRedEnvelopeMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<RedPackConfig>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ServiceResult<RedPackConfig> json) {
                        if (loadingDialog != null) loadingDialog.dismissDialog();
                        // The full generic response type is captured with a Gson TypeToken because
                        // generics are erased at runtime; it is handed to decryptEnvelope before
                        // success and data are read.
                        Type type = new TypeToken<ServiceResult<RedPackConfig>>() {}.getType();
                        json.decryptEnvelope(type);
                        if (json.isSuccess() && json.getData() != null) {
                            config = json.getData();
                            updateAmountViews();
                        }
                    }

                    @Override
                    public void onError(final Throwable error) {
                        if (loadingDialog != null) loadingDialog.dismissDialog();
                        // Only a non-empty error message is shown to the user.
                        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                            ToastUtil.show(error.getMessage());
                        }

                        LogUtil.debug(TAG, "initLoad error msg=" + error.getMessage());
                    }
                });
    }

    /**
     * Opens the dialog on its home page in world mode, with the rule page and iconImage1 hidden.
     * The TextView lists must be built here, before updateTheme or updateAmountViews index into
     * them.
     */
    private void initViews() {
        binding.setPresenter(new EventHandler());

        binding.labelText11.setEnabled(true);
        binding.iconImage4.setVisibility(View.VISIBLE);
        binding.iconImage3.setVisibility(View.VISIBLE);
        binding.buttonLayout.setVisibility(View.GONE);
        binding.iconImage1.setVisibility(View.GONE);
        // In right-to-left layouts the back arrow is marked auto-mirrored so that it points the
        // other way.
        if (LanguageUtils.isRtlLanguage()) {
            Drawable drawable = ContextCompat.getDrawable(binding.iconImage3.getContext(), R.mipmap.ic_redpack_back);
            DrawableCompat.setAutoMirrored(drawable, true);
            binding.iconImage1.setImageDrawable(drawable);
        }

        goldViews = new ArrayList<>(4);
        goldViews.add(binding.labelText1);
        goldViews.add(binding.labelText2);
        goldViews.add(binding.labelText3);
        goldViews.add(binding.labelText4);

        numViews = new ArrayList<>(4);
        numViews.add(binding.labelText5);
        numViews.add(binding.labelText6);
        numViews.add(binding.labelText7);
        numViews.add(binding.labelText8);

        roomMode = false;
        updateTheme();
    }

    /**
     * Runs only when the current packet belongs to the room the user is in. It counts down to the
     * packet's receive start time with labelText11 grey and not clickable. On the last tick the
     * button turns orange, shows the send text and becomes clickable again. If the start time has
     * already passed, no timer runs and the button keeps the enabled state set in initViews.
     */
    private void startCountdown() {
        final RedenvelopeInfo data = RedPacketStateManager.getInstance().currentRedenvelope;
        boolean yes = RedPacketStateManager.getInstance().isCurrentRoomPacket(data);
        if (!yes) return;
        // Remaining milliseconds as whole seconds; for example, 4,500 ms gives 4.
        final int totalSeconds = (int) (data.getReceiveStartTime() - System.currentTimeMillis()) / 1000;
        if (totalSeconds > 0) {
            // interval emits 0, 1, 2, … starting immediately, and take(totalSeconds) stops after
            // totalSeconds ticks. For totalSeconds = 3, ticks 0 and 1 show 3s and 2s, and tick 2
            // (remaining 1) switches straight to the enabled send state.
            timer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(totalSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        final int remainingSeconds = (int) (totalSeconds - tick);
                        binding.labelText11.setText(String.format(getString(R.string.red_packet_sends_second), remainingSeconds + "s"));
                        binding.labelText11.setBackgroundResource(R.drawable.bg_858898_gradient_corner6_90);
                        binding.labelText11.setTextColor(Color.parseColor("#ff41424B"));
                        binding.labelText11.setClickable(false);
                        // This last tick overwrites the text that was just set, so "1s" is never
                        // left on screen.
                        if ((int) (totalSeconds - tick) == 1) {
                            binding.labelText11.setBackgroundResource(R.drawable.bg_ffa01d_gradient_corner6_90);
                            binding.labelText11.setTextColor(Color.parseColor("#ff6b1303"));
                            binding.labelText11.setText(getString(R.string.red_packet_sends));
                            binding.labelText11.setClickable(true);
                        }
                    });
        }
    }

    /**
     * The countdown and the config load both depend on initViews having already run.
     */
    private void initData() {
        startCountdown();
        // 初始化红包倒计时、发包配置

        loadConfig();
    }

    public static RedPacketRoomDialog newInstance() {
        RedPacketRoomDialog fragment = new RedPacketRoomDialog();
        return fragment;
    }

    /**
     * Click targets bound to the layout through setPresenter.
     */
    public class EventHandler {
        public void cancel() {//取消
            dismiss();
        }

        /**
         * Returns from the rule page to the home page, restoring the mode background and the title
         * and making the dialog cancelable again.
         */
        public void backToHome() {//回首页
            if (roomMode) {
                binding.iconImage2.setImageResource(R.mipmap.bg_redpack_room);
            } else {
                binding.iconImage2.setImageResource(R.mipmap.bg_redpack_world);
            }
            binding.labelText12.setText(R.string.red_packet_super_lucky_bag);
            binding.iconImage1.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.iconImage4.setVisibility(View.VISIBLE);
            binding.iconImage3.setVisibility(View.VISIBLE);
            setCancelable(true);
        }

        /**
         * Flips between the home page and the rule page based on whether buttonLayout is showing.
         * The rule page always uses the world background, hides iconImage3, turns iconImage4 into
         * a back arrow and blocks cancel so an outside tap cannot close it. Leaving it restores
         * the mode background and the rule icon.
         */
        public void toggleRule() {//切换规则
            if (binding.buttonLayout.getVisibility() == View.GONE) {
                binding.iconImage2.setImageResource(R.mipmap.bg_redpack_world);
                binding.labelText12.setText(R.string.red_packet_rule);
                binding.iconImage3.setVisibility(View.GONE);
                binding.buttonLayout.setVisibility(View.VISIBLE);
                setCancelable(false);
                if (LanguageUtils.isRtlLanguage()) {
                    Drawable drawable = ContextCompat.getDrawable(binding.iconImage4.getContext(), R.mipmap.ic_redpack_back);
                    DrawableCompat.setAutoMirrored(drawable, true);
                    binding.iconImage4.setImageDrawable(drawable);
                } else {
                    binding.iconImage4.setImageResource(R.mipmap.ic_redpack_back);
                }
            } else {
                if (roomMode) {
                    binding.iconImage2.setImageResource(R.mipmap.bg_redpack_room);
                } else {
                    binding.iconImage2.setImageResource(R.mipmap.bg_redpack_world);
                }
                binding.labelText12.setText(R.string.red_packet_super_lucky_bag);
                binding.buttonLayout.setVisibility(View.GONE);
                binding.iconImage3.setVisibility(View.VISIBLE);
                setCancelable(true);
                binding.iconImage4.setImageResource(R.mipmap.ic_redpack_rule);
            }
        }

        public void send() {//发送红包
            sendRedPacket();
        }

        /**
         * The layout passes 1-based positions 1 to 4, which map to the 0-based moneyIndex.
         * Out-of-range values and taps on the already selected option are ignored, so no redundant
         * redraw happens.
         */
        public void selectMoney(int nub) {
            if (nub >= 1 && nub <= 4 && moneyIndex != nub - 1) {
                moneyIndex = nub - 1;
                updateTheme();
            }
        }

        /**
         * Same mapping as selectMoney, applied to the packet count.
         */
        public void selectNum(int nub) {
            if (nub >= 1 && nub <= 4 && numIndex != nub - 1) {
                numIndex = nub - 1;
                updateTheme();
            }
        }

        public void openWallet() {
            WalletActivity.start(getContext());
        }

        /**
         * Labels are refilled from the room lists first, then colors are updated; the selected
         * indices carry over into the new mode.
         */
        public void switchToRoom() {//房间红包
            if (roomMode) return;
            roomMode = true;
            updateAmountViews();
            updateTheme();
        }

        public void switchToWorld() {//世界红包
            if (!roomMode) return;
            roomMode = false;
            updateAmountViews();
            updateTheme();
        }

        public void openRecord() {//红包记录
            RpRecordActivity.Companion.start(getContext());
        }
    }

    /**
     * Builds the request from the entries at the selected indices of the current mode's
     * comma-separated lists. For example, a money list "100,500,1000,5000" with moneyIndex 2 sends
     * goldNum "1000". Nothing happens before the config has loaded or while a send is pending.
     */
    private void sendRedPacket() {
        if (config == null) return;
        if (sending) return;
        // Sent as the type parameter: 1 for world, overwritten to 2 in room mode.
        int type = 1;//世界红包
        String num;
        String amount;
        if (roomMode) {
            num = config.getNumRoom().split(",")[numIndex];
            amount = config.getMoneyRoom().split(",")[moneyIndex];
            type = 2;
        } else {
            num = config.getNum().split(",")[numIndex];
            amount = config.getMoney().split(",")[moneyIndex];
        }

        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        // The current room id is sent in both modes.
        long roomId = AvRoomDataManager.get().mCurrentRoomInfo.getRoomId();

        Map<String, String> params = CommonParams.getDefaultParams();
        LogUtil.warn(TAG, "sendNum=" + num + ",goldNum=" + amount);
        params.put("sendUid", String.valueOf(uid));
        params.put("goldNum", amount);
        params.put("sendNum", num);
        params.put("roomId", String.valueOf(roomId));
        params.put("type", String.valueOf(type));
        params.put("remark", getString(R.string.red_packet_tips_09));

        // Set before subscribing so that a second tap during the request is dropped.
        sending = true;
        ApiRepository.getInstance().getApi().sendRedEnvelope(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sendRequest = d;
                    }

                    @Override
                    public void onSuccess(ServiceResult json) {
                        sending = false;
                        LogUtil.warn(TAG, ": " + json);
                        Type type = new TypeToken<ServiceResult>() {}.getType();
                        json.decryptEnvelope(type);
                        // On server success the dialog closes with a success toast. On a
                        // server-side failure it stays open and shows the server's message, so the
                        // user can change the selection and try again.
                        if (json.isSuccess()) {
                            TaskToast.getInstance().showTaskToast(getActivity(), getString(R.string.red_packet_tips_10));
                            dismiss();
                        } else {
                            TaskToast.getInstance().showTaskToast(getActivity(), json.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A transport error resets the flag, shows a generic failure toast and
                        // closes the dialog.
                        sending = false;
                        TaskToast.getInstance().showTaskToast(getActivity(), getString(R.string.red_send_fail));
                        dismiss();
                    }
                });
    }

    /**
     * Fills the four amount and count labels from the current mode's lists. Each list must
     * therefore hold at least four entries, and the money entries must parse as integers. Each
     * amount also gets a tiered coin icon above its text.
     */
    private void updateAmountViews() {
        if (config == null) return;
        String[] moneys = config.getMoney().split(",");
        String[] nums = config.getNum().split(",");
        String[] moneyRooms = config.getMoneyRoom().split(",");
        String[] numRooms = config.getNumRoom().split(",");
        if (roomMode) {
            for (int i = 0; i < 4; i++) {
                goldViews.get(i).setText(moneyRooms[i]);
                int money = Integer.parseInt(moneyRooms[i]);
                // setCompoundDrawables uses the drawable's existing bounds, which getGoldDrawable
                // sets to its intrinsic size.
                goldViews.get(i).setCompoundDrawables(null, RedPacketStateManager.getGoldDrawable(money), null, null);
                numViews.get(i).setText(numRooms[i]);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                goldViews.get(i).setText(moneys[i]);
                int money = Integer.parseInt(moneys[i]);
                goldViews.get(i).setCompoundDrawables(null, RedPacketStateManager.getGoldDrawable(money), null, null);
                numViews.get(i).setText(nums[i]);
            }
        }
    }

    /**
     * Only starts the request; the balance arrives later through onGetWalletInfo.
     */
    private void loadWalletInfo() {
        ServiceManager.getService(IPayService.class).getWalletInfo(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }

    /**
     * Receives wallet results through the client registration made in onCreate. A null result
     * leaves the balance label unchanged.
     */
    @CoreEvent(coreClientClass = IPayServiceClient.class)
    public void onGetWalletInfo(WalletInfo walletInfo) {
        if (walletInfo != null) {
            binding.labelText13.setText(NumberFormatUtils.formatIntegerNumber(walletInfo.getGoldNum()));
        }
    }

    /**
     * Recolors the dialog for the mode: the background image, which tab button looks selected, the
     * title colors, and the option backgrounds. Only the options at moneyIndex and numIndex get
     * the selected style. The selected count style is shared by both modes, while the unselected
     * styles differ per mode.
     */
    private void updateTheme() {
        if (roomMode) {
            binding.iconImage2.setImageResource(R.mipmap.bg_redpack_room);
            binding.labelText10.setBackgroundResource(R.mipmap.bg_redpack_btn_room_sel);
            binding.labelText10.setTextColor(Color.WHITE);
            binding.labelText14.setBackgroundResource(R.mipmap.bg_redpack_btn_unsel);
            binding.labelText14.setTextColor(Color.parseColor("#ff41424B"));

            binding.titleText.setTextColor(Color.parseColor("#ffaccdbc"));
            binding.subtitleText.setTextColor(Color.parseColor("#ffaccdbc"));

            for (int i = 0; i < 4; i++) {
                if (i == moneyIndex) {
                    goldViews.get(i).setBackgroundResource(R.mipmap.bg_redpack_gold_sel);
                } else {
                    goldViews.get(i).setBackgroundResource(R.mipmap.bg_redpack_gold_unsel_room);
                }
                if (i == numIndex) {
                    numViews.get(i).setBackgroundResource(R.drawable.bg_442e11_corner10_paddinng_ffbc20);
                } else {
                    numViews.get(i).setBackgroundResource(R.drawable.bg_175036_corner10_paddinng_white);
                }
            }
        } else {
            binding.iconImage2.setImageResource(R.mipmap.bg_redpack_world);
            binding.labelText10.setBackgroundResource(R.mipmap.bg_redpack_btn_unsel);
            binding.labelText10.setTextColor(Color.parseColor("#ff41424B"));
            binding.labelText14.setBackgroundResource(R.mipmap.bg_redpack_btn_world_sel);
            binding.labelText14.setTextColor(Color.WHITE);

            binding.titleText.setTextColor(Color.parseColor("#ffCDACB9"));
            binding.subtitleText.setTextColor(Color.parseColor("#ffCDACB9"));

            for (int i = 0; i < 4; i++) {
                if (i == moneyIndex) {
                    goldViews.get(i).setBackgroundResource(R.mipmap.bg_redpack_gold_sel);
                } else {
                    goldViews.get(i).setBackgroundResource(R.mipmap.bg_redpack_gold_unsel_world);
                }
                if (i == numIndex) {
                    numViews.get(i).setBackgroundResource(R.drawable.bg_442e11_corner10_paddinng_ffbc20);
                } else {
                    numViews.get(i).setBackgroundResource(R.drawable.bg_591d2f_corner10_paddinng_white);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment for core events so that onGetWalletInfo is delivered;
        // onDestroyView removes the registration.
        super.onCreate(savedInstanceState);
        ServiceManager.addClient(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View v = window.findViewById(android.R.id.content);
        // The dialog's content view serves only as the layout parent for inflation; it is not
        // attached here, and the root is returned from this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_new_red_packet, (ViewGroup) v, false);
        // 是否可点击外部取消
        setCancelable(true);
        // Transparent window background, full width, content height, docked to the bottom of the
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // initViews must come before initData and loadWalletInfo, because those use the binding
        // and the option lists.
        initViews();
        initData();
        loadWalletInfo();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the timer and the send request keeps their callbacks from touching the binding
        // after the view is gone.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        if (sendRequest != null && !sendRequest.isDisposed()) {
            sendRequest.dispose();
        }
        ServiceManager.removeClient(this);
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

}
