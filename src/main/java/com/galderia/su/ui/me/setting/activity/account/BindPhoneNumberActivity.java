/*
 * Lets a signed-in user bind a phone number. The user picks a region, requests an SMS code and
 * submits the number and code through ModifyPhoneNumberPresenter. Region data is kept both as
 * visible text and as view tags, and the SMS request reads the area-code tag. The presenter
 * answers through onSuccess or onError. On success the cached user record gets the new phone, a
 * PhoneBoundEvent is posted on the EventBus and the account manager screen opens. A shared text
 * watcher enables the submit button only while both fields hold text.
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

import app.binding.ActivityBindPhoneBinding;

import app.presenter.CreatePresenter;

import login.CodeCountdownTimer;

import kh.PhoneBoundEvent;

import countrylist.CountryCode;

import mvpview.ModifyPhoneNumberView;

import org.greenrobot.eventbus.EventBus;

@CreatePresenter(ModifyPhoneNumberPresenter.class)
    public class BindPhoneNumberActivity extends BaseMvpActivity<ModifyPhoneNumberView, ModifyPhoneNumberPresenter> implements ModifyPhoneNumberView, View.OnClickListener {
    private static final String TAG = "BindPhoneNumberActivity";

        private ActivityBindPhoneBinding binding;

        /**
         * Held so onDestroy can cancel a running countdown; each get-code click replaces it with a
         * new timer.
         */
        private CodeCountdownTimer countDownTimer;

        /**
         * Refreshed from the input field on every click, then reused by onSuccess when updating
         * the cached user and posting the event.
         */
        private String phone;

        /**
         * Also captured on every click, but only the submit branch reads it.
         */
        private String smsCode;

        /**
         * Called from onCreate only after the binding is inflated, since every step here touches
         * binding views.
         */
        private void initView() {

            // 处理国家代码
            CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
            // When no country info is stored, the labels and tags keep their layout defaults until
            // a region is picked in PickActivity.
            if (countryInfo != null) {
                binding.ivLoginAreaCode.setText("+" + countryInfo.getAreaCode());
                // The tag holds the bare area code without the plus sign; requestSMSCode reads
                // this tag, not the displayed text.
                binding.ivLoginAreaCode.setTag(countryInfo.getAreaCode());
                binding.tvForgetCountryName.setText(countryInfo.getCountry());
                binding.tvForgetCountryName.setTag(countryInfo.getCountryCode());
            }

            // One watcher instance serves both fields because its check reads both fields directly
            // instead of the edited Editable.
            BindPhoneTextWatcher textWatcher = new BindPhoneTextWatcher();
            binding.etPhone.addTextChangedListener(textWatcher);
            binding.etCode.addTextChangedListener(textWatcher);

            binding.llBalck.setOnClickListener(this);
            binding.llCountry.setOnClickListener(this);
            binding.btnGetCode.setOnClickListener(this);
            binding.tvAccountBindPhoneBox.setOnClickListener(this);
        }

        @Override
        public void onSuccess() {
            getDialogManager().dismissLoading();
            // The cached user gets the number captured at the last click. Without a cached user
            // only a tip is shown, but the event, navigation and finish still happen.
            UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
            if (userInfo != null) {
                ServiceManager.getService(IUserDbService.class).updatePhone(userInfo,phone);
            } else {
                toast(getString(R.string.task_binder_phone_tips_08));
            }
            // The event carries the phone and the displayed area-code text, which includes the
            // leading plus sign, e.g. "+44" rather than the tag value "44".
            EventBus.getDefault().post(new PhoneBoundEvent(phone + "",binding.ivLoginAreaCode.getText().toString().trim()));
            startActivity(new Intent(this, AccountManagerActivity.class));
            toast(getResources().getString(R.string.bind_successfully));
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

            // 0x6f is the request code that onClick passes to startActivityForResult, so only the
            // region picker's result is handled here.
            if (requestCode == 0x6f &&
                    resultCode == RESULT_OK) {

                // The picker returns the region as a string extra named "country", which
                // CountryCode.parse turns back into area code, name and country code.
                CountryCode country = CountryCode.parse(data.getStringExtra("country"));
                binding.ivLoginAreaCode.setText("+"+country.areaCode);
                binding.ivLoginAreaCode.setTag(country.areaCode);
                binding.tvForgetCountryName.setText(country.country);
                binding.tvForgetCountryName.setTag(country.countryCode);
            }
        }

        @Override
        public void onClick(View v) {
            // Both inputs are read before the switch, so every branch, back and region picking
            // included, overwrites the stored values.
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
                    // A fresh 60-second timer ticking every 1000 ms drives the get-code button; it
                    // starts before the request is sent.
                    countDownTimer = new CodeCountdownTimer(binding.btnGetCode, 60 * 1000, 1000);
                    countDownTimer.start();
                    // The second argument here is 2, where ModifyPhoneNumberActivity passes 3 to
                    // the same call.
                    ServiceManager.getService(IAuthService.class).requestSMSCode(phone, 2,binding.ivLoginAreaCode.getTag().toString());
                    break;
                case R.id.account_bind_phone_box:
                    // Only emptiness is checked here; a blank field stops the submit with a toast
                    // and no request.
                    if (phone.isEmpty()) {
                        toast(getResources().getString(R.string.login_input_phone_num_tip));
                        return;
                    }

                    if (smsCode.isEmpty()) {
                        toast(getResources().getString(R.string.input_sms_code));
                        return;
                    }

                    // The loading dialog stays up until the presenter calls onSuccess or onError,
                    // and each of them dismisses it.
                    getDialogManager().showLoading(this, getString(R.string.task_binder_phone_tips_06));
                    // Binding posts to UriProvider.modifyBinderNewPhone(), while the modify screen
                    // uses modifyBinderPhone() with the same presenter method.
                    getPresenter().submitPhone(phone, smsCode, UriProvider.modifyBinderNewPhone());
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The view is attached after the binding exists, so presenter callbacks can reach the
            // views.
            getPresenter().attachMvpView(this);
            initView();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Cancelling stops pending ticks from updating the button of a destroyed activity.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            if (binding.etPhone != null) {
                binding.etPhone.addTextChangedListener(null);
            }

            if (binding.etCode != null) {
                binding.etCode.addTextChangedListener(null);
            }
        }

        /**
         * The annotation registers this method for IAuthClient events dispatched by the framework.
         * It shows the given message and logs a fixed resource string.
         */
        @CoreEvent(coreClientClass = IAuthClient.class)
        public void onSmsFail(String msg) {
            toast(msg);
            LogUtil.error(TAG, getString(R.string.login_forget_pwd_01));
        }

        private class BindPhoneTextWatcher implements TextWatcher {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                // The button state depends only on both fields being non-empty. For example, phone
                // "123" with an empty code leaves it grey and disabled.
                if (binding.etPhone.getText().toString().length() > 0 && binding.etCode.getText().toString().length() > 0  ) {
                    binding.tvAccountBindPhoneBox.setTextColor(BindPhoneNumberActivity.this.getResources().getColor(R.color.white));
                    binding.tvAccountBindPhoneBox.setBackgroundResource(R.drawable.bg_8561ff_corner50);
                    binding.tvAccountBindPhoneBox.setEnabled(true);
                } else {
                    binding.tvAccountBindPhoneBox.setTextColor(BindPhoneNumberActivity.this.getResources().getColor(R.color.color_333333));
                    binding.tvAccountBindPhoneBox.setBackgroundResource(R.drawable.shape_eeeeee_50);
                    binding.tvAccountBindPhoneBox.setEnabled(false);
                }
            }
        }
    }
