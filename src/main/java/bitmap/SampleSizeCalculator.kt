/*
 * Picks a power-of-two sample size from bounds already stored in the options, so the downsampled
 * image stays at least as large as requested.
 */
package bitmap

import android.graphics.BitmapFactory

object SampleSizeCalculator {

    fun computeSampleSize(
        options: BitmapFactory.Options,
        requestedWidth: Int,
        requestedHeight: Int
    ): Int {
        val (srcHeight, srcWidth) = options.outHeight to options.outWidth
        var inSampleSize = 1

        // Stays 1 when a target side is not positive or the source already fits inside the target.
        if (requestedHeight > 0 && requestedWidth > 0
            && (srcHeight > requestedHeight || srcWidth > requestedWidth)) {

            val halfHeight = srcHeight / 2
            val halfWidth = srcWidth / 2

            // Double the sample size while both halved sides still cover the requested size
            while ((halfHeight / inSampleSize) >= requestedHeight
                && (halfWidth / inSampleSize) >= requestedWidth) {
                // For example, a 4000x3000 source with a 1000x750 target has halves of 2000x1500,
                // which give 2 and then 4; 500 < 1000 then stops the loop, so 4 decodes to
                // 1000x750.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
