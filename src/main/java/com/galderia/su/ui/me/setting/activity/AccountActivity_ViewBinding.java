/*
 * Connects AccountActivity's view fields to views in its inflated layout and sets up their click
 * handling. The constructor looks up each required view by id and casts it to the field's type
 * before assigning it. For clickable ids it also keeps the view here and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this a single time: it
 * drops the target, nulls the activity's view fields and removes every listener it installed. A
 * second call throws.
 */
package com.galderia.su.ui.me.setting.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private AccountActivity target;

    /**
     * The clickable views are kept in these fields only so that unbind can remove their listeners.
     */
    private View viewAccountBindPhoneBox;

    private View viewRlyFacebook;

    private View viewRlyGoogle;

    private View viewBack;

    private View viewResetPassword;

    private View viewModifyPhoneNumber;

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing from the layout or the
        // view has a different type.
        target.tvIsBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_is_bind_phone, "field 'tvIsBindPhone'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.account_bind_phone_box, "field 'accountBindPhoneBox' and method 'onViewClicked'");
        target.accountBindPhoneBox = Utils.castView(view, R.id.account_bind_phone_box, "field 'accountBindPhoneBox'", TextView.class);
        viewAccountBindPhoneBox = view;
        // The debouncing listener ignores a click that comes in quick succession after another, so
        // one tap cannot start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bindPhoneMessage = Utils.findRequiredViewAsType(source, R.id.bind_phone_message, "field 'bindPhoneMessage'", TextView.class);
        target.isBoundFacebook = Utils.findRequiredViewAsType(source, R.id.is_bound_facebook, "field 'isBoundFacebook'", TextView.class);
        target.isBoundGoogle = Utils.findRequiredViewAsType(source, R.id.is_bound_google, "field 'isBoundGoogle'", TextView.class);
        // The Facebook and Google rows also forward their clicks to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rly_facebook, "field 'rlyFacebook' and method 'onViewClicked'");
        target.rlyFacebook = Utils.castView(view, R.id.rly_facebook, "field 'rlyFacebook'", LinearLayout.class);
        viewRlyFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_google, "field 'rlyGoogle' and method 'onViewClicked'");
        target.rlyGoogle = Utils.castView(view, R.id.rly_google, "field 'rlyGoogle'", LinearLayout.class);
        viewRlyGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has no field in the activity; it is held only here, for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_balck, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_reset_password, "method 'onViewClicked'");
        viewResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_modify_phone_number, "method 'onViewClicked'");
        viewModifyPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        // A null target means unbind already ran, so repeated release is rejected instead of
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIsBindPhone = null;
        target.accountBindPhoneBox = null;
        target.bindPhoneMessage = null;
        target.isBoundFacebook = null;
        target.isBoundGoogle = null;
        target.rlyFacebook = null;
        target.rlyGoogle = null;

        // Removing the listeners breaks the views' references to the activity, which the anonymous
        // listeners captured.
        viewAccountBindPhoneBox.setOnClickListener(null);
        viewAccountBindPhoneBox = null;
        viewRlyFacebook.setOnClickListener(null);
        viewRlyFacebook = null;
        viewRlyGoogle.setOnClickListener(null);
        viewRlyGoogle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewResetPassword.setOnClickListener(null);
        viewResetPassword = null;
        viewModifyPhoneNumber.setOnClickListener(null);
        viewModifyPhoneNumber = null;
    }
}
