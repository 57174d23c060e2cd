/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): a drawable that shows one still image in place of the animation, which it cannot decode. Its
 * start() shows that image once: the listener hears the start and, on the next frame, the stop.
 */
package com.facebook.fresco.animation.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class AnimatedDrawable2 extends Drawable implements Animatable {

    private final Drawable frame;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationBackend animationBackend;
    private AnimationListener animationListener;
    private boolean running;

    public AnimatedDrawable2(Drawable frame) {
        this.frame = frame;
    }

    public AnimationBackend getAnimationBackend() {
        return animationBackend;
    }

    public void setAnimationBackend(AnimationBackend animationBackend) {
        this.animationBackend = animationBackend;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (animationListener != null) {
            animationListener.onAnimationStart(this);
        }
        handler.post(this::stop);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (animationListener != null) {
            animationListener.onAnimationStop(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        frame.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        frame.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
