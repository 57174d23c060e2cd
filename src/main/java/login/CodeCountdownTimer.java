/*
 * Turns a TextView into a countdown button for fetching a code. Each tick disables the view, shows
 * the whole seconds left, such as 59400 ms shown as "59s", and applies a gray colour and
 * background. onFinish restores the fetch-code text, makes the view clickable again and resets its
 * colour and background.
 */
package login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.RenlaBexApplication;

public class CodeCountdownTimer extends CountDownTimer {

    private TextView codeView;
    /**
     * Stays 0 when the three-argument constructor is used, and onFinish then falls back to white.
     */
    private int textColor;

    /**
     * @param codeView
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public CodeCountdownTimer(TextView codeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
    }

    /**
     * @param codeView
     * @param millisInFuture    总的时间
     * @param countDownInterval 时间间隔
     */
    public CodeCountdownTimer(TextView codeView, int textColor, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.codeView = codeView;
        this.textColor = textColor;
    }

    @Override
    public void onFinish() {
        codeView.setText(RenlaBexApplication.getAppContext().getString(R.string.login_fetch_code));
        codeView.setClickable(true);  // 设置可点击

        // A non-zero textColor wins; 0 means no colour was given, so the white resource is used.
        if (textColor != 0) {
            codeView.setTextColor(textColor);
        } else {
            codeView.setTextColor(RenlaBexApplication.getAppContext().getResources().getColor(R.color.white));
        }
        codeView.setBackgroundResource(R.drawable.bind_phone_box);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeView.setClickable(false);
        // Integer division drops the remainder, so 1999 ms left displays as "1s".
        codeView.setText((millisUntilFinished / 1000) + "s");
        codeView.setTextColor(RenlaBexApplication.getAppContext().getResources().getColor(R.color.color_3e3e3e));
        codeView.setBackgroundResource(R.drawable.shape_gray_radius_22dp);

    }
}
