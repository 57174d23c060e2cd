/*
 * Plays SVGA animations in an SVGAImageView, loading each file from a URL or from an app asset.
 * Every entry point stops the current animation, builds an SVGAParser and picks a source, trying
 * the URL first and then the asset. It then hands the parser a ParseCompletion that keeps the
 * view, the loop count and any layer data until parsing ends. On completion an SVGADrawable is
 * built, named layers may be filled through an SVGADynamicEntity, and the view is shown and
 * started. Progress reaches the caller through a ViewCallback's lifecycle-named methods, or
 * through a caller-supplied SVGACallback for gift effects.
 */
package com.renlabex.live.utils

import android.text.Layout
import com.renlabex.live.utils.ViewHelper.isHttpUrl
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.lifecycle.ViewCallback
import app.titleview.ScreenUtil2
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renlabex.framework.util.LogUtil
import java.net.MalformedURLException
import java.net.URL

object SvgaUtil {
    /**
     * Log tag used by the two gift-effect completions.
     */
    val TAG = "SvgaUtil"

    /**
     * Plays an animation with no layer replacement. A non-empty svgaUrl wins. Otherwise localName
     * is decoded from assets, but only when resId is also positive. With neither source nothing is
     * decoded and callback is not called.
     */
    fun playSvga(
        imageView: SVGAImageView,
        svgaUrl: String?,
        localName: String?,
        resId: Int,
        loops: Int = 0,
        callback: ViewCallback? = null,
        centerCrop: Boolean = true,
    ) {
        // The true flag asks the view to clear the old animation as well as stop it, so a reused
        // view does not keep showing it while the new file is parsed.
        imageView.stopAnimation(true)
        val parser = SVGAParser(imageView.context)
        if (!TextUtils.isEmpty(svgaUrl)) {
            parser.init(imageView.context)
            try {
                // The result arrives later through the completion object, which is why the view,
                // loop count and scale choice are captured in it instead of being applied here.
                parser.decodeFromURL(
                    URL(svgaUrl),
                    SvgaPlayCallback(callback, centerCrop, imageView, loops)
                )
            } catch (e: MalformedURLException) {
                // URL() throws for a string it cannot parse; this path reports through
                // callback.onResume, the same call SvgaPlayCallback.onError makes.
                e.printStackTrace()
                callback?.onResume()
            }
        } else if (!TextUtils.isEmpty(localName) && resId > 0) {
            parser.init(imageView.context)
            try {
                parser.decodeFromAssets(
                    localName!!,
                    SvgaSimpleCallback(imageView, loops, callback)
                )
            } catch (e: Exception) {
                // Any exception from starting the asset decode is reported through
                // callback.onResume.
                e.printStackTrace()
                callback?.onResume()
            }
        }
    }

    /**
     * Completion for the URL branch of playSvga. A parse error calls viewCallback.onResume. A
     * successful parse calls viewCallback.onDestroy before the drawable is attached and playback
     * starts.
     */
    private class SvgaPlayCallback(
        val viewCallback: ViewCallback?,
        val centerCrop: Boolean,
        val imageView: SVGAImageView,
        val loops: Int
    ) :
        SVGAParser.ParseCompletion {
        override fun onError() {
            viewCallback?.onResume()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            viewCallback?.onDestroy()
            val drawable = SVGADrawable(videoItem)
            // centerCrop true fills the view and may crop; false scales the whole animation to fit
            // inside it.
            if (centerCrop) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            // The loop count and listener are set before startAnimation so that they apply to this
            // run.
            imageView.loops = loops
            imageView.setCallback(SvgaPlayListener(imageView, viewCallback))
            imageView.startAnimation()
        }

        /**
         * On finish, hides the view, clears its tag, calls viewCallback.onCreate and only then
         * stops the animation. Pause is forwarded to viewCallback.onPause, and step and repeat
         * events are ignored.
         */
        class SvgaPlayListener(val view: SVGAImageView, val viewCallback: ViewCallback?) :
            SVGACallback {
            override fun onFinished() {
                view.visibility = View.GONE
                view.tag = null
                viewCallback?.onCreate()
                view.stopAnimation()
            }

            override fun onPause() {
                viewCallback?.onPause()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }
        }
    }

    fun doNothing() {

    }

