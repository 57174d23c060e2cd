/*
 * Loads remote images into views through two pipelines: Glide for ImageView targets and Bitmap
 * requests, and Fresco for SimpleDraweeView. The Glide paths first pass canLoadInto, then rewrite
 * URLs on one image host before making cached, non-animated requests with placeholder drawables.
 * The Fresco path shows the view and attaches VisibilityControllerListener. That listener hides
 * the view on failure. For animated images it wraps the backend in BorderConfig so the animation
 * plays once, and it hides the view when the animation stops. A nullable ViewCallback is notified
 * at each of these points.
 */
package com.renlabex.live.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.facebook.drawee.view.SimpleDraweeView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.glide.GlideApp
import com.renlabex.framework.util.config.BasicConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.BaseAnimationListener
import app.lifecycle.ViewCallback
import com.facebook.imagepipeline.image.ImageInfo
import app.ui.dialogs.CircleBorderTransform
import io.reactivex.Single
import io.reactivex.SingleEmitter

object ImageLoadUtils {

    /**
     * Returns false for a null context or view, or for an activity that is finishing or destroyed,
     * so no Glide request is started against a dead screen.
     */
    private fun canLoadInto(context: Context?, view: ImageView?): Boolean {
        if (context == null || view == null) return false
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return false
        }
        if (context is FragmentActivity) {
            if (context.isFinishing || context.isDestroyed) return false
        }
        return true
    }

    /**
     * Blocks on futureTarget.get() until Glide delivers the circle-cropped bitmap. The application
     * context keeps the request off any activity lifecycle. Int.MIN_VALUE is Glide's
     * Target.SIZE_ORIGINAL, so the source size is kept.
     */
    private fun fetchBitmapSync(url: String, callback: SingleEmitter<Bitmap>) {
        val futureTarget = GlideApp.with(BasicConfig.INSTANCE.appContext)
            .asBitmap().load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate().centerCrop()
            .transform(CircleCrop()).submit(Int.MIN_VALUE, Int.MIN_VALUE)
        callback.onSuccess(futureTarget.get())
    }

    /**
     * The blocking fetch runs when the Single is subscribed, so subscribe off the main thread. If
     * get() throws, Single.create routes the exception to onError.
     */
    fun loadBitmapSingle(url: String): Single<Bitmap> {
        return Single.create { callback -> fetchBitmapSync(url, callback) }
    }

    fun loadRoundedImage(
        context: Context?,
        imageView: ImageView,
        s: String?,
        borderWidth: Float,
        borderColor: Int
    ) {
        if (!canLoadInto(context, imageView)) return
        if (StringUtil.isEmpty(s)) {
            return
        }
        val sb = StringBuilder(s!!)
        // On this host, "?imageslim" is added only when there is no query yet, and the resize
        // segment is always added. For example, ".../a.jpg" becomes
        // ".../a.jpg?imageslim|imageView2/1/w/100/h/100", and ".../a.jpg?x=1" becomes
        // ".../a.jpg?x=1|imageView2/1/w/100/h/100".
        if (s.contains("img-cdn.example")) {
            if (!s.contains("?")) {
                sb.append("?imageslim")
            }
            sb.append("|imageView2/1/w/100/h/100")
        }
        // The border width and color go to CircleBorderTransform, and the placeholder and error
        // use the same circular drawable.
        GlideApp.with(context!!).load(sb.toString())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .transform(CircleBorderTransform(borderWidth, borderColor))
            .error(R.drawable.ic_place_holder_circle)
            .placeholder(R.drawable.ic_place_holder_circle).into(imageView)
    }

    /**
     * Uses the same URL rewriting as loadRoundedImage. isCircle selects CircleCrop with the
     * circular placeholder, or an untransformed load with the square placeholder.
     */
    fun loadImage(context: Context?, url: String, view: ImageView?, isCircle: Boolean) {
        if (!canLoadInto(context, view)) return
        if (StringUtil.isEmpty(url)) {
            return
        }
        val sb = StringBuilder(url)
        if (url.contains("img-cdn.example")) {
            if (!url.contains("?")) {
                sb.append("?imageslim")
            }
            sb.append("|imageView2/1/w/100/h/100")
        }
        if (isCircle) {
            GlideApp.with(context!!).load(sb.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(CircleCrop())
                .error(R.drawable.ic_place_holder_circle)
                .placeholder(R.drawable.ic_place_holder_circle)
                .into(view!!)
        } else {
            GlideApp.with(context!!).load(sb.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_place_holder_square)
                .error(R.drawable.ic_place_holder_square)
                .into(view!!)
        }
    }

    fun loadDraweeImage(view: SimpleDraweeView, uri: String, callback: ViewCallback?) {
        // Visibility is reset before every load because the listener may have set the view to GONE
        // after an earlier failure or a finished animation.
        view.visibility = View.VISIBLE
        val config = Fresco.newDraweeControllerBuilder()
            .setUri(uri).setAutoPlayAnimations(true)
        val controller = config.setControllerListener(
            VisibilityControllerListener(
                callback,
                view
            )
        ).build()
        view.controller = controller
    }

    /**
     * Fresco 加載狀態監聽器，失敗時隱藏視圖，動畫圖片則掛上隱藏視圖的動畫監聽
     */
    private class VisibilityControllerListener(
        private val callback: ViewCallback?,
        private val view: SimpleDraweeView
    ) : BaseControllerListener<ImageInfo>() {
        override fun onFailure(id: String?, throwable: Throwable?) {
            super.onFailure(id, throwable)
            // A failed final image hides the view and resumes the caller through the callback.
            view.visibility = View.GONE
            callback?.onResume()
        }

        override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
            super.onIntermediateImageFailed(id, throwable)
            // A failed intermediate image is treated the same as a final failure.
            view.visibility = View.GONE
            callback?.onResume()
        }

        /**
         * Calls onDestroy for every image. Only AnimatedDrawable2 drawables get BorderConfig(…, 1) and the
         * listener that hides the view, so other images stay visible.
         */
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            super.onFinalImageSet(id, imageInfo, anim)
            callback?.onDestroy()
            if (anim is AnimatedDrawable2) {
                // The backend must report a loop count of 1 so the animation ends and
                // onAnimationStop runs. Without this, a looping image would never be hidden.
                anim.setAnimationBackend(BorderConfig(anim.animationBackend, 1))
                anim.setAnimationListener(HideOnFinishListener(view, callback))
            }
        }

        /**
         * 動畫停止 onAnimationStop() 時隱藏視圖的監聽器
         */
        private class HideOnFinishListener(
            private val view: SimpleDraweeView,
            private val callBack: ViewCallback?
        ) : BaseAnimationListener() {
            override fun onAnimationStop(drawable: AnimatedDrawable2?) {
                // Runs once the single pass ends. It removes the view and then notifies the
                // callback through onCreate.
                view.visibility = View.GONE
                callBack?.onCreate()
            }
        }
    }

    /**
     * 包裝 Fresco 動畫後端，getLoopCount() 回傳建構時傳入的固定值
     */
    class BorderConfig(options: AnimationBackend?, private val borderWidth: Int) :
        AnimationBackendDelegate<AnimationBackend>(options) {
        /**
         * Only the loop count is overridden; frames and drawing still come from the wrapped
         * backend. For example, BorderConfig(backend, 1) plays that backend's frames exactly once.
         */
        override fun getLoopCount(): Int {
            return borderWidth
        }
    }
}
