/*
 * Shows one image full screen, as a GIF or a still picture, from a URL passed in the arguments,
 * and saves the original file to the device on long press. onCreateView sizes the window, finds
 * the views, reads the arguments and then loads the image, so readArguments must run before
 * setupActions. Choosing the long-press menu item downloads the file through Glide. Below Android
 * 13 that happens only after the host MeetRoomActivity grants storage write permission via
 * StoragePermissionCallback. saveImageFile then copies the downloaded file into the pictures
 * collection. Tapping the image or the close icon dismisses the dialog.
 */
package dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.util.LogUtil;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.AvatarLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.request.target.Target;

/**
 * 展示大图，长按可保存到相册
 */
public class ImageDialogFragment extends BaseDialogFragment {
    private ImageView imageView;
    private ImageView closeView;
    private String imageUrl;
    /**
     * Selects both the loader used for display and the .gif or .jpg name and MIME type used when
     * saving.
     */
    private boolean isGif;

    private void downloadImage(Context context, String url, boolean isGif) {
        // downloadOnly fetches the raw file rather than a decoded bitmap. Integer.MIN_VALUE is
        // Glide's original-size marker, so no resizing is requested. preload starts the fetch
        // without a view target.
        Glide.with(context).downloadOnly().apply(new RequestOptions().override(Integer.MIN_VALUE)).load(url)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.debug("download","File resource:"+resource.length());
                        saveImageToGallery(ImageDialogFragment.this, context, resource.getAbsolutePath(), isGif);
                        // Returning true tells Glide the result was handled here, so the preload
                        // target is not notified.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        LogUtil.debug("download","下载保存图片fail:"+e.getMessage());
                        // Failure only shows a toast; no retry is made.
                        Toast.makeText(context, getString(R.string.picture_save_fail), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }).preload();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults of null and false.
        if (args == null) {
            return;
        }
        // A missing URL becomes an empty string rather than null.
        imageUrl = args.getString("imgURL", "");
        isGif = args.getBoolean("isGif", false);
    }

    private void onImageClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v, DialogInterface dialog, int pos) {
        // Below Android 13, saving first asks the host activity for WRITE_EXTERNAL_STORAGE. If the
        // host is not a MeetRoomActivity the choice does nothing. From Android 13 on, the download
        // starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() instanceof MeetRoomActivity) {
                ((MeetRoomActivity) getActivity()).checkPermission(new StoragePermissionCallback(this, v),
                        R.string.ask_storage_write,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            downloadImage(v.getContext(), imageUrl, isGif);
        }
    }

    private boolean showSaveMenu(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] items = new String[]{
                getString(R.string.save_to_device),
        };
        // The menu has one item, so any pick starts a save.
        builder.setItems(items, (dialog, pos) -> onSaveClick(v, dialog, pos));
        builder.show();
        // Returning true consumes the long press, so it is not also delivered as a click, which
        // would dismiss the dialog.
        return true;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * 一个新的 ImageDialogFragment 实例。
     * `imgURL` 图片的 URL，
     * `isGif` 是否为 GIF 图片。
     *
     * @return A new instance of fragment ImageDialogFragment.
     */
    public static ImageDialogFragment newInstance(String imgURL, boolean isGif) {
        ImageDialogFragment fragment = new ImageDialogFragment();
        Bundle args = new Bundle();
        args.putString("imgURL", imgURL);
        args.putBoolean("isGif", isGif);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-level bridges that StoragePermissionCallback uses to reach the private download path
     * and the image fields.
     */
    static void saveImageWithPermission(ImageDialogFragment fragment, Context context, String imageUrl, boolean isGif) {
        fragment.downloadImage(context, imageUrl, isGif);
    }

    static void saveImageToGallery(ImageDialogFragment fragment, Context context, String image, boolean isGif) {
        fragment.saveImageFile(context, image, isGif);
    }

    static String getImageUrl(ImageDialogFragment fragment) {
        return fragment.imageUrl;
    }

    static boolean isGifImage(ImageDialogFragment fragment) {
        return fragment.isGif;
    }

    private void saveImageFile(Context context, String image, boolean isGif) {
        final FileInputStream imgFile;
        final File mediaFile;
        try {
            imgFile = new FileInputStream(image);
            // Folder under the app's external pictures directory. Bytes are copied here only below
            // Android 10.
            File mediaStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "TopVoice");
            String fileName;
            if (isGif) {
                // The current time in milliseconds names the file; for example, a time of 123456
                // gives 123456.gif, or 123456.jpg for a still image.
                fileName = System.currentTimeMillis() + ".gif";
            } else {
                fileName = System.currentTimeMillis() + ".jpg";
            }
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }
            mediaFile = new File(mediaStorageDir, fileName);
            //Android 10.0
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the copy goes into the shared MediaStore images collection under
                // Pictures. IS_PENDING keeps the entry hidden until the bytes are written, and the
                // update below clears it.
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, isGif ? "image/gif" : "image/jpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.MediaColumns.IS_PENDING, true);
                ContentResolver resolver = context.getApplicationContext().getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read signals end of file.
                    while ((length = imgFile.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    imgFile.close();
                    outputStream.flush();
                    outputStream.close();
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, false);
                    resolver.update(uri, values, null, null);
                } else {
                    // If MediaStore refuses the insert, the failure toast is shown and scanning is
                    // skipped.
                    Toast.makeText(context, getString(R.string.picture_save_fail), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // Below Android 10 the file is first copied into the app folder and then
                // registered with MediaStore.insertImage.
                FileOutputStream out = new FileOutputStream(mediaFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = imgFile.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                imgFile.close();
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(context.getContentResolver(), mediaFile.getAbsolutePath(), fileName, null);
            }
        } catch (Throwable e) {
            LogUtil.debug("download","save fail:"+e.getMessage());
            Toast.makeText(context, getString(R.string.picture_save_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, getString(R.string.picture_save_to), Toast.LENGTH_SHORT).show();
        // Scans mediaFile's path. The completion callback rebroadcasts the uri the scanner
        // reports.
        MediaScannerConnection.scanFile(context, new String[]{mediaFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                // 发送广播，通知刷新图库的显示
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                context.sendBroadcast(mediaScanIntent);
            }
        });
    }

    private void setupImageView(ImageView img) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Width is the screen width minus 20dp; 1080px at density 3 gives 1080 - 60 = 1020px.
        // Height keeps the layout's own value.
        layoutParams.width = ScreenUtil.getScreenWidth(img.getContext()) - ScreenUtil.dip2px(20f);
        img.setLayoutParams(layoutParams);
        img.setOnClickListener(v -> onImageClick(v));
        img.setOnLongClickListener(v -> showSaveMenu(v));
    }

    private void setupActions() {
        closeView.setOnClickListener(v -> onCloseClick(v));
        setupImageView(imageView);
        if (isGif) {
            // The cast requires the layout to supply a GifImageView for img_view whenever isGif is
            // true.
            AvatarLoader.loadGifWithProgress(imageView.getContext(), imageUrl, (GifImageView) imageView, null);
        } else {
            AvatarLoader.loadNoAnimation(imageView.getContext(), imageUrl, imageView);
        }
    }

    private void initView(View view) {
        imageView = view.findViewById(R.id.img_view);
        closeView = view.findViewById(R.id.iv_x);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflated against the window's content view for layout params only, not attached.
        // Returning it lets the fragment attach it.
        View view = inflater.inflate(R.layout.activity_show_img,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        initView(view);
        // Must come before setupActions, which loads imageUrl.
        readArguments();
        setupActions();
        return view;
    }

}
