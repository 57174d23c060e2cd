/*
 * The first step of changing the account's phone number. The user enters a phone number, requests
 * an SMS code and enters it, then submits both to the presenter's bindPhone together with the
 * modifyBinderPhone URI. On success the screen opens ModifyPhoneNumberConfirmActivity and closes
 * itself. The selected area code lives in the tag of ivLoginAreaCode. initCountry sets it at
 * creation, the country picker result replaces it, and the get-code click reads it. A single
 * TextWatcher, shared by both input fields, enables the submit view only while both fields hold
 * text.
 */
package com.galderia.su.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;

import countrylist.CountryCode;

import app.presenter.CreatePresenter;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import app.titleview.SmsCodeTimer;

import yg.BindPhonePresenter;

/**
 * BindPhonePresenter, named in the annotation, is reached through getPresenter(). This activity
 * implements ResetPasswordView so the presenter can report results back to it.
 */
@CreatePresenter(BindPhonePresenter.class)
public class ModifyPhoneNumberActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter> implements ResetPasswordView {
    /**
     * Used as the log tag in onSmsFail.
     */
    private static final String TAG = "ModifyPhoneNumberActivity";

    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    @BindView(R.id.btn_get_code)
    DrawableTextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * The text shows the area code with a leading "+". The tag holds the bare code, which is what
     * requestSMSCode receives.
     */
    @BindView(R.id.iv_login_area_code)
    TextView ivLoginAreaCode;
    /**
     * phone and code are re-read from the two input fields at the start of every onViewClicked
     * call, so each branch sees the current text.
     */
    private String phone;
    private String code;
    /**
     * A new timer is created on each get-code click and cancelled in onDestroy.
     */
    private SmsCodeTimer countDownTimer;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    /**
     * The text shows the country name, and the tag holds the country code.
     */
    @BindView(R.id.tv_forget_country_name)
    TextView tvForgetCountryName;


    /**
     * Fills the area-code and country views from CountryFlagManager. If that returns null, both
     * views keep whatever the layout gives them. Must run after ButterKnife.bind, because it uses
     * the bound fields.
     */
    private void initCountry() {
        CountryInfo currentCountry = CountryFlagManager.getInstance()
                .getCountryInfo(this, null);
        if (currentCountry != null) {
            ivLoginAreaCode.setText("+" + currentCountry.getAreaCode());
            ivLoginAreaCode.setTag(currentCountry.getAreaCode());

            tvForgetCountryName.setText(currentCountry.getCountry());
            tvForgetCountryName.setTag(currentCountry.getCountryCode());
        }
        // One watcher is attached to both fields, so an edit to either one re-checks both.
        PhoneCodeWatcher phoneCodeWatcher = new PhoneCodeWatcher();
        etPhone.addTextChangedListener(phoneCodeWatcher);
        etCode.addTextChangedListener(phoneCodeWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when opening the country picker
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The picker returns the country as JSON, read by CountryCode.parse. Text and tags are
            // set the same way as initCountry, so the area-code tag stays free of "+".
            String country = data.getStringExtra("country");
            CountryCode countryCode = CountryCode.parse(country);

            ivLoginAreaCode.setText("+" + countryCode.areaCode);
            ivLoginAreaCode.setTag(countryCode.areaCode);

            tvForgetCountryName.setText(countryCode.country);
            tvForgetCountryName.setTag(countryCode.countryCode);


        }
    }

