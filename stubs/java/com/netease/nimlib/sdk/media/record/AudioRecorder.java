/*
 * Stand-in for the NetEase NIM IM SDK's audio recorder (not served): a plain stand-in device. There
 * is no microphone here: it goes through a recording's steps and reports them to the callback, and
 * the file that it hands over holds no sound.
 */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (file != null) {
                callback.onRecordReachedMaxTime(maxSeconds);
            }
        }
    };
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        callback.onRecordReady();
        try {
            file = File.createTempFile("record", recordType.getFileSuffix(), context.getCacheDir());
        } catch (IOException e) {
            file = null;
            callback.onRecordFail();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
    }

    public void completeRecord(boolean cancel) {
        handleEndRecord(!cancel, (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000));
    }

    /** Ends the recording: success hands the file over, otherwise it is dropped as cancelled. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        handler.removeCallbacks(maxTimeReached);
        File recorded = file;
        file = null;
        if (recorded == null) {
            return;
        }
        if (isSuccess) {
            callback.onRecordSuccess(recorded, SystemClock.elapsedRealtime() - startedAt, recordType);
        } else {
            recorded.delete();
            callback.onRecordCancel();
        }
    }
}
