/*
 * Shows the game-failure layout with a close button and a restart button. Restart opens a fresh
 * FingerGuessingGameDialog on the same fragment manager and then dismisses this one.
 */
package dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkedaudio.channel.R;

import basedialog.BaseHolderDialog;

import viewholder.ViewHolder;

public class FingerGuessingFailureDialog extends BaseHolderDialog {

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * When the fragment manager is null the tap does nothing at all, not even dismissing.
     */
    private void onRestartClick(View v) {
        if (getFragmentManager() != null) {
            FingerGuessingGameDialog dialog = new FingerGuessingGameDialog();
            dialog.show(getFragmentManager(), "");
            dismiss();
        }
    }

    @Override
    public void bindView(ViewHolder holder) {

        ImageView closeView = holder.findView(R.id.iv_close);
        TextView restartView = holder.findView(R.id.restart);
        closeView.setOnClickListener(view -> onCloseClick(view));
        restartView.setOnClickListener(view -> onRestartClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finger_guessing_game_failure;
    }
}
