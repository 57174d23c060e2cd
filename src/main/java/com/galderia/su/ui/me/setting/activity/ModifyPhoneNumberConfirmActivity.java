/*
 * The second step of changing the phone number, where the user enters and confirms the new number.
 * It reuses the first step's layout and flow but changes the phone hint. It requests the SMS with
 * the value 2 and submits to the modifyBinderNewPhone URI. On success it updates the phone of the
 * cached login user in the user database, or toasts a tip if there is none. It then posts a
 * PhoneBoundEvent with the number and area code, opens AccountActivity and finishes. As in the
 * first step, the area code sits in the tag of ivLoginAreaCode and a shared watcher gates the
 * submit view.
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

import org.greenrobot.eventbus.EventBus;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import app.titleview.SmsCodeTimer;

import yg.BindPhonePresenter;

/**
 * Uses the same presenter and view interface as the first step; only the URI and follow-up actions
 * differ.
 */
@CreatePresenter(BindPhonePresenter.class)
public class ModifyPhoneNumberConfirmActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter> implements ResetPasswordView {
    private static final String TAG = "ModifyPhoneNumberConfirmActivity";

    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    @BindView(R.id.btn_get_code)
    DrawableTextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_login_area_code)
    TextView ivLoginAreaCode;
    /**
     * phone holds the text read at the most recent click. onModifyPhoneSuccess writes and posts
     * this value, which is the number entered when submit was tapped.
     */
    private String phone;
    private String code;
    /**
     * A new timer is created on each get-code click and cancelled in onDestroy.
     */
    private SmsCodeTimer countDownTimer;
    @BindView(R.id.ll_country)
    LinearLayout llCountry;
    @BindView(R.id.tv_forget_country_name)
    TextView tvForgetCountryName;


    /**
     * The layout is shared with the first step, so the hint is replaced here to ask for the new
     * number. Like the first step, this depends on ButterKnife.bind having run.
     */
    private void initCountry() {
        etPhone.setHint(getResources().getString(R.string.new_phone_num_tip));

        CountryInfo currentCountry = CountryFlagManager.getInstance()
                .getCountryInfo(this, null);
        if (currentCountry != null) {
            ivLoginAreaCode.setText("+" + currentCountry.getAreaCode());
            ivLoginAreaCode.setTag(currentCountry.getAreaCode());

            tvForgetCountryName.setText(currentCountry.getCountry());
            tvForgetCountryName.setTag(currentCountry.getCountryCode());
        }

        // One watcher serves both fields, so an edit to either one re-checks both.
        ConfirmPhoneCodeWatcher phoneCodeWatcher = new ConfirmPhoneCodeWatcher();
        etPhone.addTextChangedListener(phoneCodeWatcher);
        etCode.addTextChangedListener(phoneCodeWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when opening the country picker
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // The picker's JSON extra is parsed by CountryCode.parse. The visible text gets a "+"
            // prefix, and the tag keeps the bare area code that requestSMSCode reads.
            String country = data.getStringExtra("country");
            CountryCode countryCode = CountryCode.parse(country);

            ivLoginAreaCode.setText("+" + countryCode.areaCode);
            ivLoginAreaCode.setTag(countryCode.areaCode);

            tvForgetCountryName.setText(countryCode.country);
            tvForgetCountryName.setTag(countryCode.countryCode);
        }
    }

    /**
     * Inflates activity_modify_phone_number, the same layout the first step uses. Views must be
     * bound before initCountry runs.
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
     * Cancelling the timer stops it from updating btnGetCode once the screen is destroyed.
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
     * Every click refreshes phone and code before the branch runs. onModifyPhoneSuccess later
     * relies on that phone value.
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
                // Unlike the first step, this timer takes no colour argument. It still runs 60 *
                // 1000 = 60000 ms with 1000 ms ticks.
                countDownTimer = new SmsCodeTimer(btnGetCode, 60 * 1000, 1000);
                countDownTimer.start();
                // Passes the value 2 where the first step passes 3, along with the bare area code
                // from the tag.
                ServiceManager.getService(IAuthService.class)
                        .requestSMSCode(phone, 2, ivLoginAreaCode.getTag().toString());
                break;
            case R.id.account_bind_phone_box:
                // The empty-phone message reuses the new-number hint string. The phone is checked
                // before the code.
                if (phone.isEmpty()) {
                    toast(getResources().getString(R.string.new_phone_num_tip));
                    return;
                }
                if (code.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                    return;
                }
                getDialogManager().showProgressDialog(this, getString(R.string.task_binder_phone_tips_06));
                // Submits to modifyBinderNewPhone; the progress dialog is dismissed by either
                // result callback.
                getPresenter().bindPhone(phone,code, UriProvider.modifyBinderNewPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Same gating rule as the first step's watcher, but its active background is bind_phone_box.
     */
    private class ConfirmPhoneCodeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, if both fields hold "5551234" and "1234", the view is enabled with
            // white text. Clearing either field greys it out and disables it.
            if (etPhone.getText().toString().length() > 0 && etCode.getText().toString().length() > 0) {
                accountBindPhoneBox.setTextColor(getResources()
                        .getColor(com.netease.nim.uikit.R.color.white));
                accountBindPhoneBox.setBackgroundResource(R.drawable.bind_phone_box);
                accountBindPhoneBox.setEnabled(true);
            } else {
                accountBindPhoneBox.setTextColor(getResources()
                        .getColor(R.color.color_333333));
                accountBindPhoneBox.setBackgroundResource(R.drawable.shape_eeeeee_50);
                accountBindPhoneBox.setEnabled(false);
            }
        }


    }

    /**
     * Clears the progress dialog opened at submit, then shows the server's message.
     */
    @Override
    public void onModifyPhoneRequestFail(String errorStr) {
        getDialogManager().dismissProgressDialog();
        toast(errorStr);
    }

    /**
     * Steps run in this order: dismiss the dialog, then update the database when a cached login
     * user exists, otherwise show a tip. The event is posted in both cases. Its area code is the
     * visible text, so it carries the "+" prefix, for example "+44", unlike the bare tag value.
     * phone + "" always yields a String.
     */
    @Override
    public void onModifyPhoneSuccess() {
        getDialogManager().dismissProgressDialog();
        UserInfo cacheLoginUserInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if (cacheLoginUserInfo != null) {
            ServiceManager.getService(IUserDbService.class).updatePhone(cacheLoginUserInfo, phone);
        } else {
            toast(getString(R.string.task_binder_phone_tips_08));
        }
        EventBus.getDefault().post(new PhoneBoundEvent(phone + "", ivLoginAreaCode.getText().toString().trim()));
        // Opens AccountActivity and then finishes, so this step is not left on the back stack.
        Intent modifyPhoneNumberActivity = new Intent(this, AccountActivity.class);
        startActivity(modifyPhoneNumberActivity);
        toast(getResources().getString(R.string.modified_successfully));
        finish();
    }


    private void initData() {
    }


    /**
     * The remaining ResetPasswordView callbacks each pass this activity, and any error string, to
     * the matching BindPhoneViewHelper method, without touching this screen's fields.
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
