/*
 * Stand-in for the ImageWatcher image viewer (github iielse, not served): the loader and
 * load-callback types that an app hands to ImageWatcherHelper.
 */
package byc.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class ImageWatcher {

    private ImageWatcher() {
    }

    /** Loads the image of a uri and reports to the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }
}
