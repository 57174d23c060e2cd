package com.renlabex.live.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Loads a Uri through Glide and forwards each stage of the load to the given callback.
 */
public class DrawableUriLoader implements t0.a_2.l_2 {
    @Override
    public void a(Context context, Uri uri, t0.a_2.k_2 callback) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(uri)
                .into(new x1.i_2<Drawable>() {
                    @Override public void a(Drawable placeholder) {
                        callback.a(placeholder);
                    }
                    @Override public void b(Drawable error) {
                        callback.b(error);
                    }
                    // The transition is ignored and only the final drawable is passed on.
                    @Override public void g(@NonNull Drawable resource, y1.b_2<? super Drawable> transition) {
                        callback.c(resource);
                    }
                });
    }
}
