/* Stand-in for VideoProcessor (com.hw.videoprocessor, not served; a MediaCodec video transcoder): only the members the app calls. */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    /** progress runs from 0 to 1; 1 means the output file is complete. */
    void onProgress(float progress);
}
