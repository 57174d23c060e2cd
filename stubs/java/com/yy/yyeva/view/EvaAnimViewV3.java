/*
 * Stand-in for the YYEVA MP4 animation player (not served; it decodes with GL and MediaCodec): the
 * classes and members that the app calls, written from those calls. Nothing is decoded or drawn:
 * the view is a plain placeholder that reports its playing to the listener.
 */
package com.yy.yyeva.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.inter.IEvaAnimListener;
import com.yy.yyeva.util.ScaleType;

import java.io.File;

/**
 * Plays an MP4 animation file as a placeholder: an unreadable file fails; a readable one starts,
 * and with one loop it completes at once, with more it plays until the view is reused.
 */
public class EvaAnimViewV3 extends FrameLayout {
    public static final int ERROR_FILE_NOT_READABLE = 10007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IEvaAnimListener listener;
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IEvaAnimListener listener) {
        this.listener = listener;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void startPlay(File file) {
        final IEvaAnimListener listener = this.listener;
        if (listener == null) {
            return;
        }
        if (file == null || !file.canRead()) {
            listener.onFailed(ERROR_FILE_NOT_READABLE, "cannot read " + file);
            return;
        }
        listener.onVideoStart();
        if (loop <= 1) {
            handler.post(() -> {
                listener.onVideoComplete();
                listener.onVideoDestroy();
            });
        }
    }
}