    /**
     * Completion for the asset branch of playSvga. Unlike SvgaPlayCallback, it leaves the view's
     * scale type as it is, does not call viewCallback.onDestroy, and has an empty onError, so a
     * failed asset parse reaches the caller through no callback.
     */
    private class SvgaSimpleCallback(
        val imageView: SVGAImageView,
        val loops: Int,
        val viewCallback: ViewCallback?
    ) :
        SVGAParser.ParseCompletion {
        override fun onError() {
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            imageView.loops = loops
            imageView.setCallback(SvgaSimpleListener(imageView, viewCallback))
            imageView.startAnimation()
        }

        /**
         * Same finish sequence as SvgaPlayListener: hide, clear tag, onCreate, then stop.
         */
        class SvgaSimpleListener(
            val view: SVGAImageView,
            val viewCallback: ViewCallback?
        ) : SVGACallback {
            override fun onFinished() {
                view.visibility = View.GONE
                view.tag = null
                viewCallback?.onCreate()
                view.stopAnimation()
            }

            override fun onPause() {
                viewCallback?.onPause()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }
        }

    }

    /**
     * Plays an animation whose layer named avatar takes the image at imageUrl and whose layer
     * named content takes text. Unlike playSvga, the asset branch needs no resId, and when both
     * sources are empty callback.onResume is called at once.
     */
    fun playSvgaWithText(
        imageView: SVGAImageView,
        svgaUrl: String?,
        localName: String?,
        imageUrl: String?,
        text: String?,
        loops: Int,
        callback: ViewCallback?,
    ) {
        imageView.stopAnimation(true)
        val parser = SVGAParser(imageView.context)
        if (!TextUtils.isEmpty(svgaUrl)) {
            parser.init(imageView.context)
            try {
                parser.decodeFromURL(
                    URL(svgaUrl),
                    SvgaTextCallback(callback, imageUrl, text, imageView, loops)
                )
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                callback?.onResume()
            }
        } else if (!TextUtils.isEmpty(localName)) {
            parser.init(imageView.context)
            try {
                parser.decodeFromAssets(
                    localName!!,
                    SvgaAvatarCallback(callback, imageUrl, text, imageView, loops)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onResume()
            }
        } else {
            callback?.onResume()
        }
    }

    /**
     * Completion for the URL branch of playSvgaWithText. A parse error calls
     * viewCallback.onResume, and success calls viewCallback.onDestroy before the layers are
     * filled.
     */
    private class SvgaTextCallback(
        val viewCallback: ViewCallback?,
        val avatarUrl: String?,
        val text: String?,
        val imageView: SVGAImageView,
        val loops: Int
    ) :
        SVGAParser.ParseCompletion {
        override fun onError() {
            viewCallback?.onResume()
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            viewCallback?.onDestroy()
            // Holds the layer replacements; a layer left unset keeps the content drawn in the
            // file.
            val dynamicEntity = SVGADynamicEntity()
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            avatarUrl?.run {
                // The image is given by URL under the fixed key avatar; a null avatarUrl leaves
                // that layer untouched.
                dynamicEntity.setDynamicImage(avatarUrl, "avatar")
            }
            //替换文本，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            text?.let {
                // The text is laid out as a centred StaticLayout with width 0 and a line spacing
                // multiplier of 1, painted at 8 dp converted to pixels by ScreenUtil2, and set on
                // the content layer.
                val textPaint = TextPaint()
                textPaint.color = 0xFFFCFCF0.toInt()
                textPaint.textSize = ScreenUtil2.dp2px(8).toFloat()
                val spannableStringBuilder: SpannableStringBuilder =
                    SpannableStringBuilder(text)
                val staticLayout = StaticLayout(
                    spannableStringBuilder,
                    0,
                    spannableStringBuilder.length,
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1f,
                    0f,
                    false
                )
                dynamicEntity.setDynamicText(staticLayout, "content")
            }
            // The dynamic entity is passed with the video so that the replacements are drawn in
            // every frame.
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            imageView.loops = loops
            imageView.setCallback(SvgaTextListener(imageView, viewCallback))
            imageView.startAnimation()
        }

        /**
         * Unlike SvgaPlayListener, this listener leaves visibility and tag unchanged when playback
         * ends. It calls viewCallback.onCreate after view.stopAnimation().
         */
        class SvgaTextListener(
            val view: SVGAImageView,
            val viewCallback: ViewCallback?
        ) : SVGACallback {
            override fun onFinished() {
                view.stopAnimation()
                viewCallback?.onCreate()
            }

            override fun onPause() {
                viewCallback?.onPause()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }
        }
    }

