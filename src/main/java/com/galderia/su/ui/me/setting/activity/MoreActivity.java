/*
 * Builds the "more" settings screen and sends taps on its rows to other screens, web pages, a
 * language menu, logout, a version check and a phone-binding check. onCreate binds the layout
 * before initViews and initData run, because both read the binding. The two checks only send
 * requests to services. Their answers open AccountActivity or an update dialog, or disable the
 * check row. The progress dialog that checkPhoneBinding opens stays up until onIsPhone or
 * onIsphoneFail closes it. showUpdateDialog is static and needs only a Context, not this activity.
 */
package com.galderia.su.ui.me.setting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.live.ui.page.member.MemberActivity;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.VersionsServiceClient;
import com.torsabex.user.bean.CheckUpdataBean;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.me.medal.MedalActivity;
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity;
import com.galderia.su.ui.me.wallet.activity.SetPasswordActivity;
import com.galderia.su.ui.rank.activity.UserGradeRuleActivity;
import com.galderia.su.ui.sign.TaskCenterActivity;
import com.galderia.su.ui.web.WSWebViewActivity;

import androidx.core.app.NotificationManagerCompat;

import app.binding.ActivitySettingMoreBinding;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CreatePresenter;

import com.galderia.su.utils.ActivityNavigator;

import yg.BindPhoneModel;
import yg.BindPhonePresenter;

import menu.ChatMenuItem;

/**
 * Settings hub: each row opens another screen, while the version check and the phone-binding
 * lookup answer asynchronously through the CoreEvent methods below.
 */
@CreatePresenter(BindPhonePresenter.class)
public class MoreActivity extends BaseActivity {
    /**
     * Generated binding for activity_setting_more. It is assigned in onCreate before initViews and
     * initData, which both dereference it, as do refreshVisibility and onVersionUpdataDialog.
     */
    private ActivitySettingMoreBinding binding;

    /**
     * Runs once, from onCreate. It sets the optional entry's visibility and makes the title bar's
     * back button finish the screen. It also registers this activity as the contact-us row's
     * listener, so taps on that row reach the rly_contact_us case of onClick.
     */
    private void initViews() {

        BindPhoneModel bindPhoneModel = new BindPhoneModel();
        refreshVisibility();

        binding.titleBar.setOnBackBtnListener(v -> onBackClick(v));

        TextView contactUs = (TextView) findViewById(R.id.rly_contact_us);
        contactUs.setOnClickListener(this);
    }

