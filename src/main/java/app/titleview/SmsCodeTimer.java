/*
 * Countdown for a code-request label. Each tick shows the whole seconds left and disables clicks;
 * on finish it restores the fetch-code text, makes the label clickable again and applies the
 * finish colour.
 */
package app.titleview;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.galderia.su.RenlaBexApplication;

public class SmsCodeTimer extends CountDownTimer {
    private TextView textView;

    /** The colour the label takes back when the countdown ends; 0 keeps the grey of the ticks. */
    private int finishColor;

    /**
     * With this constructor, finishColor stays 0, so the label stays grey after the countdown.
     */
    public SmsCodeTimer(TextView view, long totalMillis, long intervalMillis) {
        super(totalMillis, intervalMillis);
        this.textView = view;
    }

    public SmsCodeTimer(TextView view, int finishColor, long totalMillis, long intervalMillis) {
        this(view, totalMillis, intervalMillis);
        this.finishColor = finishColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setClickable(false);
        // Integer division drops the fraction: 59400 ms left shows "59s".
        this.textView.setText((millisUntilFinished / 1000) + "s");
        this.textView.setTextColor(RenlaBexApplication.getAppContext().getResources().getColor(R.color.color_CCCCCC));
    }

    @Override
    public void onFinish() {
        String fetchCodeText = RenlaBexApplication.getAppContext().getString(R.string.login_fetch_code);
        this.textView.setText(fetchCodeText);
        this.textView.setClickable(true);
        // A non-zero finishColor is used as is; 0 falls back to the same grey as the ticks.
        this.textView.setTextColor(finishColor != 0 ? finishColor
                : RenlaBexApplication.getAppContext().getResources().getColor(R.color.color_CCCCCC));
    }
}
