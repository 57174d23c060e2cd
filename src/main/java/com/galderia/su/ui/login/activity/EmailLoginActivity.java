/*
 * Drives a two-step email sign-in screen with a Google sign-in option. The user enters an email,
 * which may be prefilled in masked form from a locally stored encrypted copy. Pressing next or
 * resend validates it and asks the auth service for a code; the service's result events then
 * switch the layout to the code-entry step and start a resend countdown. Finishing the code field
 * submits the code, and login success, failure or set-password events close the screen or report
 * the outcome.
 */
package com.galderia.su.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.tencent.mmkv.MMKV;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.DesCipher;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;
import com.torsabex.utils.AccountCheckUtils;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.widget.EditView;
import com.galderia.su.utils.ShareDataStore;

import app.binding.EditFormBaseBinding;

import login.GoogleSignInHelper;
import login.InputCodeCountdownTimer;

import app.titleview.SimpleTextWatcher;

public class EmailLoginActivity extends BaseActivity {

    private EditFormBaseBinding binding;
    private String email;
    private InputCodeCountdownTimer countDownTimer;
    private GoogleSignInHelper loginHelper;
    //本地保存的完整邮箱,输入框中只显示打码后的邮箱
    private String savedEmail;
    //是否需要清除解密邮箱回填
    private boolean hasSavedEmail = false;

    /**
     * Forwards every result to the Google helper so it can finish a sign-in started by
     * startGoogleLogin.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginHelper.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Resets the flag before calling setText, because setText fires the text watcher again; with
     * the flag already false that nested call does nothing.
     */
    private void clearSavedEmail(){
        if(hasSavedEmail){
            hasSavedEmail = false;
            binding.editText.setText("");
            savedEmail = "";
        }
    }

