/*
 * Dialog fragment for the daily sign-in. When its view is created it fetches sign status, fills
 * the mission list, the sign button and the info text. A tap on the sign button sends a sign
 * request and swaps the pre-sign views for the returned reward. Both requests run on the io
 * scheduler and deliver on the main thread, and each decrypts its ServiceResult envelope before
 * reading any field. State lives in the DaySignViewModel obtained in initView, the layout calls
 * SignClickHandler, and onDestroyView releases both request subscriptions.
 */
package app.sign;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;

import viewmodel.DaySignViewModel;

import app.binding.ProgressListBinding;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.DaySignBean;
import com.renlabex.live.data.bean.DaySignResultBean;
import com.renlabex.live.ui.base.BaseDialogFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.galderia.su.ui.sign.TaskCenterActivity;
import com.galderia.su.utils.TaskToast;
import com.galderia.su.utils.AvatarLoader;

import io.reactivex.schedulers.Schedulers;

import adapter.AwardAdapter;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Daily sign-in dialog. It loads sign status, performs the sign request and shows the reward,
 * keeping its state in DaySignViewModel.
 */
public class DaySignDialog extends BaseDialogFragment {

    /**
     * Subscription of the sign request. While it is non-null and not disposed, onSign treats a
     * request as still running and ignores further taps.
     */
    private Disposable disposable;
    /**
     * Subscription of the latest sign-info fetch, disposed in onDestroyView. Each retry overwrites
     * it with the new fetch.
     */
    private Disposable infoDisposable;
    /**
     * Set in onViewCreated, then unbound and cleared in onDestroyView.
     */
    private ProgressListBinding binding;
    private DaySignViewModel viewModel;
    /**
     * Built in getBindingConfig and handed to the layout; loadSignInfo later gives it the VIP
     * award URL, level and days.
     */
    private AwardAdapter awardAdapter;

    /**
     * Click targets handed to the layout as BR.proxy. As an inner class it can reach the dialog's
     * view model, binding and dismiss.
     */
    public class SignClickHandler {
        public void onClose() {
            dismiss();
        }

        /**
         * Opens the task center unless the stored origin is "me", then dismisses in both cases.
         */
        public void onTaskCenter() {
            if (!"me".equals(viewModel.from.getValue())) {
                TaskCenterActivity.start(getActivity());
            }
            dismiss();
        }

