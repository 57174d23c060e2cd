/*
 * Counts down on a TextView used as the resend-code prompt. Each tick disables the view and fills
 * a localized format string with the whole seconds left. onFinish restores the prompt text and
 * makes the view clickable again. Unlike the fetch-code timer, it never changes the background,
 * and it sets the colour only at finish.
 */
package login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.RenlaBexApplication;

public class InputCodeCountdownTimer extends CountDownTimer {

    private TextView codeView;
    private int textColor;

    /**
     * @param codeView
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public InputCodeCountdownTimer(TextView codeView, int textColor, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
        this.textColor = textColor;
    }

    @Override
    public void onFinish() {
        codeView.setText(RenlaBexApplication.getAppContext().getString(R.string.login_input_code_tip_03));
        codeView.setClickable(true);  // 设置可点击

        // A textColor of 0 keeps the current color.
        if (textColor != 0) {
            codeView.setTextColor(textColor);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setClickable(false);
        // The seconds are passed as a string, so the resource format must use a string
        // placeholder; 4800 ms gives "4".
        String format = String.format(RenlaBexApplication.getAppContext().getString(R.string.login_input_code_tip_05), millisUntilFinished / 1000 + "");
        codeView.setText(format);
    }
}
