/*
 * A new photo goes from pickPhoto through copyToCache and uploadPhoto to onUploadPhoto, which
 * calls requestAddPhoto. A delete goes from confirmDelete to requestDeletePhoto. Neither path
 * edits the list itself: photos changes only in showPhotos, which copies the privatePhoto list of
 * a profile the user service sends back. An add or a delete therefore appears only when a profile
 * for this userId comes back. The progress dialog a step opens is closed by onRequestUserInfo or
 * onRequestUserInfoError, or by onUploadPhotoFail when an upload fails.
 */
package com.galderia.su.ui.me.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.file.IFileService;
import com.torsabex.file.IFileServiceClient;
import com.torsabex.user.IUserClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.torsabex.user.bean.UserPhoto;

import app.widget.DialogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The album of the "userId" extra: a grid of the user's photos. "Add" picks an image, uploads it
 * and adds its address to the album; tapping a photo asks whether to delete it. The grid follows
 * each profile reload that the user service reports.
 */
public class UserModifyPhotosActivity extends BaseActivity {

    /**
     * Request code of the image picker, checked first in onActivityResult.
     */
    static final int REQUEST_PICK_PHOTO = 301;

    private long userId;
    private final List<UserPhoto> photos = new ArrayList<>();
    private PhotoAdapter adapter;
    /** Set while an upload of this page runs, so uploads of other pages are ignored. */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_modify_photos);
        // A missing extra gives 0; only profiles with this uid update the grid.
        userId = getIntent().getLongExtra("userId", 0);
        AppToolBar toolbar = findViewById(R.id.toolbar);
        back(toolbar);
        toolbar.setTitle(getString(R.string.userinfo_photo));
        RecyclerView list = findViewById(R.id.rv_photos);
        // Three columns, with each cell's height set in onCreateViewHolder to a third of the
        // screen width, so cells come out close to square.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter();
        list.setAdapter(adapter);
        findViewById(R.id.btn_add_photo).setOnClickListener(v -> pickPhoto());
        // The cached profile fills the grid at once, before the fresh one arrives.
        showPhotos(ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(userId));
        ServiceManager.getService(IUserService.class).requestUserInfo(userId);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancel, or a result without a URI end here.
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = copyToCache(data.getData());
        if (file == null) {
            ToastUtil.show(getString(R.string.upload_fail));
            return;
        }
        uploading = true;
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02));
        ServiceManager.getService(IFileService.class).uploadPhoto(file);
    }

    /** Copies a picked image into the cache folder, for the uploader that takes files. */
    private File copyToCache(Uri uri) {
        // The current time in milliseconds in the name keeps each pick from overwriting an earlier
        // copy.
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The copy runs in 8 KB blocks until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @CoreEvent(coreClientClass = IFileServiceClient.class)
    public void onUploadPhoto(String url) {
        // Uploads from other pages also arrive here; only an upload started on this page goes on
        // to the album.
        if (!uploading) {
            return;
        }
        uploading = false;
        // The flag is cleared first, so a repeated success event adds nothing; the progress dialog
        // stays open until the profile reload or an error.
        ServiceManager.getService(IUserService.class).requestAddPhoto(url);
    }

    @CoreEvent(coreClientClass = IFileServiceClient.class)
    public void onUploadPhotoFail() {
        if (!uploading) {
            return;
        }
        uploading = false;
        getDialogManager().dismissDialog();
        ToastUtil.show(getString(R.string.upload_fail));
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfo(UserInfo userInfo) {
        // Profiles of other users also arrive here and leave the grid alone.
        if (userInfo != null && userInfo.getUid() == userId) {
            getDialogManager().dismissDialog();
            showPhotos(userInfo);
        }
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoError(String message) {
        getDialogManager().dismissDialog();
        ToastUtil.show(message);
    }

    private void showPhotos(UserInfo userInfo) {
        // The list is rebuilt rather than merged: with no profile or no photo list, the grid
        // becomes empty.
        photos.clear();
        if (userInfo != null && userInfo.getPrivatePhoto() != null) {
            photos.addAll(userInfo.getPrivatePhoto());
        }
        // Every cell is redrawn, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(UserPhoto photo) {
        getDialogManager().showOkCancelDialog(getString(R.string.user_photo_delete_tips), true,
                new DialogManager.DialogCallback() {
                    @Override
                    public void onOk() {
                        // UserModifyPhotosActivity.this is needed because inside the anonymous
                        // callback, this refers to the callback.
                        getDialogManager().showProgressDialog(UserModifyPhotosActivity.this,
                                getString(R.string.loading_toast_02));
                        ServiceManager.getService(IUserService.class).requestDeletePhoto(photo.getPid());
                    }
                });
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // A third of the screen width, such as 360 px on a screen 1080 px wide, is used as the
            // cell height.
            int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserPhoto photo = photos.get(position);
            AvatarLoader.loadDefault(holder.itemView.getContext(), photo.getPhotoUrl(), (ImageView) holder.itemView);
            // The listener is set at each bind, so a recycled cell deletes the photo it shows now.
            holder.itemView.setOnClickListener(v -> confirmDelete(photo));
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }
}
