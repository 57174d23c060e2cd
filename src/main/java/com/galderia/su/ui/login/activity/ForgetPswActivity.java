/*
 * Runs a password-reset screen that works in either email or phone mode, chosen once in onCreate
 * from the "LoginType" intent extra. The user first requests a verification code, which starts a
 * 60-second CodeCountdownTimer on the title view. The user then submits the form, and onClick
 * validates it through checkInput and sends one reset request to IAuthService. Results arrive
 * later through the @CoreEvent handlers, which toast the outcome, close the screen on success, or
 * stop the countdown when a code request fails. The phone region is kept as a tag on tvCodeButton,
 * set from the device country in init or from PickActivity in onActivityResult.
 */
package com.galderia.su.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.utils.AccountCheckUtils;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;

import app.binding.AccountEditBinding;
import countrylist.CountryCode;
import login.CodeCountdownTimer;

public class ForgetPswActivity extends BaseActivity {
    /**
     * Set in onCreate before any other method touches views; every listener and handler reaches
     * the fields through it.
     */
    private AccountEditBinding binding;
    /**
     * Created anew on each code request; null until the first one and set back to null in
     * onDestroy.
     */
    private CodeCountdownTimer countDownTimer;
    /**
     * Each flag flips on every click of its show/hide toggle; when true, the matching field has
     * just been masked with PasswordTransformationMethod.
     */
    private boolean pwdVisible;
    private boolean confirmPwdVisible;
    /**
     * Fixed for the screen's lifetime: read from the intent once in onCreate, before init chooses
     * which input block to show.
     */
    private boolean emailMode = false;
    /**
     * Written by checkInput just before it returns false, so it holds the reason for the most
     * recent failed check.
     */
    private String errorMessage;

    /**
     * Checks in order and stops at the first failure: the identity field for the current mode,
     * then that code is non-empty, at least 6 characters long, and equal to password. Example:
     * code "abc12" fails the length rule before equality is tested, while code "abc123" with
     * password "abc124" fails equality.
     */
    private boolean checkInput(String phone, String email, String code, String password) {
        if (emailMode) {
            if (!AccountCheckUtils.checkEmail(email)) {
                errorMessage = getString(R.string.login_mail_invalid);
                return false;
            }
        } else if (StringUtils2.isEmpty(phone)) {
            errorMessage = getString(R.string.login_forget_pwd_06);
            return false;
        }
        if (StringUtils2.isEmpty(code)) {
            errorMessage = getString(R.string.login_forget_pwd_05);
            return false;
        }
        if (code.length() < 6) {
            errorMessage = getString(R.string.login_forget_pwd_12);
            return false;
        }
        if (!code.equals(password)) {
            errorMessage = getString(R.string.login_forget_pwd_11);
            return false;
        }
        return true;
    }

    private void closeOnBack(View view) {
        finish();
    }

