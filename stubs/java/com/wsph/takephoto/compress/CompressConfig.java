/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.compress;

/** Limits for compression: the longer side at most maxPixel pixels, the file at most maxSize bytes. */
public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public CompressConfig setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
