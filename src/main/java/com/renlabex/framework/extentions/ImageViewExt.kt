/*
 * Nullable ImageView shortcuts that pass the view and path straight through to GlideUtils loaders.
 */
package com.renlabex.framework.extentions

import android.widget.ImageView
import com.renlabex.framework.util.GlideUtils

fun ImageView?.loadImage(path: String?) {
    GlideUtils.loadLocalFile(this, path)
}

fun ImageView?.loadCircleImage(url: String?) {
    GlideUtils.load(this, url)
}

fun ImageView?.loadGifImage(url: String?) {
    GlideUtils.loadBitmap(this, url)
}

fun ImageView?.loadImageWhenLaidOut(url: String?, placeholderDrawableId: Int) {
    this ?: return
    // A null view returns before posting; post queues the load so it runs after pending layout
    // work.
    post {
        GlideUtils.loadWithPlaceholder(this, url, placeholderDrawableId)
    }
}
