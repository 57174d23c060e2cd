/*
 * Shows the result of a turntable game round in a full-screen, transparent dialog. It reads the
 * current TurntableBean and the dialog type from TurntableManager, and lays out one of three
 * screens: "relive", "time" or "win". Each screen starts a 3-second countdown that can report
 * "countdown" or "close" through ResultCallback. On the relive screen, the relive button sends a
 * paid resurgence request through ApiRepository. Set the callback before the view is created,
 * because countdown ticks and the close button call it directly. onDestroyView disposes both
 * subscriptions and drops the callback.
 */
package com.galderia.su.room.game.Turntable;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.bean.response.TurntableBean;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import api.ApiRepository;

import com.renlabex.framework.util.LogUtil;

import com.galderia.su.utils.AvatarLoader;

public class TurntableResultDialog extends BaseDialogFragment {

    /**
     * Bound views are assigned by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so use them only between those two calls.
     */
    @BindView(R.id.iv_result_header)
    ImageView ivResultHeader;
    @BindView(R.id.tv_result_name)
    TextView tvResultName;
    @BindView(R.id.tv_result_tips)
    TextView tvResultTips;
    @BindView(R.id.tv_result_win_gold)
    TextView tvResultWinGold;
    @BindView(R.id.tv_result_relive_gold)
    TextView tvResultReliveGold;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_result_relive)
    TextView tvResultRelive;
    @BindView(R.id.tv_result_close)
    TextView tvResultClose;
    @BindView(R.id.iv_result_bg)
    ImageView ivResultBg;
    @BindView(R.id.iv_result_lose)
    ImageView ivResultLose;

    /**
     * Kept from the bind call so that onDestroyView can release the view fields.
     */
    private Unbinder unbinder;
    private ResultCallback resultCallback;
    /**
     * Holds the running countdown and is also read inside every tick, so ticks stop doing work
     * once it is disposed.
     */
    private Disposable countdownDisposable;
    /**
     * Assigned in the relive request's onSubscribe so that view teardown can cancel a pending
     * response before it writes to views that are now null.
     */
    private Disposable reliveDisposable;
    /**
     * Filled from the "type" argument in onCreate, but updateViews overwrites it with
     * TurntableManager's mDialogType, so the manager's value decides the layout.
     */
    private String dialogType;

    /**
     * Sets no arguments, so the "type" lookup in onCreate finds nothing for instances made here.
     */
    public static TurntableResultDialog newInstance() {
        return new TurntableResultDialog();
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogType = getArguments().getString("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is dereferenced here, so the fragment must be shown as a dialog. The
        // transparent background and MATCH_PARENT size let the layout fill the screen and draw its
        // own backdrop.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // attachToRoot is false, so the content container only supplies layout params and the
        // fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_turntable_result_dialog,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        // Binding must happen before updateViews, which writes to every bound field.
        unbinder = ButterKnife.bind(this, view);
        updateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both subscriptions stops countdown ticks and relive responses that would
        // otherwise write to the views just nulled, and clearing the callback drops the host
        // reference.
        unbinder.unbind();
        if (countdownDisposable != null) countdownDisposable.dispose();
        if (reliveDisposable != null) reliveDisposable.dispose();
        setResultCallback(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.tv_result_relive, R.id.tv_result_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_result_relive:

                // The button is disabled before the request so that a second tap cannot send a
                // second resurgence while the first is still pending.
                tvResultRelive.setEnabled(false);
                // The request takes the room uid and gold amount from the manager's current bean,
                // and only the response's success flag and code are used.
                TurntableBean turntableBean = TurntableManager.get().getTurntableBean();
                ApiRepository.getInstance().resurgeTurntable(turntableBean.getRoomUid(),
                        turntableBean.getResurgenceGoldNum())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ServiceResult<TurntableBean>>() {
                            @Override
                            public void onSuccess(ServiceResult<TurntableBean> bean) {

                                if (bean.isSuccess()) {
                                    // On success the button keeps the timed-out look that the
                                    // final relive tick also applies, so it reads as used up.
                                    tvResultRelive.setEnabled(false);
                                    tvResultRelive.setTextColor(TurntableResultDialog.this.getResources().getColor(com.netease.nim.uikit.R.color.white));
                                    tvResultRelive.setBackgroundResource(R.drawable.shape_turn_table_result_timeout_btn);
                                } else {
                                    // A 2103 code shows the not-enough-gold toast, and other
                                    // failure codes show nothing.
                                    if (bean.getCode() == 2103) {
                                        ToastUtil.show(getContext().getString(R.string.no_enough_gold));
                                    }
                                    // The button is enabled again after a failed response.
                                    tvResultRelive.setEnabled(true);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport or parsing error also re-enables the button, so the
                                // user can retry while time remains.
                                tvResultRelive.setEnabled(true);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                reliveDisposable = d;
                            }
                        });
                break;
            case R.id.tv_result_close:
                // This only reports "close" to the callback; nothing here dismisses the dialog.
                resultCallback.onResult("close");
                break;
            default:
                break;
        }
    }

    /**
     * interval with zero initial delay emits 0, 1, 2, … once a second, and take(seconds) stops
     * after that many values. With seconds = 3, the ticks are aLong 0, 1 and 2, showing 3, 2 and 1
     * remaining. Values are observed on the main thread so they can update views.
     */
    public void startCountdown(final int seconds, final String type) {
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips the tick if this countdown was disposed (for example after
                        // onDestroyView) or if its disposable is not assigned yet.
                        if (countdownDisposable == null || countdownDisposable.isDisposed()) {
                            return;
                        }
                        LogUtil.info("TurntableResultDialog", ": type=" + type);
                        if ("relive".equals(type)) {
                            // The remaining seconds are appended to the relive label. On the last
                            // tick (remaining 1, which is aLong 2 for 3 seconds) the button is
                            // disabled and restyled, which closes the relive window.
                            tvResultRelive.setText(getString(R.string.relive_with_gold) + (int) (seconds - aLong) + "s)");
                            if ((int) (seconds - aLong) == 1) {
                                tvResultRelive.setEnabled(false);
                                tvResultRelive.setTextColor(TurntableResultDialog.this.getResources().getColor(com.netease.nim.uikit.R.color.white));
                                tvResultRelive.setBackgroundResource(R.drawable.shape_turn_table_result_timeout_btn);
                            }
                        } else if ("time".equals(type)) {
                            LogUtil.info("TurntableResultDialog", ":time= " + seconds + ",aLong=" + aLong);
                            tvResultTime.setText("" + (int) (seconds - aLong));

                            // Fires once, on the tick where 1 second remains: with seconds = 3
                            // that is aLong = 2, so "countdown" is reported as the last tick shows
                            // 1.
                            if (((int) (seconds - aLong)) == 1) {
                                resultCallback.onResult("countdown");
                            }
                        } else if ("win".equals(type)) {
                            // The close label runs one behind the time counter: for 3 seconds it
                            // shows 2, 1, 0 while tvResultTime shows 3, 2, 1. At aLong = 2, time
                            // becomes 0 and "close" is reported.
                            tvResultClose.setText(getString(R.string.close_game) + (int) (seconds - 1 - aLong) + "s)");

                            tvResultTime.setText("" + (int) (seconds - aLong));
                            LogUtil.info("TurntableResultDialog", ":time= " + seconds + ",aLong=" + aLong);
                            int time = (int) (seconds - aLong - 1);
                            if (time == 0) {
                                resultCallback.onResult("close");
                            }
                        }


                    }
                });
    }

    /**
     * Reads the bean and type again on every call. For each known type it sets the visibility of
     * the related views, starts a 3-second countdown of that type and sets the nickname. An
     * unrecognised type leaves the layout defaults and starts no countdown.
     */
    public void updateViews() {
        TurntableBean turntableBean = TurntableManager.get().getTurntableBean();
        dialogType = TurntableManager.get().mDialogType;
        LogUtil.info("TurntableResultDialog", ":mDialogType= " + dialogType);
        switch (dialogType) {
            case "relive":
                ivResultBg.setVisibility(View.GONE);
                ivResultLose.setVisibility(View.VISIBLE);
                tvResultReliveGold.setText("" + turntableBean.getResurgenceGoldNum());
                Long yxAccount = ServiceManager.getService(IAuthService.class).getCurrentUid();
                // Re-enabled every time, because an earlier final tick or a successful resurgence
                // leaves the button disabled.
                tvResultRelive.setEnabled(true);
                if (turntableBean.getUid().longValue() == yxAccount.longValue()) {//自己撞了才现实复活
                    tvResultRelive.setVisibility(View.VISIBLE);
                } else {
                    tvResultRelive.setVisibility(View.GONE);
                }

                tvResultWinGold.setVisibility(View.GONE);
                tvResultTips.setVisibility(View.GONE);
                tvResultClose.setVisibility(View.GONE);
                tvResultTime.setVisibility(View.GONE);
                startCountdown(3, "relive");
                tvResultName.setText(turntableBean.getNick());
                break;
            case "time":
                ivResultBg.setVisibility(View.GONE);
                ivResultLose.setVisibility(View.VISIBLE);
                // The time screen shows only the lose image, the tip and the counter, and hides
                // the gold, relive and close views.
                tvResultTips.setText(getString(R.string.regret));
                tvResultTime.setVisibility(View.VISIBLE);
                tvResultReliveGold.setVisibility(View.GONE);
                tvResultRelive.setVisibility(View.GONE);
                tvResultClose.setVisibility(View.GONE);
                tvResultWinGold.setVisibility(View.GONE);
                startCountdown(3, "time");
                tvResultName.setText(turntableBean.getNick());
                break;
            case "win":
                // The win screen swaps the lose image for the win background image.
                ivResultBg.setBackground(getResources().getDrawable(R.mipmap.ic_turntable_win));
                ivResultBg.setVisibility(View.VISIBLE);
                ivResultLose.setVisibility(View.GONE);
                tvResultTips.setVisibility(View.VISIBLE);
                tvResultWinGold.setVisibility(View.VISIBLE);
                tvResultWinGold.setText("" + turntableBean.getWinnerGoldNum());
                tvResultClose.setVisibility(View.VISIBLE);
                tvResultReliveGold.setVisibility(View.GONE);
                tvResultRelive.setVisibility(View.GONE);
                Long yxAccount1 = ServiceManager.getService(IAuthService.class).getCurrentUid();
                // When the bean's uid matches the current user, that user gets the close button
                // and the "wish_you" tip. Everyone else sees the time counter without a close
                // button, so for them the dialog ends only through the countdown's "close" report.
                if (turntableBean.getUid().longValue() == yxAccount1.longValue()) {
                    tvResultClose.setVisibility(View.VISIBLE);
                    tvResultTips.setText(getString(R.string.wish_you));
                    tvResultTime.setVisibility(View.GONE);
                } else {
                    tvResultClose.setVisibility(View.GONE);
                    tvResultTips.setText(getString(R.string.wish));
                    tvResultTime.setVisibility(View.VISIBLE);
                }
                tvResultName.setVisibility(View.VISIBLE);
                tvResultName.setText(turntableBean.getNick());
                startCountdown(3, "win");
                break;
            default:
                break;

        }


        // The avatar is loaded for every type, including unrecognised ones, from the bean read at
        // the top.
        AvatarLoader.loadImage(getContext(), turntableBean.getAvatar(), ivResultHeader, true);

    }

    /**
     * Receives "close" from the close button or the end of the win countdown, and "countdown" from
     * the end of the time countdown.
     */
    public interface ResultCallback {
        void onResult(String type);
    }
}
