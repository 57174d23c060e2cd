/*
 * Looks up one text field and two buttons in a source view and assigns them to an
 * ExchangeVerificationDialog, then nulls them on unbind. The constructor binds, and unbind works
 * only once, because it clears the held target and a second call throws.
 */
package com.galderia.su.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class ExchangeVerificationDialog_ViewBinding implements Unbinder {
    private ExchangeVerificationDialog target;

    public ExchangeVerificationDialog_ViewBinding(ExchangeVerificationDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.edtExchangeVerification = Utils.findRequiredViewAsType(source, R.id.edt_exchange_verification, "field 'edtExchangeVerification'", EditText.class);
        target.buExchangeVerificationGetSms =
                Utils.findRequiredViewAsType(source, R.id.bu_exchange_verification_get_sms, "field 'buExchangeVerificationGetSms'", Button.class);
        target.buExchangeVerificationSubmit =
                Utils.findRequiredViewAsType(source, R.id.bu_exchange_verification_submit, "field 'buExchangeVerificationSubmit'", Button.class);

    }

    @Override
    public void unbind() {
        ExchangeVerificationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a repeated unbind fail.
        this.target = null;

        target.edtExchangeVerification = null;
        target.buExchangeVerificationGetSms = null;
        target.buExchangeVerificationSubmit = null;
    }
}
