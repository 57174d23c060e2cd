/*
 * Runs an account-ID and password login screen that can prefill a remembered account. onCreate
 * attaches listeners and then loads credentials stored under "ID_A" and "ID_B" through
 * ShareDataStore. It decrypts them with DesCipher and shows the account masked, while the full
 * value is kept in savedAccount. Any edit or clear of either field drops the remembered values, so
 * resolveAccount substitutes the full account only while the prefill is untouched. Login goes to
 * IAuthService behind a loading dialog, and the @CoreEvent handlers dismiss it and then close the
 * screen, show a ban dialog, or open SetPasswordActivity.
 */
package com.galderia.su.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.DesCipher;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.utils.ShareDataStore;
import menu.ChatMenuItem;
import app.titleview.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.binding.LoginActivityBinding;

public class IdLoginActivity extends BaseActivity {
    private LoginActivityBinding binding;
    private boolean pwdVisible = false;
    /**
     * Full decrypted account behind the masked text; meaningful only while hasSavedAccount is
     * true.
     */
    private String savedAccount;
    /**
     * True only from the end of loadSavedAccount until the user first edits or clears either
     * field.
     */
    private boolean hasSavedAccount = false;

    /**
     * Clears both fields as a pair, because the masked account and the stored password belong
     * together. The setText calls re-enter this method through the text watchers, but the flag is
     * already false by then, so that call returns at once.
     */
    private void clearSavedFields() {
        if (hasSavedAccount) {
            hasSavedAccount = false;
            binding.phoneEdit.setText("");
            binding.passwordEdit.setText("");
            savedAccount = "";
        }
    }

    private void loadSavedAccount() {
        // Both values default to an empty string when nothing is stored.
        String accountEncrypted = ShareDataStore.getShareStore().decodeString("ID_A", "");
        String passwordEncrypted = ShareDataStore.getShareStore().decodeString("ID_B", "");
        String account = "";
        String password = passwordEncrypted;

        // account is assigned only after both decryptions succeed, so a failure in either one
        // leaves it empty and the method returns below without filling anything.
        try {
            String decryptedAccount = DesCipher.decryptWithDefaultKey(accountEncrypted);
            password = DesCipher.decryptWithDefaultKey(passwordEncrypted);
            account = decryptedAccount;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(account)) {
            return;
        }

        // Only a masked account is shown; the full one is kept for login.
        savedAccount = account;
        // Keeps all but the last two characters and appends "****", so "user1234" becomes
        // "user12****"; an account of two characters or fewer shows only "****".
        int twoLastIndex = 0;
        if (account.length() > 2) {
            twoLastIndex = account.length() - 2;
        }
        String maskedPart = account.substring(0, twoLastIndex);
        binding.phoneEdit.setText(maskedPart + "****");
        binding.passwordEdit.setText(password);
        // Set last because the watchers attached in bindListeners fire on the two setText calls
        // above; while the flag is still false, clearSavedFields leaves the just-filled fields
        // alone.
        hasSavedAccount = true;
    }

    /**
     * An empty account or password stops with a toast before any request is sent. Otherwise the
     * loading dialog stays up until onLogin or onLoginFail dismisses it.
     */
    private void doLogin(String account, String password, boolean listOnly) {
        if (TextUtils.isEmpty(account)) {
            toast(getString(R.string.id_not_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.sign_tips_02));
            return;
        }
        ServiceManager.getService(IAuthService.class).loginID(account, password);
        getDialogManager().showLoadingDialog(this, getString(R.string.loading_login_tips));
    }

    private void closeOnBack(View view) {
        finish();
    }

    private void openEmailReset() {
        ForgetPswActivity.startForgetPswWithMode(this, true);
    }

    private void openPhoneReset() {
        ForgetPswActivity.startForgetPswWithMode(this, false);
    }

