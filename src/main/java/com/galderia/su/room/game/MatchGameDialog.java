/*
 * A bottom-sheet dialog that matches the user into a game room for one of three game types, or
 * lets them create a room when no match is found. Tapping a game icon calls startMatch, which
 * starts a countdown and posts a match request. The request's callbacks only store matchBean or
 * matchError. When the countdown's randomly chosen last tick passes, onMatchFinished reads those
 * fields and does one of three things: opens the matched room, switches to the idle layout with
 * retry and create, or shows the error and closes. canMatch, gameType and the two result fields
 * are shared between these steps and reset for each attempt.
 */
package com.galderia.su.room.game;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.room.model.GameMatchBean;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.binding.DialogTogetherGameBinding;
import app.widget.DialogManager;
import io.reactivex.disposables.Disposable;
import kotlin.random.Random;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.device.CommonParams;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class MatchGameDialog extends BaseDialogFragment implements View.OnClickListener {

    public final String tag = this.getClass().getSimpleName();
    private DialogTogetherGameBinding binding;
    private DialogManager loadingDialog;
    private Disposable timerDisposable;
    /**
     * Game type of the latest match attempt, 1 to 3; it stays 0 until one starts and is reused by
     * the create and retry actions and in room intents.
     */
    private int gameType;
    private boolean canMatch = true;
    /**
     * Written by the match request callbacks and read by onMatchFinished; after a callback runs,
     * at most one of matchBean and matchError is non-null.
     */
    private GameMatchBean matchBean;
    private Exception matchError;


    /**
     * Called by the idle layout, room entry and onDestroyView so that no further tick reaches
     * onMatchFinished or the views.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void initViews() {
        binding.subTitleText.setVisibility(View.GONE);
        binding.opLayout.setVisibility(View.GONE);
        binding.fgLayout.setVisibility(View.GONE);

        binding.g1Icon.setOnClickListener(this);
        binding.g2Icon.setOnClickListener(this);
        binding.g3Icon.setOnClickListener(this);

        binding.againText.setOnClickListener(this);
        binding.createText.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
    }

    private void updateCountdown(int secondsLeft, int endTime, Long aLong) throws Exception {

        // aLong counts ticks from 0, so with secondsLeft 30 the label reads 30s, 29s, 28s and so
        // on; tick 5 shows 25s.
        int uiTime = (int) (secondsLeft - aLong);
        binding.fgText.setText(uiTime + "s");
        // The comparison is strict. With endTime 4, ticks 0 to 4 only update the label and tick 5
        // finishes the match, about five seconds after the start. endTime is below 10, so this
        // always happens well inside the 30 ticks.
        if (aLong > endTime) {
            onMatchFinished();
        }
    }

    /**
     * Uses whatever result the match request stored before this point; a response arriving later
     * is not seen by this call.
     */
    private void onMatchFinished() {

        // 处理匹配结果：matchBean
        if (matchBean != null) {
            // Only status 1 counts as a match; any other status returns to the idle layout, where
            // the user can retry or create a room.
            if (matchBean.getStatus() == 1) {
                enterMatchedRoom(matchBean.getRoomUid());
            } else {
                // 匹配失败，回到初始态
                showMatchIdle();
            }
            return;
        }

        // 异常处理
        Throwable err = matchError;
        // Reached when no match bean was stored: either the request failed, or neither callback
        // has run yet, in which case matchError is still null and the dialog closes without a
        // toast.
        if (err != null && !TextUtils.isEmpty(err.getMessage())) {
            ToastUtil.show(err.getMessage());
        }

        dismiss();
    }

    private void startCountdown() {
        Random random = Random.Default;
        // Kotlin's nextInt(from, until) excludes the upper bound, so endTime is 1 to 9 and the
        // match is resolved after 2 to 10 ticks.
        int endTime = random.nextInt(1, 10);
        LogUtil.debug(tag, "==endTime=" + endTime);
        if (endTime > 0) {
            int secondsLeft = 30;

            // interval emits 0, 1, 2 and so on every second, starting at once. take(30) stops
            // after tick 29. observeOn moves each tick to the main thread because updateCountdown
            // touches views. The disposable is kept so the timer can be stopped later.
            timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(secondsLeft)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateCountdown(secondsLeft, endTime, aLong));
        }
    }

    /**
     * Posts a game-create request for the given type. Values outside 1 to 3, such as the initial 0
     * before any match, return without a request.
     */
    private void createRoom(int gameType) {
        if (gameType < 1 || gameType > 3) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogManager(getContext());
        }
        // The loading dialog is created once and reused; each callback dismisses it before acting.
        loadingDialog.show(getContext(), getString(R.string.loading_toast_02));
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("gameType", String.valueOf(gameType));
        RxNetClient.getInstance().post(UriProvider.gameCreate(), params, new RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
            @Override
            public void onError(Exception e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<RoomInfo> data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A null or failed result shows a generic toast and leaves the dialog open. On
                // success the room info, which may itself be null, goes to navigateToRoom.
                if (data != null && data.isSuccess()) {
                    navigateToRoom(data.getData());
                } else {
                    ToastUtil.show("error,please try again!");
                }
            }
        });

    }

    /**
     * Starts one match attempt. The canMatch guard blocks a second attempt while one is running;
     * the flag is cleared here and set again only by showMatchIdle.
     */
    private void startMatch(int gameType) {
        if (gameType < 1 || gameType > 3) {
            return;
        }
        if (!canMatch) {
            return;
        }
        canMatch = !canMatch;
        this.gameType = gameType;
        // Clearing both results first keeps a previous attempt's outcome from being read when this
        // attempt's countdown ends.
        matchBean = null;
        matchError = null;

        // The countdown starts inside showMatchingUi, before the request is posted, so the timer
        // and the request run independently.
        showMatchingUi();
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("gameType", String.valueOf(gameType));
        RxNetClient.getInstance().post(UriProvider.gameMatch(), params, new RxNetClient.ResponseCallback<ServiceResult<GameMatchBean>>() {
            @Override
            public void onError(Exception e) {
                matchError = e;
                matchBean = null;
            }

            @Override
            public void onResponse(ServiceResult<GameMatchBean> data) {
                // A failed result or an empty payload becomes an exception carrying the server
                // message, which onMatchFinished shows as a toast.
                if (data.isSuccess() && data.getData() != null) {
                    matchBean = data.getData();
                    matchError = null;
                } else {
                    matchBean = null;
                    matchError = new Exception(data.getMessage());
                }
            }
        });
    }

    /**
     * Idle layout after a failed match: it hides the title, game row and countdown, shows the
     * subtitle and op layout, and allows a new attempt.
     */
    private void showMatchIdle() {
        cancelTimer();
        canMatch = true;

        binding.titleText.setVisibility(View.GONE);
        binding.gameLayout.setVisibility(View.GONE);
        binding.fgLayout.setVisibility(View.GONE);

        binding.subTitleText.setVisibility(View.VISIBLE);
        binding.opLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the countdown so no later tick calls onMatchFinished again, and switches the icon to
     * the found state. It then opens the meeting room with the game type and room uid as extras
     * and closes this dialog.
     */
    private void enterMatchedRoom(long roomId) {
        cancelTimer();
        binding.fgLayout.setVisibility(View.VISIBLE);
        binding.fgText.setVisibility(View.GONE);
        binding.fgIcon.setImageResource(R.mipmap.ic_privacy_selected_blue);
        //have matched, enter room next step.
        ToastUtil.show(getString(R.string.together_game_match_enter));

        Intent intent = new Intent();
        intent.putExtra("ROOM_MATCH_GAME_TYPE", gameType);
        intent.putExtra("ROOM_UID", roomId);
        intent.setClass(binding.closeIcon.getContext(), MeetRoomActivity.class);
        MeetRoomActivity.start(binding.closeIcon.getContext(), intent);
        dismiss();
    }

    private void showMatchingUi() {
        binding.subTitleText.setVisibility(View.GONE);
        binding.opLayout.setVisibility(View.GONE);

        binding.titleText.setVisibility(View.VISIBLE);
        binding.gameLayout.setVisibility(View.VISIBLE);
        binding.fgLayout.setVisibility(View.VISIBLE);
        binding.fgText.setVisibility(View.VISIBLE);
        binding.fgIcon.setImageResource(R.mipmap.icon_search_ing);
        startCountdown();
    }

    /**
     * With room info, the new room is opened by its uid. Without it, the current user is looked up
     * and the room edit screen is opened with that user's default-user value and the from-create
     * flag.
     */
    private void navigateToRoom(RoomInfo info) {
        Intent intent = new Intent();
        intent.putExtra("ROOM_MATCH_GAME_TYPE", gameType);
        if (info != null) {
            intent.putExtra("ROOM_UID", info.getUid());
            intent.setClass(binding.closeIcon.getContext(), MeetRoomActivity.class);
            MeetRoomActivity.start(binding.closeIcon.getContext(), intent);
        } else {
            IAuthService authService = ServiceManager.getService(IAuthService.class);
            long curetUid = authService.getCurrentUid();
            IUserService userService = ServiceManager.getService(IUserService.class);
            UserInfo curUser = userService.getUserInfoByUid(curetUid);
            // If getUserInfoByUid returns null no screen opens, but the dialog still closes below.
            if (curUser != null) {
                intent.setClass(binding.closeIcon.getContext(), RoomEditActivity.class);
                intent.putExtra("usertype", curUser.getDefUser());
                intent.putExtra(RoomEditActivity.Companion.getFromCreateKey(), true);
                requireContext().startActivity(intent);
            }
        }
        dismiss();
    }

    /**
     * Adds the dialog through the given transaction and pushes it onto the back stack; the
     * returned value is the commit identifier.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        ViewGroup rootView = window.findViewById(android.R.id.content);
        // The window's content view serves only as the layout parent during inflation; the binding
        // root is not attached to it here.
        binding = DialogTogetherGameBinding.inflate(inflater, rootView, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT width and WRAP_CONTENT height anchor the sheet across the bottom of the
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // Not cancelable: back presses and outside taps do not close it, so only the close icon
        // and the match flow dismiss it.
        setCancelable(false);
        initViews();

        return binding.getRoot();
    }

    /**
     * Stops the countdown so no tick touches a destroyed binding, hides any loading dialog and
     * drops stored results.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimer();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        matchBean = null;
        matchError = null;
    }

    /**
     * Choosing a game hides the other two icons before matching starts. Create and retry reuse the
     * game type saved by the last startMatch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.g1:
                binding.g2Icon.setVisibility(View.GONE);
                binding.g3Icon.setVisibility(View.GONE);
                startMatch(1);
                break;
            case R.id.g2:
                binding.g1Icon.setVisibility(View.GONE);
                binding.g3Icon.setVisibility(View.GONE);
                startMatch(2);
                break;
            case R.id.g3:
                binding.g1Icon.setVisibility(View.GONE);
                binding.g2Icon.setVisibility(View.GONE);
                startMatch(3);
                break;
            case R.id.op_create:
                createRoom(gameType);
                break;
            case R.id.op_again:
                // canMatch is checked both here and again inside startMatch.
                if (canMatch) {
                    startMatch(gameType);
                }
                break;
            case R.id.iv_x:
                dismiss();
                break;
        }
    }
}
