/*
 * Approximates a Gaussian blur: each output channel is a weighted mean of the neighbors within
 * radius, with weights rising linearly to the center (1, 2, …, radius+1, …, 1). A window of div
 * entries held in a circular stack, plus running sums, lets each step update the mean in constant
 * time instead of re-adding the window. The first pass writes per-channel results into the reds,
 * greens and blues arrays, and the second pass reads them back to fill pixels.
 */
package blur;

import android.graphics.Bitmap;

public class StackBlur {
    // Blurs horizontally row by row, then vertically column by column, keeping the alpha channel.
    public static Bitmap blur(Bitmap bitmap, int radius, boolean inPlace) {
        Bitmap result;
        // Reusing the bitmap in place requires it to be mutable for setPixels. Otherwise a mutable
        // copy is made.
        if (inPlace) {
            result = bitmap;
        } else {
            result = bitmap.copy(bitmap.getConfig(), true);
        }
        // Any radius below 1 returns null, even after a copy was made, so callers that use the
        // result must handle null.
        if (radius < 1) {
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // div is the window width, an odd number: radius 2 gives 5 entries.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Caches the clamped offset of each step's incoming pixel. It is filled during the first
        // row and the first column and reused for all others, so it is sized for the longer side.
        int[] edgeOffsets = new int[Math.max(width, height)];
        // Since div is odd, halfDiv is radius+1, and divSum equals the total weight: radius 2
        // gives 1+2+3+2+1 = 9 = 3*3.
        int halfDiv = div + 1 >> 1;
        int divSum = halfDiv * halfDiv;
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        // divTable[sum] is the weighted mean. The largest possible sum, 255*divSum, stays below
        // the table size of 256*divSum.
        for (int k = 0; k < tableSize; k++) {
            divTable[k] = k / divSum;
        }
        // Holds the RGB of each window entry. It is indexed circularly, so the slot of the entry
        // leaving the window takes the entry coming in.
        int[][] stack = new int[div][3];
        // Center weight; each neighbor's weight is this minus its distance.
        int weightBase = radius + 1;
        int index = 0;
        int rowStart = 0;
        // Horizontal pass: slides the window along each row.
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Primes the window for x = 0. Offsets left of the edge repeat the first pixel, and
            // offsets right are clamped to the last column. The center and left entries go to the
            // out sums (they lose weight as the window moves) and the right entries to the in
            // sums; radius 1 gives weights 1,2,1 over p0,p0,p1, so sum = 3*p0+p1, out = 2*p0, in =
            // p1.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[index + Math.min(maxX, Math.max(k, 0))];
                int[] entry = stack[k + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = weightBase - Math.abs(k);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // The stack pointer starts at the center entry.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                // Each entry at or left of center drops one weight step as the window moves right.
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                // The entry radius positions left of center is the one leaving the window.
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (y == 0) {
                    // The incoming pixel is radius+1 to the right, clamped to the last column:
                    // width 10, radius 3, x 7 gives min(11, 9) = 9.
                    edgeOffsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[rowStart + edgeOffsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                // Adding the in sums, which now include the new pixel, raises every right-side
                // entry one weight step, and the new entry enters at weight 1.
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                // The entry that becomes the center moves from the incoming side to the outgoing
                // side.
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                index++;
            }
            rowStart += width;
        }
        // Vertical pass over the horizontal results, one column at a time.
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Starts radius rows above the top; Math.max clamps those positions to row 0.
            int offset = -radius * width;
            for (int k = -radius; k <= radius; k++) {
                int position = Math.max(0, offset) + x;
                int[] entry = stack[k + radius];
                entry[0] = reds[position];
                entry[1] = greens[position];
                entry[2] = blues[position];
                int weight = weightBase - Math.abs(k);
                redSum += reds[position] * weight;
                greenSum += greens[position] * weight;
                blueSum += blues[position] * weight;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // Stops advancing at the last row, so window rows are clamped both ways: height 3
                // with radius 4 reads rows 0,0,0,0,0,1,2,2,2.
                if (k < maxY) {
                    offset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha bits and replaces only the RGB bits with the means.
                pixels[target] = (pixels[target] & ~0xffffff) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                redSum -= redOutSum;
                greenSum -= greenOutSum;
                blueSum -= blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                redOutSum -= entry[0];
                greenOutSum -= entry[1];
                blueOutSum -= entry[2];
                if (x == 0) {
                    // The incoming row is radius+1 below, clamped to the last row and stored as an
                    // offset into the pixel array.
                    edgeOffsets[y] = Math.min(y + weightBase, maxY) * width;
                }
                int position = edgeOffsets[y] + x;
                entry[0] = reds[position];
                entry[1] = greens[position];
                entry[2] = blues[position];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum += redInSum;
                greenSum += greenInSum;
                blueSum += blueInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                redOutSum += entry[0];
                greenOutSum += entry[1];
                blueOutSum += entry[2];
                redInSum -= entry[0];
                greenInSum -= entry[1];
                blueInSum -= entry[2];
                target += width;
            }
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
