package com.renlabex.framework.extentions

import android.widget.ImageView
import com.renlabex.framework.util.GlideUtils

fun ImageView?.loadImage(s: String?) {
    GlideUtils.loadLocalFile(this, s)
}

fun ImageView?.loadCircleImage(s: String?) {
    GlideUtils.load(this, s)
}

fun ImageView?.loadGifImage(s: String?) {
    GlideUtils.loadBitmap(this, s)
}

/**
 * A null view loads nothing. Posting defers the load until after the view's pending layout pass.
 */
fun ImageView?.loadImageWhenLaidOut(s: String?, i: Int) {
    this ?: return
    post {
        GlideUtils.loadWithPlaceholder(this, s, i)
    }
}
