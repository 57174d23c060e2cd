/*
 * Shows the login entry screen. It has a privacy-agreement line with two tappable policy links,
 * buttons that each open a separate login screen or start Google sign-in, and a badge marking the
 * login type used last. Every button goes through onClick, which refuses to navigate while
 * privacyAgreed is false; the flag starts true and flips on each tap of the agreement text. The
 * Google helper is attached in onCreate, receives results through onActivityResult and is detached
 * in onDestroy. Auth outcomes arrive as IAuthClient events: onLogin runs ban and version checks
 * and closes the screen, and onLoginFail reports the error.
 */
package com.galderia.su.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.service.BanConfigService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.WebUrl;
import com.torsabex.auth.AccountInfo;
import com.torsabex.auth.IAuthClient;
import com.torsabex.user.VersionsService;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.login.dialog.DialogContactUs;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.ResourceImageUtil;
import com.galderia.su.utils.ShareDataStore;
import com.blankj.utilcode.util.ClickUtils;

import app.binding.ListLayoutBinding2;

import login.GoogleSignInHelper;

public class LoginActivity extends BaseActivity {

    private ListLayoutBinding2 binding;
    /**
     * Starts true, so the login buttons work before any tap on the agreement text;
     * onPrivacyCheckClick inverts it and swaps the check icon to match.
     */
    private boolean privacyAgreed = true;
    /**
     * Created and attached in onCreate and detached in onDestroy, so it is only valid between
     * those two calls.
     */
    private GoogleSignInHelper loginHelper;

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    /**
     * Left empty without calling super, so the system back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Each login entry repeats the same agreement check and shows the hint toast instead of
     * navigating when it fails.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_login) {
            if (!privacyAgreed) {
                ToastUtil.show(getString(R.string.login_agreen_tips));
                return;
            }
            NewLoginActivity.start(this);
        } else if (id == R.id.bt_login_email) {
            if (!privacyAgreed) {
                ToastUtil.show(getString(R.string.login_agreen_tips));
                return;
            }
            EmailLoginActivity.launch(this);
        } else if (id == R.id.bt_login_id) {
            if (!privacyAgreed) {
                ToastUtil.show(getString(R.string.login_agreen_tips));
                return;
            }
            IdLoginActivity.startIdLogin(this);
        } else if (id == R.id.bt_login_google) {
            if (!privacyAgreed) {
                ToastUtil.show(getString(R.string.login_agreen_tips));
                return;
            }
            // The Google flow's result comes back through onActivityResult, which forwards it to
            // this helper.
            loginHelper.startGoogleLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setClickListeners();
        loginHelper = new GoogleSignInHelper().attach(this);
        setupPrivacyText();
        // The bottom entry is shown only when the version service reports ID login as enabled;
        // when GONE it cannot receive the click dispatched in onClick.
        binding.llBottom.setVisibility(ServiceManager.getService(VersionsService.class).getShowIdLoginStatus() ? View.VISIBLE : View.GONE);
        playVideo();
        restoreLastLoginTip();
        setupContactUs();
    }

    // 设置用户协议文本
    private void setupPrivacyText() {
        String privacy1 = getString(R.string.privacy_tip_01);
        String privacy2 = getString(R.string.privacy_tip_02);
        String privacy3 = getString(R.string.privacy_tip_03);
        String privacy4 = getString(R.string.privacy_tip_04);
        // The four strings are joined and spanned by running offsets; for example, lengths 5, 3, 4
        // and 6 give white [0,5), terms link [5,8), white [8,12) and policy link [12,18).
        String fullPrivacy = privacy1 + privacy2 + privacy3 + privacy4;
        SpannableString ssPrivacy = new SpannableString(fullPrivacy);
        ssPrivacy.setSpan(new ForegroundColorSpan(Color.WHITE), 0, privacy1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int start = privacy1.length();
        int end = start + privacy2.length();
        // Second segment opens the terms-of-service page and is drawn underlined in the link
        // colour.
        ssPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WSWebViewActivity.start(LoginActivity.this, WebUrl.Termsofservice);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#FF8561ff"));
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssPrivacy.setSpan(new ForegroundColorSpan(Color.WHITE), end, end + privacy3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Last span runs to the full string length, so it covers exactly the fourth segment.
        ssPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WSWebViewActivity.start(LoginActivity.this, WebUrl.USER_POLICY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#FF8561ff"));
            }
        }, end + privacy3.length(), fullPrivacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvTitle.setText(ssPrivacy, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // A tap on the text view toggles the agreement flag and its start icon.
        binding.tvTitle.setOnClickListener(this::onPrivacyCheckClick);
    }

    private void setupContactUs() {
        findViewById(R.id.layoutContactUs).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The debouncing listener drops rapid repeat taps, so one burst of taps opens only
                // one dialog.
                new DialogContactUs().show(getSupportFragmentManager(), "");
            }
        });
    }

    // 隐私协议勾选点击
    private void onPrivacyCheckClick(View v) {
        // Flag is flipped first, and the icon then reflects the new state.
        privacyAgreed = !privacyAgreed;
        if(privacyAgreed) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_privacy_selected_blue);
            if (drawable != null) {
                // setCompoundDrawablesRelative draws a drawable only inside its bounds, so bounds
                // are set from the intrinsic size before it is attached.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            }
            // Relative placement puts the icon on the start side, which follows the layout
            // direction.
            binding.tvTitle.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_privacy_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
            }
            binding.tvTitle.setCompoundDrawablesRelative(drawable, null, null, null);
        }
    }

    private void setClickListeners() {
        // All four containers share the activity as listener, so onClick dispatches on the clicked
        // view's id.
        binding.llMid.setOnClickListener(this);
        binding.llTop.setOnClickListener(this);
        binding.llBottom.setOnClickListener(this);
        binding.llRight.setOnClickListener(this);
    }

    // 标记上次使用的登录方式
    private void restoreLastLoginTip() {
        // Default empty string matches no case below, so without a stored type the footer keeps
        // its layout-file state.
        String autoLoginType = ShareDataStore.getShareStore().decodeString("AUTOLOGININFO", "");
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.llFooter.getLayoutParams();
        // 8 dp converted to pixels, used as the badge's end margin.
        int hp = ScreenUtil.dip2px(8);
        ResourceImageUtil.setBackgroundByName(binding.llFooter.getContext(), "ic_last_tips", "drawable", binding.llFooter);
        // PHONE anchors the badge above llRight, MAIL above llTop and ID above llBottom; any other
        // value changes neither position nor visibility.
        switch (autoLoginType) {
            case "PHONE":
                params.bottomToTop = binding.llRight.getId();
                params.endToEnd = binding.llRight.getId();
                // Negative end margin lets the badge reach 8 dp past the button's end edge.
                params.setMarginEnd(-hp);
                binding.llFooter.setVisibility(View.VISIBLE);
                // Reassigning the params is what makes the constraint changes take effect.
                binding.llFooter.setLayoutParams(params);
                break;
            case "MAIL":
                params.bottomToTop = binding.llTop.getId();
                params.endToEnd = binding.llTop.getId();
                params.setMarginEnd(-hp);
                binding.llFooter.setVisibility(View.VISIBLE);
                binding.llFooter.setLayoutParams(params);
                break;
            case "ID":
                params.bottomToTop = binding.llBottom.getId();
                params.endToEnd = binding.llBottom.getId();
                params.setMarginEnd(hp);
                binding.llFooter.setVisibility(View.VISIBLE);
                binding.llFooter.setLayoutParams(params);
                break;

        }
    }

    private void playVideo() {
        // Loads the mipmap resource into ivArrow through AvatarLoader.
        AvatarLoader.loadResource(binding.ivArrow.getContext(), R.mipmap.bg_login_movi, binding.ivArrow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open so it does not outlive the activity.
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
        loginHelper.detach(this);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        LogUtil.warn("LoginActivity", ": onLogin");
        //检查是否被封
        ServiceManager.getService(BanConfigService.class).checkBanned(true);
        //检查强更
        ServiceManager.getService(VersionsService.class).checkVersion();
        getDialogManager().dismissDialog();
        finish();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginFail(String errorMessage) {
        getDialogManager().dismissDialog();
        // Errors carrying the limit marker get a dialog instead of a toast; the text after the
        // marker is parsed as a long and formatted with the date pattern below.
        if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("LOGINLIMIT@@@")) {
            String banContactInfo = ServiceManager.getService(VersionsService.class).getConfigData().getStringOrEmpty("banContactInfo");
            String loginAt = DateUtil.formatDate(Long.parseLong(errorMessage.split("LOGINLIMIT@@@")[1]), "yyyy-MM-dd HH:mm:ss");
            getDialogManager().showOkDialog(getString(R.string.login_limit_tips), loginAt, banContactInfo, getString(R.string.ok), false, null);
        } else {
            // A plain "timeout" message is replaced by the localized network-timeout text; other
            // messages are shown as received.
            if ("timeout".equals(errorMessage)) {
                toast(getString(R.string.network_timeout));
                return;
            }
            toast(errorMessage);
        }
    }

    /**
     * Activity收到回调会执行此方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.warn("LoginActivity", ": onActivityResult requestCode=" + requestCode);
        // Lets the Google sign-in helper handle the result after logging the request code.
        loginHelper.onActivityResult(requestCode, resultCode, data);
    }
}
