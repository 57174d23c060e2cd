/*
 * Holds the image dialog and the long-pressed view until storage permission is granted. It then
 * starts that dialog's download with the view's context and the dialog's current URL and GIF flag.
 */
package dialog;

import android.view.View;

import com.galderia.su.ui.common.permission.PermissionActivity;

class StoragePermissionCallback implements PermissionActivity.PermissionCallback {
    final ImageDialogFragment imageDialog;
    final View view;

    StoragePermissionCallback(ImageDialogFragment imageDialog, View view) {
        this.imageDialog = imageDialog;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        ImageDialogFragment.saveImageWithPermission(
                this.imageDialog,
                this.view.getContext(),
                ImageDialogFragment.getImageUrl(this.imageDialog),
                ImageDialogFragment.isGifImage(this.imageDialog)
        );
    }
}