    /**
     * Asset-branch counterpart of SvgaTextCallback with the same avatar and content filling and
     * the same onDestroy-first order. Its onError is empty, so a failed asset parse does not call
     * viewCallback.onResume.
     */
    private class SvgaAvatarCallback(
        val viewCallback: ViewCallback?,
        val avatarUrl: String?,
        val text: String?,
        val imageView: SVGAImageView,
        val loops: Int
    ) : SVGAParser.ParseCompletion {

        override fun onError() {
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            viewCallback?.onDestroy()
            val dynamicEntity = SVGADynamicEntity()
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            avatarUrl?.run {
                dynamicEntity.setDynamicImage(avatarUrl, "avatar")
            }
            //替换文本，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            text?.let {
                val textPaint = TextPaint()
                textPaint.color = 0xFFFCFCF0.toInt()
                textPaint.textSize = ScreenUtil2.dp2px(8).toFloat()
                val spannableStringBuilder: SpannableStringBuilder =
                    SpannableStringBuilder(text)
                val staticLayout = StaticLayout(
                    spannableStringBuilder,
                    0,
                    spannableStringBuilder.length,
                    textPaint,
                    0,
                    Layout.Alignment.ALIGN_CENTER,
                    1f,
                    0f,
                    false
                )
                dynamicEntity.setDynamicText(staticLayout, "content")
            }
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            imageView.loops = loops
            imageView.setCallback(SvgaAvatarListener(imageView, viewCallback))
            imageView.startAnimation()
        }