    /**
     * Order matters here. The layout must be set before bind can find its views, and bind must run
     * before initCountry touches them. attachMvpView lets the presenter's callbacks reach this
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_number);
        ButterKnife.bind(this);
        getPresenter().attachMvpView(this);
        initCountry();
    }


    /**
     * Cancelling the timer stops it from updating btnGetCode after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (etPhone != null) {
            etPhone.addTextChangedListener(null);
        }
        if (etCode != null) {
            etCode.addTextChangedListener(null);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    /**
     * Marked as a handler for IAuthClient events. It shows the given message and logs a fixed
     * resource string under TAG.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String message) {
        toast(message);
        LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
    }

    /**
     * Clicks on four views land here. Back finishes the screen, and country opens the picker with
     * request code 111. Get-code starts the countdown and requests an SMS. Submit validates the
     * input and calls bindPhone.
     */
    @OnClick({R.id.ll_country, R.id.btn_get_code, R.id.account_bind_phone_box, R.id.ll_balck})
    public void onViewClicked(View view) {
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.ll_balck:
                finish();
                break;
            case R.id.ll_country:
                Intent intent = new Intent(getApplicationContext(), PickActivity.class);
                startActivityForResult(intent, 111);
                break;
            case R.id.btn_get_code:
                // The countdown runs 60 * 1000 = 60000 ms with a tick every 1000 ms, about 60
                // ticks. It starts before the SMS request is sent, whatever the request's outcome.
                // The request passes the phone, the value 3 and the bare area code from the tag.
                countDownTimer = new SmsCodeTimer(btnGetCode,
                        ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_1DCED0), 60 * 1000, 1000);
                countDownTimer.start();
                ServiceManager.getService(IAuthService.class)
                        .requestSMSCode(phone, 3, ivLoginAreaCode.getTag().toString());
                break;
            case R.id.account_bind_phone_box:
                // The watcher already disables this view while a field is empty. These checks give
                // the user a message, and the phone is checked before the code, so only the first
                // missing item is reported.
                if (phone.isEmpty()) {
                    toast(getResources().getString(R.string.login_input_phone_num_tip));
                    return;
                }
                if (code.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                    return;
                }
                // The progress dialog stays up until onModifyPhoneRequestFail or
                // onModifyPhoneSuccess dismisses it.
                getDialogManager().showProgressDialog(this, getString(R.string.task_binder_phone_tips_06));
                getPresenter().bindPhone(phone,code, UriProvider.modifyBinderPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    private class PhoneCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read directly, whichever one changed. For example, phone "5551234"
            // with an empty code takes the else branch: grey text, a grey background and a
            // disabled view.
            if (etPhone.getText().toString().length() > 0 && etCode.getText().toString().length() > 0) {
                accountBindPhoneBox.setTextColor(getResources()
                        .getColor(com.netease.nim.uikit.R.color.white));
                accountBindPhoneBox.setBackgroundResource(R.drawable.bg_1dced0_corner50);
                accountBindPhoneBox.setEnabled(true);
            } else {
                accountBindPhoneBox.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                accountBindPhoneBox.setBackgroundResource(R.drawable.shape_eeeeee_50);
                accountBindPhoneBox.setEnabled(false);
            }
        }


    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    /**
     * Clears the dialog opened by the submit click, then shows the server's message.
     */
    @Override
    public void onModifyPhoneRequestFail(String errorStr) {
        getDialogManager().dismissProgressDialog();
        toast(errorStr);
    }

    /**
     * Opens the confirm step, then finishes so that Back from there does not return to this
     * screen.
     */
    @Override
    public void onModifyPhoneSuccess() {
        getDialogManager().dismissProgressDialog();
        Intent modifyPhoneNumberConfirmActivity = new Intent(this, ModifyPhoneNumberConfirmActivity.class);
        startActivity(modifyPhoneNumberConfirmActivity);
        toast(getString(R.string.task_binder_phone_tips_07));
        finish();
    }


    private void initData() {
    }


    /**
     * The remaining ResetPasswordView callbacks each hand this activity, and any error string, to
     * the matching BindPhoneViewHelper method. None of them touches this screen's fields.
     */
    @Override
    public void onVerifyCodeFail(String errorStr) {
        BindPhoneViewHelper.showVerifyCodeFail(this, errorStr);
    }

    @Override
    public void onNetworkFail(String errorStr) {
        BindPhoneViewHelper.showNetworkFail(this, errorStr);
    }

    @Override
    public void showLoading() {
        BindPhoneViewHelper.showLoading(this);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String errorStr) {
        BindPhoneViewHelper.showModifyCodeFail(this, errorStr);
    }

    @Override
    public void getModifyPhoneSMSCodeSuccess() {
        BindPhoneViewHelper.showCodeSent(this);
    }

    @Override
    public void onBinderPhone() {
        BindPhoneViewHelper.showBindPhoneSuccess(this);
    }

    @Override
    public void onBinderPhoneFail(String errorStr) {
        BindPhoneViewHelper.showBindPhoneFail(this, errorStr);
    }

    @Override
    public void onSendCodeSuccess() {
        BindPhoneViewHelper.showSendCodeSuccess(this);
    }

    @Override
    public void onSendCodeFail(String errorStr) {
        BindPhoneViewHelper.showSendCodeFail(this, errorStr);
    }

    @Override
    public void onVerifyFail(String errorStr) {
        BindPhoneViewHelper.showVerifyFail(this, errorStr);
    }

    @Override
    public void onCodeRequestStart() {
        BindPhoneViewHelper.showCodeRequestStart(this);
    }

    @Override
    public void hideLoading() {
        BindPhoneViewHelper.hideLoading(this);
    }
}
