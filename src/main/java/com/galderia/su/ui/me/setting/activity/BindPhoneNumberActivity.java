/*
 * Collects a country, phone number and SMS code, then submits a phone binding through
 * BindPhonePresenter. onCreate binds views, attaches the presenter and fills in the default
 * country. The country row opens PickActivity, and onActivityResult writes the chosen area code
 * and country into the two labels' text and tags. The get-code button starts an SmsCodeTimer and
 * requests a code for the typed phone and the area-code tag. The submit box checks both inputs,
 * shows a wait dialog and calls bindPhone. On success the cached user's phone is updated, a
 * PhoneBoundEvent is posted for AccountActivity, AccountActivity is opened and this screen
 * finishes.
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
import com.torsabex.user.IUserDbService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;

import countrylist.CountryCode;

import kh.PhoneBoundEvent;

import app.presenter.CreatePresenter;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import app.titleview.SmsCodeTimer;

import yg.BindPhonePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * des:  绑定手机号
 */
@CreatePresenter(BindPhonePresenter.class)
public class BindPhoneNumberActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter> implements ResetPasswordView {
    /**
     * Log tag used by onSmsFail.
     */
    private static final String TAG = "BindPhoneNumberActivity";
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    DrawableTextView btnGetCode;
    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    @BindView(R.id.tv_forget_country_name)
    TextView tvForgetCountryName;
    @BindView(R.id.iv_login_area_code)
    TextView ivLoginAreaCode;
    /**
     * phone and code are copied from the inputs at every click. onBindPhoneSuccess later reuses
     * phone from the click that submitted.
     */
    private String phone;
    private String code;
    /**
     * A new timer replaces this one on each get-code tap; onDestroy cancels whichever is current.
     */
    private SmsCodeTimer countDownTimer;

    /**
     * One instance watches both fields, so editing either one re-checks both.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            // The submit box is enabled and styled as active only when both fields are non-empty.
            // For example, phone "5" with an empty code leaves it grey and disabled.
            if (phone.length() > 0 && code.length() > 0) {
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


    /**
     * 初始化默认国家区号与输入校验
     */
    private void initCountryInput() {
        // With a null code the manager supplies a default country. If it returns null, the labels
        // and their tags keep what the layout set.
        CountryInfo info = CountryFlagManager.getInstance().getCountryInfo(this, null);
        if (info != null) {
            ivLoginAreaCode.setText("+" + info.getAreaCode());
            // The tags hold the raw values used by requests, while the text adds display
            // formatting such as the "+" prefix.
            ivLoginAreaCode.setTag(info.getAreaCode());
            tvForgetCountryName.setText(info.getCountry());
            tvForgetCountryName.setTag(info.getCountryCode());
        }
        InputWatcher watcher = new InputWatcher();
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code passed when PickActivity is started. Other results are
        // ignored, and a cancelled pick keeps the current country.
        if (requestCode != 111) return;

        if (resultCode == RESULT_OK) {
            // The chosen country is parsed from the "country" extra, then written into both text
            // and tags, just as in initCountryInput.
            CountryCode country = CountryCode.parse(data.getStringExtra("country"));
            ivLoginAreaCode.setText("+" + country.areaCode);
            ivLoginAreaCode.setTag(country.areaCode);
            tvForgetCountryName.setText(country.countryName);
            tvForgetCountryName.setTag(country.countryCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        ButterKnife.bind(this);
        getPresenter().attachMvpView(this);

        initCountryInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from acting on the button after the activity is destroyed.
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
    public boolean blackStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 发送短讯错误
     *
     * @param error 错误信息
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        toast(error);
        LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
    }

    @OnClick({R.id.ll_balck, R.id.ll_country, R.id.btn_get_code, R.id.account_bind_phone_box})
    public void onViewClicked(View view) {
        // The inputs are read for every click, including back and country taps.
        phone = etPhone.getText().toString();
        code = etCode.getText().toString();
        switch (view.getId()) {
            case R.id.ll_balck:
                finish();
                break;
            case R.id.ll_country:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.btn_get_code:
                // The timer is attached to the get-code button and started before the SMS request
                // is sent.
                countDownTimer = new SmsCodeTimer(btnGetCode, 60000L, 1000L);
                countDownTimer.start();
                IAuthService authService = ServiceManager.getService(IAuthService.class);
                // The area code sent is the tag, which has no "+", not the label text.
                authService.requestSMSCode(phone, 2, ivLoginAreaCode.getTag().toString());
                break;
            case R.id.account_bind_phone_box:
                // Each empty input gets its own toast and returns before the wait dialog is shown.
                if (phone.isEmpty()) {
                    toast(getResources().getString(R.string.login_input_phone_num_tip));
                    return;
                }
                if (code.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                    return;
                }
                // The wait dialog stays up until onError or onBindPhoneSuccess dismisses it.
                getDialogManager().showWaitDialog(this, getString(R.string.task_binder_phone_tips_06));
                getPresenter().bindPhone(phone, code, UriProvider.modifyBinderNewPhone());
                break;
        }
    }

    @Override
    public void onError(String error) {
        getDialogManager().dismissWaitDialog();
        toast(error);
    }

    @Override
    public void onBindPhoneSuccess() {
        getDialogManager().dismissWaitDialog();
        // If there is no cached login user, only a toast is shown; the event, navigation and
        // finish still follow.
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            ServiceManager.getService(IUserDbService.class).updatePhone(userInfo, phone);
        } else {
            toast(getString(R.string.task_binder_phone_tips_08));
        }
        /**绑定手机发送EventBus*/
        EventBus.getDefault().post(new PhoneBoundEvent("" + phone, ivLoginAreaCode.getText().toString().trim()));
        // AccountActivity is opened before this screen finishes, so the user sees the account page
        // after the success toast.
        startActivity(new Intent(this, AccountActivity.class));
        toast(getResources().getString(R.string.bind_successfully));
        finish();
    }

    private void initData() {}

    @Override
    public void onRequestFail(String message) {
        // The remaining ResetPasswordView callbacks pass the activity and any message to the
        // matching BindPhoneViewHelper method.
        BindPhoneViewHelper.onRequestFail(this,message);
    }

    @Override
    public void showMessage(String message) {
        BindPhoneViewHelper.showMessage(this,message);
    }

    @Override
    public void hideLoading() {
        BindPhoneViewHelper.hideLoading(this);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String message) {
        BindPhoneViewHelper.getModifyPhoneSMSCodeFail(this,message);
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
    public void onBinderPhoneFail(String message) {
     BindPhoneViewHelper.onBinderPhoneFail(this,message);
    }

    @Override
    public void showLoading() {
        BindPhoneViewHelper.showLoading(this);
    }

    @Override
    public void onVerifyFail(String message) {
        BindPhoneViewHelper.onVerifyFail(this,message);
    }

    @Override
    public void onCodeFail(String message) {
        BindPhoneViewHelper.onCodeFail(this,message);
    }

    @Override
    public void onSmsCodeSuccess() {
        BindPhoneViewHelper.onSmsCodeSuccess(this);
    }

    @Override
    public void onUnbindSuccess() {
        BindPhoneViewHelper.onUnbindSuccess(this);
    }
}
