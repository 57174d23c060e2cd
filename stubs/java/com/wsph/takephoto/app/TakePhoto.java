/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wsph.takephoto.compress.CompressConfig;
import com.wsph.takephoto.model.CropOptions;
import com.wsph.takephoto.model.TResult;
import com.wsph.takephoto.permission.Permission;

public interface TakePhoto {
    @Permission(storage = true)
    void onPickFromGallery();

    @Permission(storage = true)
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    @Permission(camera = true, storage = true)
    void onPickFromCapture(Uri outPutUri);

    @Permission(camera = true, storage = true)
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Restores a pick that was under way when the activity was recreated. */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
