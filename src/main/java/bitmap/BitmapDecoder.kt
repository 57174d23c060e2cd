/*
 * Decodes a bitmap in RGB_565; when both target sides are positive it first reads only the bounds,
 * then decodes again downsampled, with subclasses supplying the source.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {

    fun decode(data: T, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = width > 0 && height > 0
            inPreferredConfig = Bitmap.Config.RGB_565
        }

        val bitmap = decodeWithOptions(data, options)

        // With no positive target size, the first pass was already a full decode, so it is
        // returned.
        if (!options.inJustDecodeBounds) return bitmap

        options.inSampleSize = SampleSizeCalculator.computeSampleSize(options, width, height)
        options.inJustDecodeBounds = false

        return decodeWithOptions(data, options)
    }

    abstract fun decodeWithOptions(data: T, options: BitmapFactory.Options): Bitmap?
}
