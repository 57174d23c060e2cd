/*
 * Handles the first step of changing a bound phone number: region pick, SMS code request, and
 * submission of number and code through ModifyPhoneNumberPresenter. Like the bind screen, it keeps
 * the area code as a view tag for the SMS request. On success, however, it opens
 * ModifyPhoneNumberConfirmActivity instead of touching cached user data. A text watcher gates the
 * submit button on both fields being filled, and onDestroy cancels any running countdown.
 */
package com.galderia.su.ui.me.setting.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import com.galderia.su.ui.me.ModifyPhoneNumberPresenter;

import app.binding.ModifyPhoneNumberBinding;

import app.presenter.CreatePresenter;

import login.CodeCountdownTimer;

import countrylist.CountryCode;

import mvpview.ModifyPhoneNumberView;

@CreatePresenter(ModifyPhoneNumberPresenter.class)
public class ModifyPhoneNumberActivity extends BaseMvpActivity<ModifyPhoneNumberView, ModifyPhoneNumberPresenter> implements ModifyPhoneNumberView, View.OnClickListener {
    private static final String TAG = "ModifyPhoneNumberActivity";

    private ModifyPhoneNumberBinding binding;

    /**
     * Kept so onDestroy can cancel it; each get-code click replaces it with a new timer.
     */
    private CodeCountdownTimer countDownTimer;

    /**
     * Captured from the field on every click and passed to the presenter on submit; onSuccess here
     * does not read it.
     */
    private String phone;

    private String smsCode;

    /**
     * Called from onCreate after the binding is inflated, because every step reads binding views.
     */
    private void initView() {

        // 处理国家代码
        CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
        // Without stored country info the labels keep their layout defaults until a region is
        // picked.
        if (countryInfo != null) {
            binding.tvLoginAreaCode.setText("+" + countryInfo.getAreaCode());
            // The tag keeps the bare area code that the SMS request sends; the text adds a plus
            // sign for display only.
            binding.tvLoginAreaCode.setTag(countryInfo.getAreaCode());
            binding.tvForgetCountryName.setText(countryInfo.getCountry());
            binding.tvForgetCountryName.setTag(countryInfo.getCountryCode());
        }

        // A single watcher covers both fields because afterTextChanged rechecks both of them on
        // each edit.
        ModifyPhoneTextWatcher textWatcher = new ModifyPhoneTextWatcher();
        binding.etPhone.addTextChangedListener(textWatcher);
        binding.etCode.addTextChangedListener(textWatcher);

        binding.llBlack.setOnClickListener(this);
        binding.llCountry.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
        binding.tvAccountBindPhone.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onSuccess() {
        // No local user data changes here. The flow continues in ModifyPhoneNumberConfirmActivity,
        // and this screen finishes so Back does not return to it.
        getDialogManager().dismissLoading();
        startActivity(new Intent(this, ModifyPhoneNumberConfirmActivity.class));
        toast(getString(R.string.task_binder_phone_tips_07));
        finish();
    }

    @Override
    public void onError(String error) {
        getDialogManager().dismissLoading();
        toast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x6f matches the request code used when launching PickActivity in onClick.
        if (requestCode == 0x6f &&
                resultCode == RESULT_OK) {

            // The picker's "country" string extra is parsed back into area code, display name and
            // country code.
            CountryCode country = CountryCode.parse(data.getStringExtra("country"));
            binding.tvLoginAreaCode.setText("+"+country.areaCode);
            binding.tvLoginAreaCode.setTag(country.areaCode);
            binding.tvForgetCountryName.setText(country.country);
            binding.tvForgetCountryName.setTag(country.countryCode);
        }
    }

    @Override
    public void onClick(View v) {
        // Both fields are read before the switch, so every click overwrites the stored values.
        phone = binding.etPhone.getText().toString();
        smsCode = binding.etCode.getText().toString();

        switch (v.getId()) {
            case R.id.ll_balck:
                finish();
                break;
            case R.id.ll_country:
                Intent intent = new Intent(getApplicationContext(), PickActivity.class);
                startActivityForResult(intent, 0x6f);
                break;
            case R.id.btn_get_code:
                // This timer variant also takes a button color resolved with ContextCompat, plus
                // the same 60000 ms duration and 1000 ms tick.
                countDownTimer = new CodeCountdownTimer(binding.btnGetCode, ContextCompat.getColor(this, R.color.color_8561ff), 60 * 1000, 1000);
                countDownTimer.start();
                // Passes 3 as the second argument, where the bind screen passes 2; the area code
                // comes from the label's tag.
                ServiceManager.getService(IAuthService.class).requestSMSCode(phone, 3,binding.tvLoginAreaCode.getTag().toString());
                break;
            case R.id.account_bind_phone_box:
                // Only emptiness is validated; a blank phone or code shows a toast and sends
                // nothing.
                if (phone.isEmpty()) {
                    toast(getResources().getString(R.string.login_input_phone_num_tip));
                    return;
                }

                if (smsCode.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                    return;
                }

                // The loading dialog is dismissed by whichever presenter callback arrives,
                // onSuccess or onError.
                getDialogManager().showLoading(this, getString(R.string.task_binder_phone_tips_06));
                // Uses UriProvider.modifyBinderPhone(), the modify endpoint, with the same
                // presenter method the bind screen uses.
                getPresenter().submitPhone(phone, smsCode, UriProvider.modifyBinderPhone());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModifyPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attached after setContentView so callbacks find inflated views.
        getPresenter().attachMvpView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown from ticking against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        binding.etPhone.addTextChangedListener(null);
        binding.etCode.addTextChangedListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but initData has an empty body.
        initData();
    }

    /**
     * Registered through CoreEvent for IAuthClient events; it shows the message and logs a fixed
     * resource string.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String msg) {
        toast(msg);
        LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
    }

    private class ModifyPhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {

            // The submit button turns white on the purple background and becomes enabled only when
            // both fields are non-empty; otherwise it is grey and disabled.
            if (binding.etPhone.getText().toString().length() > 0 && binding.etCode.getText().toString().length() > 0  ) {
                binding.tvAccountBindPhone.setTextColor(ModifyPhoneNumberActivity.this.getResources().getColor(R.color.white));
                binding.tvAccountBindPhone.setBackgroundResource(R.drawable.bg_8561ff_corner50);
                binding.tvAccountBindPhone.setEnabled(true);
            } else {
                binding.tvAccountBindPhone.setTextColor(ModifyPhoneNumberActivity.this.getResources().getColor(R.color.color_333333));
                binding.tvAccountBindPhone.setBackgroundResource(R.drawable.shape_eeeeee_50);
                binding.tvAccountBindPhone.setEnabled(false);
            }
        }
    }
}
