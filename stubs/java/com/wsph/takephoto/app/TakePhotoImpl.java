/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls.
 * Starts the system gallery or camera, then crops the picture to the asked ratio and compresses it itself (no crop screen),
 * and reports the files to the TakeResultListener. */
package com.wsph.takephoto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.wsph.takephoto.compress.CompressConfig;
import com.wsph.takephoto.model.CropOptions;
import com.wsph.takephoto.model.TContextWrap;
import com.wsph.takephoto.model.TImage;
import com.wsph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_FROM_GALLERY = 1001;
    private static final int PICK_FROM_CAPTURE = 1002;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog is shown, unlike TakePhoto.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void pick(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, PICK_FROM_GALLERY);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, PICK_FROM_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    /** Pictures are kept as the gallery or camera gives them; this stand-in does not rotate them. */
    public void setCorrectImage(boolean correctImage) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("takePhotoOutPutUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the output URI is saved across recreation, unlike TakePhoto, which also saves its
        // crop and compress settings.
        outState.putParcelable("takePhotoOutPutUri", outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Context context = contextWrap.getActivity();
        try {
            File picture;
            if (requestCode == PICK_FROM_GALLERY) {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    listener.takeFail(null, "No picture was picked");
                    return;
                }
                // A gallery pick is copied, to outPutUri when it is a file: URI or else to a new
                // cache file, and the copy's path is reported. TakePhoto instead reports the
                // picked file's own path when it does not crop.
                picture = outPutUri != null && "file".equals(outPutUri.getScheme())
                        ? new File(outPutUri.getPath()) : newFile(context, "pick");
                copy(context, picked, picture);
            } else {
                picture = new File(outPutUri.getPath());
            }
            if (cropOptions != null) {
                crop(picture, cropOptions);
            }
            TImage image = new TImage(picture.getPath());
            if (compressConfig != null) {
                File compressed = newFile(context, "compress");
                compress(picture, compressed, compressConfig);
                image.setCompressPath(compressed.getPath());
                image.setCompressed(true);
            }
            listener.takeSuccess(TResult.of(image));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(null, String.valueOf(e.getMessage()));
        }
    }

    private static File newFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "takephoto");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private static void copy(Context context, Uri from, File to) throws IOException {
        if (to.getParentFile() != null && !to.getParentFile().exists()) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("Cannot read " + from);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("Not a picture: " + file);
        }
        return bitmap;
    }

    /** Cuts the middle of the picture to the asked ratio and writes it back in place. */
    private static void crop(File file, CropOptions options) throws IOException {
        Bitmap source = decode(file);
        int width = source.getWidth();
        int height = source.getHeight();
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            // The side that is too long for the ratio is cut. 4000×3000 at 1:1 gives 4000 > 3000,
            // so the width becomes 3000 and the cut starts 500 px in. The result overwrites the
            // file as JPEG at quality 95.
            if ((long) width * options.getAspectY() > (long) height * options.getAspectX()) {
                width = (int) ((long) height * options.getAspectX() / options.getAspectY());
            } else {
                height = (int) ((long) width * options.getAspectY() / options.getAspectX());
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Scales the picture down to maxPixel on its longer side, then lowers the JPEG quality until it fits maxSize. */
    private static void compress(File from, File to, CompressConfig config) throws IOException {
        Bitmap bitmap = decode(from);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality drops by 10 from 90 down to 10, so there are at most eight re-encodes, and a
        // picture still over maxSize at quality 10 is written anyway. TakePhoto starts at 100 and
        // steps by 5.
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (OutputStream out = new FileOutputStream(to)) {
            bytes.writeTo(out);
        }
    }
}
