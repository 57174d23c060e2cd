/*
 * Shows a room's turntable game as a dialog and drives it from the shared state in the
 * TurntableManager singleton: its entry list, its state string and its pot value. onCreateView
 * binds the views, reads the joinState argument and the organizer flag, then configures the wheel
 * in initTurntable before refreshTurntable sizes it from the list. A tap on the wheel's rotate
 * button either starts the game or offers to join, depending on isOrganizer, and both go through
 * ApiRepository on an io thread with results handled on the main thread. Public methods let
 * outside code spin the wheel to a given result and redraw the count and pot. When the wheel
 * stops, a TurntableResultDialog is shown whose close choice ends the game.
 */
package com.galderia.su.room.game.Turntable;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.room.game.Turntable.view.WheelSurfView;
import com.galderia.su.ui.widget.dialog.ChargeEnterRoom;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.SingleObserver;

import helper.LoginHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.ApiRepository;

import io.reactivex.schedulers.Schedulers;

import listener.RotateListener;

import com.renlabex.framework.util.LogUtil;

import com.blankj.utilcode.util.BarUtils;

/**
 * 转盘主界面
 *
 * @className TurntableDialog
 */
public class TurntableDialog extends BaseDialogFragment {

    @BindView(R.id.tv_turntable_total)
    TextView tvTurntableTotal;
    @BindView(R.id.tv_turntable_person_num)
    TextView tvTurntablePersonNum;
    @BindView(R.id.wsv_turntable)
    WheelSurfView wsvTurntable;
    @BindView(R.id.iv_turntable_close)
    ImageView ivClose;
    @BindView(R.id.iv_turntable_mini)
    ImageView ivMini;
    @BindView(R.id.svga_turntable)
    SVGAImageView svga_turntable;

    @BindView(R.id.iv_turntable_bg)
    ImageView ivTurntableBg;


    /**
     * Set in onCreateView and released in onDestroyView; the fields it fills are null after that,
     * which the wsvTurntable null checks guard against.
     */
    private Unbinder unbinder;
    /**
     * Holds the subscription of the latest join or start request, so onDestroyView can dispose it
     * and no reply is handled after the view is gone.
     */
    private Disposable mDisposable;
    /**
     * Read from the "joinState" argument in onCreateView and passed on to the wheel in
     * initTurntable, so it must be set before that call.
     */
    private boolean joinState;
    private TurntableResultDialog resultDialog;
    /**
     * Starts as true but is replaced with TurntableManager's value in onCreateView before any
     * click can happen. It decides whether a rotate tap starts the game or opens the join prompt.
     */
    private boolean isOrganizer = true;


