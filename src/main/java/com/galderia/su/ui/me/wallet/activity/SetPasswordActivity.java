/*
 * Lets the user set or change a login password. The isSetPassWord extra picks one of two forms: a
 * three-field form (old, new, confirm) sent to the modifyPwd endpoint, or a two-field form sent to
 * setPassWord. One text watcher re-checks lengths on every edit and turns the save button on or
 * off. A click runs the match checks, shows a progress dialog and hands all three strings to
 * BindPhonePresenter, which answers through onSetPasswordSuccess or onSetPasswordFail; both close
 * the dialog. The phone-binding callbacks of ResetPasswordView are passed straight to
 * BindPhoneViewHelper.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.login.activity.ForgetPswActivity;

import app.presenter.CreatePresenter;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import yg.BindPhonePresenter;

import app.titleview.SimpleTextWatcher;

@CreatePresenter(BindPhonePresenter.class)
public class SetPasswordActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter>  implements ResetPasswordView {
    @BindView(com.netease.nim.uikit.R.id.toolbar)
    AppToolBar mToolBar;

    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.oldPw)
    EditText oldPassword;

    @BindView(R.id.newPw)
    EditText newPassword;
    @BindView(R.id.confirmNewPw)
    EditText confirmPassword;
    @BindView(R.id.btnSave)
    TextView btnSave;

    @BindView(R.id.iv_is_show)
    ImageView ivShow;
    @BindView(R.id.iv_is_show_again)
    ImageView ivShowAgain;

    private SimpleTextWatcher passwordWatcher;
    /**
     * True when the old-password field is shown and required; read once from the intent in
     * onCreate and used by every later check.
     */
    private boolean isSetPassword;
    /**
     * Toggle flags for the two eye icons; each starts false and flips on every tap of its icon.
     */
    private boolean newPasswordVisible;
    private boolean confirmPasswordVisible;

    /**
     * Starts the screen; isFirst goes into the isSetPassWord extra that onCreate reads to choose
     * between the two forms.
     */
    public static void launch(Context context, boolean isFirst) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("isSetPassWord", isFirst);
        intent.putExtra("formType", isFirst);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        BindPhonePresenter presenter = getMvpPresenter();
        presenter.attachMvpView(this);
        // Must be read before hideOldPasswordViews and before any text watcher fires, since both
        // branch on it.
        isSetPassword = getIntent().getBooleanExtra("isSetPassWord", false);
        getIntent().getIntExtra("formType", 0);
        // Binding has to come before hideOldPasswordViews and setupListeners, which dereference
        // the bound views.
        ButterKnife.bind(this);
        hideOldPasswordViews();
        setupListeners();
    }

    private void hideOldPasswordViews() {
        // In the two-field form the old password and the forgot link are removed from the layout,
        // and hasValidInputs stops checking the old field.
        if (!isSetPassword) {
            forget.setVisibility(View.GONE);
            oldPassword.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // One watcher is shared by all three fields, so any edit re-evaluates the whole form and
        // sets the enabled state and background together.
        passwordWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (hasValidInputs()) {
                    btnSave.setEnabled(true);
                    btnSave.setBackgroundResource(R.drawable.bg_corner25_1dced0);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundResource(R.drawable.bg_corner25_cbf0ef);
                }
            }
        };

        oldPassword.addTextChangedListener(passwordWatcher);
        newPassword.addTextChangedListener(passwordWatcher);
        confirmPassword.addTextChangedListener(passwordWatcher);

        btnSave.setOnClickListener(this::submitPasswordChange);
        mToolBar.setOnBackBtnListener(this::onBackButtonClick);
        forget.setOnClickListener(this::onForgetClick);
        ivShow.setOnClickListener(this::toggleNewPasswordVisibility);
        ivShowAgain.setOnClickListener(this::toggleConfirmPasswordVisibility);
    }

    /**
     * A field counts only with more than 5 characters: "12345" keeps the button disabled, "123456"
     * passes. In the three-field form all three fields must pass; otherwise only new and confirm
     * are checked.
     */
    private boolean hasValidInputs() {
        if (isSetPassword) {
            return !(oldPassword.getText() == null || oldPassword.getText().length() <= 5 ||
                    newPassword.getText() == null || newPassword.getText().length() <= 5 ||
                    confirmPassword.getText() == null || confirmPassword.getText().length() <= 5);
        } else {
            return !(newPassword.getText() == null || newPassword.getText().length() <= 5 ||
                    confirmPassword.getText() == null || confirmPassword.getText().length() <= 5);
        }
    }

    private void submitPasswordChange(View v) {
        // Length is already enforced by the button state; here only the equality rules apply, and
        // on failure no progress dialog is shown.
        if (!validatePasswords()) return;

        // Dismissed again in onSetPasswordSuccess or onSetPasswordFail, so every request must end
        // in one of those callbacks.
        getDialogManager().showProgressDialog(this);

        // The old password is read even when its field is hidden; in that form it is whatever text
        // the hidden field holds.
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String confirmPwd = confirmPassword.getText().toString();

        if (isSetPassword) {
            getMvpPresenter().setPassword(oldPwd, newPwd, confirmPwd, UriProvider.modifyPwd());
        } else {
            getMvpPresenter().setPassword(oldPwd, newPwd, confirmPwd, UriProvider.setPassWord());
        }
    }

    /**
     * Toasts and returns false on failure. New and confirm must match exactly, and in the
     * three-field form the new password must also differ from the old one, so old "abc123" with
     * new "abc123" is rejected.
     */
    private boolean validatePasswords() {
        if (isSetPassword) {
            if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
            if (newPassword.getText().toString().equals(oldPassword.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
        } else {
            if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
        }
        return true;
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    private void onForgetClick(View v) {
        // The activity finishes after starting the forgot-password flow, so going back from there
        // does not return here.
        ForgetPswActivity.startForgetPsw(this);
        finish();
    }

    /**
     * Flips the flag, swaps the icon and the transformation method, then moves the cursor to the
     * end so typing continues after the last character.
     */
    private void toggleNewPasswordVisibility(View v) {
        if (newPasswordVisible) {
            newPasswordVisible = false;
            ivShow.setImageResource(R.drawable.ic_password_pre);
            newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPasswordVisible = true;
            ivShow.setImageResource(R.drawable.ic_password_nor);
            newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        newPassword.setSelection(newPassword.length());
    }

    private void toggleConfirmPasswordVisibility(View v) {
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            ivShowAgain.setImageResource(R.drawable.ic_password_pre);
            confirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            confirmPasswordVisible = true;
            ivShowAgain.setImageResource(R.drawable.ic_password_nor);
            confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        confirmPassword.setSelection(confirmPassword.length());
    }

    @Override
    public void onCheckPhoneFail(String message) {
        BindPhoneViewHelper.onCheckPhoneFail(this, message);
    }

    @Override
    public void onCheckPhoneSuccess() {
        BindPhoneViewHelper.onCheckPhoneSuccess(this);
    }

    @Override
    public void onBinderPhone() {
        BindPhoneViewHelper.onBinderPhone(this);
    }

    @Override
    public void onModifyBinderPhone() {
        BindPhoneViewHelper.onModifyBinderPhone(this);
    }

    @Override
    public void onBinderPhoneFail(String message) {
        BindPhoneViewHelper.onBinderPhoneFail(this, message);
    }

    @Override
    public void getSmsCodeSuccess() {
        BindPhoneViewHelper.getSmsCodeSuccess(this);
    }

    @Override
    public void getModifyPhoneSMSCodeSuccess() {
        BindPhoneViewHelper.getModifyPhoneSMSCodeSuccess(this);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String message) {
        BindPhoneViewHelper.getModifyPhoneSMSCodeFail(this, message);
    }

    @Override
    public void onVerifySmsCodeSuccess() {
        BindPhoneViewHelper.onVerifySmsCodeSuccess(this);
    }

    @Override
    public void onSetPasswordSuccess() {
        getDialogManager().dismissDialog();

        // The message depends on the form: tips_01 for the three-field form, tips_02 otherwise.
        String message = getString(
                isSetPassword ? R.string.task_login_pwd_tips_01 : R.string.task_login_pwd_tips_02
        );
        toast(message);

        // Notifies the auth service of the new password before the screen closes.
        ServiceManager.getService(IAuthService.class).notifyAfterSetPwd();
        finish();
    }

    @Override
    public void onVerifySmsCodeFail(String message) {
        BindPhoneViewHelper.onVerifySmsCodeFail(this, message);
    }

    @Override
    public void onSetPasswordFail(String message) {
        // Only the dialog is closed; the fields keep their text so the user can correct it and
        // retry.
        getDialogManager().dismissDialog();
        toast(message);
    }

    @Override
    public void getSmsCodeFail(String message) {
        BindPhoneViewHelper.getSmsCodeFail(this, message);
    }

    @Override
    public void onModifyBinderPhoneFail(String message) {
        BindPhoneViewHelper.onModifyBinderPhoneFail(this, message);
    }
}
