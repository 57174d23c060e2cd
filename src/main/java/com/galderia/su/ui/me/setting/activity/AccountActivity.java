/*
 * Shows the signed-in user's account bindings (whether a phone is bound, and the Facebook and
 * Google rows) and routes taps to the bind-phone, modify-phone and reset-password screens.
 * onCreate binds views, attaches the activity to its BindPhonePresenter and registers with
 * EventBus. It then reads isBindPhone from the intent and calls updateBindState, which loads the
 * current user through ServiceManager and draws the sections. The isBindPhone flag is shared by
 * updateBindState, onViewClicked and upMessage. When a PhoneBoundEvent arrives on the main thread,
 * upMessage sets the flag and redraws only the phone section, without reloading the user. The
 * ResetPasswordView callbacks pass straight through to BindPhoneViewHelper.
 */
package com.galderia.su.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import dialog.ConfirmDialog;

import app.presenter.CreatePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qh.BindPhoneViewHelper;
import qh.ResetPasswordView;

import yg.BindPhonePresenter;

import kh.PhoneBoundEvent;

/**
 * des:账号信息
 */

@CreatePresenter(BindPhonePresenter.class)
public class AccountActivity extends BaseMvpActivity<ResetPasswordView, BindPhonePresenter> implements ResetPasswordView {

    @BindView(R.id.tv_is_bind_phone)
    TextView tvIsBindPhone;

    @BindView(R.id.account_bind_phone_box)
    TextView accountBindPhoneBox;
    @BindView(R.id.bind_phone_message)
    TextView bindPhoneMessage;
    @BindView(R.id.is_bound_facebook)
    TextView isBoundFacebook;
    @BindView(R.id.is_bound_google)
    TextView isBoundGoogle;
    @BindView(R.id.rly_facebook)
    LinearLayout rlyFacebook;
    @BindView(R.id.rly_google)
    LinearLayout rlyGoogle;
    /**
     * Read from the "isBindPhone" intent extra in onCreate. It decides whether the
     * modify-phone and reset-password rows open their screens or ask the user to bind first.
     * PhoneBoundEvent sets it to true.
     */
    private boolean isBindPhone;


    /**
     * 设置绑定信息
     */

    private void updateBindState() {
        // The user is fetched again on every call, keyed by the uid the auth service reports as
        // current.
        IUserService userCore = ServiceManager.getService(IUserService.class);
        userInfo = userCore.getUserInfoByUid(ServiceManager.getService(IAuthService.class).getCurrentUid());
        // If no user is found for that uid, nothing is redrawn and every view keeps its layout
        // defaults.
        if (userInfo == null) {
            return;
        }
        // The country comes from the user's country code and is used only in the bound branch,
        // where its area code prefixes the number. For example, area code 44 and phone 7000
        // display as "+44  7000", with two spaces.
        CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(this, userInfo.getCountryCode());
        // Which phone section is shown depends on isBindPhone from the intent, not on whether
        // userInfo holds a phone.
        if (!isBindPhone) {
            accountBindPhoneBox.setVisibility(View.VISIBLE);
            bindPhoneMessage.setVisibility(View.GONE);
            tvIsBindPhone.setText(getResources().getString(R.string.account_bind_phone_tips_1));
        } else {
            accountBindPhoneBox.setVisibility(View.GONE);
            bindPhoneMessage.setVisibility(View.VISIBLE);
            tvIsBindPhone.setText(getResources().getString(R.string.account_bind_phone_tips_2));
            bindPhoneMessage.setText("+" + countryInfo.getAreaCode() + "  " + userInfo.getPhone());
        }
        // Login type 1 hides both third-party rows. For any other type both rows are shown, type 4
        // relabels the Facebook row as bound and type 3 relabels the Google row. Other types keep
        // the labels from the layout.
        if (userInfo.getLoginType() == 1) {
            rlyFacebook.setVisibility(View.GONE);
            rlyGoogle.setVisibility(View.GONE);
        } else {
            rlyFacebook.setVisibility(View.VISIBLE);
            rlyGoogle.setVisibility(View.VISIBLE);

            if (userInfo.getLoginType() == 4) {
                isBoundFacebook.setText(getResources().getString(R.string.bound));
            }
            if (userInfo.getLoginType() == 3) {
                isBoundGoogle.setText(getResources().getString(R.string.bound));
            }
        }
    }