    /**
     * Shows the optional entry while the app's notifications are enabled in system settings;
     * otherwise it hides the entry with GONE, which also removes its space. It is called only from
     * initViews, so a change made in system settings shows only after the screen is created again.
     */
    private void refreshVisibility() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.optionalEntry.setVisibility(View.VISIBLE);
        } else {
            binding.optionalEntry.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * Opens the download address through an ACTION_VIEW intent, so whichever app handles the URL
     * does the download. TextUtils.isEmpty is true for both null and "", so an answer without an
     * address falls back to the fixed default.
     */
    private static void startDownloadUpdate(Context context, CheckUpdataBean checkUpdataBean, DialogInterface dialog, int which) {
        String url = checkUpdataBean.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            url = "https://downloads.example/apk/new.apk";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Shows a progress message, then asks the auth service whether the current uid has a phone
     * bound. No result comes back here: onIsPhone or onIsphoneFail receives it and closes the
     * dialog.
     */
    private void checkPhoneBinding(boolean isBindPhone) {
        getDialogManager().showProgressDialog(this, getString(R.string.check_loadding_tips));
        ServiceManager.getService(IAuthService.class).isPhone(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }

    /**
     * Example: a local version name of 2.4.0 shows as "V2.4.0".
     */
    private void initData() {
        binding.versionText.setText("V" + BasicConfig.getLocalVersionName(getApplicationContext()));
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // The base class handles the click first. The switch then dispatches on the view id, and
        // an id with no case is ignored.
        super.onClick(view);
        switch (view.getId()) {
            //检查更新
            case R.id.rly_check:
                // Only sends the request; the reply arrives in onVersionUpdataDialog.
                ServiceManager.getService(VersionsService.class).checkVersion();
                break;
            //登出
            case R.id.btn_login_out:
                // Logout is requested before finish(), so the screen closes without waiting. The
                // onLogout event below only logs.
                IAuthService authService = ServiceManager.getService(IAuthService.class);
                authService.logout();
                this.finish();
                break;
            case R.id.rly_contact_us:
                startActivity(new Intent(getApplicationContext(), ContactUsActivity.class));
                break;
            case R.id.tv_wallect:
                ActivityNavigator.openWallet(MoreActivity.this);
                break;
            case R.id.rly_lab:
                startActivity(new Intent(getApplicationContext(), LabActivity.class));
                break;
            case R.id.rly_update:
                startActivity(new Intent(getApplicationContext(), AboutActivity.class));
                break;
            case R.id.tv_medal:
                startActivity(new Intent(MoreActivity.this, MedalActivity.class));
                break;
            case R.id.tv_sign_in:
                TaskCenterActivity.start(MoreActivity.this);
                break;
            case R.id.tv_setting:
                SettingActivity.start(MoreActivity.this);
                break;
            case R.id.rly_help:
                ActivityNavigator.openHelp(MoreActivity.this);
                break;
            case R.id.tv_vip:
                startActivity(new Intent(MoreActivity.this, MemberActivity.class));//会员中心
                break;
            case R.id.tv_edit:
                // The current uid is passed so the edit screen opens the signed-in user's own
                // profile.
                ActivityNavigator.openUserInfoModify(MoreActivity.this, ServiceManager.getService(IAuthService.class).getCurrentUid());
                break;
            case R.id.rly_privacy_policy:
                WSWebViewActivity.start(this, WebUrl.USER_AGREEMENT);
                break;
            case R.id.rly_return_policy:
                WSWebViewActivity.start(this, WebUrl.ReturnPolicy);
                break;
            case R.id.rly_terms_policy:
                WSWebViewActivity.start(this, WebUrl.Termsofservice);
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(MoreActivity.this, FeedbackActivity.class));
                break;
            case R.id.tv_lang:
                // The menu lists each offered language except the current one, and picking an item
                // restarts the app at MainActivity in that language. Example: if getLanguageCode
                // returns "ar", the list is en, ur, tr, in and hi, plus zh in a debuggable build.
                List<ChatMenuItem> chatMenuList = new ArrayList<>();

                String currentLanguage = LanguageUtils.getLanguageCode();

                if (!currentLanguage.equals("en")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_en), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("en", "en", getApplicationContext(), MainActivity.class);
                        }
                    }));
                }

                if (!currentLanguage.equals("ar")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_ar), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("ar", "ar", getApplicationContext(), MainActivity.class);
                        }
                    }));
                }

                if (!currentLanguage.equals("ur")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_ur), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("ur", "ur", getApplicationContext(), MainActivity.class);
                        }
                    }));
                }

                if (!currentLanguage.equals("tr")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_tr), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("tr", "tr", getApplicationContext(), MainActivity.class);

                        }
                    }));
                }
                // Indonesian is compared and requested as "in", so this entry is hidden only when
                // getLanguageCode returns exactly "in".
                if (!currentLanguage.equals("in")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_id), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("in", "in", getApplicationContext(), MainActivity.class);

                        }
                    }));
                }
                if (!currentLanguage.equals("hi")) {
                    chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_hi), new ChatMenuItem.PopupItemClickListener() {
                        @Override
                        public void onClick() {
                            LanguageUtils.restartWithLanguage("hi", "hi", getApplicationContext(), MainActivity.class);

                        }
                    }));
                }

                // Chinese is offered only when the build is debuggable.
                if (BasicConfig.INSTANCE.isDebuggable()) {
                    if (!currentLanguage.equals("zh")) {
                        chatMenuList.add(new ChatMenuItem(getString(R.string.me_lauguage_zh), new ChatMenuItem.PopupItemClickListener() {
                            @Override
                            public void onClick() {
                                LanguageUtils.restartWithLanguage("zh", "zh", getApplicationContext(), MainActivity.class);

                            }
                        }));
                    }

                }

                // When the current code matches none of the checks, all six items appear, or seven
                // in a debuggable build.
                getDialogManager().showOptionListDialog(chatMenuList, getString(R.string.charge_cancel), false);

                break;

            case R.id.rly_binder:
                checkPhoneBinding(true);
                break;
            case R.id.tv_shop:
                ShopMallActivity.Companion.startWithoutArgs(MoreActivity.this);
                break;
        case R.id.tv_level:
            UserGradeRuleActivity.start(this);
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initViews and initData, which reach views through
        // binding. setLifecycleOwner lets LiveData used in the layout's expressions follow this
        // activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_more);
        binding.setLifecycleOwner(this);

        initViews();
        initData();
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onIsPhone(int code) {
        getDialogManager().dismissDialog();
        if (code == 200) {
            Intent intent = new Intent(MoreActivity.this, AccountActivity.class);
            intent.putExtra("isBindPhone", true);
            startActivity(intent);
        } else if (code == 4002) {
            Intent intent = new Intent(MoreActivity.this, AccountActivity.class);
            intent.putExtra("isBindPhone", false);
            startActivity(intent);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onIsphoneFail(String message) {
        getDialogManager().dismissDialog();
        toast(message);
    }

    @CoreEvent(coreClientClass = VersionsServiceClient.class)
    public void onVersionUpdataDialog(CheckUpdataBean checkUpdataBean) {
        if (checkUpdataBean == null) {
            return;
        }
        if (checkUpdataBean.getStatus() == 1) { // 已是最新版
            // A disabled view delivers no clicks, so the row can't start another check while this
            // screen lives.
            binding.checkUpdateEntry.setEnabled(false);
        } else {
            showUpdateDialog(this, checkUpdataBean);
        }
    }

    /** Asks whether to update; the settings screen shows its check's answer the same way. */
    static void showUpdateDialog(Context context, CheckUpdataBean checkUpdataBean) {
        // Built with the device's default light theme. The positive button starts the download,
        // and the negative one runs a handler that does nothing, so the dialog just closes.
        AlertDialog builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setTitle("检测到有最新的版本是否更新")
                .setMessage(checkUpdataBean.getUpdateVersionDesc())
                .setPositiveButton("更新", (dialog, which) -> startDownloadUpdate(context, checkUpdataBean, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> ignoreDialogCancel(dialog, which))
                .create();
        // Touches outside the dialog don't close it, but the back key still does, because it stays
        // cancelable.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * 点击取消时触发
     */
    private static void ignoreDialogCancel(DialogInterface dialog, int which) {
    }


    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Only logs; the screen already finished itself when logout was requested in onClick.
        Log.e("reset=11=======>>", "退出了！！！！");
    }

    /**
     * 跳转到密码设置界面
     **/
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSetPassWord(boolean isSetPassword) {
        // Closes a progress dialog opened elsewhere, then opens SetPasswordActivity. Both branches
        // pass a flag equal to isSetPassword.
        getDialogManager().dismissDialog();
        if (isSetPassword) { // 已经设置密码
            SetPasswordActivity.launch(this, true);
        } else {    // 重置密码
            SetPasswordActivity.launch(this, false);
        }
    }

    /**
     * 跳转到密码设置界面失败
     **/
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSetPassWordFail(String message) {
        // Closes the progress dialog and shows the auth service's failure message.
        getDialogManager().dismissDialog();
        toast(message);
    }

}
