/*
 * Collects a phone number, a country and an SMS code as the first step of a password reset, then
 * hands the phone and code to ResetPasswordConfirmActivity. onCreate sets the layout, binds views
 * with ButterKnife and attaches the presenter before initCountryInfo fills in the default country.
 * The area code is kept as the tag of ivLoginAreaCode, set at start or by the country picker's
 * result, and is read when an SMS code is requested. A shared text watcher enables the submit box
 * only while both fields hold text. The view callbacks at the end of the class each forward to
 * BindPhoneViewHelper.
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

@CreatePresenter(BindPhonePresenter.class)
public class ResetPasswordActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter>
    implements ResetPasswordView {
    private static final String TAG = "ResetPasswordActivity";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    DrawableTextView btnGetCode;
    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_forget_country_name)
    TextView tvForgetCountryName;
    @BindView(R.id.iv_login_area_code)
    TextView ivLoginAreaCode;

    /**
     * Trimmed copies of the two fields, refreshed at the start of every click in onViewClicked.
     */
    private String phone;
    private String code;
    /**
     * Countdown on the get-code button. A new one is created on each code request and cancelled in
     * onDestroy.
     */
    private SmsCodeTimer countDownTimer;


    /**
     * Fills in the country from CountryFlagManager's default when it returns one. The text shows
     * the area code with a "+" prefix and the tag keeps it bare: area code 44 gives text "+44" and
     * tag 44, while the country name's tag keeps the country code. One watcher is then attached to
     * both fields, so an edit to either re-checks both.
     */
    private void initCountryInfo() {
        CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
        if (countryInfo != null) {
            ivLoginAreaCode.setText("+" + countryInfo.getAreaCode());
            ivLoginAreaCode.setTag(countryInfo.getAreaCode());
            tvForgetCountryName.setText(countryInfo.getCountry());
            tvForgetCountryName.setTag(countryInfo.getCountryCode());
        }

        PhoneCodeWatcher codeWatcher = new PhoneCodeWatcher();
        etPhone.addTextChangedListener(codeWatcher);
        etCode.addTextChangedListener(codeWatcher);
    }


    /**
     * Keeps the submit box's look and enabled state in step with the two fields.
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
            // Lengths aren't trimmed here, so a field of spaces enables the box; onViewClicked
            // then trims it and rejects it with a toast. Example: a filled phone with an empty
            // code gives the grey, disabled style.
            if (etPhone.getText().toString().length() > 0
                    && etCode.getText().toString().length() > 0) {
                accountBindPhoneBox.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                accountBindPhoneBox.setBackgroundResource(R.drawable.bg_1dced0_corner50);
                accountBindPhoneBox.setEnabled(true);
            } else {
                accountBindPhoneBox.setTextColor(getResources().getColor(R.color.color_333333));
                accountBindPhoneBox.setBackgroundResource(R.drawable.shape_eeeeee_50);
                accountBindPhoneBox.setEnabled(false);
            }
        }
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111: result of the country picker
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Parses the picker's "country" extra and updates the same text and tag pairs as
            // initCountryInfo, so the next SMS request uses the new area code. A cancelled pick
            // leaves the earlier values.
            CountryCode countryCode = CountryCode.parse(data.getStringExtra("country"));
            ivLoginAreaCode.setText("+" + countryCode.areaCode);
            ivLoginAreaCode.setTag(countryCode.areaCode);
            tvForgetCountryName.setText(countryCode.countryName);
            tvForgetCountryName.setTag(countryCode.countryCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must exist before ButterKnife binds them, and initCountryInfo
        // needs the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        getMvpPresenter().attachMvpView(this);

        initCountryInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks on a destroyed screen.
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

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String message) {
        toast(message);
        LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
    }

    @OnClick({R.id.btn_get_code, R.id.account_bind_phone_box, R.id.ll_country, R.id.ll_balck})
    public void onViewClicked(View view) {
        // Read before the switch so every branch sees the current, trimmed input.
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_country:
                // Request code 111 matches the check in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.btn_get_code:
                // 60000 ms with 1000 ms ticks gives a 60-step countdown on the button. It starts
                // before the request, so it runs whether or not the send succeeds.
                countDownTimer = new SmsCodeTimer(btnGetCode, ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_1DCED0), 60000, 1000);
                countDownTimer.start();

                // The area code comes from the tag, without the "+". A failed send is reported
                // through onSmsFail.
                ServiceManager.getService(IAuthService.class).requestSMSCode(phone, 3, ivLoginAreaCode.getTag().toString());
                break;

            case R.id.account_bind_phone_box:
                // The phone is checked before the code, and each check stops with its own toast.
                // The code is not verified here; it is passed on with the phone.
                if (phone.isEmpty()) {
                    toast(getResources().getString(R.string.login_input_phone_num_tip));
                    return;
                }
                if (code.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                    return;
                }
                Intent intent = new Intent(getApplicationContext(), ResetPasswordConfirmActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("smsCode", code);
                startActivity(intent);
                break;
            case R.id.ll_balck:
                finish();
                break;
        }
    }

    @Override
    public void onRequestFail(String message) {
        BindPhoneViewHelper.showRequestFail(this, message);
    }

    @Override
    public void showMessage(String message) {
        BindPhoneViewHelper.showMessage(this, message);
    }

    @Override
    public void hideLoading() {
        BindPhoneViewHelper.hideLoading(this);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String s) {
        BindPhoneViewHelper.showSendCodeFail(this, s);
    }

    @Override
    public void getModifyPhoneSMSCodeSuccess() {
        BindPhoneViewHelper.showSendCodeSuccess(this);
    }

    @Override
    public void onBinderPhone() {
        BindPhoneViewHelper.showBindPhone(this);
    }

    @Override
    public void onBinderPhoneFail(String s) {
        BindPhoneViewHelper.showBindPhoneFail(this, s);
    }

    @Override
    public void onError(String message) {
        BindPhoneViewHelper.showError(this, message);
    }

    @Override
    public void showLoading() {
        BindPhoneViewHelper.showLoading(this);
    }

    @Override
    public void onUnbindFail(String message) {
        BindPhoneViewHelper.showUnbindFail(this, message);
    }

    @Override
    public void onSmsCodeFail(String message) {
        BindPhoneViewHelper.showSmsCodeFail(this, message);
    }

    @Override
    public void onSmsSent() {
        BindPhoneViewHelper.showBindPhoneSmsSuccess(this);
    }

    @Override
    public void onSmsCodeSuccess() {
        BindPhoneViewHelper.showSmsCodeSuccess(this);
    }

    @Override
    public void onUnbindSuccess() {
        BindPhoneViewHelper.showUnbindSuccess(this);
    }
}