    /**
     * Returns savedAccount only when the field is non-empty and an untouched saved account exists;
     * in every other case the typed text is used. Example: the field shows "user12****" with
     * savedAccount "user1234", so "user1234" is sent.
     */
    private String resolveAccount(String input) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(savedAccount) || !hasSavedAccount) {
            return input;
        }
        return savedAccount;
    }

    private void bindListeners() {
        binding.forgetPhoneIcon.setOnClickListener(this);
        binding.forgetPwdIcon.setOnClickListener(this);
        binding.showPasswordIcon.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
        binding.forgetPwText.setOnClickListener(this);
        binding.registerText.setOnClickListener(this);
        // Any typing in either field discards the remembered login before the icons are refreshed.
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearSavedFields();
                updateClearIcons(binding.phoneEdit, binding.forgetPhoneIcon, binding.forgetPwdIcon);
            }
        });
        binding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearSavedFields();
                updateClearIcons(binding.passwordEdit, binding.forgetPwdIcon, binding.forgetPhoneIcon);
            }
        });
        binding.toolBar.setOnBackBtnListener(this::closeOnBack);
    }

    /**
     * The edited field's clear icon shows only when that field is focused and holds more than one
     * character, and the other field's clear icon is hidden. The login button switches to the
     * active background only when both fields contain text.
     */
    private void updateClearIcons(EditText edit, ImageView clearIcon, ImageView otherClearIcon) {
        if (edit.getEditableText().length() <= 1 || !edit.hasFocus()) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
        otherClearIcon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(binding.phoneEdit.getText()) && !TextUtils.isEmpty(binding.passwordEdit.getText())) {
            binding.loginText.setBackgroundResource(R.drawable.bg_8561ff_corner25);
        } else {
            binding.loginText.setBackgroundResource(R.drawable.bg_corner25_d6cefe);
        }
    }

    /**
     * Each item launches ForgetPswActivity in its own mode; the dialog also adds a cancel entry.
     */
    private void showResetOptions() {
        List<ChatMenuItem> items = new ArrayList<>(2);
        items.add(new ChatMenuItem(getString(R.string.email_reset_pwd), () -> openEmailReset()));
        items.add(new ChatMenuItem(getString(R.string.phone_reset_pwd), () -> openPhoneReset()));
        getDialogManager().showListDialog(items, getString(R.string.cancel));
    }

    public static void startIdLogin(Context context) {
        Intent intent = new Intent(context, IdLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_forget_phone: {
                binding.phoneEdit.setText("");
                clearSavedFields();
                break;
            }
            case R.id.iv_forget_pwd: {
                binding.passwordEdit.setText("");
                clearSavedFields();
                break;
            }
            // Each click flips pwdVisible, swaps the icon and the transformation, and returns the
            // cursor to the end of the text.
            case R.id.iv_is_show: {
                if (pwdVisible) {
                    pwdVisible = false;
                    binding.showPasswordIcon.setImageResource(R.drawable.ic_password_pre);
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdVisible = true;
                    binding.showPasswordIcon.setImageResource(R.drawable.ic_password_nor);
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.passwordEdit.setSelection(binding.passwordEdit.length());
                break;
            }
            case R.id.tv_forget_pw: {
                showResetOptions();
                break;
            }
            case R.id.tv_register: {
                finish();
                break;
            }
            // Sends the full saved account instead of the masked text while the prefill is
            // untouched.
            case R.id.tv_login: {
                hideIME();
                String account = binding.phoneEdit.getText().toString();
                String password = binding.passwordEdit.getText().toString();
                doLogin(resolveAccount(account), password, true);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners go on before loadSavedAccount; the order in which that method sets
        // hasSavedAccount keeps the watchers from wiping the prefill.
        binding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindListeners();
        loadSavedAccount();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        // After a successful login, starts the ban and version checks and fetches the current uid,
        // then closes the screen.
        ServiceManager.getService(BanConfigService.class).checkBanned(true);
        ServiceManager.getService(VersionsService.class).checkVersion();
        ServiceManager.getService(IAuthService.class).getCurrentUid();
        getDialogManager().dismissDialog();
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(String error) {
        getDialogManager().dismissDialog();
        // Errors containing the marker open a ban dialog instead of a toast. The text after the
        // marker is parsed as a long, so "LOGINLIMIT@@@12345" yields 12345, and that value is
        // formatted with the date pattern for display.
        if (!TextUtils.isEmpty(error) && error.contains("LOGINLIMIT@@@")) {
            // The ban end time follows the marker as a timestamp.
            String prefix = "LOGINLIMIT@@@";
            String contactInfo = ServiceManager.getService(VersionsService.class).getConfigData().getStringOrEmpty("banContactInfo");
            String timestampStr = error.split(prefix)[1];
            String banEndTime = DateUtil.format(Long.parseLong(timestampStr), "yyyy-MM-dd HH:mm:ss");
            getDialogManager().showDialog(getString(R.string.login_limit_tips), banEndTime, contactInfo, getString(R.string.ok), false, null);
        } else {
            toast(error);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginSetPwd() {
        startActivity(new Intent(this, SetPasswordActivity.class));
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
