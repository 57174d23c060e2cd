/*
 * Phone-number login screen that signs in with either a password or an SMS code; the mode lives in
 * loginCodeText's integer tag (0 code, 1 password). onCreate wires the listeners, fills the area
 * code from the default country, selects password mode and then restores a stored phone and
 * password, showing the phone masked. A restored entry is kept in savedPhone and used instead of
 * the masked text at login until an edit clears it. Login and SMS requests go to IAuthService, and
 * their outcomes return as IAuthClient events that close the progress dialog and either finish the
 * screen or toast the error.
 */
package com.galderia.su.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.DesCipher;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.login.presenter.LoginPresenter;
import com.torsabex.login.view.ILoginView;
import com.torsabex.user.VersionsService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.ShareDataStore;

import app.presenter.CreatePresenter;

import app.titleview.SimpleTextWatcher;
import app.titleview.SmsCodeTimer;

import app.binding.NewLoginBinding;

import countrylist.CountryCode;

@CreatePresenter(LoginPresenter.class)
public class NewLoginActivity extends BaseMvpActivity<ILoginView, LoginPresenter> implements ILoginView,
        View.OnClickListener {

    private NewLoginBinding binding;
    private boolean passwordVisible = false;
    /**
     * Unmasked phone restored from storage; the edit field only ever shows its masked form.
     */
    private String savedPhone;
    /**
     * True only while both fields still hold the restored values; any edit or mode switch clears
     * it through clearSavedLogin.
     */
    private boolean hasSavedPhone = false;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private SmsCodeTimer countDownTimer;

    /**
     * Flag is cleared before the setText calls; those calls re-enter here through the text
     * watchers, which then see false and return at once.
     */
    private void clearSavedLogin() {
        if (hasSavedPhone) {
            hasSavedPhone = false;
            binding.phoneEdit.setText("");
            binding.passwordEdit.setText("");
            savedPhone = "";
        }
    }

    /**
     * Substitutes the real number for the masked one, but only when both strings are non-empty and
     * the restored entry is still intact.
     */
    private String resolvePhone(String inputPhone) {
        if (!TextUtils.isEmpty(inputPhone) && !TextUtils.isEmpty(savedPhone) && hasSavedPhone) {
            return savedPhone;
        }
        return inputPhone;
    }

    private void loadSavedPhone() {
        // Both values are read from the shared store under their own keys and decrypted below.
        String encryptedPhone = ShareDataStore.getShareStore().decodeString("PHONE_A", "");
        String encryptedPassword = ShareDataStore.getShareStore().decodeString("PHONE_B", "");
        String decryptedPhone = "";
        // The phone is assigned only after both decryptions succeed, so an exception on either
        // leaves decryptedPhone empty and the method returns without filling anything.
        String decryptedPassword = encryptedPassword;
        try {
            String phone = DesCipher.decryptWithDefaultKey(encryptedPhone);
            decryptedPassword = DesCipher.decryptWithDefaultKey(encryptedPassword);
            decryptedPhone = phone;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(decryptedPhone)) {
            return;
        }
        savedPhone = decryptedPhone;
        // Masks the last four characters; for example, "5551234" has length 7, keeps 3 and shows
        // "555****", while a phone of 4 characters or fewer shows only "****".
        int plainLength = decryptedPhone.length() > 4 ? decryptedPhone.length() - 4 : 0;
        String maskedPhone = decryptedPhone.substring(0, plainLength) + "****";

        // These setText calls fire the text watchers while hasSavedPhone is still false, so
        // clearSavedLogin does nothing; setting the flag last is what keeps the restored values.
        binding.phoneEdit.setText(maskedPhone);
        binding.passwordEdit.setText(decryptedPassword);
        hasSavedPhone = true;
    }

    /**
     * Callers read the tag by casting it to int, so it must be set before any click; onCreate does
     * this with mode 1.
     */
    private void switchLoginType(int i) {  // 0 验证码登录 1 密码登录
        if (i == 0) {
            binding.loginCodeText.setText(R.string.sign_in_tips);
            binding.loginCodeText.setTag(0);

            binding.showPwdIcon.setVisibility(View.GONE);
            binding.codeTipsText.setVisibility(View.VISIBLE);
            binding.passwordEdit.setHint(R.string.input_sms_code);
            // Code mode accepts digits only and shows the send-code text in place of the
            // show-password icon.
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.loginCodeText.setText(R.string.login_type_change);
            binding.loginCodeText.setTag(1);

            binding.showPwdIcon.setVisibility(View.VISIBLE);
            binding.codeTipsText.setVisibility(View.GONE);
            binding.passwordEdit.setHint(R.string.input_password_tips);
            binding.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void loadDefaultCountry() {
        // If no country info is found, the area code text and tag stay as the layout defines them.
        CountryInfo info = CountryFlagManager.getInstance().getCountryInfo(this, null);
        if (info != null) {
            binding.areaCodeText.setText("+" + info.getAreaCode());
            // The tag holds the bare area code, and the SMS request sends it; the picker result in
            // onActivityResult overwrites it.
            binding.areaCodeText.setTag(info.getAreaCode());
            binding.countryIcon.setImageResource(info.getCountryIcon());
        }
    }

    private void setupListeners() {
        binding.forgetPhoneIcon.setOnClickListener(this);
        binding.forgetPwdIcon.setOnClickListener(this);
        binding.countryIcon.setOnClickListener(this);
        binding.areaCodeText.setOnClickListener(this);
        binding.codeTipsText.setOnClickListener(this);
        binding.loginCodeText.setOnClickListener(this);
        binding.showPwdIcon.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
        binding.forgetPwdText.setOnClickListener(this);
        binding.countryNameText.setOnClickListener(this);
        // Any edit to a restored field drops the saved entry, so login then uses the typed text.
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearSavedLogin();
                updateInputState(binding.phoneEdit, binding.forgetPhoneIcon, binding.forgetPwdIcon);
            }
        });
        binding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearSavedLogin();
                updateInputState(binding.passwordEdit, binding.forgetPwdIcon, binding.forgetPhoneIcon);
            }
        });

        binding.toolbar.setOnBackBtnListener(this::onBackClick);
        binding.toolbar.setOnRightBtnClickListener(this::openSignup);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openSignup(View view) {
        startActivity(new Intent(this, SignupActivity.class));
    }

    /**
     * Shows the edited field's clear icon only when it has focus and more than one character (for
     * example, "12" shows it and "1" hides it), and always hides the other field's icon.
     */
    private void updateInputState(EditText edit, ImageView forgetPhoneIcon, ImageView forgetPwdIcon) {
        if (edit.getEditableText().length() > 1 && edit.hasFocus()) {
            forgetPhoneIcon.setVisibility(View.VISIBLE);
        } else {
            forgetPhoneIcon.setVisibility(View.GONE);
        }
        forgetPwdIcon.setVisibility(View.GONE);

        // Only the button background changes; the login click still runs and is checked by
        // onPhoneLogin.
        boolean enable = !TextUtils.isEmpty(binding.phoneEdit.getText()) && !TextUtils.isEmpty(binding.passwordEdit.getText());
        if (enable) {
            binding.loginText.setBackgroundResource(R.drawable.bg_8561ff_corner25);
        } else {
            binding.loginText.setBackgroundResource(R.drawable.bg_corner25_d6cefe);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the request started from onClick; cancelled picks and other request codes
        // are ignored.
        if (requestCode != 111 || resultCode != Activity.RESULT_OK) return;
        CountryCode countryCode = CountryCode.parse(data.getStringExtra("country"));
        binding.areaCodeText.setTag(countryCode.areaCode);
        binding.countryIcon.setImageResource(countryCode.flagResId);
        binding.areaCodeText.setText("+" + countryCode.areaCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_county_icon || id == R.id.tv_area_code || id == R.id.tv_country_name) {
            // The icon, area code and country name all open the same picker.
            startActivityForResult(new Intent(getApplicationContext(), PickActivity.class), 111);
        } else if (id == R.id.iv_forget_phone) {
            binding.phoneEdit.setText("");
            clearSavedLogin();
        } else if (id == R.id.iv_forget_pwd) {
            binding.passwordEdit.setText("");
            clearSavedLogin();
        } else if (id == R.id.iv_is_show) {
            if (passwordVisible) {
                passwordVisible = false;
                binding.showPwdIcon.setImageResource(R.drawable.ic_password_pre);
                binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                binding.showPwdIcon.setImageResource(R.drawable.ic_password_nor);
                binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the text after the transformation changes.
            binding.passwordEdit.setSelection(binding.passwordEdit.length());
        } else if (id == R.id.tv_code_tips) {
            // A phone number is required before a code can be requested.
            if (binding.phoneEdit.getText() == null || binding.phoneEdit.getText().length() < 1) {
                toast(getString(R.string.login_forget_pwd_06));
                return;
            }
            // Counts down 60 seconds in 1-second steps on codeTipsText.
            countDownTimer = new SmsCodeTimer(binding.codeTipsText, 60000L, 1000L);
            countDownTimer.start();
            // Sends the raw edit text, not resolvePhone's result, along with the area-code tag.
            ServiceManager.getService(IAuthService.class).requestSMSCode(binding.phoneEdit.getText().toString(), 2, binding.areaCodeText.getTag().toString());
        } else if (id == R.id.tv_login_code) {
            // Flips between modes and drops any restored entry, since the restored password does
            // not fit code mode.
            boolean loginCodeType = ((int) binding.loginCodeText.getTag()) == 0;
            switchLoginType(loginCodeType ? 1 : 0);
            clearSavedLogin();
        } else if (id == R.id.tv_forget_pw) {
            openResetPwPage(true);
        } else if (id == R.id.tv_login) {
            hideIME();
            // If the restored entry is still intact, the masked text is replaced with the stored
            // phone here.
            String phoneTxt = resolvePhone(binding.phoneEdit.getText().toString());
            String passwordTxt = binding.passwordEdit.getText().toString();
            onPhoneLogin(phoneTxt, passwordTxt, true);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupListeners();
        loadDefaultCountry();
        // Password mode is the starting mode, set before loadSavedPhone fills the password field.
        switchLoginType(1);
        loadSavedPhone();
    }


    @Override
    protected void onDestroy() {
        // Closes any open dialog and stops the countdown so it no longer updates the text view
        // after the screen is gone.
        getDialogManager().dismissDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        //检查是否被封
        ServiceManager.getService(BanConfigService.class).checkBanned(true);
        //检查强更
        ServiceManager.getService(VersionsService.class).checkVersion();
        ServiceManager.getService(IAuthService.class).getCurrentUid();
        getDialogManager().dismissDialog();
        // An account with setPwd 0 is sent to the set-password screen, and this screen finishes
        // either way.
        if (accountInfo.getSetPwd() == 0) {
            ActivityNavigator.openSetPassword(false);
        }
        finish();
    }

    @Override
    public void openResetPwPage(boolean isLogin) {
        startActivity(new Intent(this, ForgetPswActivity.class));
    }

    /**
     * 手机号登录
     */
    @Override
    public void onPhoneLogin(String phoneTxt, String psd, boolean isLogin) {
        // Empty phone is checked first; an empty second field gets a mode-specific message, code
        // for tag 0 and password otherwise.
        if (TextUtils.isEmpty(phoneTxt)) {
            toast(getString(R.string.sign_tips_01));
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            if ((int) binding.loginCodeText.getTag() == 0) {
                toast(getString(R.string.sign_tips_02));
            } else {
                toast(getString(R.string.sign_tips_03));
            }
            return;
        }
        // Password mode passes the field as the second argument; code mode passes it as the third.
        if ((int) binding.loginCodeText.getTag() == 1) {
            ServiceManager.getService(IAuthService.class).login(phoneTxt, psd, "");
        } else {
            ServiceManager.getService(IAuthService.class).login(phoneTxt, "", psd);
        }
        // The progress dialog stays until onLogin, onLoginFail, onLogout or onResume dismisses it.
        getDialogManager().showProgressDialog(this, getString(R.string.loading_login_tips));
    }

    @Override
    public void toast(String msg) {
        ToastUtil.show(msg);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(String errorMessage) {
        getDialogManager().dismissDialog();
        // Same limit-marker handling as the entry screen, except that every other message is
        // toasted unchanged, including a timeout.
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("LOGINLIMIT@@@")) {
            String banContactInfo = ServiceManager.getService(VersionsService.class).getConfigData().getStringOrEmpty("banContactInfo");
            String loginAt = DateUtil.formatDate(Long.parseLong(errorMessage.split("LOGINLIMIT@@@")[1]), "yyyy-MM-dd HH:mm:ss");
            getDialogManager().showOkDialog(getString(R.string.login_limit_tips), loginAt, banContactInfo, getString(R.string.ok), false, null);
        } else {
            toast(errorMessage);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        getDialogManager().dismissDialog();
    }

    /**
     * 发送短信成功的回调
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsSuccess() {
        toast(getString(R.string.login_forget_pwd_09));
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        toast(error);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginSetPwd() {
        startActivity(new Intent(this, SetPasswordActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any dialog still showing whenever the screen resumes.
        getDialogManager().dismissDialog();
    }
}