    /**
     * CountDownTimer.cancel() does not invoke onFinish, so it is called here directly to run the
     * timer's end-of-countdown work right away after a failed code request. Does nothing when no
     * timer was ever started.
     */
    private void cancelCountDown() {
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer.onFinish();
        }
    }

    public static void startForgetPsw(Context context) {
        context.startActivity(new Intent(context, ForgetPswActivity.class));
    }

    /**
     * Phone mode adds no extra and relies on onCreate leaving emailMode at its false default when
     * "LoginType" is absent.
     */
    public static void startForgetPswWithMode(Context context, boolean emailMode) {
        if (!emailMode) {
            startForgetPsw(context);
            return;
        }
        Intent intent = new Intent(context, ForgetPswActivity.class);
        intent.putExtra("LoginType", emailMode);
        context.startActivity(intent);
    }

    public void clearText(EditText editText) {
        editText.setText("");
    }

    public void initData() {
    }

    /**
     * The back button uses a method reference; the other views route to onClick, which dispatches
     * by view id.
     */
    public void bindListeners() {
        binding.tvSubmit.setOnClickListener(this);
        binding.toolBar.setOnBackBtnListener(this::closeOnBack);
        binding.ivShowPassword.setOnClickListener(this);
        binding.ivShowCode.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.ivForgetPhone.setOnClickListener(this);
        binding.tvCodeButton.setOnClickListener(this);
    }

    /**
     * Email mode shows only the mail block. Phone mode shows the phone block and seeds the region
     * from the country CountryFlagManager returns: the label gets a leading "+" and the tag keeps
     * the bare area code for later requests. If no country is found, the tag stays null and
     * requests send an empty region.
     */
    public void init() {
        if (emailMode) {
            binding.llPhone.setVisibility(View.GONE);
            binding.llMail.setVisibility(View.VISIBLE);
        } else {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.llMail.setVisibility(View.GONE);
            CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
            if (countryInfo != null) {
                binding.tvCodeButton.setText("+" + countryInfo.getAreaCode());
                binding.tvCodeButton.setTag(countryInfo.getAreaCode());
                binding.ivCountyIcon.setImageResource(countryInfo.getCountryIcon());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request code used when PickActivity is launched from onClick; a
        // cancelled pick leaves the current region untouched.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String countryName = data.getStringExtra("country");
            CountryCode countryCode = CountryCode.parse(countryName);
            binding.tvCodeButton.setText("+" + countryCode.areaCode);
            binding.tvCodeButton.setTag(countryCode.areaCode);
            binding.ivCountyIcon.setImageResource(countryCode.flagResId);
        }
    }

    @Override
    public void onClick(View view) {
        // Read up front on every click because both the submit branch and the code-request branch
        // need them.
        String phone = binding.etConfirm.getText().toString();
        String email = binding.etMail.getText().toString();

        switch (view.getId()) {
            case R.id.iv_forget_code: {
                clearText(binding.etPhone);
                break;
            }
            case R.id.iv_forget_phone: {
                clearText(binding.etConfirm);
                break;
            }
            case R.id.iv_forget_pwd: {
                clearText(binding.etCode);
                break;
            }
            case R.id.iv_forget_pwd2: {
                clearText(binding.etPassword);
                break;
            }
            case R.id.iv_login_area_code: {
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            }
            // Each click flips the flag, swaps the icon and the transformation, and then puts the
            // cursor back at the end of the text.
            case R.id.iv_pw_is_show: {
                if (pwdVisible) {
                    pwdVisible = false;
                    binding.ivShowPassword.setImageResource(R.drawable.ic_password_pre);
                    binding.etCode.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    pwdVisible = true;
                    binding.ivShowPassword.setImageResource(R.drawable.ic_password_nor);
                    binding.etCode.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                binding.etCode.setSelection(binding.etCode.length());
                break;
            }
            // Same toggle as above, applied to etPassword with its own flag.
            case R.id.iv_pw_is_show2: {
                if (confirmPwdVisible) {
                    confirmPwdVisible = false;
                    binding.ivShowCode.setImageResource(R.drawable.ic_password_pre);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    confirmPwdVisible = true;
                    binding.ivShowCode.setImageResource(R.drawable.ic_password_nor);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                binding.etPassword.setSelection(binding.etPassword.length());
                break;
            }
            // etPhone must be non-empty before the mode-specific checks run. Region falls back to
            // an empty string when no area code tag was set. Exactly one request is sent, chosen
            // by emailMode, and its result comes back through onMailModifyPsw/onMailModifyPswFail
            // or onModifyPsw/onModifyPswFail.
            case R.id.btn_modify: {
                hideIME();
                String code = binding.etCode.getText().toString();
                String password = binding.etPassword.getText().toString();
                String userId = binding.etPhone.getText().toString();
                String region = binding.tvCodeButton.getTag() != null ? binding.tvCodeButton.getTag().toString() : "";

                if (TextUtils.isEmpty(userId)) {
                    toast(getString(R.string.login_forget_pwd_03));
                    return;
                }
                if (checkInput(phone, email, code, password)) {
                    if (emailMode) {
                        ServiceManager.getService(IAuthService.class).requestResetPswByMail(email, userId, code);
                    } else {
                        ServiceManager.getService(IAuthService.class).requestResetPsw(phone, userId, code, region);
                    }
                } else {
                    toast(errorMessage);
                }
                break;
            }
            // Validates only the field for the current mode; an invalid email or an empty phone
            // returns before any request is sent or any countdown starts. Phone requests pass 3
            // and the area code tag to requestSMSCode.
            case R.id.btn_get_code: {
                hideIME();
                if (emailMode) {
                    if (!AccountCheckUtils.checkEmail(email)) {
                        toast(getString(R.string.login_mail_invalid));
                        return;
                    }
                    ServiceManager.getService(IAuthService.class).requestEmailSMSCode(email);
                } else {
                    if (TextUtils.isEmpty(phone)) {
                        toast(getString(R.string.sign_tips_01));
                        return;
                    }
                    ServiceManager.getService(IAuthService.class).requestSMSCode(phone, 3, binding.tvCodeButton.getTag() != null ? binding.tvCodeButton.getTag().toString() : "");
                }
                // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, on tvTitle in the
                // given color; a failed code request ends it early through cancelCountDown.
                countDownTimer = new CodeCountdownTimer(binding.tvTitle, ContextCompat.getColor(this, R.color.color_8561ff), 60000L, 1000L);
                countDownTimer.start();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: binding must exist before listeners are attached, and emailMode must be
        // read before init picks which block to show.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_psw);
        if (getIntent().hasExtra("LoginType")) {
            emailMode = getIntent().getBooleanExtra("LoginType", false);
        }
        initData();
        bindListeners();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvTitle after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Handler for the IAuthClient event of a successful email reset; shows the success text and
     * closes the screen.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailModifyPsw() {
        toast(getString(R.string.login_forget_pwd_02));
        finish();
    }

    /**
     * Leaves the screen open so the user can correct the input and submit again.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailModifyPswFail(String error) {
        toast(error);
        System.out.println("error===" + error);
    }

    /**
     * Ends the countdown early through cancelCountDown before showing the error.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsFail(String error) {
        cancelCountDown();
        toast(error);
    }

    /**
     * Only confirms that the code was sent; the countdown keeps running.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsSuccess() {
        toast(getString(R.string.login_forget_pwd_09));
    }

    /**
     * Phone-mode counterpart of onMailModifyPsw.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onModifyPsw() {
        toast(getString(R.string.login_forget_pwd_02));
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onModifyPswFail(String error) {
        toast(error);
        System.out.println("error===" + error);
    }

    /**
     * Phone-mode counterpart of onMailSmsFail; it also writes a log entry with a fixed message.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        cancelCountDown();
        toast(error);
        LogUtil.error("ForgetPswActivity", getString(R.string.login_forget_pwd_01));
    }

    /**
     * Overrides the base toast so every message here uses Toast.LENGTH_LONG.
     */
    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
