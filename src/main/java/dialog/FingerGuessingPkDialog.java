/*
 * Lets the user pick rock, scissors or paper for a pending PK round passed in through the
 * arguments, then sends that pick with the round's record id to the server. bindView reads the
 * round info, fills in both players' names and avatars plus the gift icon and count, and routes
 * every tap to onClick. onClick keeps the selection code in choice and highlights the picked
 * button. Confirm shows a loading dialog while the request runs; on success it refreshes the
 * wallet and closes.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.IPayService;
import com.torsabex.room.bean.PkFingerGuessingGameInfo;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.galderia.su.utils.AvatarLoader;

import basedialog.BaseHolderDialog;

import app.binding.RockPaperScissorsBinding;
import app.widget.DialogManager;

import viewholder.ViewHolder;

public class FingerGuessingPkDialog extends BaseHolderDialog implements View.OnClickListener {

    private FingerGuessingGameModel model = new FingerGuessingGameModel();
    private PkFingerGuessingGameInfo pkInfo;
    /**
     * Selection code sent to the server: scissors 1, rock 2, paper 3. Starting at 2 means a dialog
     * where no button was tapped submits rock.
     */
    private int choice = 2;
    private RockPaperScissorsBinding binding;

    /**
     * Without round info there is no record id to submit, so it only shows a toast.
     */
    private void confirmPkGuess() {
        if (pkInfo == null) {
            ToastUtil.show("data error");
            return;
        }
        DialogManager loading = new DialogManager(getActivity());
        loading.showLoading(getActivity(), getString(R.string.loading_toast_02));
        model.confrimPkFingerGuessingGame(pkInfo.getRecordId(), choice, new RxNetClient.ResponseCallback<SafeJson>() {
            @Override
            public void onResponse(SafeJson response) {
                loading.hideLoading();
                if (response == null) {
                    onError(new Exception("data error"));
                    return;
                }

                // Only code 200 counts as success. It asks the pay service to reload the current
                // user's wallet before closing.
                if (response.getIntOrMinusOne("code") == 200) {
                    ServiceManager.get(IPayService.class).getWalletInfo(ServiceManager.get(IAuthService.class).getCurrentUid());
                    dismiss();
                } else if (!TextUtils.isEmpty(response.getStringOrEmpty("message"))) {
                    ToastUtil.showError(response.getStringOrEmpty("message"));
                } else {
                    onError(new Exception("data error"));
                }
            }

            @Override
            public void onError(Exception error) {
                loading.hideLoading();
                // Errors without a message hide the loading dialog and show nothing.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showError(error.getMessage());
                }
            }
        });
    }

    @Override
    public void bindView(ViewHolder holder) {

        binding = RockPaperScissorsBinding.bind(holder.getView());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read under the key "key". A missing bundle or entry leaves the players blank, and
            // confirming then only shows the data error toast.
            pkInfo = (PkFingerGuessingGameInfo) bundle.getSerializable("key");
            if (pkInfo != null) {
                AvatarLoader.loadCircle(getActivity(), pkInfo.getGiftUrl(), binding.giftIcon, R.drawable.ic_place_holder_circle);
                binding.name1Text.setText(pkInfo.getNick());
                binding.name2Text.setText(pkInfo.getOpponentNick());

                AvatarLoader.loadCircle(getActivity(), pkInfo.getAvatar(), binding.userHead1, R.drawable.ic_place_holder_circle);
                AvatarLoader.loadCircle(getActivity(), pkInfo.getOpponentAvatar(), binding.userHead2, R.drawable.ic_place_holder_circle);

                // Shown with an "X " prefix, so a count of 5 reads "X 5".
                binding.countText.setText("X " + pkInfo.getGiftNum());
            }
        }
        binding.rockLayout.setOnClickListener(this);
        binding.scissorsLayout.setOnClickListener(this);
        binding.paperLayout.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finger_guessing_game_pk;
    }

    @Override
    public void onClick(View v) {
        // After each choice tap exactly one of the three buttons carries the selected background.
        // Close and confirm leave choice unchanged.
        switch (v.getId()) {
            case R.id.fl_rock:
                choice = 2;
                binding.rockLayout.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.scissorsLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.paperLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_scissors:
                choice = 1;
                binding.rockLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.scissorsLayout.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                binding.paperLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                break;
            case R.id.fl_paper:
                choice = 3;
                binding.rockLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.scissorsLayout.setBackgroundResource(R.mipmap.bg_mora_button_unsel);
                binding.paperLayout.setBackgroundResource(R.mipmap.bg_mora_button_seled);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                confirmPkGuess();
                break;
        }
    }
}
