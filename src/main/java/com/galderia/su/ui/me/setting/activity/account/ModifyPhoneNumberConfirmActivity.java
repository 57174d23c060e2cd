/*
 * Lets the signed-in user replace their bound phone number with a new number confirmed by an SMS
 * code. initViews pre-fills the country from CountryFlagManager and wires a text watcher and click
 * handlers. The area-code tag set there, or later by the country picker result, is what the SMS
 * request reads. Submitting shows a progress dialog and hands the number and code to the
 * presenter, which answers through onPhoneModified or showError. On success the local user record
 * is updated, a PhoneBoundEvent is posted and the screen moves to AccountManagerActivity.
 */
package com.galderia.su.ui.me.setting.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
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
import com.galderia.su.ui.me.ModifyPhoneNumberPresenter;

import kh.PhoneBoundEvent;
import countrylist.CountryCode;
import mvpview.ModifyPhoneNumberView;
import app.binding.ModifyPhoneNumberBinding;
import login.CodeCountdownTimer;
import app.presenter.CreatePresenter;
import org.greenrobot.eventbus.EventBus;

@CreatePresenter(ModifyPhoneNumberPresenter.class)
public class ModifyPhoneNumberConfirmActivity
        extends BaseMvpActivity<ModifyPhoneNumberView, ModifyPhoneNumberPresenter>
        implements ModifyPhoneNumberView, View.OnClickListener {
    private static final String TAG = "ModifyPhoneNumberConfirmActivity";

    /**
     * Held in a field so onDestroy can cancel the running countdown; each "get code" tap
     * overwrites it with a new timer.
     */
    private CodeCountdownTimer countDownTimer;
    private ModifyPhoneNumberBinding binding;
    /**
     * Refreshed from the inputs on every click, so onPhoneModified sees the number that was last
     * submitted.
     */
    private String phoneNumber, smsCode;

    private void initViews() {

        binding.etPhone.setHint(getResources().getString(R.string.new_phone_num_tip));

        // The visible text carries a "+" prefix while the tag keeps the bare area code for
        // requests, e.g. area code 44 gives text "+44" and tag "44".
        CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
        if (countryInfo != null) {
            binding.tvLoginAreaCode.setText("+"+countryInfo.getAreaCode());
            binding.tvLoginAreaCode.setTag(countryInfo.getAreaCode());
            binding.tvForgetCountryName.setText(countryInfo.getCountry());
            binding.tvForgetCountryName.setTag(countryInfo.getCountryCode());
        }

        // One watcher serves both fields because afterTextChanged re-reads both inputs whichever
        // one changed.
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        binding.etPhone.addTextChangedListener(phoneTextWatcher);
        binding.etCode.addTextChangedListener(phoneTextWatcher);

        binding.llBlack.setOnClickListener(this);
        binding.llCountry.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
        binding.tvAccountBindPhone.setOnClickListener(this);
    }

    /**
     * Runs on every onResume but currently does nothing.
     */
    private void initData() {

    }

    @Override
    public void showError(String error) {
        // Closes the progress dialog opened in onClick before the error is shown.
        getDialogManager().dismissDialog();
        toast(error);
    }

    @Override
    public void onPhoneModified() {
        getDialogManager().dismissDialog();
        // The local database copy is updated only when a cached login user exists; otherwise a
        // toast is shown, but the event, navigation and finish below still happen.
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        if(userInfo != null){
            ServiceManager.getService(IUserDbService.class).updatePhone(userInfo, phoneNumber);
        }else{
            toast(getString(R.string.task_binder_phone_tips_08));
        }

        // The event carries the area code as displayed, with its "+" (e.g. "+44"), unlike the SMS
        // request, which uses the bare tag.
        EventBus.getDefault().post(new PhoneBoundEvent(phoneNumber+"",binding.tvLoginAreaCode.getText().toString().trim()));

        startActivity(new Intent(this, AccountManagerActivity.class));
        toast(getResources().getString(R.string.modified_successfully));

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 111 is the request code used when PickActivity is opened; its "country" extra is parsed
        // to refresh the text and tags.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            String country = intent.getStringExtra("country");
            CountryCode code = CountryCode.parse(country);
            binding.tvLoginAreaCode.setText("+"+code.areaCode);
            binding.tvLoginAreaCode.setTag(code.areaCode);
            binding.tvForgetCountryName.setText(code.name);
            binding.tvForgetCountryName.setTag(code.countryCode);
        }

    }

    @Override
    public void onClick(View view) {
        phoneNumber = binding.etPhone.getText().toString();
        smsCode = binding.etCode.getText().toString();

        switch (view.getId()) {
            case R.id.btn_get_code:
                // 1000 * 60 ms with 1000 ms ticks gives a 60-second countdown of 60 ticks, started
                // before the SMS request is sent.
                countDownTimer = new CodeCountdownTimer(binding.btnGetCode, 1000 * 60, 1000);
                countDownTimer.start();
                // Passes the literal 2 as the code type and the area code from the tag.
                ServiceManager.getService(IAuthService.class).requestSMSCode(phoneNumber, 2,binding.tvLoginAreaCode.getTag().toString());
                break;
            case R.id.ll_balck:
                finish();
                break;
            case R.id.ll_country:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.account_bind_phone_box:
                // The phone number is checked before the code, so only the first missing field is
                // reported; the submit happens only when both are non-empty.
                if (phoneNumber.isEmpty()) {
                    toast(getResources().getString(R.string.new_phone_num_tip));
                } else if (smsCode.isEmpty()) {
                    toast(getResources().getString(R.string.input_sms_code));
                } else {
                    getDialogManager().showProgressDialog(this, getString(R.string.task_binder_phone_tips_06));
                    /**
                     * Modify binding
                     * **/
                    getMvpPresenter().submitPhone(this.phoneNumber, this.smsCode, UriProvider.modifyBinderNewPhone());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding   = ModifyPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Attaching before initViews makes sure presenter callbacks have a view from the first
        // user action on.
        getMvpPresenter().attachMvpView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling keeps the timer from updating the button after the activity is gone.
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
        initData();
    }

    /**
     * Delivered through the IAuthClient core-event channel when the SMS request fails; the server
     * message is shown and a fixed string is logged.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        toast(error);
        LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
    }

    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The bind button is enabled only when both inputs are non-empty, e.g. a typed phone
            // number with an empty code leaves it grey and disabled.
            if (binding.etPhone.getText().toString().length() > 0 && binding.etCode.getText().toString().length() > 0) {
                binding.tvAccountBindPhone.setTextColor(getResources().getColor(R.color.white));
                binding.tvAccountBindPhone.setBackgroundResource(R.drawable.bind_phone_box);
                binding.tvAccountBindPhone.setEnabled(true);
            } else {
                binding.tvAccountBindPhone.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvAccountBindPhone.setBackgroundResource(R.drawable.shape_eeeeee_50);
                binding.tvAccountBindPhone.setEnabled(false);
            }
        }
    }

}
