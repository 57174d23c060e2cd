/*
 * Lets the signed-in user enter a nick and save it through IUserService, with the field prefilled
 * from the cached profile. The screen reacts to IUserClient events. A profile update closes it
 * only after submit has set saving. An error clears saving, hides the progress dialog and shows
 * the message, so the user can try again.
 */
package com.galderia.su.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.user.IUserClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseActivity;

import app.binding.ProfileSetupBinding;

/**
 * Profile completion, opened while the signed-in user has no nick or avatar: the nick (required)
 * is sent, and the screen closes once the profile comes back.
 */
public class AddUserInfoActivity extends BaseActivity {

    private ProfileSetupBinding binding;
    /** Set once the nick is sent, so only the profile refresh that follows the save closes the screen. */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addinfo);
        binding.setClickListener(this);
        binding.toolbar.setOnBackBtnListener(v -> finish());
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
        // Only a non-empty cached nick is copied in; otherwise the field stays empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick())) {
            binding.etInput.setText(userInfo.getNick());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvEmpty) {
            submit();
        }
    }

    private void submit() {
        // The nick is trimmed first, so a nick of only spaces is rejected like an empty one.
        String nick = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            toast(getString(R.string.add_user_info_nick_empty));
            return;
        }
        // Set before the request is sent, so onCurrentUserInfoUpdate does not ignore the update
        // that answers it.
        saving = true;
        getDialogManager().showProgressDialog(this, getString(R.string.add_user_info_saving));
        IUserService userService = ServiceManager.getService(IUserService.class);
        userService.requestCompleteUserInfo(userService.getCacheLoginUserInfo(), null, nick, "", "", "");
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Profile updates that arrive before any save leave the screen open.
        if (!saving) {
            return;
        }
        getDialogManager().dismissDialog();
        finish();
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoError(String error) {
        // Cleared so that a later, unrelated profile update does not close the screen.
        saving = false;
        getDialogManager().dismissDialog();
        toast(error);
    }
}
