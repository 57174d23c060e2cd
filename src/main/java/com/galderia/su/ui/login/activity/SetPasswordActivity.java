/*
 * Runs a password screen in one of two modes, chosen by a boolean intent extra that is read once
 * in onCreate into isSetPassword. When the extra is true, the user enters the old, new and
 * confirmation passwords and the change goes to the modifyPwd endpoint. When it is false, the
 * old-password field and the forgot link are hidden and the request goes to the setPassWord
 * endpoint. A shared text watcher enables the save button only while the visible fields are long
 * enough. A submit shows a progress dialog that stays until the presenter calls back with
 * onRequestFailed or onPasswordSetSuccess.
 */
package com.galderia.su.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.me.ModifyPhoneNumberPresenter;
import com.galderia.su.utils.ActivityNavigator;
import app.binding.ActivitySetPasswordBinding;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;
import app.presenter.CreatePresenter;
import mvpview.ModifyPhoneNumberView;
import app.titleview.SimpleTextWatcher;

/**
 * The presenter is created from the annotation and is bound to this view in onCreate, so it must
 * not be used before onCreate runs.
 */
@CreatePresenter(ModifyPhoneNumberPresenter.class)
public class SetPasswordActivity extends BaseMvpActivity<ModifyPhoneNumberView, ModifyPhoneNumberPresenter> implements ModifyPhoneNumberView {

    /**
     * Each flag flips on every tap of its eye icon and decides both the icon and the
     * transformation that are applied next.
     */
    private boolean newPwdVisible, confirmPwdVisible;
    /**
     * Copied from the "isSetPassWord" extra; true selects the old-plus-new flow and the modifyPwd
     * endpoint.
     */
    private boolean isSetPassword;
    private SimpleTextWatcher textWatcher;
    private ActivitySetPasswordBinding binding;

    // Every shown password field needs at least 6 characters.
    private boolean isInputValid() {
        // In this mode the old password also counts: old "abc123", new "abcdef" and confirm
        // "abcde" gives false because "abcde" has length 5.
        if (isSetPassword) {
            return !(binding.oldPw.getText() == null || binding.oldPw.getText().length() <= 5
                    || binding.newPw.getText() == null || binding.newPw.getText().length() <= 5
                    || binding.confirmNewPw.getText() == null || binding.confirmNewPw.getText().length() <= 5);
        }
        // The old field is hidden in this mode, so its content does not affect the button.
        return !(binding.newPw.getText() == null || binding.newPw.getText().length() <= 5
                || binding.confirmNewPw.getText() == null || binding.confirmNewPw.getText().length() <= 5);
    }

    private void hideSetPwdViews() {
        // Only the old-password flow keeps the old field and the forgot link; the other flow
        // removes both from the layout.
        if (!isSetPassword) {
            binding.forgetText.setVisibility(View.GONE);
            binding.oldPw.setVisibility(View.GONE);
        }
    }

    private void onSubmitClick(View view) {
        if (!validatePasswords()) {
            return;
        }

        // The dialog opens only after validation passes; onRequestFailed or onPasswordSetSuccess
        // dismisses it.
        getDialogManager().showProgressDialog(this);
        // In the set-password flow the old field is hidden but is still read and passed on,
        // usually as empty text.
        String oldPwd = binding.oldPw.getText().toString();
        String newPwd = binding.newPw.getText().toString();
        String confirmPwd = binding.confirmNewPw.getText().toString();

        // Both branches send the same three strings and differ only in the endpoint.
        if (isSetPassword) {
            getMvpPresenter().updatePassword(oldPwd, newPwd, confirmPwd, UriProvider.modifyPwd());
        } else {
            getMvpPresenter().updatePassword(oldPwd, newPwd, confirmPwd, UriProvider.setPassWord());
        }
    }

    private void onBackClick(View view) {
        handleBack();
    }

    private void onForgetClick(View view) {
        ForgetPswActivity.startForgetPsw(this);
        finish();
    }

