/* Stand-in for VideoProcessor (com.hw.videoprocessor, not served; a MediaCodec video transcoder): only the members the
 * app calls. A transcoder would outgrow its one caller, so this plain stand-in does not re-encode: process() copies the
 * input video unchanged to the output path (the asked bitrate and frame rate are kept but not applied), reporting the
 * share of bytes copied as progress and 1 at the end. */
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private Uri inputUri;
        private String inputPath;
        private String outputPath;
        private Integer bitrate;
        private Integer frameRate;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(Uri input) {
            inputUri = input;
            inputPath = null;
            return this;
        }

        public Processor input(String input) {
            inputPath = input;
            inputUri = null;
            return this;
        }

        public Processor output(String output) {
            outputPath = output;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws Exception {
            if (outputPath == null || (inputUri == null && inputPath == null)) {
                throw new IllegalStateException("input and output must be set");
            }
            long total;
            InputStream in;
            if (inputUri != null) {
                in = context.getContentResolver().openInputStream(inputUri);
                if (in == null) {
                    throw new IOException("Cannot read " + inputUri);
                }
                total = in.available();
            } else {
                File file = new File(inputPath);
                in = new FileInputStream(file);
                total = file.length();
            }
            try (InputStream source = in; OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[64 * 1024];
                long copied = 0;
                int n;
                while ((n = source.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    copied += n;
                    if (listener != null && total > 0 && copied < total) {
                        listener.onProgress((float) copied / total);
                    }
                }
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