    /**
     * Reads and decrypts the stored address and shows it masked; on a decrypt error or empty
     * result the field stays blank.
     */
    private void loadSavedEmail() {

        MMKV shareStore = ShareDataStore.getShareStore();
        String email = shareStore.decodeString("MAIL_A", "");
        String emailStr = "";
        try {
            emailStr = DesCipher.decryptWithDefaultKey(email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(emailStr)){
            //没有邮箱
            return;
        }
        savedEmail = emailStr;
        String[] split = emailStr.split("@");
        // Keeps all but the last four characters of the part before the @. For example, abcdefgh
        // gives 4 and shows abcd****, followed by split[1]; a local part of four characters or
        // fewer shows only ****.
        int sublen = split[0].length() > 4?split[0].length() - 4:0;
        binding.editText.setText(split[0].substring(0, sublen) + "****" + split[1]);
        hasSavedEmail = true;
        // The watcher is added after the masked text is set, so the prefill itself does not clear
        // the saved address.
        binding.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                clearSavedEmail();
            }
        });

    }

    private void loginByMailCode(final String code) {
        getDialogManager().showProgressDialog(this,
                getString(R.string.loading_login_tips));
        ServiceManager.getService(IAuthService.class).loginMail(email, code);
    }

    /**
     * Swaps in the saved full address only while the field still holds the masked prefill, since
     * the masked text would fail email validation.
     */
    private String resolveEmail(String email){
        // 输入框中仍是打码后的回填邮箱时,使用保存的完整邮箱
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(savedEmail) && hasSavedEmail) {
            return savedEmail;
        }
        return email;
    }
    
    private void initListeners() {
        binding.textThird.setOnClickListener(this);
        binding.textFourth.setOnClickListener(this);
        binding.layoutSecond.setOnClickListener(this);
        binding.toolBar.setOnBackBtnListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // groupSecond is the email-entry step, so back closes the screen there. From the
                // code step it clears the code and returns to email entry.
                if(binding.groupSecond.getVisibility() == View.VISIBLE) {
                    //输入邮箱的界面
                    finish();
                }else {
                    email = "";
                    binding.editView.setText(email);
                    showCodeStep(false);
                }
            }
        });
        // Completing the code field submits it directly; there is no separate submit button.
        binding.editView.setOnFinishListener(new EditView.OnFinishListener() {
            @Override public void onFinish(String content) {
                submitCode();
            }
        });
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editView, InputMethodManager.SHOW_FORCED);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both the next button and the resend-code button send a fresh code request for the
        // current address. The progress dialog is closed by onMailSmsSuccess or onMailSmsFail.
        switch (view.getId()) {
            case R.id.ll_google:
                loginHelper.startGoogleLogin();
                break;
            case R.id.tv_next:
            case R.id.tv_sms_code:
                String emailvalue = binding.editText.getText().toString();
                emailvalue = resolveEmail(emailvalue);
                if (!AccountCheckUtils.checkEmail(emailvalue)) {
                    toast(getString(R.string.login_mail_invalid));
                } else {
                    // Stored only after validation, so submitCode and the code-sent text use the
                    // resolved full address.
                    email = emailvalue;
                    hideIME();
                    getDialogManager().showProgressDialog(this,
                            getString(R.string.loading_toast_02));
                    //向该邮箱获取验证码
                    ServiceManager.getService(IAuthService.class).requestEmailSMSCode(emailvalue);
                }
                break;
            default:
                break;
        }
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_login);
        binding.toolBar.setTitle("");
        initListeners();
        loginHelper = new GoogleSignInHelper().attach(this);
        //先清空,再加载
        email = "";
        loadSavedEmail();
    }

    /**
     * Cancels the countdown so it stops updating the view after the activity is gone, and detaches
     * the Google helper.
     */
    @Override protected void onDestroy() {
        getDialogManager().dismissDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        loginHelper.detach(this);
        super.onDestroy();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo userInfo) {
        // After a successful login this starts the ban check, version check and uid lookup, then
        // closes the screen.
        ServiceManager.getService(BanConfigService.class).checkBanned(true);
        ServiceManager.getService(VersionsService.class).checkVersion();
        ServiceManager.getService(IAuthService.class).getCurrentUid();
        getDialogManager().dismissDialog();
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(String message) {
        getDialogManager().dismissDialog();
        // A ban reply carries a millisecond timestamp after the marker, formatted as the unban
        // time and shown with the configured contact info instead of a toast.
        if (!TextUtils.isEmpty(message) && message.contains("LOGINLIMIT@@@")) {
            //登录封禁
            String groupId = ServiceManager.getService(VersionsService.class).getConfigData().getStringOrEmpty("banContactInfo");
            String unbanday = message.split("LOGINLIMIT@@@")[1];
            unbanday = DateUtil.formatDate(Long.parseLong(unbanday), "yyyy-MM-dd HH:mm:ss");
            getDialogManager().showOkDialog(getString(R.string.login_limit_tips),
                                        unbanday, groupId,
                                        getString(R.string.ok),
                                        false,
                                        null);
            return;
        }
        toast(message);
    }

    /**
     * The auth service reports that the account still needs a password, so the password setup
     * screen is opened on top.
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginSetPwd() {
        startActivity(new Intent(EmailLoginActivity.this, SetPasswordActivity.class));
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsFail(String message) {
        getDialogManager().dismissDialog();
        toast(message);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onMailSmsSuccess() {
        getDialogManager().dismissDialog();
        showCodeStep(true);
        startCountDown();
        toast(getString(R.string.login_forget_pwd_09));
        showKeyboard();
    }

    /**
     * Closes any progress dialog still showing when the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDialogManager().dismissDialog();
    }


    private void startCountDown() {
        // Counts down 60 seconds in one-second ticks on the resend button.
        countDownTimer = new InputCodeCountdownTimer(binding.textFourth, Color.parseColor("#FF1DCED0"),
                60 * 1000L, 1000L);
        countDownTimer.start();
    }

    /**
     * true shows the code step, with a message naming the address the code was sent to; false
     * returns to email entry.
     */
    private void showCodeStep(boolean next) {
        if (next) {
            binding.groupSecond.setVisibility(View.GONE);
            binding.groupFirst.setVisibility(View.VISIBLE);
            binding.textFirst.setText(R.string.login_mail_info);
            String string = String.format(getString(R.string.login_mail_code_sent), email);
            binding.textSecond.setText(string);
        } else {
            binding.groupFirst.setVisibility(View.GONE);
            binding.groupSecond.setVisibility(View.VISIBLE);
            binding.textFirst.setText(R.string.login_mail);
        }
    }

    private void submitCode() {
        // Checks the address again because the code step can only be reached with a validated
        // address, and an empty one would send a bad request.
        if (!AccountCheckUtils.checkEmail(email)) {
            toast(getString(R.string.login_mail_invalid));
            return;
        }
        String code = binding.editView.getText().toString();
        if (TextUtils.isEmpty(code)) {
            toast(getString(R.string.login_forget_pwd_03));
            return;
        }
        hideIME();
        loginByMailCode(code);
    }

}
