package com.galderia.su.ui.invite;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.linkedaudio.channel.R;

/**
 * Shows the user's invite code after it was copied, so that it can be passed on.
 */
public class ShareCodeDialog extends AlertDialog {

    public ShareCodeDialog(Context context, String inviteCode) {
        super(context);
        setTitle(context.getString(R.string.invite_code_copied));
        setMessage(inviteCode);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
