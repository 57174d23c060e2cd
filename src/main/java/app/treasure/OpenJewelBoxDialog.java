/*
 * Shows a centred, transparent-backed dialog that requests the rewards of one jewel box and lists
 * them horizontally. onCreate inflates the binding and styles the window, then initViews builds
 * the list and starts loadRewards. loadRewards makes its network call on an io thread and gets the
 * result back on the main thread. Success fills the adapter, while a failed result, missing data
 * or an error shows the empty view instead. Each outcome then calls scheduleAutoDismiss, which
 * closes the dialog after three seconds unless dismiss has already cancelled the shared task.
 */
package app.treasure;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.galderia.su.room.jewelbox.adapter.GetTreasureRewardAdapter;
import com.galderia.su.room.jewelbox.model.ReceiveTreasureRewardModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import api.ApiRepository;
import app.binding.GetJewelBoxBinding;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;

public class OpenJewelBoxDialog extends Dialog {
    private GetJewelBoxBinding binding;
    private Context context;

    /**
     * Box whose rewards are requested; set once at construction and sent unchanged with each
     * request.
     */
    private int jewelBoxId;


    private GetTreasureRewardAdapter adapter;

    /**
     * One task instance shared by scheduleAutoDismiss and dismiss; a TimerTask can be scheduled
     * only once, and after cancel it never runs.
     */
    TimerTask dismissTimer = new TimerTask() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public OpenJewelBoxDialog(Context context, int jewelBoxId) {
        super(context, R.style.OpenJewelBoxDialogStyle);

        this.context = context;

        this.jewelBoxId = jewelBoxId;
    }

    private void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Created before loadRewards starts, so the adapter exists when the asynchronous result
        // arrives on the main thread.
        adapter = new GetTreasureRewardAdapter();
        binding.recyclerView.setAdapter(adapter);

        binding.progressLoading.setVisibility(View.GONE);

        loadRewards(0);
        binding.ivCloseBox.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    @Override
    public void dismiss() {
        // Cancelling after super.dismiss stops a pending auto-dismiss from firing later; if the
        // task has already run, cancel has no effect.
        super.dismiss();
        dismissTimer.cancel();
    }

    public void scheduleAutoDismiss() {
        // The task is cancelled once the dialog is dismissed and cannot be scheduled again
        if (!isShowing()) {
            return;
        }
        // A new Timer is created for each call, and the task runs on that timer's own thread 3000
        // ms later.
        Timer timer = new Timer();
        timer.schedule(dismissTimer, 3000);
    }

    private void loadRewards(int retry) {
        // Shows the spinner and hides any earlier empty state before the request; both callbacks
        // hide the spinner again.
        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);
        ApiRepository.getInstance().receiveTreasureReward(jewelBoxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<List<ReceiveTreasureRewardModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ServiceResult<List<ReceiveTreasureRewardModel>> registerInfo) {
                        binding.progressLoading.setVisibility(View.GONE);

                        // The anonymous TypeToken subclass keeps the full parameterized type,
                        // including the list element type, which erasure would drop from a plain
                        // class literal.
                        Type helpType = new TypeToken<ServiceResult<List<ReceiveTreasureRewardModel>>>() {
                        }.getType();

                        registerInfo.decryptEnvelope(helpType);

                        // Rewards are shown only when the result reports success and carries data;
                        // a successful result with null data falls into the empty branch.
                        if (registerInfo.isSuccess() && registerInfo.getData() != null) {
                            final List<ReceiveTreasureRewardModel> rewards = registerInfo.getData();

                            adapter.setNewData(rewards);
                        } else {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                            binding.ivTop.setVisibility(View.GONE);
                        }

                        // Runs after either branch, so the dialog closes itself three seconds
                        // after any response.
                        scheduleAutoDismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        binding.progressLoading.setVisibility(View.GONE);

                        binding.ivTop.setVisibility(View.GONE);

                        binding.llEmpty.setVisibility(View.VISIBLE);

                        // Shows the throwable's own message as a short toast, with the empty view
                        // behind it until the auto-dismiss.
                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();

                        scheduleAutoDismiss();
                    }
                });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = GetJewelBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without a window the dialog is left unstyled and initViews never runs, so no rewards are
        // requested.
        if (null == getWindow()) {
            return;
        }

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full screen width and content height, centred, with no window animation; a tap outside
        // cancels the dialog.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.NoAnimationDialog);
        dialogWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        // 初始化UI
        initViews();
    }
}
