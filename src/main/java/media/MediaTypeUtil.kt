package media

import java.io.File
import java.util.Locale

/**
 * Tells media kinds apart by MIME type ("image/jpeg", "video/mp4", ...) and local paths from
 * content or file URIs, for the media picker and the moment editor.
 */
object MediaTypeUtil {

    private const val DEFAULT_MIME_TYPE = "image/jpeg"

    /** Image types the picker leaves out: the platform decoders don't read them. */
    private val unsupportedMimeTypes = setOf("image/vnd.wap.wbmp", "image/x-icon", "image/svg+xml", "image/tiff")

    /** Subtypes the moment upload doesn't take, whatever the main type. */
    private val unsupportedExtensions = setOf("heic", "heif", "x-adobe-dng", "3gpp2")

    /** Image types that BitmapFactory and the compressor decode. */
    private val decodableImages = setOf("image/jpeg", "image/jpg", "image/png", "image/webp", "image/bmp", "image/x-ms-bmp")

    private fun lower(mimeType: String?): String = mimeType?.trim()?.lowercase(Locale.ROOT) ?: ""

    @JvmStatic
    fun defaultMimeType(): String = DEFAULT_MIME_TYPE

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = lower(mimeType).startsWith("image")

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = lower(mimeType).startsWith("video")

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = lower(mimeType).startsWith("audio")

    @JvmStatic
    fun isUnsupportedMimeType(mimeType: String?): Boolean = lower(mimeType) in unsupportedMimeTypes

    @JvmStatic
    fun isUnsupportedExtension(mimeType: String?): Boolean =
        lower(mimeType).substringAfter('/', "") in unsupportedExtensions

    /** A still image the app can decode and compress (a GIF is not compressed). */
    @JvmStatic
    fun isDecodableImage(mimeType: String?): Boolean = lower(mimeType) in decodableImages

    /** "content://media/external/images/media/12" is a content URI; "/sdcard/a.jpg" is not. */
    @JvmStatic
    fun isContentUri(path: String?): Boolean = path?.startsWith("content://") == true

    /** Any path with a scheme ("content://", "file://"), as opposed to a plain file path. */
    @JvmStatic
    fun isUri(path: String?): Boolean = path != null && Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://").containsMatchIn(path)

    /** The last segment of a path: "/sdcard/DCIM/a.jpg" gives "a.jpg"; null gives "". */
    @JvmStatic
    fun getFileName(path: String?): String = if (path.isNullOrEmpty()) "" else File(path).name
}