    private void onToggleNewPwdClick(View view) {
        if (newPwdVisible) {
            newPwdVisible = false;
            binding.ivIsShow.setImageResource(R.drawable.ic_password_pre);
            binding.newPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPwdVisible = true;
            binding.ivIsShow.setImageResource(R.drawable.ic_password_nor);
            binding.newPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Replacing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        binding.newPw.setSelection(binding.newPw.length());
    }

    private void onToggleConfirmPwdClick(View view) {
        if (confirmPwdVisible) {
            confirmPwdVisible = false;
            binding.ivIsShowAgain.setImageResource(R.drawable.ic_password_pre);
            binding.confirmNewPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            confirmPwdVisible = true;
            binding.ivIsShowAgain.setImageResource(R.drawable.ic_password_nor);
            binding.confirmNewPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.confirmNewPw.setSelection(binding.confirmNewPw.length());
    }

    private void handleBack() {
        // The old-password flow just closes, while the other flow routes back to login; the system
        // back key and the toolbar back button both end here.
        if (isSetPassword) {
            finish();
        } else {
            ActivityNavigator.openLogin();
        }
    }

    private void initListeners() {
        // One watcher instance serves all three fields and rechecks every field on any edit, so
        // the button state always reflects the whole form.
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (isInputValid()) {
                    binding.btnSave.setEnabled(true);
                    binding.btnSave.setBackgroundResource(R.drawable.bg_8561ff_corner25);
                } else {
                    binding.btnSave.setEnabled(false);
                    binding.btnSave.setBackgroundResource(R.drawable.bg_corner25_d6cefe);
                }
            }
        };

        binding.oldPw.addTextChangedListener(textWatcher);
        binding.newPw.addTextChangedListener(textWatcher);
        binding.confirmNewPw.addTextChangedListener(textWatcher);

        binding.btnSave.setOnClickListener(this::onSubmitClick);
        binding.toolbar.setOnBackBtnListener(this::onBackClick);
        binding.forgetText.setOnClickListener(this::onForgetClick);
        binding.ivIsShow.setOnClickListener(this::onToggleNewPwdClick);
        binding.ivIsShowAgain.setOnClickListener(this::onToggleConfirmPwdClick);
    }

    /**
     * The isDialog argument becomes the "isSetPassWord" extra, so passing true opens the
     * old-plus-new flow.
     */
    public static void start(Context context, boolean isDialog) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("isSetPassWord", isDialog);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getMvpPresenter().attachMvpView(this);

        // A missing extra defaults to false, which selects the set-password flow with the old
        // field hidden.
        isSetPassword = getIntent().getBooleanExtra("isSetPassWord", false);
        hideSetPwdViews();
        initListeners();
    }

    /**
     * Returns false after showing a toast; in the old-password flow the new password must match
     * the confirmation and also differ from the old one.
     */
    private boolean validatePasswords() {
        if (isSetPassword) {
            if (!binding.newPw.getText().toString().equals(binding.confirmNewPw.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
            if (binding.newPw.getText().toString().equals(binding.oldPw.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
        } else {
            if (!binding.newPw.getText().toString().equals(binding.confirmNewPw.getText().toString())) {
                toast(getString(R.string.task_login_pwd_tips_03));
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestFailed(String msg) {
        // Only the dialog is closed, so the user can edit the fields and submit again.
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    public void onPasswordSetSuccess() {
        // Subscribers to "ON_PASSWORD_SET" receive an empty payload; the event is posted before
        // the toast and before the auth service is notified.
        LiveEventBus.get().with("ON_PASSWORD_SET").post("");
        getDialogManager().dismissDialog();
        toast(getString(isSetPassword ? R.string.task_login_pwd_tips_01 : R.string.task_login_pwd_tips_02));
        ServiceManager.getService(IAuthService.class).notifyAfterSetPwd();
        finish();
    }


    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so handleBack alone decides whether the screen
        // closes or login opens.
        handleBack();
    }
}