        /**
         * Sends one sign request at a time. On success it shows the reward, on failure a toast,
         * and either way it ends by disposing the subscription so a later tap can send again.
         */
        public void onSign() {
            // a sign request is still running
            if (disposable != null && !disposable.isDisposed()) {
                return;
            }
            // Runs the request on io and observes on the main thread, because the success path
            // writes straight to views.
            viewModel.repository.signIn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ServiceResult<DaySignResultBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored as soon as the request subscribes, so the guard above sees a
                            // live request until a callback disposes it.
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(ServiceResult<DaySignResultBean> result) {
                            // The anonymous TypeToken carries the full generic type
                            // ServiceResult<DaySignResultBean> into decryptEnvelope. That call
                            // comes before isSuccess and getData are read.
                            Type type = new com.google.gson.reflect.TypeToken<ServiceResult<DaySignResultBean>>() {
                            }.getType();
                            result.decryptEnvelope(type);
                            // A reward is shown only when the result reports success and carries
                            // data. The result group replaces the mission list, which is hidden
                            // through showMissions.
                            if (result.isSuccess() && result.getData() != null) {
                                binding.resultGroup.setVisibility(View.VISIBLE);
                                viewModel.showMissions.setValue(Boolean.FALSE);
                                //根据data添加数据
                                SpannableStringBuilder spb = new SpannableStringBuilder(getString(R.string.room_fetch_gift) + ":");
                                // Length of the label-plus-colon prefix, where the coloured span
                                // later starts. For example, a four-letter label plus ":" gives 5,
                                // so only the characters from index 5 onward are coloured.
                                int pureLength = spb.length();
                                DaySignResultBean data = result.getData();
                                String signMedalUrl = data.getSignMedalUrl();
                                String vipAwardUrl = data.getVipAwardUrl();
                                // If either URL is empty, the reward shown is coins: the silver
                                // coin image, the VIP image hidden, and text such as "<silver
                                // label> x30" when mcoinAmount is 30.
                                if (TextUtils.isEmpty(signMedalUrl) || TextUtils.isEmpty(vipAwardUrl)) {
                                    binding.awardImage.setImageResource(R.mipmap.ic_coin_silver_156);
                                    binding.vipAwardImage.setVisibility(View.GONE);
                                    int mcoinAmount = data.getMcoinAmount();
                                    spb.append(getString(R.string.balance_tips2_silver)).append(" x").append(String.valueOf(mcoinAmount));
                                } else {
                                    // Both URLs are present, so both images load. The text reads
                                    // like "<medal label> + VIP3/7d" for award level 3 and 7 days.
                                    binding.vipAwardImage.setVisibility(View.VISIBLE);
                                    AvatarLoader.loadNoAnimation(getContext(), signMedalUrl, binding.awardImage);
                                    AvatarLoader.loadNoAnimation(getContext(), vipAwardUrl, binding.vipAwardImage);
                                    spb.append(getString(R.string.goods_medal)).append(" + VIP")
                                            .append(String.valueOf(data.getVipAwardLevel())).append("/")
                                            .append(String.valueOf(data.getVipAwardDay())).append("d");
                                }
                                binding.beforeSignView.setVisibility(View.GONE);
                                binding.beforeSignExtraView.setVisibility(View.GONE);
                                // Colours from pureLength to the current end of the text.
                                // SPAN_EXCLUSIVE_INCLUSIVE means text appended later would also
                                // take the colour.
                                spb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffd86225")), pureLength, spb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                binding.awardText.setText(spb);
                            } else if (!TextUtils.isEmpty(result.getMessage())) {
                                TaskToast.getInstance().showTaskToast(getContext(), result.getMessage());
                            } else {
                                TaskToast.getInstance().showTaskToast(getContext(), getString(R.string.day_sign_04));
                            }
                            // Disposing here marks the request as finished, so the guard at the
                            // top of onSign lets the next tap through.
                            if (disposable!=null&&!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error shows the same day_sign_04 toast and then disposes the
                            // subscription, which lets onSign send again.
                            TaskToast.getInstance().showTaskToast(getContext(), getString(R.string.day_sign_04));
                            if (disposable!=null&&!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
        }
    }

    /**
     * Fetches sign status and rebuilds the pre-sign view; it is also the retry target after a
     * network error. The sign button stays hidden unless a successful result arrives.
     */
    private void loadSignInfo() {
        showContent();
        binding.signButton.setVisibility(View.GONE);
        viewModel.repository.fetchSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<DaySignBean>>() {
                    // A retry restarts the whole fetch, and the new subscription replaces
                    // infoDisposable.
                    private void onRetry(View v) {
                        loadSignInfo();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        infoDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(ServiceResult<DaySignBean> result) {
                        // The loading indicator is hidden on every success callback. If the result
                        // reports failure, nothing else changes and the sign button stays hidden.
                        hideLoadingProgress();
                        Type type = new com.google.gson.reflect.TypeToken<ServiceResult<DaySignBean>>() {
                        }.getType();
                        // The envelope is decrypted before getData and isSuccess are read; the
                        // TypeToken above supplies the generic type.
                        result.decryptEnvelope(type);
                        DaySignBean data = result.getData();
                        if (result.isSuccess() && data != null) {
                            int signNum = data.getSignNum();
                            // The view model keeps the count as a string, e.g. 5 is stored as "5".
                            viewModel.signNum.set("" + signNum);
                            awardAdapter.setVipAward(data.getVipAwardUrl(), data.getVipAwardLevel(), data.getVipAwardDay());
                            // The mission list is cleared before refilling, so a retry does not
                            // duplicate entries.
                            viewModel.missions.clear();
                            viewModel.missions.addAll(data.getListMissions());
                            binding.signButton.setVisibility(View.VISIBLE);
                            binding.resultGroup.setVisibility(View.GONE);
                            // Shows the mission list again and hides any earlier reward result.
                            viewModel.showMissions.setValue(Boolean.TRUE);
                            //0，未签到，1已签到
                            if (data.getSignStatus() == 0) {
                                // Status 0 gets the active background and white text. The info
                                // text is built from the sign_info_1 template.
                                binding.signButton.setBackgroundResource(R.drawable.bg_8561ff_corner25);
                                binding.signButton.setText(R.string.txt_sign_in);
                                binding.signButton.setTextColor(getResources().getColor(R.color.white));
                                String string = getString(R.string.sign_info_1);
                                // The %d index is taken from the raw template before formatting.
                                // The span then covers as many characters as signNum has digits:
                                // with %d at index 3 and signNum 12, characters 3 to 5 are
                                // coloured.
                                int pureIndex = string.indexOf("%d");
                                string = String.format(string, signNum);
                                SpannableStringBuilder sp = new SpannableStringBuilder(string);
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ffd86225")), pureIndex, pureIndex + String.valueOf(signNum).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                binding.signInfoText.setText(sp);
                            } else {
                                // Every nonzero status takes this branch. The button is greyed and
                                // disabled and keeps the same label.
                                binding.signButton.setBackgroundResource(R.drawable.bg_corner25_f0f0f0);
                                binding.signButton.setEnabled(false);
                                binding.signButton.setText(R.string.txt_sign_in);
                                binding.signButton.setTextColor(getResources().getColor(R.color.color_999999));
                                String string = getString(R.string.sign_info_2);
                                // Same %d position logic as the status-0 branch, using the
                                // sign_info_2 template.
                                int pureIndex = string.indexOf("%d");
                                string = String.format(string, signNum);
                                SpannableStringBuilder sp = new SpannableStringBuilder(string);
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ffd86225")), pureIndex, pureIndex + String.valueOf(signNum).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                binding.signInfoText.setText(sp);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the network error view, whose retry action calls loadSignInfo
                        // again.
                        showNetworkError(view -> onRetry(view));
                        hideLoadingProgress();
                    }
                });
    }

    /**
     * Stores the origin under "from"; onViewCreated copies it into viewModel.from, where
     * onTaskCenter reads it.
     */
    public static DaySignDialog newInstance(String from) {
        DaySignDialog signDialog = new DaySignDialog();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        signDialog.setArguments(bundle);
        return signDialog;
    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        // The adapter is created here because it goes to the layout under binding id 14, next to
        // the click handler under BR.proxy.
        awardAdapter = new AwardAdapter(getContext(), true);
        return new DataBindingConfig(R.layout.fragment_sign_dialog, viewModel)
                .addBindingParam(BR.proxy, new SignClickHandler())
                .addBindingParam(14, awardAdapter);
    }

    /**
     * Only configures the dialog window: touches outside do not cancel it, and the window
     * background is transparent.
     */
    @Override
    protected void loadData() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(false);
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    protected void initView() {
        // Obtained with getActivityViewModel. getBindingConfig, both requests and both click paths
        // read this field.
        viewModel = getActivityViewModel(DaySignViewModel.class);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The binding is unbound and cleared, then both subscriptions are disposed so neither
        // request delivers into the cleared binding afterwards.
        super.onDestroyView();
        binding.unbind();
        binding = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (infoDisposable != null && !infoDisposable.isDisposed()) {
            infoDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is fetched before loadSignInfo, because that method writes to it at once.
        binding = (ProgressListBinding) getBinding();
        loadSignInfo();
        // The origin is read only when the task-center button is tapped, so setting it after the
        // fetch starts is enough.
        if (getArguments() != null) {
            String from = getArguments().getString("from");
            viewModel.from.setValue(from);
        }
    }
}