    /**
     * Shown when a tapped action needs a bound phone. Confirm dismisses the dialog and opens
     * BindPhoneNumberActivity; cancel only dismisses it.
     */
    public void showBindPhoneDialog() {
        ConfirmDialog dialog = new ConfirmDialog(AccountActivity.this);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(AccountActivity.this, BindPhoneNumberActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() { dialog.dismiss();
            }
        }).show();
    }

    /**
     * The user last loaded by updateBindState, or null when the lookup found none.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        getPresenter().attachMvpView(this);
        // Registration is paired with the unregister in onDestroy, so the bus stops delivering
        // events to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        // Defaults to false when the extra is absent. In that case the modify-phone and
        // reset-password rows show the bind dialog instead of opening their screens.
        isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);
        // Runs after the flag is read, because updateBindState chooses the phone section from it.
        updateBindState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all four ids listed here. Each case either finishes the activity or
     * starts another screen.
     */
    @OnClick({R.id.ll_balck, R.id.rly_modify_phone_number, R.id.rly_reset_password, R.id.account_bind_phone_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balck:
                finish();
                break;
            case R.id.rly_modify_phone_number:
                // A bound phone opens ModifyPhoneNumberActivity directly; otherwise the user is
                // asked to bind first.
                if (isBindPhone) {
                    startActivity(new Intent(this, ModifyPhoneNumberActivity.class));
                } else {
                    showBindPhoneDialog();
                }
                break;
            case R.id.rly_reset_password:
                // Reset password follows the same rule: it needs a bound phone, or else the bind
                // dialog appears.
                if (isBindPhone) {
                    startActivity(new Intent(this, ResetPasswordActivity.class));
                } else {
                    showBindPhoneDialog();
                }
                break;
            case R.id.account_bind_phone_box:
                // The bind box opens the bind screen without a dialog; it is visible only while
                // isBindPhone is false.
                startActivity(new Intent(this, BindPhoneNumberActivity.class));
                break;
            default:
                break;
        }

    }


    /**
     * 绑定手机消息通知（使用EventBus 主线程接收通知）
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upMessage(PhoneBoundEvent event) {
        // Setting the flag here means later taps on modify-phone and reset-password open their
        // screens instead of the dialog.
        isBindPhone = true;
        accountBindPhoneBox.setVisibility(View.GONE);
        bindPhoneMessage.setVisibility(View.VISIBLE);
        tvIsBindPhone.setText(getResources().getString(R.string.account_bind_phone_tips_2));
        // The text is built from the event's own values rather than by reloading the user from the
        // service.
        bindPhoneMessage.setText(event.getPhone() + "  " + event.getAreaCode());
    }

    @Override
    public void onRequestFail(String message) {
        // All ResetPasswordView callbacks from here on hand the activity and any message to the
        // matching BindPhoneViewHelper method.
        BindPhoneViewHelper.onRequestFail(this,message);
    }

    @Override
    public void showMessage(String message) {
        BindPhoneViewHelper.showMessage(this,message);
    }

    @Override
    public void hideLoading() {
        BindPhoneViewHelper.hideLoading(this);
    }

    @Override
    public void getModifyPhoneSMSCodeFail(String message) {
        BindPhoneViewHelper.getModifyPhoneSMSCodeFail(this,message);
    }

    @Override
    public void getModifyPhoneSMSCodeSuccess() {
        BindPhoneViewHelper.getModifyPhoneSMSCodeSuccess(this);
    }

    @Override
    public void onBinderPhone() {
        BindPhoneViewHelper.onBinderPhone(this);
    }

    @Override
    public void onBinderPhoneFail(String message) {
        BindPhoneViewHelper.onBinderPhoneFail(this,message);
    }

    @Override
    public void onError(String error) {
        BindPhoneViewHelper.onError(this,error);
    }

    @Override
    public void showLoading() {
        BindPhoneViewHelper.showLoading(this);
    }

    @Override
    public void onVerifyFail(String message) {
        BindPhoneViewHelper.onVerifyFail(this,message);
    }

    @Override
    public void onCodeFail(String message) {
        BindPhoneViewHelper.onCodeFail(this,message);
    }

    @Override
    public void onBindPhoneSuccess() {
        BindPhoneViewHelper.onBindPhoneSuccess(this);
    }

    @Override
    public void onSmsCodeSuccess() {
        BindPhoneViewHelper.onSmsCodeSuccess(this);
    }

    @Override
    public void onUnbindSuccess() {
        BindPhoneViewHelper.onUnbindSuccess(this);
    }
}
