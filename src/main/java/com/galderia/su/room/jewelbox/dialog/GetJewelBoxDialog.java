/*
 * Shows the rewards for opening one box. After ButterKnife binds the layout in onCreate, the
 * horizontal list is set up and one reward request for the box runs on the io scheduler, with its
 * result delivered on the main thread. A successful result with data fills the list. A null or
 * unsuccessful result, or an error, shows the empty view instead, and errors also toast their
 * message. Every outcome schedules a dismiss three seconds later. Dismiss disposes the request,
 * unbinds the views and cancels the timer task.
 */
package com.galderia.su.room.jewelbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.galderia.su.room.jewelbox.adapter.GetTreasureRewardAdapter;
import com.galderia.su.room.jewelbox.model.ReceiveTreasureRewardModel;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import api.ApiRepository;
import io.reactivex.schedulers.Schedulers;

public class GetJewelBoxDialog extends Dialog {
    private Context context;
    private int boxId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private GetTreasureRewardAdapter adapter;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private Unbinder unbinder;
    private Disposable disposable;
    @BindView(com.netease.nim.uikit.R.id.loading_progress)
    ProgressBar loadingProgress;
    /**
     * One task per dialog, run on the Timer's own thread rather than the main thread. A
     * java.util.TimerTask can be scheduled only once and not after cancel, so scheduleDismiss may
     * run at most once per instance, before dismiss.
     */
    TimerTask dismissTimer = new TimerTask() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public GetJewelBoxDialog(Context context,int boxId) {
        super(context,R.style.OpenJewelBoxDialogStyle);
        this.context = context;
        this.boxId = boxId;
    }
    /**
     * Shows the spinner and hides the empty view before the request starts. Both are reset again
     * in whichever callback finishes.
     */
    private void loadRewards(int openTime) {
        loadingProgress.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        ApiRepository.getInstance().receiveTreasureReward(boxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<List<ReceiveTreasureRewardModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so dismiss can cancel a request that is still in flight.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(ServiceResult<List<ReceiveTreasureRewardModel>> result) {
                        loadingProgress.setVisibility(View.GONE);
                        // The result counts as good only when it is non-null, flagged successful
                        // and carries non-null data. For example, a successful result whose data
                        // is an empty list still goes to the adapter, and the empty view stays
                        // hidden.
                        if(result != null && result.isSuccess() && result.getData() != null) {
                            List<ReceiveTreasureRewardModel> rewards = result.getData();
                            adapter.setNewData(rewards);
                        } else {
                            // Failure layout: the empty view replaces the list and the top image
                            // is hidden.
                            llEmpty.setVisibility(View.VISIBLE);
                            ivTop.setVisibility(View.GONE);
                        }
                        scheduleDismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingProgress.setVisibility(View.GONE);
                        ivTop.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                        Toast.makeText(context,throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        scheduleDismiss();
                    }
                });
    }

    /**
     * Must run after binding because it uses the bound views. The spinner hidden here is shown
     * again at once by loadRewards.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new GetTreasureRewardAdapter();
        recyclerView.setAdapter(adapter);
        loadingProgress.setVisibility(View.GONE);
        loadRewards(0);
    }

    public void scheduleDismiss() {
        // Creates a new Timer on each call and fires the shared task after 3000 ms.
        new Timer().schedule(dismissTimer,3000);
    }

    @Override
    public void dismiss() {
        // Closes the window first, then stops the pending request so its callbacks no longer touch
        // views that unbind is about to clear.
        super.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
        unbinder.unbind();
        dismissTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_jewel_box);
        unbinder = ButterKnife.bind(this);
        // With no window, onCreate returns before initRecyclerView, so no rewards are requested.
        if (getWindow() == null) return;
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width with wrapped height, centred, with no window animation. Tapping outside
        // cancels the dialog.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        initRecyclerView();
    }

    /**
     * Reached through the debouncing listener set up by the binding class. The id check keeps only
     * the close button acting.
     */
    @OnClick(R.id.iv_close_box)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_close_box) {
            dismiss();
        }
    }
}
