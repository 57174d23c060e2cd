package image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.renlabex.framework.http_image.http.HttpLogger;

public class RecyclingBitmapDrawable extends BitmapDrawable {

    private int cacheRefs;
    private int displayRefs;
    private boolean cached;

    /**
     * Notifies the drawable that its state in the memory cache has changed.
     *
     * @param cached True if in cache, false in the other case.
     */
    public void setCached(boolean cached) {
        synchronized (this) {
            if (cached) {
                cacheRefs++;
                this.cached = true;
            } else {
                // Not floored at zero; a negative count still counts as unused.
                cacheRefs--;
            }

            recycleIfUnused();

        }
    }

    /**
     * Recycles the inner Bitmap once it is no longer referenced, has been cached
     * at least once and is still alive.
     */
    private synchronized void recycleIfUnused() {
            // cached is never reset, so a drawable cached once is recycled when both counts are
            // zero or below; one never cached is never recycled here.
            if (displayRefs <= 0 && cacheRefs <= 0 && cached && hasLiveBitmap()) {
                HttpLogger.d("No longer being used or cached so recycling. ");
                Bitmap bitmap = getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
        }
    }

    private synchronized boolean hasLiveBitmap() {
        final Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
