/*
 * Lets ImageWatcher load images through Glide. Each load starts a Glide request for the Uri and
 * passes its start, failure and ready events straight to the ImageWatcher callback. The image is
 * handed over as a Drawable and is not bound to any view.
 */
package com.renlabex.live.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import byc.imagewatcher.ImageWatcher;

public class DrawableUriLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        // A SimpleTarget is used so that Glide delivers the Drawable to these callbacks instead of
        // into an ImageView; ImageWatcher decides where to show it.
        Glide.with(context).load(uri)
                .into(new SimpleTarget<Drawable>() {
                    @Override public void onLoadStarted(Drawable placeholder) {
                        callback.onLoadStarted(placeholder);
                    }
                    @Override public void onLoadFailed(Drawable error) {
                        callback.onLoadFailed(error);
                    }
                    @Override public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                        callback.onResourceReady(resource);
                    }
                });
    }
}
