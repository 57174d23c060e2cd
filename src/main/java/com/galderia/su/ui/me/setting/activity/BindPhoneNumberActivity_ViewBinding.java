/*
 * Connects BindPhoneNumberActivity's view fields to views in its layout and sets up clicks. The
 * country row, get-code button, submit box and back view each get a DebouncingOnClickListener that
 * forwards to onViewClicked. Those views are also kept here so unbind can remove their listeners.
 * unbind may run only once: it drops the target, nulls all seven view fields and clears the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    private View viewLlCountry;

    private View viewBtnGetCode;

    private View viewAccountBindPhoneBox;

    /**
     * The back view has no field in the activity and is held only so its listener can be cleared.
     */
    private View viewBack;

    public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails the lookup, and the error names the
        // field and method.
        view = Utils.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onViewClicked'");
        target.llCountry = Utils.castView(view, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
        viewLlCountry = view;
        // The debouncing listener drops rapid repeat clicks, so a single tap does not, for
        // example, request an SMS code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two text inputs are looked up without click listeners; the activity adds its own
        // text watchers to them.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", DrawableTextView.class);
        viewBtnGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_bind_phone_box, "field 'accountBindPhoneBox' and method 'onViewClicked'");
        target.accountBindPhoneBox = Utils.castView(view, R.id.account_bind_phone_box, "field 'accountBindPhoneBox'", TextView.class);
        viewAccountBindPhoneBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvForgetCountryName = Utils.findRequiredViewAsType(source, R.id.tv_forget_country_name, "field 'tvForgetCountryName'", TextView.class);
        target.ivLoginAreaCode = Utils.findRequiredViewAsType(source, R.id.iv_login_area_code, "field 'ivLoginAreaCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_balck, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCountry = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.accountBindPhoneBox = null;
        target.tvForgetCountryName = null;
        target.ivLoginAreaCode = null;

        // Clearing the listeners removes the views' references to the activity held by the
        // anonymous classes.
        viewLlCountry.setOnClickListener(null);
        viewLlCountry = null;
        viewBtnGetCode.setOnClickListener(null);
        viewBtnGetCode = null;
        viewAccountBindPhoneBox.setOnClickListener(null);
        viewAccountBindPhoneBox = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
