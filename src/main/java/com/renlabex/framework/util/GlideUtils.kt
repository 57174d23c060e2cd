/*
 * Loads images into ImageView objects. loadLocalFile decodes a local file on an IO coroutine and
 * sets the bitmap back on the main thread. load, loadWithPlaceholder and loadBitmap hand a URL to
 * Glide instead. load passes a null placeholder, so both URL loaders fall back to
 * ButtonResIds.drawableResId for the placeholder and error drawables.
 */
package com.renlabex.framework.util

import android.app.Activity
import android.widget.ImageView
import app.resourceids.ButtonResIds
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.renlabex.framework.extentions.launchIO
import com.renlabex.framework.extentions.withMain
import java.io.File

object GlideUtils {

    fun loadLocalFile(view: ImageView?, path: String?) {
        if (view == null) return
        if (path == null) return
        val file = File(path)
        if (file.exists()) {
            // Decoding runs off the main thread, and the view is updated only when ImageUtils
            // returns a non-null bitmap.
            launchIO(view.context) {
                val bitmap = ImageUtils.getBitmap(file)
                if (bitmap != null) {
                    withMain {
                        // The context is cast to Activity so the bitmap is set only while that
                        // activity is neither finishing nor destroyed.
                        val activity: Activity = view.context as Activity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            view.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
    }

    fun load(view: ImageView?, url: String?) {
        loadWithPlaceholder(view,url,null);
    }
    fun loadWithPlaceholder(view: ImageView?, url: String?,placeholderDrawableId:Int?) {
        if (view == null) return
        if (url == null) return
        // The same drawable id is used while loading and on failure.
        Glide.with(view.context)
            .load(url)
            .dontAnimate()
            .placeholder(placeholderDrawableId?:ButtonResIds.drawableResId)
            .error(placeholderDrawableId?:ButtonResIds.drawableResId)
            .into(view)
    }


    /**
     * 加载图片的回调转Bitmap
     */
    fun loadBitmap(view: ImageView?, url: String?) {
        if (view == null) return
        if (url == null) return
        // BitmapTarget sets the bitmap itself and leaves the view unchanged when cleared, so no
        // placeholder or error drawable applies on this path.
        val mTarget = BitmapTarget(view)
        Glide.with(view.context)
            .asBitmap()
            .load(url)
            .into(mTarget)
    }
}
