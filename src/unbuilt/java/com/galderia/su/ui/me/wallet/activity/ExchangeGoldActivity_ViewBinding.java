/*
 * Looks up the six views ExchangeGoldActivity uses, assigns them to its fields, and nulls them on
 * unbind. Lookups are required, so a missing id or wrong view type fails at bind time and names
 * the field. The toolbar id is resolved through the uikit R class imported here and the rest
 * through the app's R; verificationDialog is not bound here.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.library_ui.widget.DrawableTextView;

public class ExchangeGoldActivity_ViewBinding implements Unbinder {
    private ExchangeGoldActivity target;

    public ExchangeGoldActivity_ViewBinding(ExchangeGoldActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'",  AppToolBar.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.et_exchange_gold_diamond_amount, "field 'inputEditText'", EditText.class);
        target.diamondBalanceTextView = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_exchange_gold_diamond_balance, "field 'diamondBalanceTextView'", TextView.class);
        target.resultTextView = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_exchange_gold_result, "field 'resultTextView'", TextView.class);
        target.goldBalanceTextView = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.tv_exchange_gold_gold_balance, "field 'goldBalanceTextView'", TextView.class);

        target.confirmButton = Utils.findRequiredViewAsType(source, com.linkedaudio.channel.R.id.btn_exchange_gold_confirm, "field 'confirmButton'", DrawableTextView.class);
    }

    @Override
    public void unbind() {
        ExchangeGoldActivity target = this.target;
        // Guards against a double unbind; the target reference is dropped before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.inputEditText = null;
        target.diamondBalanceTextView = null;
        target.resultTextView = null;
        target.goldBalanceTextView = null;
        target.confirmButton = null;
    }
}
