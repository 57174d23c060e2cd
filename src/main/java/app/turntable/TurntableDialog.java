/*
 * Shows a room's prize wheel in a dialog fragment and drives its join, start and close requests
 * against the server. showForRoom fetches the room's state, fills the TurntableManager singleton,
 * and opens either the settings dialog or this wheel. onCreateView then reads sponsor and
 * joinState, styles the window, configures the wheel and wires the listeners. When the wheel's
 * icon loads, the sponsor starts the spin and anyone else is asked to confirm joining. Requests
 * run on the IO scheduler and report on the main thread, re-enabling the start button on failure.
 * After a spin ends a result dialog opens and the manager polls for the outcome; showResult and
 * refreshState are public entry points that spin the wheel and redraw it from the manager's entry
 * list.
 */
package app.turntable;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.bean.response.TurntableState;
import com.galderia.su.room.game.turntable.TurntableSettingDialog;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.galderia.su.room.game.turntable.view.WheelSurfView;
import com.galderia.su.utils.ActivityNavigator;

import app.binding.TurntableBinding;
import app.dialog.ChargeEnterRoomDialog;
import api.ApiRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import turntable.TurntableCallback;
import utils.CollectionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.List;

public class TurntableDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView; the methods that touch views dereference it directly, so they must run
     * after the view exists.
     */
    private TurntableBinding binding;
    /**
     * Holds only the latest join or start subscription; a new request replaces it, and
     * onDestroyView disposes whichever is current.
     */
    private Disposable disposable;
    /**
     * Read from the "joinState" argument and handed to the wheel view in setupWheel.
     */
    private boolean joinState;
    /**
     * Recomputed from TurntableManager.isSponsor in onCreateView; decides start versus join on
     * icon load and who gets the close confirmation.
     */
    private boolean sponsor=true;
    /**
     * Replaced each time a spin ends; showResult hides its window before the next spin.
     */
    private TurntableResultDialog resultDialog;

    /**
     * The center image opens the rules, the pointer image goes through close handling, and the
     * light image simply dismisses; the wheel callback drives start, join and the result after a
     * spin.
     */
    private void bindListeners() {
        binding.centerImg.setOnClickListener(this::onRuleClick);//转盘中心点击 打开规则
        binding.pointerImg.setOnClickListener(this::onCloseClick);
        binding.lightImg.setOnClickListener(this::onCancelClick);
        binding.wheelsurfview.setRotateListener(new TurntableCallback() {

            // 发起方开始转盘，其他人加入转盘
            @Override
            public void onIconLoaded(ImageView iconView) {
                if (sponsor) {
                    startTurntable();
                } else {
                    joinTurntable();
                }
            }

            /**
             * 转盘正在滚动
             * @param valueAnimator
             */
            @Override
            public void onRotationUpdate(ValueAnimator valueAnimator) {

            }

            /**
             * 转盘结束
             * @param index  结束的图标位置
             * @param rotateTime 滚动圈数
             */
            @Override
            public void onRotationEnd(int index, int rotateTime) {
                // The background image is made visible only when the reported rotate count is
                // exactly 1.
                if(rotateTime == 1){
                    binding.bgImg.setVisibility(View.VISIBLE);
                }

                // A fresh result dialog each spin, stored in the field so the close listener and
                // showResult act on the latest one.
                resultDialog = TurntableResultDialog.newInstance();
                resultDialog.show(getChildFragmentManager(), "result");
                resultDialog.setCloseListener(new TurntableResultDialog.OnCloseListener() {
                    @Override
                    public void onAction(String action) {
                        // "countdown" only dismisses the result dialog's window; "close" dismisses
                        // the result fragment, marks the manager "over", asks the server to end
                        // the turntable and closes this wheel too.
                        if ("countdown".equals(action)) {
                            resultDialog.getDialog().dismiss();
                        } else if ("close".equals(action)) {
                            resultDialog.dismiss();
                            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                            // With no current room, the result dialog is gone but the state is
                            // unchanged and this dialog stays open.
                            if (roomInfo == null) return;
                            TurntableManager.getInstance().state = "over";
                            TurntableManager.getInstance().closeTurntable(roomInfo.getUid());
                            dismiss();
                        }
                    }
                });

                // Starts the manager's delayed check that rebroadcasts the outcome; it does
                // nothing while the manager's syncing flag is true.
                TurntableManager.getInstance().pollTurnplateOver();
            }
        });
    }

    private void setupWheel() {

        List<TurntableBean> turntables = TurntableManager.getInstance().getTurntables();

        // A single entry still draws 2 segments: 1 entry gives 2, 5 entries give 5, and an empty
        // list gives 0. Type and minimum values are fixed constants.
        int num = turntables.size() == 1 ? 2 : turntables.size();

        binding.wheelsurfview.setJoinState(joinState);
        WheelSurfView.WheelConfig config = new WheelSurfView.WheelConfig()
                .setType(1)
                .setTypeNum(num)
                .setMinTimes(9)
                .build();

        binding.wheelsurfview.setConfig(config);
    }

    /**
     * 加入转盘
     */
    private void joinTurntable() {
        // Returns silently without a current room or with an empty entry list.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        List<TurntableBean> turntables = TurntableManager.getInstance().getTurntables();

        if (CollectionUtils.isEmpty(turntables)) {
            return;
        }
        // With 9 entries, which is the maximum the n/9 counter in refreshWheel shows, a tip is
        // shown and no confirmation opens.
        if(turntables.size() == 9){
            ToastUtil.showToast(getString(R.string.cannot_join_tb_tips));
            return;
        }

        long roomId = roomInfo.getUid();

        ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
        dialog.show(getChildFragmentManager(), "chargeEnterRoom");
        // The prompt embeds the first entry's gold number between two string resources as the join
        // cost; confirming calls onJoinConfirmed with the room uid captured here.
        dialog.setTitleAndContent(
                getString(R.string.join_tb_tips01) + turntables.get(0).getGoldNum() + getString(R.string.join_tb_tips02),
                getString(R.string.join));
        dialog.setListener(() -> onJoinConfirmed(dialog, roomId));
    }

    /**
     *  结束转盘
     */
    private void closeTurntable() {
        // Sends the end request and dismisses at once without waiting; the manager resets its
        // state to "null" only when the server reports success.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        TurntableManager.getInstance().closeTurntable(roomInfo.getUid());
        dismiss();
    }

    private void onRuleClick(View view) {
        TurntableRuleDialog ruleDialog = TurntableRuleDialog.newInstance();
        ruleDialog.show(getChildFragmentManager(), null);
    }

    private void onCloseClick(View view) {
        // A sponsor or room owner whose turntable is still in "create" state must confirm before
        // it is ended for the room; anyone else, or any later state, just closes this dialog
        // locally.
        boolean admin = AvRoomDataManager.get().isRoomOwner();
        if ((sponsor || admin) && "create".equals(TurntableManager.getInstance().state)) {
            ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
            dialog.show(getChildFragmentManager(), "chargeEnterRoom");
            dialog.setTitleAndContent(getString(R.string.close_turntable_tips), getString(R.string.close_text));
            dialog.setListener(() -> {
                closeTurntable();
            });
        } else {
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();

    }

    /**
     * 确定加入转盘，发起请求
     * @param dialog
     * @param roomId
     */
    private void onJoinConfirmed(final ChargeEnterRoomDialog dialog, final long roomId) {
        // The confirm can fire after this fragment is detached, and then binding and the child
        // fragment manager must not be touched.
        if (!isAdded()) {
            return;
        }

        // canJoin is true in "create" and in any state isIdle does not list; otherwise the
        // confirmation stays open and nothing is sent.
        boolean canJoin = TurntableManager.getInstance().canJoin();

        if (!canJoin) {
            return;
        }

        // The start button is disabled before the request so a second tap cannot send another
        // join; every failure path below re-enables it.
        binding.wheelsurfview.updateStartButton(false);

        dialog.dismiss();
        requestJoin(roomId);
    }

    private void requestJoin(long roomId) {

        // Joins on the IO scheduler and handles the reply on the main thread.
        ApiRepository.getInstance().joinTurntable(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<List<TurntableBean>>>() {

                    private void goToRecharge() {
                        ActivityNavigator.openWallet(TurntableDialog.this.getContext());
                    }

                    @Override
                    public void onSuccess(ServiceResult<List<TurntableBean>> serviceResult) {
                        // The reply can arrive after the fragment is gone; returning then keeps
                        // getString and the views from being used detached.
                        if (!isAdded()) {
                            return;
                        }

                        // The anonymous TypeToken subclass keeps the full generic type,
                        // List<TurntableBean> included, which a plain class literal would lose to
                        // erasure.
                        Type type = new TypeToken<ServiceResult<List<TurntableBean>>>() {
                        }.getType();
                        serviceResult.decryptEnvelope(type);

                        // A successful join changes nothing here; the start button stays disabled.
                        if (!serviceResult.isSuccess()) {
                            // Code 2103 offers a recharge dialog whose confirm opens the wallet;
                            // other failures toast the server message, or a generic failure text
                            // when the message is empty.
                            if (serviceResult.getCode() == 2103) {
                            // 余额不足
                                binding.wheelsurfview.updateStartButton(true);
                                ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
                                dialog.show(getChildFragmentManager(), "chargeEnterRoom");
                                dialog.setTitleAndContent(getString(R.string.charm_gold_tips), getString(R.string.recharge));
                                dialog.setListener(this::goToRecharge);//前去充值
                            } else {
                            // 加入失败
                                binding.wheelsurfview.updateStartButton(true);
                                if (TextUtils.isEmpty(serviceResult.getMessage())) {
                                    ToastUtil.showWarning(getString(R.string.join_turntable_fail));
                                } else {
                                    ToastUtil.showWarning(serviceResult.getMessage());
                                }
                            }
                        }
                     }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) {
                            return;
                        }
                        ToastUtil.showWarning(getString(R.string.join_turntable_fail));
                        binding.wheelsurfview.updateStartButton(true);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroyView can cancel the request if the view goes away
                        // first.
                        TurntableDialog.this.disposable = disposable;
                    }
                });

    }

    private void requestStart(long roomId){
        // On success the pointer switches to the mini icon; on failure the start button is
        // re-enabled and the server message, or a generic text when it is empty, is toasted.
        ApiRepository.getInstance().startTurntable(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult>() {

                    @Override
                    public void onSuccess(ServiceResult serviceResult) {
                        if (!isAdded()) {
                            return;
                        }

                        Type type = new TypeToken<ServiceResult>() {
                        }.getType();
                        serviceResult.decryptEnvelope(type);

                        if (serviceResult.isSuccess()) {
                            binding.pointerImg.setImageResource(R.mipmap.ic_turntable_mini);// 改变关闭按钮图标
                        } else {
                            // 发起失败
                            binding.wheelsurfview.updateStartButton(true);
                            if (TextUtils.isEmpty(serviceResult.getMessage())) {
                                ToastUtil.showWarning(getString(R.string.start_turntable_fail));
                            } else {
                                ToastUtil.showWarning(serviceResult.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) {
                            return;
                        }
                        ToastUtil.showWarning(getString(R.string.start_turntable_fail));
                        binding.wheelsurfview.updateStartButton(true);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        TurntableDialog.this.disposable = disposable;
                    }
                });

    }

    /**
     * joinState travels in the fragment arguments, so it is still there when the fragment is
     * recreated; onCreateView reads it back.
     */
    public static TurntableDialog newInstance(boolean joined) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("joinState", joined);
        TurntableDialog dialog = new TurntableDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Opens the current room's turntable, as the room's tool menu asks (SHOW_GAME_TURNTABLE): the
     * settings to create one while the room has none, else the wheel with the room's entries.
     */
    public static void showForRoom(androidx.fragment.app.FragmentManager manager) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        // The room uid is sent as a string. The subscription is not stored, so nothing cancels it.
        TurntableManager.getInstance().fetchState(String.valueOf(roomInfo.getUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<TurntableState>>() {
                    @Override
                    public void onSuccess(ServiceResult<TurntableState> result) {
                        result.decryptEnvelope(new TypeToken<ServiceResult<TurntableState>>() {
                        }.getType());
                        // A failed reply or missing data only toasts the server message.
                        if (!result.isSuccess() || result.getData() == null) {
                            ToastUtil.showWarning(result.getMessage());
                            return;
                        }
                        TurntableState state = result.getData();
                        // A null turnplate state means the room has no turntable, so the settings
                        // dialog opens with the reply's gold and amount.
                        if (state.getTurnplateState() == null) {
                            TurntableSettingDialog.newInstance(state.getGoldNum(), state.getAmount()).show(manager, "turntableSetting");
                            return;
                        }
                        TurntableManager manager1 = TurntableManager.getInstance();
                        manager1.setCurrent(state.getTurnplateState());
                        // A null entry list is stored as an empty list, so the loop below and
                        // later getTurntables callers never see null.
                        manager1.setTurntables(state.getTurntable() == null ? new java.util.ArrayList<>() : state.getTurntable());
                        // Status 0 is a turntable that waits for entries; any other is spinning.
                        manager1.state = state.getTurnplateState().getTurnplateStatus() == 0 ? "create" : "start";
                        long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                        boolean joined = false;
                        // A null entry uid never matches; otherwise the Long is unboxed and
                        // compared numerically. For example, entries with uids 7 and 9 and a
                        // current user of 9 give joined true, so a non-sponsor gets joinState
                        // false.
                        for (TurntableBean bean : manager1.getTurntables()) {
                            joined |= bean.getUid() != null && bean.getUid() == uid;
                        }
                        // The wheel's button takes joinState: the sponsor starts, a user not yet in joins.
                        newInstance(manager1.isSponsor() || !joined).show(manager, "turntable");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message; no dialog opens.
                        ToastUtil.showWarning(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void  startTurntable() {

        // At least 2 entries are needed; with fewer, only a warning shows and nothing is sent.
        if(TurntableManager.getInstance().getTurntables().size() < 2){
            ToastUtil.showWarning(getString(R.string.start_tb_tips));
            return;
        }

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;

        // Shows the background and disables the start button before requesting, so repeated taps
        // are blocked until a failure re-enables it.
        binding.bgImg.setVisibility(View.VISIBLE);

        binding.wheelsurfview.updateStartButton(false);
        requestStart(roomInfo.getUid());

    }

    private void refreshWheel(boolean refreshReward) {
        if (binding.wheelsurfview == null) {
            return;
        }

        List<TurntableBean> turntables = TurntableManager.getInstance().getTurntables();

        int size = turntables.size();
        // An empty list leaves the segment count, counter and pond untouched.
        if (size < 1) {
            return;
        }
        int curIndex = size - 1;
        // The last entry in the list is the one whose pond is shown when refreshReward is set.
        TurntableBean TurntableBean = turntables.get(curIndex);

        // Same rule as setupWheel: 1 entry gives 2 segments and the counter "1/9"; 3 entries give
        // 3 segments and "3/9".
        int position = size == 1 ? 2 : size;
        binding.wheelsurfview.setSegmentCount(position);
        binding.numTv.setText(size + "/9");

        if (refreshReward) {
            updatePond(TurntableBean);
        }
    }

    private DismissListener dismissListener;

    @Override
    public void dismiss() {
        // The listener is told before the fragment dismisses and is then cleared, so a later
        // dismiss does not notify it again.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
        dismissListener = null;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void showResult(int position, int num) {
        // Closes any open result window before spinning, so it does not cover the new spin.
        if(resultDialog != null && resultDialog.getDialog() != null){
            resultDialog.getDialog().dismiss();
        }

        binding.wheelsurfview.spinTo(position,num);
    }

    public void updatePond(TurntableBean bean) {
        // Also stored in the manager, so a later onCreateView shows the same pond.
        TurntableManager.getInstance().pond = bean.getTurntablePond();
        binding.rewardTv.setText(""+bean.getTurntablePond());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        // Inflated against the window's content view for layout parameters only, without
        // attaching; the window is then made transparent, full width, wrap-height, centered and
        // without animation.
        binding = DataBindingUtil.inflate(inflater, R.layout.turntable_dialog, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setGravity(Gravity.CENTER);

        Bundle bundle = getArguments();
        // Read before the icon choice, bindListeners and setupWheel, so all of them see the
        // current value.
        sponsor = TurntableManager.getInstance().isSponsor();

        if(bundle != null){
            joinState = bundle.getBoolean("joinState");
        }

        boolean admin = AvRoomDataManager.get().isRoomOwner();
        // Neither sponsor nor owner gets the mini icon; a sponsor or owner gets the close icon.
        binding.pointerImg.setImageResource((!sponsor && !admin)?  R.mipmap.ic_turntable_mini :  R.mipmap.ic_turntable_close);


        // The light (cancel) button shows only for a room owner who is not the sponsor.
        boolean shouldShowCancel = admin && !sponsor;
        if (shouldShowCancel) {
            binding.lightImg.setVisibility(View.VISIBLE);
        } else {
            binding.lightImg.setVisibility(View.GONE);
        }

        bindListeners();

        setupWheel();
        refreshWheel(true);
        // Shows the manager's pond after refreshWheel(true) may have updated it from the last
        // entry; with an empty list the previously stored pond is shown.
        binding.rewardTv.setText(""+TurntableManager.getInstance().pond);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels a pending join or start request so its callbacks do not act after the view is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (binding.wheelsurfview != null) {
            // Detaches the rotate callback so the wheel no longer calls back into this fragment.
            binding.wheelsurfview.setRotateListener(null);
        }
    }

    public void refreshState(boolean refreshReward) {
        if (binding.wheelsurfview == null) {
            return;
        }

        refreshWheel(refreshReward);

        binding.wheelsurfview.requestLayout();
        // After redrawing, the wheel view is disabled. In "create" state a sponsor or owner keeps
        // the close icon; otherwise the mini icon shows and the cancel button is hidden.
        binding.wheelsurfview.setEnabled(false);

        boolean admin = AvRoomDataManager.get().isRoomOwner();
        if ((sponsor || admin) && "create".equals(TurntableManager.getInstance().state)) {
            binding.pointerImg.setImageResource(R.mipmap.ic_turntable_close);// 改变关闭按钮图标
        } else {
            binding.pointerImg.setImageResource(R.mipmap.ic_turntable_mini);
            binding.lightImg.setVisibility(View.GONE);
        }
    }


}
