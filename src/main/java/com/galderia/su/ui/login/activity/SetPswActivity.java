/*
 * Screen where the user types a new password twice and submits it. Text watchers on both fields
 * enable the submit button only while the first entry has at least six characters and equals the
 * confirmation. Two eye icons toggle masking of each field. Tapping submit runs validatePassword,
 * which stores a message in errorMessage that the click handler then shows as a toast on failure.
 * Results arrive as IAuthClient events through the CoreEvent-annotated callbacks, which toast the
 * outcome and close the page on success.
 */
package com.galderia.su.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.auth.IAuthClient;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.activity.BaseActivity;

import app.binding.ActivitySetPswBinding;
import app.titleview.SmsCodeTimer;

public class SetPswActivity extends BaseActivity implements TextWatcher {
    /**
     * Written by validatePassword on each failure and read right after it returns false, so it
     * always holds the most recent failure text.
     */
    private String errorMessage;
    private ActivitySetPswBinding binding;
    /**
     * Both flags start false; in onClick a tap while false masks the field and sets the flag, and
     * a tap while true shows plain text and clears it.
     */
    private boolean pwdVisible;
    private boolean confirmPwdVisible;
    private SmsCodeTimer countDownTimer;

    /**
     * Checks run in a fixed order and stop at the first failure: emptiness, then pattern, then
     * equality, so each call stores at most one message.
     */
    private boolean validatePassword(String newPassword, String confirmPassword) {
        if (StringUtils2.isEmpty(newPassword)) {
            errorMessage = getString(R.string.login_forget_pwd_05);
            return false;
        }

        // 密码规则：6-30位，必须包含数字和字母
        String passwordRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,30}$";
        if (!newPassword.matches(passwordRegex)) {
            errorMessage = "密码不能少于6位多于12位并且包含数字与字母";
            return false;
        }

        // 两次密码一致性检查
        if (!newPassword.equals(confirmPassword)) {
            errorMessage = "密码不一致";
            return false;
        }

        return true;
    }

    private void closePage(View v) {
        finish();
    }

    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before the two bind methods run, since both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_psw);
        bindTextWatchers();
        bindClickListeners();
        init();
    }

    public void bindTextWatchers() {
        binding.etPwd.addTextChangedListener(this);
        binding.etPwdConfirm.addTextChangedListener(this);
    }

    public void bindClickListeners() {
        // The submit button and both eye icons share this activity's onClick, which tells them
        // apart by view id.
        binding.btnModify.setOnClickListener(this);
        // The toolbar back button goes to closePage, which only finishes the activity.
        binding.toolBar.setOnBackBtnListener(this::closePage);
        binding.ivPwIsShow.setOnClickListener(this);
        binding.ivPwIsShow2.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after an edit in either field and re-reads both fields rather than using s, so the
     * button state always reflects the pair. Example: "abc12" has length 5 and keeps the button
     * disabled even if the confirmation matches; "abc123" in both enables it. The full pattern is
     * not applied here, so "123456" enables the button but still fails validatePassword on tap.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (binding.etPwd.getText() != null && binding.etPwd.getText().length() > 5
                && binding.etPwd.getText().toString().equals(String.valueOf(binding.etPwdConfirm.getText()))
        ) {
            binding.btnModify.setEnabled(true);
            binding.btnModify.setBackgroundResource(R.drawable.bg_corner25_1dced0);
        } else {
            binding.btnModify.setEnabled(false);
            binding.btnModify.setBackgroundResource(R.drawable.bg_corner25_cbf0ef);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pw_is_show:
                if (pwdVisible) {
                    pwdVisible = false;
                    binding.ivPwIsShow.setImageResource(R.drawable.ic_password_pre);
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwdVisible = true;
                    binding.ivPwIsShow.setImageResource(R.drawable.ic_password_nor);
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method re-renders the text, so the caret is moved
                // back to the end.
                binding.etPwd.setSelection(binding.etPwd.length());
                break;
            case R.id.iv_pw_is_show2:
                if (confirmPwdVisible) {
                    confirmPwdVisible = false;
                    binding.ivPwIsShow2.setImageResource(R.drawable.ic_password_pre);
                    binding.etPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    confirmPwdVisible = true;
                    binding.ivPwIsShow2.setImageResource(R.drawable.ic_password_nor);
                    binding.etPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.etPwdConfirm.setSelection(binding.etPwdConfirm.length());
                break;
            case R.id.btn_modify:
                // On failure the stored errorMessage is shown and the case ends.
                if (!validatePassword(binding.etPwd.getText().toString(), binding.etPwdConfirm.getText().toString())) {
                    toast(errorMessage);
                    break;
                }
                break;
        }
    }

    @Override
    public void toast(String tip) {
        // Long-duration toast used for validation errors and for the event callbacks' messages.
        Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放计时器资源
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (binding.etPwd != null) {
            binding.etPwd.addTextChangedListener(null);
        }
        if (binding.etPwdConfirm != null) {
            binding.etPwdConfirm.addTextChangedListener(null);
        }
    }

    /**
     * 修改成功
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onModifyPsw() {
        // Delivered as an IAuthClient event via the CoreEvent annotation; shows the success text,
        // then finish closes this screen.
        toast(getString(R.string.login_forget_pwd_02));
        finish();
    }

    /**
     * 修改失败
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onModifyPswFail(String e) {
        // The failure text from the event is shown unchanged and also printed to standard output;
        // the screen stays open for another try.
        toast(e);
        System.out.println("error===" + e);
    }

    /**
     * 短信失败
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSmsFail(String error) {
        // The user sees the SMS error text, while the log line carries a fixed resource string
        // under this class's tag rather than the error itself.
        toast(error);
        LogUtil.error("SetPswActivity", getString(R.string.login_forget_pwd_01));
    }
}
