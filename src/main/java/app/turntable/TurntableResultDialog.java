/*
 * Full-screen dialog fragment that shows the outcome of a turntable round for the bean and result
 * tag held by the TurntableManager singleton. onCreateView styles the window, inflates the
 * binding, then updateViewForState picks the "win", "time" or "relive" layout and starts a
 * three-tick countdown in the same mode. The relive button sends a resurge request whose reply
 * ResultCallback handles through getBinding and reliveDisposable. The close button and the end of
 * some countdowns report to OnCloseListener with "close" or "countdown". onDestroyView disposes
 * both subscriptions and clears the listener.
 */
package app.turntable;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.torsabex.auth.IAuthService;
import com.renlabex.framework.service.ServiceManager;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.utils.AvatarLoader;

import api.ApiRepository;
import app.binding.InfoItemBinding;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TurntableResultDialog extends BaseDialogFragment {

    private InfoItemBinding binding;
    private String type;
    /**
     * Must be set before the view is shown: the click handler and the countdown call it without a
     * null check.
     */
    private OnCloseListener closeListener;
    private Disposable countdownDisposable;
    /**
     * Package-private so ResultCallback.onSubscribe can store the pending relive request for
     * disposal in onDestroyView.
     */
    Disposable reliveDisposable;

    /**
     * Static package-level accessor that gives ResultCallback the private binding. It is null
     * before onCreateView runs.
     */
    static InfoItemBinding getBinding(TurntableResultDialog dialog) {
        return dialog.binding;
    }

    private void bindClicks() {
        binding.tvThree.setOnClickListener(this::onReliveClick);
        binding.tvOne.setOnClickListener(this::onCloseClick);

    }

    /**
     * The button is disabled before sending so repeated taps cannot fire duplicate requests.
     * ResultCallback enables it again on failure. Work runs on the io scheduler, and the reply is
     * observed on the main thread because the callback touches views.
     */
    private void onReliveClick(View view) {
        binding.tvThree.setEnabled(false);
        TurntableBean current = TurntableManager.getInstance().getCurrent();
        ApiRepository.getInstance().resurgeTurntable(current.getRoomUid(),current.getResurgenceGoldNum())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback(this));
    }



    private void onCloseClick(View view) {
        closeListener.onAction("close");
    }

    public static TurntableResultDialog newInstance(){
        return new TurntableResultDialog();
    }


    /**
     * interval(0, 1s).take(totalTime) emits 0, 1, … totalTime-1, so timeLeft counts totalTime down
     * to 1. With totalTime 3 the ticks are 3, 2, 1, and the last comes about two seconds after the
     * start. Each call replaces countdownDisposable with the new subscription.
     */
    public void startCountdown(int totalTime,String action) {
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsedTime) throws Exception {
                        int timeLeft = totalTime - elapsedTime.intValue();
                        // Ticks are applied only while the stored subscription exists and is not
                        // disposed, and only when an action was given. Unknown actions fall
                        // through the switch and do nothing.
                        if (countdownDisposable != null && !countdownDisposable.isDisposed() && action != null) {
                            switch (action) {
                                case "time":
                                    binding.tvFive.setText(timeLeft + "");
                                    // On the last tick (timeLeft 1) the listener gets "countdown".
                                    if (timeLeft==1){
                                        closeListener.onAction("countdown");
                                    }
                                    break;
                                case "win":
                                    // The close button text shows timeLeft-1, so with 3 ticks it
                                    // reads 2, 1, 0. At 0 the listener gets "close". This runs
                                    // even when tvOne is hidden for other users.
                                    binding.tvOne.setText(getString(R.string.close_game) + (timeLeft - 1) + "s)");
                                    binding.tvFive.setText( timeLeft + "");
                                    if (timeLeft-1==0){
                                        closeListener.onAction("close");
                                    }

                                    break;

                                case "relive":
                                    binding.tvThree.setText(getString(R.string.relive_with_gold) + timeLeft  + "s)");
                                    // When the last tick arrives the relive button is disabled and
                                    // restyled as timed out. This matches the look ResultCallback
                                    // applies after a successful relive.
                                    if (timeLeft == 1) {
                                        binding.tvThree.setEnabled(false);
                                        binding.tvThree.setTextColor(getResources().getColor(R.color.white));
                                        binding.tvThree.setBackgroundResource(R.drawable.shape_turn_table_result_timeout_btn);

                                    }

                                    break;

                            }

                        }
                    }
                });
    }

    public void updateViewForState() {
        TurntableBean current = TurntableManager.getInstance().getCurrent();
        // The tag from TurntableManager overrides any "type" argument read in onCreate. It must be
        // non-null, because a switch on a null String throws. A value matching no case leaves the
        // layout as inflated and only loads the avatar.
        type = TurntableManager.getInstance().resultTag;

        switch (type) {
            case "win":
                binding.ivOne.setBackground(getResources().getDrawable(R.mipmap.ic_turntable_win));
                binding.ivOne.setVisibility(View.VISIBLE);
                binding.ivThree.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.VISIBLE);
                binding.tvSeven.setVisibility(View.VISIBLE);
                binding.tvSeven.setText(current.getWinnerGoldNum()+"");
                binding.tvOne.setVisibility(View.VISIBLE);
                binding.tvFour.setVisibility(View.GONE);
                binding.tvThree.setVisibility(View.GONE);
                // Only the user whose uid matches the bean's uid gets the close button and the
                // wish_you text. Everyone else gets the wish text and the tvFive counter instead.
                Long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                if (current.getUid().longValue() == currentUid.longValue()){
                    binding.tvOne.setVisibility(View.VISIBLE);
                    binding.tvSix.setText(getString(R.string.wish_you));
                    binding.tvFive.setVisibility(View.GONE);
                }else {
                    binding.tvOne.setVisibility(View.GONE);
                    binding.tvSix.setText(getString(R.string.wish));
                    binding.tvFive.setVisibility(View.VISIBLE);
                }
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(current.getNick());
                startCountdown(3,"win");

                break;
            case "time":
                binding.ivOne.setVisibility(View.GONE);
                binding.ivThree.setVisibility(View.VISIBLE);
                binding.tvSix.setText(getString(R.string.regret));
                binding.tvFive.setVisibility(View.VISIBLE);
                binding.tvFour.setVisibility(View.GONE);
                binding.tvThree.setVisibility(View.GONE);
                binding.tvOne.setVisibility(View.GONE);
                binding.tvSeven.setVisibility(View.GONE);
                startCountdown(3,"time");
                binding.tvTwo.setText(current.getNick());


                break;
            case "relive":

                binding.ivOne.setVisibility(View.GONE);
                binding.ivThree.setVisibility(View.VISIBLE);
                binding.tvFour.setText(current.getResurgenceGoldNum()+"");
                Long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                // Re-enabled on every refresh so a button disabled by an earlier countdown or
                // request becomes usable again. It is shown only to the user whose uid matches the
                // bean's uid.
                binding.tvThree.setEnabled(true);
                if (current.getUid().longValue() == uid.longValue()){
                    binding.tvThree.setVisibility(View.VISIBLE);

                }else {
                    binding.tvThree.setVisibility(View.GONE);

                }
                binding.tvSeven.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);
                binding.tvOne.setVisibility(View.GONE);
                binding.tvFive.setVisibility(View.GONE);
                startCountdown(3,"relive");
                binding.tvTwo.setText(current.getNick());

                break;

        }
        // Runs for every tag, so the current bean must be non-null here as in each case.
        AvatarLoader.loadImage(getContext(),current.getAvatar(), binding.ivTwo,true);

    }
    public interface OnCloseListener {
        void onAction(String action);
    }
    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A fully transparent background and MATCH_PARENT layout make the dialog cover the screen
        // with only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // The window content view is passed as the parent only for layout parameters (attach is
        // false). binding must exist before updateViewForState and bindClicks dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_turntable_result_dialog, (ViewGroup) window.findViewById(android.R.id.content), false);
        updateViewForState();
        bindClicks();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the countdown stops ticks that would otherwise write to views of a destroyed
        // layout or call the listener.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (reliveDisposable != null) {
            reliveDisposable.dispose();
        }
        // The listener is cleared so the fragment keeps no reference to its host after the view is
        // gone.
        setCloseListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
