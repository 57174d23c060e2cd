/*
 * Shows a full-screen modal with confirm and cancel buttons and a fixed topic title, and forwards
 * each button press to an optional ConfirmListener. The views are looked up in onCreate and only
 * then wired by bindListeners. The listener is read when a click happens, so setListener may be
 * called at any time before a tap.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.linkedaudio.channel.R;

public class ConfirmDialog extends Dialog {

    private TextView  confirmView, cancelView;

    public ConfirmDialog(Context context) {
        super(context) ;

    }

    /**
     * Must run after the views are found in onCreate. Neither click dismisses the dialog, so
     * closing it is left to the listener.
     */
    private void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * Null-checked at click time, so a dialog without a listener ignores both buttons.
     */
    public ConfirmListener listener;
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enter_room);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        confirmView = findViewById(R.id.positive);
        cancelView = findViewById(R.id.negtive);
        TextView textView = findViewById(R.id.tv_topic_title);
        textView.setText(getContext().getString(R.string.topic_title));
        bindListeners();
    }
}
