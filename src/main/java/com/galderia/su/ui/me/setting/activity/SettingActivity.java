/*
 * Hosts the settings screen: the data-bound layout hands its clicks to onClick, which opens other
 * screens, starts a version check, logs out or shows a dialog. Results of asynchronous requests
 * arrive through CoreEvent methods: the bind-phone check in onIsPhone or onIsphoneFail, password
 * setup in onSetPassWord or onSetPassWordFail, and the version check in onVersionUpdataDialog. The
 * first four dismiss the current dialog before acting. The mode and network dialogs each offer one
 * toggle that stores the other value in ShareDataStore and restarts the app a second later.
 */
package com.galderia.su.ui.me.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.NetworkUtil;
import com.torsabex.WebUrl;
import com.torsabex.auth.IAuthClient;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.VersionsServiceClient;
import com.torsabex.user.bean.CheckUpdataBean;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.login.activity.SetPasswordActivity;
import com.galderia.su.ui.me.ModifyPhoneNumberPresenter;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.ui.me.setting.activity.account.AccountManagerActivity;
import com.galderia.su.ui.message.activity.BlackFriendActivity;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ShareDataStore;
import com.galderia.su.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import app.binding.ClanSettingBinding;

import menu.ChatMenuItem;

import app.presenter.CreatePresenter;

@CreatePresenter(ModifyPhoneNumberPresenter.class)
public class SettingActivity extends BaseActivity  {
    /**
     * Set in onCreate, and every other method reaches views through it, so none of them may run
     * before onCreate.
     */
    private ClanSettingBinding binding;
    private boolean bindPhoneRequested;

    private AvatarLoader viewModel;


    /**
     * modeType defaults to 1 when unset. A stored 2 offers the switch back to 1, and any other
     * value, the default included, offers the switch to 2.
     */
    private void showModeDialog() {
        List<ChatMenuItem> items = new ArrayList<>();
        if (ShareDataStore.getShareStore().decodeInt("modeType", 1) == 2){
            items.add(new ChatMenuItem(getString(R.string.change_mode_title1), () -> {
                ShareDataStore.getShareStore().encode("modeType", 1);
                // The new value is written before the one-second delay, so it is already stored
                // when the process is killed in restartApp.
                new Handler().postDelayed(() -> {
                    doRestart(SettingActivity.this);
                }, 1000);
            }));
        }else {
            items.add(new ChatMenuItem(getString(R.string.change_mode_title2), () -> {
                ShareDataStore.getShareStore().encode("modeType", 2);
                new Handler().postDelayed(() -> {
                    doRestart(SettingActivity.this);
                }, 1000);
            }));
        }

        getDialogManager().showMenuDialog(getString(R.string.change_mode_title), getString(R.string.change_mode_tips), items, getString(R.string.cancel));
    }

    /**
     * Same toggle as showModeDialog, but on the netType key with its own strings, also defaulting
     * to 1.
     */
    private void showNetDialog() {
        List<ChatMenuItem> items = new ArrayList<>();
        if (ShareDataStore.getShareStore().decodeInt("netType", 1) == 2){
            items.add(new ChatMenuItem(getString(R.string.change_net_title1), () -> {
                ShareDataStore.getShareStore().encode("netType", 1);
                new Handler().postDelayed(() -> {
                    doRestart(SettingActivity.this);
                }, 1000);
            }));
        }else {
            items.add(new ChatMenuItem(getString(R.string.change_net_title2), () -> {
                ShareDataStore.getShareStore().encode("netType", 2);
                new Handler().postDelayed(() -> {
                    doRestart(SettingActivity.this);
                }, 1000);
            }));
        }

        getDialogManager().showMenuDialog(getString(R.string.change_net_title), getString(R.string.change_net_tips), items, getString(R.string.cancel));
    }

    private void initViews() {
        viewModel = new AvatarLoader();
        updateNetworkTip();
        binding.toolbar.setOnBackBtnListener(this::onBackClick);
        findViewById(R.id.rly_contact_us).setOnClickListener(this);
    }