    /**
     * Builds the wheel from the manager's list: one entry still gets two segments, so a list of 1
     * yields count 2, a list of 5 yields 5, and an empty list yields 0. setMaxCount(9) matches the
     * nine-player limit checked in openJoinDialog and shown as "n/9".
     */
    private void initTurntable() {
        List<TurntableBean> list = TurntableManager.get().getTurntableList();
        LogUtil.info("TurntableDialog", ":initTurntable ");
        int count;
        if (list.size() == 1) {
            count = 2;
        } else {
            count = list.size();
        }
        wsvTurntable.setJoinState(joinState);
        WheelSurfView.ConfigBuilder builder = new WheelSurfView.ConfigBuilder()
                .setType(1)
                .setTypeCount(count)
                .setMaxCount(9)
                .build();
        wsvTurntable.setConfig(builder);
        wsvTurntable.setRotateListener(new RotateListener() {
            @Override
            public void onRotateClick(ImageView tvRotate) {
                // The organizer's tap starts the game, and anyone else's tap opens the join
                // prompt.
                if (isOrganizer) {//主持
                    startTurntable();
                } else {
                    openJoinDialog();
                }

            }
            @Override
            public void onRotateEnd(int crazyState, int result) {
                // A result of 1 also shows the turntable background image. The result dialog is
                // recreated on every stop and kept in resultDialog, so rotateToResult can close it
                // before the next spin.
                if (result == 1) ivTurntableBg.setVisibility(View.VISIBLE);
                resultDialog = TurntableResultDialog.newInstance();
                resultDialog.show(getChildFragmentManager(), "result");
                resultDialog.setResultCallback(new TurntableResultDialog.ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        // "countdown" closes only the result window and leaves this dialog open.
                        // "close" ends the game: it marks the manager state "over", asks the
                        // manager to close the room's turntable and dismisses this dialog. If
                        // there is no current room, it returns after closing just the result
                        // dialog.
                        if ("countdown".equals(result)) {
                            LogUtil.debug("TurntableDialog", ": CLICK_COUNTDOWN");
                            resultDialog.getDialog().dismiss();
                        } else if ("close".equals(result)) {
                            resultDialog.dismiss();
                            RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                            if (mCurrentRoomInfo == null) {
                                LogUtil.warn("TurntableDialog", "fetchTurntableState() roomInfo==null");
                                return;
                            }
                            TurntableManager.get().state = "over";
                            TurntableManager.get().closeTurntable(mCurrentRoomInfo.getUid());
                            dismiss();
                        }
                    }
                });
                // Reports to the manager right after show() is requested; show() commits the
                // fragment asynchronously, so the result dialog may not be on screen yet.
                TurntableManager.get().onResultShown();
            }

            @Override
            public void onRotating(ValueAnimator animator) {

            }
        });
    }

    /**
     * Checks run in order: a current room must exist, the list must hold fewer than nine entries,
     * and it must not be empty. The join price shown is the gold amount of the first entry, so a
     * list like [A(100), B(100)] offers a 100-gold join.
     */
    private void openJoinDialog() {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            LogUtil.warn("TurntableDialog", "fetchTurntableState() roomInfo==null");
            return;
        }
        if (TurntableManager.get().getTurntableList().size() == 9) {
            ToastUtil.showTip(getString(R.string.cannot_join_tb_tips));
            return;
        }

        List<TurntableBean> list = TurntableManager.get().getTurntableList();
        if (list.isEmpty()) {
            return;
        }
        ChargeEnterRoom chargeEnterRoom = ChargeEnterRoom.newInstance();
        chargeEnterRoom.show(getActivity().getSupportFragmentManager(), "chargeEnterRoom");
        chargeEnterRoom.setTipsAndOkText(getString(R.string.join_tb_tips01) + list.get(0).getGoldNum() + getString(R.string.join_tb_tips02), getString(R.string.join));
        chargeEnterRoom.setConfirmListener(() -> {
            joinTurntable(mCurrentRoomInfo, chargeEnterRoom);
        });
    }

    /**
     * Does nothing if the fragment is detached or the manager's canJoin is false; in that case the
     * confirm dialog also stays open. The rotate button is disabled during the request and turned
     * back on in every failure branch, but a successful join only closes the confirm dialog.
     */
    private void joinTurntable(RoomInfo mCurrentRoomInfo, ChargeEnterRoom chargeEnterRoom) {
        if (isAdded()) {
            if (TurntableManager.get().canJoin()) {
                wsvTurntable.setRotateEnabled(false);
                ApiRepository.getInstance().joinTurntable(mCurrentRoomInfo.getUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ServiceResult<List<TurntableBean>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onSuccess(ServiceResult<List<TurntableBean>> result) {
                                // The reply arrives on the main thread and may come after the
                                // dialog is detached; the isAdded check keeps getString and the
                                // view calls from running then.
                                if (!isAdded()) {
                                    return;
                                }
                                chargeEnterRoom.dismiss();
                                if (!result.isSuccess()) {
                                    // Code 2103 gets its own second prompt, whose confirm button
                                    // starts LoginHelper. Any other failure shows the server
                                    // message, or a default text when that message is empty.
                                    if (result.getCode() == 2103) {
                                        wsvTurntable.setRotateEnabled(true);
                                        ChargeEnterRoom rechargeDialog = ChargeEnterRoom.newInstance();
                                        rechargeDialog.show(getActivity().getSupportFragmentManager(), "chargeEnterRoom");
                                        rechargeDialog.setTipsAndOkText(getString(R.string.charm_gold_tips),
                                                getString(R.string.recharge)
                                        );
                                        rechargeDialog.setConfirmListener(() -> {
                                            goToLogin();
                                        });
                                    } else {
                                        LogUtil.info("TurntableDialog", ": ");
                                        wsvTurntable.setRotateEnabled(true);
                                        if (TextUtils.isEmpty(result.getMessage())) {
                                            ToastUtil.show(getString(R.string.join_turntable_fail));
                                        } else {
                                            ToastUtil.show(result.getMessage());
                                        }
                                    }
                                }
                            }

                            private void goToLogin() {
                                LoginHelper.start(getContext());
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.info("TurntableDialog", "e: " + e);
                                if (!isAdded()) {
                                    return;
                                }
                                ToastUtil.show(getString(R.string.join_turntable_fail));
                                chargeEnterRoom.dismiss();
                                wsvTurntable.setRotateEnabled(true);
                            }
                        });
            }
        }
    }

    /**
     * Runs when the close prompt is confirmed. Unlike the result dialog's close path, it does not
     * set the manager state to "over" before asking to close.
     */
    private void closeTurntable() {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            LogUtil.warn("TurntableDialog", "fetchTurntableState() roomInfo==null");
            return;
        }
        TurntableManager.get().closeTurntable(mCurrentRoomInfo.getUid());
        dismiss();
    }

    /**
     * The flag is passed in the argument bundle, not a field, so Android restores it when it
     * re-creates the fragment, and onCreateView reads it back.
     */
    public static TurntableDialog newInstance(boolean joinState) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("joinState", joinState);
        TurntableDialog turntableDialog = new TurntableDialog();
        turntableDialog.setArguments(bundle);
        return turntableDialog;
    }

    //开始转盘
    private void startTurntable() {
        // A game needs at least two entries. With one, the wheel would still draw two segments,
        // but the request is never sent.
        if (TurntableManager.get().getTurntableList().size() < 2) {
            ToastUtil.show(getString(R.string.start_tb_tips));
            return;
        }

        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) {
            LogUtil.warn("TurntableDialog", "fetchTurntableState() roomInfo==null");
            return;
        }
        // The background is shown before the request and stays visible if the start fails; only
        // the rotate button is turned back on then.
        ivTurntableBg.setVisibility(View.VISIBLE);
        wsvTurntable.setRotateEnabled(false);
        ApiRepository.getInstance().startTurntable(mCurrentRoomInfo.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                        if (!isAdded()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // On success only the close icon changes to the mini image; what a
                            // close tap actually does is still decided by the state check in
                            // onViewClicked.
                            ivClose.setImageResource(R.mipmap.ic_turntable_mini);
                        } else {
                            wsvTurntable.setRotateEnabled(true);
                            if (TextUtils.isEmpty(result.getMessage())) {
                                ToastUtil.show(getString(R.string.start_turntable_fail));
                            } else {
                                ToastUtil.show(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.info("TurntableDialog", "e: " + e);
                        ToastUtil.show(getString(R.string.start_turntable_fail));
                        wsvTurntable.setRotateEnabled(true);
                    }
                });
    }

    /**
     * The entry count drives both the segment count (1 becomes 2) and the "n/9" label, e.g. 3
     * entries give "3/9". The pot is taken from the last entry, list.get(2) in that case, and only
     * when flag is true and the list is not empty.
     */
    private void refreshTurntable(boolean flag) {
        // Returns early when the views are already unbound, since updateView is public and may run
        // after onDestroyView.
        if (wsvTurntable == null) return;
        List<TurntableBean> list = TurntableManager.get().getTurntableList();
        int myIndex = list.size();
        TurntableBean turntableBean = myIndex > 0 ? list.get(myIndex - 1) : null;
        int count;
        if (myIndex == 1) {
            count = 2;
        } else {
            count = myIndex;
        }
        wsvTurntable.updateItemCount(count);
        tvTurntablePersonNum.setText(myIndex + "/" + "9");


        if (flag) {
            if (myIndex > 0) {
                updateTotalPond(turntableBean);
            }
        }
    }

    public void rotateToResult(int itemCount, int itemIndex) {
        // Any result dialog still open from the last spin is closed first, so a new spin does not
        // run under an old result.
        if (resultDialog != null && resultDialog.getDialog() != null) {
            resultDialog.getDialog().dismiss();
        }
        wsvTurntable.startRotate(itemCount, itemIndex);
    }

    public void updateTotalPond(TurntableBean turntableBean) {
        LogUtil.debug("TurntableDialog", ":getTurntablePond " + turntableBean.getTurntablePond());
        // The pot is written back to the manager because onCreateView shows
        // TurntableManager.turntablePond when the dialog is opened again.
        TurntableManager.get().turntablePond = turntableBean.getTurntablePond();
        tvTurntableTotal.setText( turntableBean.getTurntablePond() + "");
    }

    /**
     * Redraws the wheel after the list changes, then disables the wheel view itself. The close
     * icon stays "close" only for the organizer or room owner while the state is "create";
     * otherwise it becomes "mini" and the separate mini button is hidden.
     */
    public void updateView(boolean flag) {
        if (wsvTurntable == null) return;
        refreshTurntable(flag);
        wsvTurntable.requestLayout();
        wsvTurntable.setEnabled(false);
        boolean roomOwner = AvRoomDataManager.get().isRoomOwner();
        if ((isOrganizer || roomOwner) && "create".equals(TurntableManager.get().state)) {
            ivClose.setImageResource(R.mipmap.ic_turntable_close);
        } else {
            ivClose.setImageResource(R.mipmap.ic_turntable_mini);
            ivMini.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before inflating. The content view is passed only as the parent for
        // layout params (attach is false), and the background is made transparent, full width,
        // centred and without animation.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.turntable_dialog, ((ViewGroup) window.findViewById(android.R.id.content)), false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setGravity(Gravity.CENTER);

        unbinder = ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        
        // isOrganizer and joinState must be set here, before initTurntable, because both the
        // wheel's join state and the rotate tap routing read them.
        isOrganizer = TurntableManager.get().isOrganizer();
        if (bundle != null) {
            joinState = bundle.getBoolean("joinState");
        }
        LogUtil.info("TurntableDialog", "TurntableDialog:joinState= " + joinState);
        LogUtil.info("TurntableDialog", ": isOrganizer=" + isOrganizer);
        boolean roomOwner = AvRoomDataManager.get().isRoomOwner();

        if (isOrganizer || roomOwner) {
            ivClose.setImageResource(R.mipmap.ic_turntable_close);
        } else {
            ivClose.setImageResource(R.mipmap.ic_turntable_mini);
        }

        // The separate mini button appears only for a room owner who is not the organizer, since
        // that user's close button closes the game.
        if (roomOwner && !isOrganizer) {
            ivMini.setVisibility(View.VISIBLE);
        } else {
            ivMini.setVisibility(View.GONE);
        }

        BarUtils.setNavBarVisibility(getActivity(), false);

        // initTurntable must run before refreshTurntable, because the refresh updates the item
        // count of the wheel configured there. The pot text is then set from the manager's stored
        // value, which refreshTurntable(true) has just updated when the list is not empty.
        initTurntable();
        refreshTurntable(true);
        tvTurntableTotal.setText( TurntableManager.get().turntablePond + "");
        return v;
    }


    @Override
    public void onDestroyView() {
        // The rotate listener is cleared before unbind nulls wsvTurntable, so the wheel no longer
        // holds callbacks that capture this fragment.
        super.onDestroyView();
        if (wsvTurntable != null) {
            wsvTurntable.setRotateListener(null);
        }
        unbinder.unbind();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @OnClick({
            R.id.iv_turntable_close,
            R.id.iv_turntable_mini,
            R.id.iv_turntable_rule})
    public void onViewClicked(View view) {
        // For the organizer or room owner in the "create" state, close asks for confirmation and
        // then ends the game through closeTurntable. In every other case close only dismisses,
        // like mini. The rule button opens its dialog as a child fragment of this one.
        switch (view.getId()) {
            case R.id.iv_turntable_close:
                boolean roomOwner = AvRoomDataManager.get().isRoomOwner();
                if ((isOrganizer || roomOwner) && "create".equals(TurntableManager.get().state)) {
                    ChargeEnterRoom chargeEnterRoom = ChargeEnterRoom.newInstance();
                    chargeEnterRoom.show(getActivity().getSupportFragmentManager(), "chargeEnterRoom");
                    chargeEnterRoom.setTipsAndOkText(getString(R.string.close_turntable_tips), getString(R.string.close_text));
                    chargeEnterRoom.setConfirmListener(() -> {
                        closeTurntable();
                    });
                } else {
                    dismiss();
                }
                break;
            case R.id.iv_turntable_rule:
                TurntableRuleDialog.newInstance().show(getChildFragmentManager(), null);
                break;
            case R.id.iv_turntable_mini:
                dismiss();
                break;
            default:
                break;
        }
    }
}
