package com.renlabex.framework.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import x1.c_2
import y1.b_2

/**
 * Passed to Glide's into(). g shows the delivered bitmap in view, and f leaves the view unchanged.
 */
class BitmapTarget(private val view: ImageView) : c_2<Bitmap>() {
    override fun g(resource: Bitmap, transition: b_2<in Bitmap>?) {
        view.setImageBitmap(resource)
    }

    override fun f(placeholder: Drawable?) {
    }
}
