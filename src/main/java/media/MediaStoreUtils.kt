/*
 * Turns one MediaStore files-table cursor row into a LocalMediaData, or null when the row is
 * filtered out. projection fixes the columns that cursorToMediaItem requires. The function stores
 * a content URI string on Android 10 and later, or the file path before that. It then filters by
 * type, decodability, file existence, size and video duration before filling the item.
 */
package media

import android.content.ContentUris
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import com.galderia.su.ui.moment.LocalMediaData
import java.io.File
import java.util.Locale

val filesUri = MediaStore.Files.getContentUri("external")
val projection = arrayOf(
    MediaStore.Files.FileColumns._ID,
    MediaStore.Files.FileColumns.DATA,
    MediaStore.Files.FileColumns.MIME_TYPE,
    MediaStore.Files.FileColumns.WIDTH,
    MediaStore.Files.FileColumns.HEIGHT,
    MediaStore.Files.FileColumns.DURATION,
    MediaStore.Files.FileColumns.SIZE,
    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
    MediaStore.Files.FileColumns.DISPLAY_NAME,
    MediaStore.Files.FileColumns.BUCKET_ID,
    MediaStore.Files.FileColumns.DATE_ADDED,
    MediaStore.Files.FileColumns.ORIENTATION
)
val countProjection = projection + "COUNT(*) AS count"

fun buildContentUriString(id: Long, mimeType: String?): String {
    // Picks the collection by MIME type and falls back to the generic external files collection,
    // then appends the id; for example, id 42 of an image gives the images collection URI ending
    // in /42.
    val uri = when {
        MediaTypeUtil.isImage(mimeType) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        MediaTypeUtil.isVideo(mimeType) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        MediaTypeUtil.isAudio(mimeType) -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Files.getContentUri("external")
    }
    return ContentUris.withAppendedId(uri, id).toString()
}

fun fileExists(path: String?): Boolean {
    // A null or empty path short-circuits before a File is built.
    return !TextUtils.isEmpty(path) && File(path).exists()
}

fun isDecodableImage(path: String?): Boolean {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        inSampleSize = 2
    }
    BitmapFactory.decodeFile(path, options)
    // Only the header is read; positive dimensions mean BitmapFactory recognized an image, and
    // anything else counts as undecodable.
    return options.outWidth > 0 && options.outHeight > 0
}

/**
 * 判断是否应该使用 Scoped Storage
 */
fun isScopedStorageAvailable(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun cursorToMediaItem(
    data: Cursor,
    isOnlyVideo: Boolean,
    videoMaxDurationLimit: Int
): LocalMediaData? {

    // 先校验全部列，缺少任何一列都会抛出异常
    val idColumn = data.getColumnIndexOrThrow(projection[0])
    val dataColumn = data.getColumnIndexOrThrow(projection[1])
    val mimeTypeColumn = data.getColumnIndexOrThrow(projection[2])
    data.getColumnIndexOrThrow(projection[3])
    data.getColumnIndexOrThrow(projection[4])
    val durationColumn = data.getColumnIndexOrThrow(projection[5])
    val sizeColumn = data.getColumnIndexOrThrow(projection[6])
    data.getColumnIndexOrThrow(projection[7])
    val displayNameColumn = data.getColumnIndexOrThrow(projection[8])
    data.getColumnIndexOrThrow(projection[9])
    val dateAddedColumn = data.getColumnIndexOrThrow(projection[10])
    data.getColumnIndexOrThrow(projection[11])

    val id = data.getLong(idColumn)
    var mimeType = data.getString(mimeTypeColumn)
    val fullPath = data.getString(dataColumn)

    // 生成 path 字段
    val path = if (isScopedStorageAvailable()) {
        // Android 10+ 使用 content:// URI 格式
        buildContentUriString(id, mimeType)
    } else {
        // Android 9- 使用文件路径
        fullPath
    }

    // This runs after the URI was built, so the URI used the type as stored.
    if (TextUtils.isEmpty(mimeType)) {
        mimeType = MediaTypeUtil.defaultMimeType()
    }

    // Video-only mode keeps only video types ending in mp4, while the general mode drops every
    // type that isVideo accepts.
    if (isOnlyVideo) {
        if (!MediaTypeUtil.isVideo(mimeType) || !mimeType.lowercase(Locale.getDefault()).endsWith("mp4")) return null
    } else {
        if (MediaTypeUtil.isVideo(mimeType)) return null
    }

    // Images that have a path must decode. Non-images must exist on disk and survive only in
    // video-only mode, so the general mode keeps only rows that isImage accepts.
    if (MediaTypeUtil.isImage(mimeType)) {
        if (!TextUtils.isEmpty(fullPath) && !isDecodableImage(fullPath)) return null
    } else {
        if (!fileExists(fullPath) || !isOnlyVideo) return null
    }

    if (mimeType.contains("image/*")) return null

    if (MediaTypeUtil.isUnsupportedMimeType(mimeType)) return null

    if (MediaTypeUtil.isUnsupportedExtension(mimeType)) return null

    val duration = data.getLong(durationColumn)
    val size = data.getLong(sizeColumn)
    val displayName = data.getString(displayNameColumn)
    val dateAdded = data.getLong(dateAddedColumn)

    val name = if (TextUtils.isEmpty(displayName)) {
        MediaTypeUtil.getFileName(fullPath)
    } else {
        displayName
    }

    // Sizes from 1 to 1023 bytes are dropped, while 0 or negative sizes pass.
    if (size in 1..1023) return null

    if (MediaTypeUtil.isVideo(mimeType) && isOnlyVideo) {
        if (duration < 1000) return null
        // The limit is in seconds and duration is in milliseconds; for example, a limit of 30
        // allows up to 30000, and a limit of 0 or less falls back to 600000, ten minutes.
        val limit = if (videoMaxDurationLimit > 0) 1000L * videoMaxDurationLimit else 600 * 1000L
        if (duration > limit) return null
        if (duration <= 0) return null
    }

    return LocalMediaData.obtain().apply {
        this.path = path ?: ""  // path 字段始终非空
        // realPath keeps the file path even when path holds a content URI.
        this.realPath = fullPath
        this.name = name
        this.duration = duration
        this.mimeType = mimeType
        this.size = size
        time = dateAdded
    }
}
