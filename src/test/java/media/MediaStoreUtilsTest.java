/*
 * Builds one-row cursors with the picker's projection and passes each one to cursorToMediaItem,
 * where a null result means the row is not offered. Photo mode calls it with videoOnly false;
 * video mode calls it with true and a duration limit.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import com.galderia.su.ui.moment.LocalMediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Which media-store rows the moment media picker offers, in photo mode and in video mode. */
@RunWith(RobolectricTestRunner.class)
public class MediaStoreUtilsTest {

    private static LocalMediaData row(String path, String mime, long duration, long size, boolean videoOnly, int limit) {
        MatrixCursor cursor = new MatrixCursor(MediaStoreUtilsKt.getProjection());
        // Values follow the column order of getProjection(): id 5, path, mime, 100 by 100,
        // duration, size, then fixed values for the rest.
        cursor.addRow(new Object[]{5L, path, mime, 100, 100, duration, size, "Camera", "clip", 1L, 1700000000L, 0});
        try {
            // The cursor must sit on the row before cursorToMediaItem reads it, and finally closes
            // it even if the conversion throws.
            cursor.moveToFirst();
            return MediaStoreUtilsKt.cursorToMediaItem(cursor, videoOnly, limit);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void photoModeKeepsPicturesAndDropsVideos() {
        LocalMediaData picture = row("", "image/jpeg", 0, 4096, false, 0);
        assertNotNull(picture);
        // With an empty path column, the image's path is the content URI built from id 5.
        assertEquals("content://media/external/images/media/5", picture.getPath());
        assertEquals("clip", picture.getName());
        assertNull(row("", "video/mp4", 5000, 4096, false, 0));
        // a tiny file is taken for a broken one
        assertNull(row("", "image/png", 0, 500, false, 0));
    }

    @Test
    public void videoModeKeepsMp4ClipsWithinTheDurationLimit() throws Exception {
        // Video mode returns the path column as the real path, so a real temp file supplies one.
        File clip = Files.createTempFile("clip", ".mp4").toFile();
        String path = clip.getAbsolutePath();
        LocalMediaData video = row(path, "video/mp4", 5000, 4096, true, 30);
        assertNotNull(video);
        assertEquals(path, video.getRealPath());
        assertEquals(Long.valueOf(5000), video.getDuration());
        // A duration of 5000 with limit 30 is kept above; 500 is dropped, as are 5000 with limit
        // 3, a 3gpp clip and an image.
        assertNull(row(path, "video/mp4", 500, 4096, true, 30));
        assertNull(row(path, "video/mp4", 5000, 4096, true, 3));
        assertNull(row(path, "video/3gpp", 5000, 4096, true, 30));
        assertNull(row("", "image/jpeg", 0, 4096, true, 30));
    }
}
