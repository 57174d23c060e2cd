/*
 * Drives phone-number sign-up: a country picker, an SMS code request, two password fields with
 * show and clear buttons, and a register button. Clicks are handled in onClick, which validates
 * input, shows a progress dialog and calls the auth service. Results come back asynchronously
 * through the @CoreEvent methods. The phone and password are kept in fields when register is
 * clicked, so that onRegister can log in with the same values. The country area code and country
 * code are stored as view tags, set first by initCountry and then by the picker result, and are
 * read when the SMS code is requested and when registering.
 */
package com.galderia.su.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.linkedaudio.channel.R;
import com.regionpick.PickActivity;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import app.binding.ActivitySignupBinding;
import countrylist.CountryCode;
import app.titleview.SimpleTextWatcher;
import app.titleview.SmsCodeTimer;

/**
 * Views register this activity as their click listener, so every button on the screen is
 * dispatched through onClick.
 */
public class SignupActivity extends BaseActivity {
    private ActivitySignupBinding binding;
    private boolean pwdVisible, pwd2Visible;
    private SmsCodeTimer countDownTimer;
    /**
     * Set by validateRegisterInput just before it returns false, and shown by the register click
     * right after.
     */
    private String errorMessage;
    /**
     * Written on each register click and read later in onRegister, so a login after registering
     * uses the values from the last submitted attempt.
     */
    private String phone;
    private String password;
    private String confirmPassword;

    private void initCountry() {
        // When no country info is returned, the texts and tags stay as they are in the layout
        // until the user picks a country.
        CountryInfo info = CountryFlagManager.getInstance().getCountryInfo(this, null);
        if (info != null) {
            binding.areaCodeText.setText("+" + info.getAreaCode());
            binding.areaCodeText.setTag(info.getAreaCode());
            binding.countryNameText.setText(info.getCountry());
            binding.countryNameText.setTag(info.getCountryCode());
        }
    }

    /**
     * Checks run in this order and stop at the first failure: empty password, password format,
     * mismatched confirmation, then empty phone, so a bad password is reported before a missing
     * phone.
     */
    private boolean validateRegisterInput(String phone, String password, String confirmPassword) {
        if (StringUtils2.isEmpty(password)) {
            errorMessage = getString(R.string.login_forget_pwd_05);
            return false;
        }

        // 6-30 letters and digits, neither only digits nor only letters
        if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$")) {
            errorMessage = getString(R.string.login_forget_pwd_10);
            return false;
        }

        if (!password.equals(confirmPassword)) {
            errorMessage = getString(R.string.login_forget_pwd_11);
            return false;
        }

        // The phone is checked only for emptiness here; its format is not checked.
        if (StringUtils2.isEmpty(phone)) {
            errorMessage = getString(R.string.login_forget_pwd_06);
            return false;
        }

