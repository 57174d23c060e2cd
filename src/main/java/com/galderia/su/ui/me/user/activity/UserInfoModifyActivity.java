/*
 * Each row opens an editor or a picker, and its result changes the held userInfo and goes to save.
 * The area is the exception: saveArea sends it straight to the server. Answers arrive through the
 * CoreEvent methods. onRequestUserInfo for this userId closes the progress dialog and repaints,
 * and onUploadPhoto passes the new avatar address back into save. userInfo is set only by
 * showUserInfo, so nickname, signature, avatar and birthday edits made before any profile has
 * arrived are dropped.
 */
package com.galderia.su.ui.me.user.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.file.IFileService;
import com.torsabex.file.IFileServiceClient;
import com.torsabex.user.IUserClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.device.CommonParams;
import countrylist.CountryCode;
import menu.ChatMenuItem;

/**
 * Edits the profile of the "userId" extra: avatar (picked, uploaded, then saved), nickname and
 * signature (typed in ModifyInfoActivity), birthday (a date picker), area (a country list) and the
 * album (UserModifyPhotosActivity). Each change is sent at once; the page shows the profile as
 * the user service reloads it.
 */
public class UserInfoModifyActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which editor answered; they only need to differ
     * from each other.
     */
    static final int REQUEST_NICK = 101;
    static final int REQUEST_DESC = 102;
    static final int REQUEST_AVATAR = 103;

    private long userId;
    private UserInfo userInfo;
    /** Set while an avatar upload of this page runs, so uploads of other pages are ignored. */
    private boolean uploadingAvatar;

    private ImageView ivAvatar;
    private TextView tvNick;
    private TextView tvBirthday;
    private TextView tvArea;
    private TextView tvDesc;
    private TextView tvPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        // A missing extra gives 0, and the page then loads and listens for uid 0.
        userId = getIntent().getLongExtra("userId", 0);
        AppToolBar toolbar = findViewById(R.id.toolbar);
        back(toolbar);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNick = findViewById(R.id.tv_nick);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvArea = findViewById(R.id.tv_area);
        tvDesc = findViewById(R.id.tv_desc);
        tvPhotos = findViewById(R.id.tv_photos);
        findViewById(R.id.ll_avatar).setOnClickListener(v -> pickAvatar());
        findViewById(R.id.ll_nick).setOnClickListener(v ->
                ActivityNavigator.openModifyInfoForResult(this, REQUEST_NICK, getString(R.string.user_info_tips_01)));
        findViewById(R.id.ll_desc).setOnClickListener(v ->
                ActivityNavigator.openModifyInfoForResult(this, REQUEST_DESC, getString(R.string.user_info_tips_06)));
        findViewById(R.id.ll_birthday).setOnClickListener(v -> pickBirthday());
        findViewById(R.id.ll_area).setOnClickListener(v -> pickArea());
        findViewById(R.id.ll_photos).setOnClickListener(v -> ActivityNavigator.openModifyPhotos(this, userId));
        // The cached profile, if there is one, is shown at once; the request then brings the fresh
        // one through onRequestUserInfo.
        showUserInfo(ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(userId));
        ServiceManager.getService(IUserService.class).requestUserInfo(userId);
    }

    private void showUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        userInfo = info;
        AvatarLoader.loadImage(this, info.getAvatar(), ivAvatar, true);
        tvNick.setText(info.getNick());
        // Birth is in epoch milliseconds, and 0 or less shows an empty field. Locale.ENGLISH keeps
        // the digits in Latin form whatever the device language.
        tvBirthday.setText(info.getBirth() > 0
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(info.getBirth())) : "");
        tvArea.setText(info.getCountryCode());
        tvDesc.setText(info.getUserDesc());
        // The photo row shows only a count, which is 0 when the list is null.
        tvPhotos.setText(String.valueOf(info.getPrivatePhoto() == null ? 0 : info.getPrivatePhoto().size()));
    }

    /** Sends the edited profile; the page is filled again when the reload arrives. */
    private void save() {
        // requestUpdateUserInfo sends the whole userInfo object, so each save also resends fields
        // changed earlier.
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02));
        ServiceManager.getService(IUserService.class).requestUpdateUserInfo(userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, a missing result intent or a profile not yet loaded ends here
        // without a save.
        if (resultCode != RESULT_OK || data == null || userInfo == null) {
            return;
        }
        if (requestCode == REQUEST_NICK) {
            // The nickname editor answers under "contentNick" and the signature editor under
            // "content"; a missing key stores null.
            userInfo.setNick(data.getStringExtra("contentNick"));
            save();
        } else if (requestCode == REQUEST_DESC) {
            userInfo.setUserDesc(data.getStringExtra("content"));
            save();
        } else if (requestCode == REQUEST_AVATAR && data.getData() != null) {
            // The picked content URI is copied to a file first, because uploadPhoto takes a File.
            File file = copyToCache(data.getData());
            if (file == null) {
                ToastUtil.show(getString(R.string.upload_fail));
                return;
            }
            // The flag is set before the upload starts, so its answer is recognised in
            // onUploadPhoto.
            uploadingAvatar = true;
            getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02));
            ServiceManager.getService(IFileService.class).uploadPhoto(file);
        }
    }

    private void pickAvatar() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_AVATAR);
    }

    private File copyToCache(Uri uri) {
        // The name carries the current time in milliseconds, so each pick gets a new file in the
        // cache folder.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, which is treated like a failed copy.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends on any count of 0 or less, which includes the -1 that read returns at
            // the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private void pickBirthday() {
        if (userInfo == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the stored birthday, or on today when none is set.
        if (userInfo.getBirth() > 0) {
            calendar.setTimeInMillis(userInfo.getBirth());
        }
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear zeroes the time fields, so the stored birth is midnight of the chosen day in
            // the device's time zone; month is 0-based, as DatePickerDialog passes it.
            picked.clear();
            picked.set(year, month, day);
            userInfo.setBirth(picked.getTimeInMillis());
            save();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Lists the countries of the country table; the chosen code is sent as the user's area. */
    private void pickArea() {
        List<ChatMenuItem> items = new ArrayList<>();
        for (CountryCode country : CountryFlagManager.getInstance().loadCountryMap(this).values()) {
            // Each country is one list item, and its locale field is what gets sent as the area
            // code.
            items.add(new ChatMenuItem(country.name, () -> saveArea(country.locale)));
        }
        getDialogManager().showListDialog(items, getString(R.string.loading_cancel));
    }

    private void saveArea(String countryCode) {
        // The area change leaves userInfo untouched. It posts uid, ticket and countryCode to the
        // update address, and on success it asks for the profile again; the reload repaints the
        // area.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        params.put("countryCode", countryCode);
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02));
        RxNetClient.getInstance().request(UriProvider.updateUserInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    ServiceManager.getService(IUserService.class).requestUserInfo(userId);
                } else {
                    // A failure reuses onRequestUserInfoError to close the dialog and show a
                    // toast; a null response passes an empty message, so no toast appears.
                    onRequestUserInfoError(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                onRequestUserInfoError(e.getMessage());
            }
        });
    }

    @CoreEvent(coreClientClass = IFileServiceClient.class)
    public void onUploadPhoto(String url) {
        // Uploads started by other pages also arrive here; without the flag, or without a profile,
        // the address is ignored.
        if (!uploadingAvatar || userInfo == null) {
            return;
        }
        // The flag is cleared before save, so a repeated success event cannot set the avatar
        // twice.
        uploadingAvatar = false;
        userInfo.setAvatar(url);
        save();
    }

    @CoreEvent(coreClientClass = IFileServiceClient.class)
    public void onUploadPhotoFail() {
        // Only a failure of an upload started here closes the dialog and shows a toast.
        if (!uploadingAvatar) {
            return;
        }
        uploadingAvatar = false;
        getDialogManager().dismissDialog();
        ToastUtil.show(getString(R.string.upload_fail));
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfo(UserInfo info) {
        // Profiles of other users also arrive here and are skipped.
        if (info != null && info.getUid() == userId) {
            getDialogManager().dismissDialog();
            showUserInfo(info);
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoError(String message) {
        // Every error event closes the dialog, whichever request failed; an empty message shows no
        // toast.
        getDialogManager().dismissDialog();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }
}
