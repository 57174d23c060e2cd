/*
 * Resets the account password by phone or email, chosen by the boolean "AccountType" extra set
 * through start(). onCreate reads that flag before init, which shows either the phone row (with
 * area code and flag) or the email row. The "get code" branch requests an email or SMS code and
 * starts a 60-second countdown. The submit branch checks the code, then validateInput, then calls
 * the matching reset request. Results come back asynchronously as IAuthClient core-event
 * callbacks: success toasts and finishes, failures toast, and code-request failures end the
 * countdown early.
 */
package com.galderia.su.ui.me.setting.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import countrylist.CountryCode;
import app.binding.SettingsFormBinding;
import login.CodeCountdownTimer;

/**
 * 修改密码 更新密码
 */
public class ResetPasswordActivity extends BaseActivity {

    private SettingsFormBinding binding;
    private CodeCountdownTimer countDownTimer;
    /**
     * Fixed once in onCreate from the intent; every branch that picks between email and phone
     * reads it.
     */
    private boolean emailMode = false;
    /**
     * Both visibility flags start false and are flipped each time their icon is tapped.
     */
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;

    /**
     * Written by validateInput only on the path that returns false, and read by onClick right
     * after that call.
     */
    private String errorMessage;

    public void initPresenter() {
    }

    /**
     * Checks run in order and stop at the first failure: the email format in email mode or a
     * non-empty phone otherwise, then a non-empty password, a minimum length and an exact match.
     * E.g. "abc12" fails the length check even if the confirmation differs.
     */
    private boolean validateInput(String phoney,String mail, String pwd, String pwd2) {
        if (emailMode) {
            if (!AccountCheckUtils.checkEmail(mail)) {
                errorMessage = getString(R.string.login_mail_invalid);
                return false;
            }
        } else {
            if (StringUtils2.isEmpty(phoney)) {
                errorMessage = getString(R.string.login_forget_pwd_06);
                return false;
            }
        }

        if (StringUtils2.isEmpty(pwd)) {
            errorMessage = getString(R.string.login_forget_pwd_05);
            return false;
        }
        // Six characters is the minimum: "abcde" is rejected, "abcdef" passes.
        if (pwd.length() < 6) {
            errorMessage = getString(R.string.login_forget_pwd_12);
            return false;
        }
        // A case-sensitive exact comparison, so "Abcdef" and "abcdef" do not match.
        if (!pwd.equals(pwd2)) {
            errorMessage = getString(R.string.login_forget_pwd_11);
            return false;
        }
        return true;
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Calls onFinish directly after cancel, so the timer's completion handling also runs when a
     * code request fails.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * The mode is passed under the "AccountType" key, the same key onCreate reads back.
     */
    public static void start(Context context, boolean emailMode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("AccountType", emailMode);
        context.startActivity(intent);
    }

    public void bindListeners() {
        binding.subtitleView.setOnClickListener(this);
        // The toolbar back button routes through onBackButtonClick, which only finishes the
        // activity.
        binding.toolbar.setOnBackBtnListener(view -> onBackButtonClick(view));
        binding.iconFive.setOnClickListener(this);
        binding.iconSix.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.labelView.setOnClickListener(this);
    }

    /**
     * Relies on emailMode already being read from the intent; only phone mode pre-fills the area
     * code text, tag and flag icon.
     */
    public void init() {
        if (emailMode) {
            binding.rowOne.setVisibility(View.GONE);
            binding.rowTwo.setVisibility(View.VISIBLE);
        } else {
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowTwo.setVisibility(View.GONE);
            CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, null);
            if (countryInfo != null) {
                binding.labelView.setText("+" + countryInfo.getAreaCode());
                binding.labelView.setTag(countryInfo.getAreaCode());
                binding.iconTwo.setImageResource(countryInfo.getCountryIcon());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Answers the PickActivity launch that uses request code 111; the text gets a "+" prefix
        // while the tag keeps the bare area code that the requests read.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String country = intent.getStringExtra("country");
            CountryCode code = CountryCode.parse(country);
            binding.labelView.setText("+" + code.areaCode);
            binding.labelView.setTag(code.areaCode);
            binding.iconTwo.setImageResource(code.flagResId);
        }
    }

    public void clearText(EditText mInputPwd) {
        mInputPwd.setText("");
    }

    @Override
    public void onClick(View view) {

        // Both the phone and email inputs are read on every click, whichever mode is active; each
        // branch uses only the one its mode needs.
        String phoney = binding.inputFive.getText().toString();
        String mail = binding.inputTwo.getText().toString();

        switch (view.getId()) {
            case R.id.btn_get_code:
                hideIME();
                // Email mode needs a valid address format; phone mode only needs a non-empty
                // number. A failed check returns early, so no countdown starts.
                if (emailMode) {
                    if (!AccountCheckUtils.checkEmail(mail)) {
                        toast(getString(R.string.login_mail_invalid));
                        return;
                    }
                    ServiceManager.getService(IAuthService.class).requestEmailSMSCode(mail);
                } else {
                    if (TextUtils.isEmpty(phoney)) {
                        toast(getString(R.string.sign_tips_01));
                        return;
                    }
                    // Passes the literal 3 as the code type along with the area code from the tag.
                    ServiceManager.getService(IAuthService.class).requestSMSCode(phoney, 3,binding.labelView.getTag().toString());
                }
                // Started only after a request was sent: 1000 * 60 ms with 1000 ms ticks, shown on
                // titleView in the given color.
                countDownTimer = new CodeCountdownTimer(binding.titleView, ContextCompat.getColor(this, R.color.color_8561ff), 1000 * 60, 1000);
                countDownTimer.start();
                break;
            case R.id.iv_login_area_code:
                startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.iv_forget_phone:
                clearText(binding.inputFive);
                break;
            case R.id.iv_pw_is_show:

                // Each tap flips the flag and swaps the icon. It also switches the field between
                // HideReturnsTransformationMethod (plain text) and PasswordTransformationMethod
                // (masked).
                if (passwordVisible) {
                    passwordVisible = false;
                    binding.iconFive.setImageResource(R.drawable.ic_password_pre);
                    binding.inputThree.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    binding.iconFive.setImageResource(R.drawable.ic_password_nor);
                    binding.inputThree.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Moves the cursor back to the end of the text after the display method changes.
                binding.inputThree.setSelection(binding.inputThree.length());
                break;
            case R.id.iv_pw_is_show2:

                if (confirmPasswordVisible) {
                    confirmPasswordVisible = false;
                    binding.iconSix.setImageResource(R.drawable.ic_password_pre);
                    binding.inputFour.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPasswordVisible = true;
                    binding.iconSix.setImageResource(R.drawable.ic_password_nor);
                    binding.inputFour.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                binding.inputFour.setSelection(binding.inputFour.length());
                break;
            case R.id.iv_forget_code:
                clearText(binding.inputOne);
                break;
            case R.id.iv_forget_pwd:
                clearText(binding.inputThree);
                break;
            case R.id.iv_forget_pwd2:
                clearText(binding.inputFour);
                break;
            case R.id.btn_modify:
                hideIME();
                String forget_pwd2 = binding.inputThree.getText().toString();
                String password_again2 = binding.inputFour.getText().toString();
                String mCode2 = binding.inputOne.getText().toString();
                // Falls back to an empty string when no area-code tag was ever set.
                String loginAreaCode2 = binding.labelView.getTag() != null ? binding.labelView.getTag().toString() : "";
                // The verification code is checked before validateInput, so a missing code is
                // reported ahead of any other problem.
                if (TextUtils.isEmpty(mCode2)) {
                    toast(getString(R.string.login_forget_pwd_03));
                    return;
                }
                // The reset request is sent only after validation passes; its outcome arrives
                // later through the onModifyPsw* or onMailModifyPsw* callbacks.
                if (validateInput(phoney, mail, forget_pwd2, password_again2)) {
                    if (emailMode) {
                        ServiceManager.getService(IAuthService.class).requestResetPswByMail(mail, mCode2, forget_pwd2);
                    } else {
                        ServiceManager.getService(IAuthService.class).requestResetPsw(phoney, mCode2, forget_pwd2, loginAreaCode2);
                    }
                } else {
                    toast(errorMessage);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        // With no extra present, emailMode keeps its default of false (phone mode).
        if (getIntent().hasExtra("AccountType")) {
            emailMode = getIntent().getBooleanExtra("AccountType", false);
        }
        // Listeners are bound and the mode-dependent rows are set only after the flag is known.
        initPresenter();
        bindListeners();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Phone-mode reset succeeded: confirm and close the screen.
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

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        cancelCountDown();
        toast(error);
        LogUtil.error("ResetPasswordActivity", getString(R.string.login_forget_pwd_01));
    }


    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsSuccess() {
        toast(getString(R.string.login_forget_pwd_09));
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsFail(String error) {
        cancelCountDown();
        toast(error);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailModifyPsw() {
        toast(getString(R.string.login_forget_pwd_02));
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailModifyPswFail(String error) {
        toast(error);
        System.out.println("error===" + error);
    }


    /**
     * Overridden so every toast on this screen, including validation and server errors, uses
     * Toast.LENGTH_LONG.
     */
    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
