/*
 * Wraps an AlertDialog that asks to confirm removing a clan member. show builds a new dialog on
 * each call, with OK and Cancel buttons. Only OK calls the listener. The listener is read when OK
 * is clicked, so one set after show still runs.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.linkedaudio.channel.R;

/**
 * Asks the clan owner to confirm removing a member; the listener runs only on confirmation.
 */
public class KickOutConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Context context;
    private OnConfirmListener onConfirmListener;

    public KickOutConfirmDialog(Context context) {
        this.context = context;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(R.string.clan_kick_out_confirm)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
