/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): builds a controller that loads its uri through Glide (served) and reports to its listener. A
 * loaded image is handed on as a still AnimatedDrawable2, which with auto play shows once and
 * then reports the end of its animation.
 */
package com.facebook.drawee.backends.pipeline;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;

/**
 * Reads the uri, auto play flag and listener when build() runs, so setters called afterwards do
 * not change a controller that is already built. Fresco passes a null animatable to
 * onFinalImageSet for a still image. Here every loaded image reaches onFinalImageSet as an
 * AnimatedDrawable2, and a failed load gives onFailure an IOException naming the uri.
 */
public class PipelineDraweeControllerBuilder {

    private String uri;
    private boolean autoPlayAnimations;
    private ControllerListener<? super ImageInfo> listener;

    public PipelineDraweeControllerBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        this.autoPlayAnimations = autoPlay;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        final String id = uri;
        final boolean autoPlay = autoPlayAnimations;
        final ControllerListener<? super ImageInfo> callback = listener;
        return view -> Glide.with(view).load(id).into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                AnimatedDrawable2 drawable = new AnimatedDrawable2(resource);
                view.setImageDrawable(drawable);
                final int width = resource.getIntrinsicWidth();
                final int height = resource.getIntrinsicHeight();
                if (callback != null) {
                    callback.onFinalImageSet(id, new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return width;
                        }

                        @Override
                        public int getHeight() {
                            return height;
                        }
                    }, drawable);
                }
                if (autoPlay) {
                    drawable.start();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailure(id, new IOException("cannot load " + id));
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        });
    }
}