    /**
     * Checked once from initViews, so the tip does not change if connectivity changes while the
     * screen stays open.
     */
    private void updateNetworkTip() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            binding.tvItem11.setVisibility(View.VISIBLE);
        } else {
            binding.tvItem11.setVisibility(View.GONE);
        }
    }

    private static void doRestart(SettingActivity activity) {
        activity.restartApp();
    }

    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task. Killing the current process
     * afterwards means the new activity starts in a new process with none of this one's in-memory
     * state.
     */
    private void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens a progress dialog, then asks the auth service about the current uid. The answer
     * arrives in onIsPhone or onIsphoneFail, and both dismiss the dialog.
     */
    private void checkBindPhone(boolean show) {
        bindPhoneRequested = show;
        getDialogManager().showProgressDialog(this, getString(R.string.check_loadding_tips));
        ServiceManager.getService(IAuthService.class).isPhone(ServiceManager.getService(IAuthService.class).getCurrentUid());
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onIsPhone(int code) {
        getDialogManager().dismissDialog();
        // 200 opens AccountManagerActivity with isBindPhone true and 4002 opens it with false. Any
        // other code only closes the dialog.
        if (code == 200) {
            Intent intent = new Intent(this, AccountManagerActivity.class);
            intent.putExtra("isBindPhone", true);
            startActivity(intent);
        } else if (code == 4002) {
            Intent intent = new Intent(this, AccountManagerActivity.class);
            intent.putExtra("isBindPhone", false);
            startActivity(intent);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onIsphoneFail(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSetPassWord(boolean phone) {
        getDialogManager().dismissDialog();
        // Both branches differ only in the flag, so SetPasswordActivity receives the value of
        // phone unchanged.
        if (phone) {
            SetPasswordActivity.start(SettingActivity.this, true);
        } else {
            SetPasswordActivity.start(SettingActivity.this, false);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onSetPassWordFail(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    /** The version check's answer, as the more screen shows it: status 1 (the latest) disables the row, else the update dialog. */
    @CoreEvent(coreClientClass = VersionsServiceClient.class)
    public void onVersionUpdataDialog(CheckUpdataBean checkUpdataBean) {
        if (checkUpdataBean == null) {
            return;
        }
        if (checkUpdataBean.getStatus() == 1) {
            binding.rlFooter.setEnabled(false);
        } else {
            MoreActivity.showUpdateDialog(this, checkUpdataBean);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so any handling in BaseActivity happens before the
        // row-specific action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rly_bind_phone:
                checkBindPhone(false);
                break;
            case R.id.rly_binder:
                AccountManagerActivity.Companion.start(this);
                break;
            case R.id.vip_layout:
                VipSpecialActivity.Companion.start(this);
                break;
            // rly_contact_us also gets this activity as its listener in initViews, so its clicks
            // arrive here as well.
            case R.id.rly_contact_us: {
                Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tv_feedback: {
                Intent intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rly_check:
                // Nothing is shown here; the answer arrives later in onVersionUpdataDialog.
                ServiceManager.getService(VersionsService.class).checkVersion();
                break;
            case R.id.rly_terms_policy:
                WSWebViewActivity.start(this, WebUrl.Termsofservice);
                break;
            case R.id.rly_privacy_policy:
                WSWebViewActivity.start(this, WebUrl.USER_AGREEMENT);
                break;
            case R.id.rly_lab: {
                Intent intent = new Intent(getApplicationContext(), LabActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.rly_account_logoff: {
              AccountLogoffActivity.Companion.start(this);
            }
            break;
            case R.id.rly_help: {
                ActivityNavigator.openHelp(this);
            }
            break;
            case R.id.rly_chat:
                startActivity(new Intent(this, OneChatSwitchActivity.class));
                break;
            case R.id.black_list: {
                BlackFriendActivity.start(this);
            }
            break;
            case R.id.rly_return_policy: {
                WSWebViewActivity.start(this, WebUrl.ReturnPolicy);
            }
            break;
            case R.id.rly_update: {
                Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intent);
            }
            break;
            // Logs out and closes only this screen.
            case R.id.btn_login_out: {
                ServiceManager.getService(IAuthService.class).logout();
                finish();
            }
            break;
            case R.id.change_mode:
                showModeDialog();
                break;
            case R.id.change_net:
                showNetDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding. setClickListener then
        // hands this activity to the layout's click bindings, which is how rows reach onClick.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setClickListener(this);
        // Must follow the binding setup, because initViews reads binding views.
        initViews();
    }
}
