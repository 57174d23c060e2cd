/*
 * Lets the user set a new password using a phone number and SMS code that the launching intent
 * supplies, then submits them through the presenter. The flow runs onCreate, then ButterKnife
 * binding, then presenter attach, then initData. After that a text watcher keeps the submit box
 * enabled only while the field has text, and a click shows a progress dialog and calls
 * submitPassword. The presenter answers through onResetPasswordSuccess or onResetPasswordFail, and
 * both close that dialog. Every bind-phone callback that the view interface also requires is
 * handed straight to BindPhoneViewHelper.
 */
package com.galderia.su.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linkedaudio.channel.R;
import com.torsabex.UriProvider;
import com.galderia.su.base.activity.BaseMvpActivity;

import app.presenter.CreatePresenter;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import yg.BindPhonePresenter;

/**
 * 重置密码确认页面
 */

@CreatePresenter(BindPhonePresenter.class)
public class ResetPasswordConfirmActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter> implements ResetPasswordView {

    @BindView(R.id.newPw)    EditText newPw;
    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    /**
     * Read once from intent extras in initData and passed to submitPassword unchanged, so a
     * missing extra is sent as null.
     */
    private String phone;
    private String smsCode;


    /**
     * Must run after ButterKnife.bind, since it touches newPw. The watcher reacts only to later
     * edits, so the submit box keeps its layout state until the first keystroke.
     */
    private void initData(){
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        PasswordWatcher watcher=new PasswordWatcher();
        newPw.addTextChangedListener(watcher);
    }

    @Override
    public void onResetPasswordFail(String error) {
        // Closes the progress dialog opened in onViewClicked, so the user can retry after seeing
        // the error.
        getDialogManager().dismissDialog();
        toast(error);
    }

    @Override
    public void onResetPasswordSuccess() {
        getDialogManager().dismissDialog();
        // Opens AccountActivity, shows the success message and then finishes, so Back from the
        // account screen does not return here.
        Intent intent = new Intent(this, AccountActivity.class);
        startActivity(intent);
        toast(getResources().getString(R.string.enter_new_password_tips1));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_confirm);
        ButterKnife.bind(this);
        // Attached before any click can submit, so presenter results reach this view.
        getMvpPresenter().attachMvpView(this);
        initData();
    }


    @OnClick({R.id.ll_balck, R.id.account_bind_phone_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balck:
                finish();
                break;
            case R.id.account_bind_phone_box:
                // Checks the trimmed text, so input of only spaces such as "   " becomes empty,
                // shows a hint and sends nothing.
                if (newPw.getText().toString().trim().isEmpty()) {
                    toast(getResources().getString(R.string.enter_new_password_tips));
                    return;
                }
                getDialogManager().showProgressDialog(this, getString(R.string.task_binder_phone_tips_06));
                // Sends the same trimmed password that passed the check, together with the extras
                // and the modify-password address from UriProvider.
                getMvpPresenter().submitPassword(phone, newPw.getText().toString().trim(), smsCode, UriProvider.modifyPsw());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsCodeError(String message) {
        // This and the following bind-phone callbacks do nothing here themselves and pass this
        // activity to BindPhoneViewHelper.
        BindPhoneViewHelper.onSmsCodeError(this,message);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String error) {
        BindPhoneViewHelper.getModifyPhoneSMSCodeFail(this,error);
    }

    @Override
    public void getModifyPhoneSMSCodeSuccess() {
        BindPhoneViewHelper.getModifyPhoneSMSCodeSuccess(this);
    }

    @Override
    public void onBinderPhone() {
        BindPhoneViewHelper.onBinderPhone(this);
    }

    @Override
    public void onBinderPhoneFail(String error) {
        BindPhoneViewHelper.onBinderPhoneFail(this,error);
    }

    @Override
    public void onUnbindPhoneFail(String error) {
        BindPhoneViewHelper.onUnbindPhoneFail(this,error);
    }

    @Override
    public void onBindPhoneSuccess() {
        BindPhoneViewHelper.onBindPhoneSuccess(this);
    }

    @Override
    public void onCheckSmsCodeFail(String error) {
        BindPhoneViewHelper.onCheckSmsCodeFail(this,error);
    }

    @Override
    public void onSmsCodeSendFail(String error) {
        BindPhoneViewHelper.onSmsCodeSendFail(this,error);
    }

    @Override
    public void onBindPhoneSmsSuccess() {
        BindPhoneViewHelper.onBindPhoneSmsSuccess(this);
    }

    @Override
    public void onCheckPhoneSuccess() {
        BindPhoneViewHelper.onCheckPhoneSuccess(this);
    }

    @Override
    public void onUnbindPhoneSuccess() {
        BindPhoneViewHelper.onUnbindPhoneSuccess(this);
    }

    /**
     * Switches the submit box between its active look and its grey disabled look as the password
     * field changes.
     */
    private class PasswordWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Tests the untrimmed length, so a single space enables the box while the click check
            // in onViewClicked still rejects it.
            if (newPw.getText().toString().length() > 0) {
                accountBindPhoneBox.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                accountBindPhoneBox.setBackgroundResource(R.drawable.bind_phone_box);
                accountBindPhoneBox.setEnabled(true);
            } else {
                accountBindPhoneBox.setTextColor(getResources().getColor(R.color.color_333333));
                accountBindPhoneBox.setBackgroundResource(R.drawable.shape_eeeeee_50);
                accountBindPhoneBox.setEnabled(false);
            }
        }
    }

}