        /**
         * Same finish sequence as SvgaTextListener: stop, then onCreate, with visibility and tag
         * unchanged.
         */
        class SvgaAvatarListener(
            val view: SVGAImageView,
            val viewCallback: ViewCallback?
        ) : SVGACallback {
            override fun onFinished() {
                view.stopAnimation()
                viewCallback?.onCreate()
            }

            override fun onPause() {
                viewCallback?.onPause()
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }
        }
    }

    //送礼动画
    fun playGiftEffect(
        imageView: SVGAImageView,
        svgaUrl: String?,
        localName: String?,
        resId: Int,
        loops: Int,
        leftUrl: String?,
        leftKey: String?,
        rightUrl: String?,
        rightKey: String?,
        giftUrl: String?,
        giftKey: String?,
        text: String?,
        textKey: String?,
        style: Int,
        callback: SVGACallback?
    ) {
        // Gift entry point: fills up to three image layers (left, right and gift) and one text
        // layer, each under a key chosen by the caller. The URL branch uses SvgaGiftCallback and
        // ignores style. The asset branch, which also needs resId > 0, uses SvgaGiftTextCallback,
        // where style picks how the text is drawn.
        imageView.stopAnimation(true)
        val parser = SVGAParser(imageView.context)
        if (!TextUtils.isEmpty(svgaUrl)) {
            parser.init(imageView.context)
            try {
                parser.decodeFromURL(
                    URL(svgaUrl),
                    SvgaGiftCallback(
                        leftUrl,
                        svgaUrl,
                        leftKey,
                        rightUrl,
                        rightKey,
                        giftUrl,
                        giftKey,
                        text,
                        textKey,
                        imageView,
                        loops,
                        callback
                    )
                )
            } catch (e: MalformedURLException) {
                // A malformed svgaUrl is only printed; callback is not called.
                e.printStackTrace()
            }
        } else if (!TextUtils.isEmpty(localName) && resId > 0) {
            parser.init(imageView.context)
            try {
                parser.decodeFromAssets(
                    localName!!,
                    SvgaGiftTextCallback(
                        leftUrl,
                        leftKey,
                        localName!!,
                        rightUrl,
                        rightKey,
                        giftUrl,
                        giftKey,
                        text,
                        textKey,
                        style,
                        imageView,
                        loops,
                        callback
                    )
                )
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * URL-branch gift completion. It applies the caller's keys instead of fixed layer names and
     * hands its SVGACallback straight to the view.
     */
    private class SvgaGiftCallback(
        val leftUrl: String?,
        val svgaUrl: String?,
        val leftKey: String?,
        val rightUrl: String?,
        val rightKey: String?,
        val giftUrl: String?,
        val giftKey: String?,
        val text: String?,
        val textKey: String?,
        val imageView: SVGAImageView,
        val loops: Int,
        val callback: SVGACallback?
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            LogUtil.info(
                TAG,
                "GiftEffectView: leftUrl=$leftUrl,svgaUrl=$svgaUrl"
            )
            val dynamicEntity = SVGADynamicEntity()
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(leftUrl) && leftKey != null) {
                dynamicEntity.setDynamicImage(leftUrl!!, leftKey!!)
            }
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(rightUrl) && rightKey != null) {
                dynamicEntity.setDynamicImage(rightUrl!!, rightKey!!)
            }
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(giftUrl) && giftKey != null) {
                dynamicEntity.setDynamicImage(giftUrl!!, giftKey!!)
            }
            //替换文本，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (text != null && textKey != null) {
                // Text is set as a plain string with a 12 px paint, not as a StaticLayout, so it
                // follows whatever layout the library applies to plain dynamic text.
                val textPaint = TextPaint()
                textPaint.color = 0xFFFCFCF0.toInt()
                textPaint.textSize = 12f
                dynamicEntity.setDynamicText(text!!, textPaint, textKey!!)
            }
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            imageView.loops = loops
            // The caller's SVGACallback replaces any listener left on the view by an earlier call,
            // so finish, pause, step and repeat events go to it unchanged; a null callback leaves
            // the view with no listener.
            imageView.callback = callback
            imageView.startAnimation()
        }

    }

    /**
     * Asset-branch gift completion. localName is kept only for the log line, and style selects the
     * text drawing.
     */
    private class SvgaGiftTextCallback(
        val leftUrl: String?,
        val leftKey: String?,
        private val localName: String,
        val rightUrl: String?,
        val rightKey: String?,
        val giftUrl: String?,
        val giftKey: String?,
        val text: String?,
        val textKey: String?,
        val style: Int,
        val imageView: SVGAImageView,
        val loops: Int,
        val callback: SVGACallback?
    ) : SVGAParser.ParseCompletion {
        override fun onError() {
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val dynamicEntity = SVGADynamicEntity()
            LogUtil.info(TAG, "leftUrl=$leftUrl,$leftKey,localName=$localName")
            LogUtil.info(TAG, "rightUrl=$rightUrl,$rightKey,giftUrl=$giftUrl")
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(leftUrl) && leftKey != null) {
                dynamicEntity.setDynamicImage(leftUrl!!, leftKey!!)
            }
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(rightUrl) && rightKey != null) {
                dynamicEntity.setDynamicImage(rightUrl!!, rightKey!!)
            }
            //替换图片，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (isHttpUrl(giftUrl) && giftKey != null) {
                dynamicEntity.setDynamicImage(giftUrl!!, giftKey!!)
            }
            //替换文本，KEY 需要与 SVGAEditor 中设置的 “图层名称” 相对应
            if (text != null && textKey != null) {
                // The text style comes from style: 0 is a 12 px plain string as in the URL branch,
                // 1 is 15 dp converted to pixels in a different colour, and 2 is 5 dp in a centred
                // StaticLayout. Any other value skips the text layer while the image layers are
                // still applied.
                when (style) {
                    0 -> {
                        val textPaint = TextPaint()
                        textPaint.color = 0xFFFCFCF0.toInt()
                        textPaint.textSize = 12f
                        dynamicEntity.setDynamicText(text!!, textPaint, textKey!!)
                    }
                    1 -> {
                        val textPaint = TextPaint()
                        textPaint.color = 0xFFEEE864.toInt()
                        textPaint.textSize = ScreenUtil2.dp2px(15).toFloat()
                        dynamicEntity.setDynamicText(text!!, textPaint, textKey!!)
                    }
                    2 -> {
                        val textPaint = TextPaint()
                        textPaint.color = 0xFFFCFCF0.toInt()
                        textPaint.textSize = ScreenUtil2.dp2px(5).toFloat()
                        val spannableStringBuilder: SpannableStringBuilder =
                            SpannableStringBuilder(text)
                        val staticLayout = StaticLayout(
                            spannableStringBuilder,
                            0,
                            spannableStringBuilder.length,
                            textPaint,
                            0,
                            Layout.Alignment.ALIGN_CENTER,
                            1f,
                            0f,
                            false
                        )
                        dynamicEntity.setDynamicText(staticLayout, textKey)
                    }
                }
            }
            // Attaches the drawable with the filled layers, then shows and starts it with the
            // caller's loop count and SVGACallback, in the same order as SvgaGiftCallback.
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            imageView.setImageDrawable(drawable)
            imageView.visibility = View.VISIBLE
            imageView.loops = loops
            imageView.callback = callback
            imageView.startAnimation()
        }

    }

}
