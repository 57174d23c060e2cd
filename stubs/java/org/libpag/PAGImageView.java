/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows its composition as a plain placeholder (a small light dot). play() reports the start to
 * the listeners; with a repeat count above 0 the end follows at once, with 0 it plays until stopped.
 */
public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::end;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PAGComposition composition;
    private int repeatCount;
    private int scaleMode = PAGScaleMode.LetterBox;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
        paint.setColor(0x80FFFFFF);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x80FFFFFF);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        invalidate();
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }


    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void addListener(PAGImageViewListener listener) {
        listeners.add(listener);
    }



    public void play() {
        if (composition == null) {
            return;
        }
        handler.removeCallbacks(end);
        playing = true;
        for (PAGImageViewListener listener : listeners) {
            listener.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            handler.post(end);
        }
    }

    public void stop() {
        handler.removeCallbacks(end);
        if (playing) {
            playing = false;
            for (PAGImageViewListener listener : listeners) {
                listener.onAnimationCancel(this);
            }
        }
    }

    public void pause() {
        handler.removeCallbacks(end);
        playing = false;
    }

    private void end() {
        playing = false;
        for (PAGImageViewListener listener : listeners) {
            listener.onAnimationEnd(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (composition != null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 8f, paint);
        }
    }
}