        return true;
    }

    private void setClearIconVisible(EditText editText, ImageView clearIcon) {
        // The icon needs more than one character and focus: a single character, or any text in an
        // unfocused field, hides it.
        if (editText.getEditableText().length() > 1 && editText.hasFocus()) {
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }

    public void initTextWatchers() {
        // Each field's watcher updates its own clear icon and hides the other three, so at most
        // one clear icon shows after an edit.
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(binding.phoneEdit, binding.forgetPhoneIcon);
                binding.forgetCodeIcon.setVisibility(View.GONE);
                binding.forgetPwdIcon.setVisibility(View.GONE);
                binding.forgetPwdConfirmIcon.setVisibility(View.GONE);
            }
        });

        binding.authCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(binding.authCodeEdit, binding.forgetCodeIcon);
                binding.forgetPhoneIcon.setVisibility(View.GONE);
                binding.forgetPwdIcon.setVisibility(View.GONE);
                binding.forgetPwdConfirmIcon.setVisibility(View.GONE);
            }
        });

        binding.pwdEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(binding.pwdEdit, binding.forgetPwdIcon);
                binding.forgetCodeIcon.setVisibility(View.GONE);
                binding.forgetPhoneIcon.setVisibility(View.GONE);
                binding.forgetPwdConfirmIcon.setVisibility(View.GONE);
            }
        });

        binding.pwdConfirmEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setClearIconVisible(binding.pwdConfirmEdit, binding.forgetPwdConfirmIcon);
                binding.forgetCodeIcon.setVisibility(View.GONE);
                binding.forgetPwdIcon.setVisibility(View.GONE);
                binding.forgetPhoneIcon.setVisibility(View.GONE);
            }
        });

        // The id cases in onClick decide what each registered view does; a view added here without
        // a case does nothing.
        binding.countryNameText.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
        binding.loginLayout.setOnClickListener(this);
        binding.forgetPhoneIcon.setOnClickListener(this);
        binding.forgetCodeIcon.setOnClickListener(this);
        binding.forgetPwdIcon.setOnClickListener(this);
        binding.forgetPwdConfirmIcon.setOnClickListener(this);
        binding.showPwdConfirmIcon.setOnClickListener(this);
        binding.showPwdIcon.setOnClickListener(this);
        binding.getCodeText.setOnClickListener(this);
        binding.authCodeEdit.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code used when the picker is launched from the country name click;
        // other results are ignored.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            CountryCode countryCode = CountryCode.parse(data.getStringExtra("country"));
            binding.countryNameText.setText(countryCode.name);
            // The tags replace the ones from initCountry: the locale becomes the country tag sent
            // with register, and the area code becomes the tag sent with the SMS request.
            binding.countryNameText.setTag(countryCode.locale);
            binding.areaCodeText.setText("+" + countryCode.areaCode);
            binding.areaCodeText.setTag(countryCode.areaCode);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_forget_code:
                binding.authCodeEdit.setText("");
                break;
            case R.id.iv_forget_phone:
                binding.phoneEdit.setText("");
                break;
            case R.id.iv_forget_pwd:
                binding.pwdEdit.setText("");
                break;
            case R.id.iv_forget_pwd2:
                binding.pwdConfirmEdit.setText("");
                break;
            case R.id.iv_pw_is_show:
                if (pwdVisible) {
                    pwdVisible = false;
                    binding.showPwdIcon.setImageResource(R.drawable.ic_password_pre);
                    binding.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdVisible = true;
                    binding.showPwdIcon.setImageResource(R.drawable.ic_password_nor);
                    binding.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.pwdEdit.setSelection(binding.pwdEdit.length());
                break;
            case R.id.iv_pw_is_show2:
                if (pwd2Visible) {
                    pwd2Visible = false;
                    binding.showPwdConfirmIcon.setImageResource(R.drawable.ic_password_pre);
                    binding.pwdConfirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd2Visible = true;
                    binding.showPwdConfirmIcon.setImageResource(R.drawable.ic_password_nor);
                    binding.pwdConfirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.pwdConfirmEdit.setSelection(binding.pwdConfirmEdit.length());
                break;
            case R.id.tb_register:
                finish();
                break;
            case R.id.tv_country_name:
                startActivityForResult(new Intent(this.getApplicationContext(), PickActivity.class), 111);
                break;
            case R.id.tv_get_code:
                // An empty phone shows a toast and returns before the timer starts, so the button
                // does not begin counting down.
                if (binding.phoneEdit.getText() == null || binding.phoneEdit.getText().length() < 1) {
                    toast(getString(R.string.login_forget_pwd_06));
                    return;
                }
                // A new timer counts 60 seconds in 1-second steps on the get-code text, and each
                // tap replaces the reference with a new timer.
                countDownTimer = new SmsCodeTimer(binding.getCodeText, 60000L, 1000L);
                countDownTimer.start();

                // The outcome arrives later through onSmsSuccess or onSmsFail.
                ServiceManager.getService(IAuthService.class).requestSMSCode(binding.phoneEdit.getText().toString(), 1, binding.areaCodeText.getTag().toString());
                break;
            case R.id.tv_login:
                phone = binding.phoneEdit.getText().toString();
                password = binding.pwdEdit.getText().toString();
                confirmPassword = binding.pwdConfirmEdit.getText().toString();
                String authCode = binding.authCodeEdit.getText().toString();
                // The auth code is checked before the other fields, so an empty code is reported
                // even when the password is also invalid.
                if (StringUtils2.isEmpty(authCode)) {
                    toast(getString(R.string.login_forget_pwd_03));
                    return;
                }
                if (!validateRegisterInput(phone, password, confirmPassword)) {
                    toast(errorMessage);
                    return;
                }
                // The dialog stays open until onRegister or onRegisterFail dismisses it.
                getDialogManager().showProgressDialogWithText(this, getString(R.string.login_forget_pwd_08));
                // The country code comes from the country-name tag, while the SMS request used the
                // area-code tag.
                ServiceManager.getService(IAuthService.class).register(phone, authCode, password, binding.countryNameText.getTag().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initCountry();
        initTextWatchers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown once the activity is gone, and clearing the reference
        // lets the timer be collected.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.phoneEdit.addTextChangedListener(null);
        binding.authCodeEdit.addTextChangedListener(null);
        binding.pwdEdit.addTextChangedListener(null);
        binding.pwdConfirmEdit.addTextChangedListener(null);
        // Closes any progress dialog still shown after a register request.
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onRegister() {
        toast(getString(R.string.login_forget_pwd_07));
        // The third login argument is passed as an empty string.
        ServiceManager.getService(IAuthService.class).login(phone, password, "");
        getDialogManager().dismissDialog();
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onRegisterFail(String retMsg) {
        toast(retMsg);
        getDialogManager().dismissDialog();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String retMsg) {
        toast(retMsg);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsSuccess() {
        toast(getString(R.string.login_forget_pwd_09));
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
