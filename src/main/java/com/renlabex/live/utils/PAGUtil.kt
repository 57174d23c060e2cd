/*
 * PAGUtil is a single shared helper that turns a PAG animation URL into a playing animation on a
 * PAGView or PAGImageView. Each entry point first looks for a cached temp file named from the MD5
 * of the URL and loads it when it is over 1024 bytes and readable; otherwise it hands that file
 * and the URL to FileServiceImpl.downloadPag and continues from the download listener. Loaded
 * files then go through the apply or fill methods, which replace text and image layers. When an
 * avatar URL is given, Glide fetches it first and one of the nested listeners swaps it into image
 * 0 before calling playPag. playPag also plays any embedded audio through the one shared
 * MediaPlayer. Along the way ViewCallback gets onResume on failure or a blank URL, onDestroy when
 * content is ready or the animation starts, and onCreate when it ends.
 */
package com.renlabex.live.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import app.lifecycle.ViewCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.netease.nim.uikit.common.util.string.MD5
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.util.util.file.TempFiles
import com.torsabex.file.FileServiceImpl
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGImage
import org.libpag.PAGImageView
import org.libpag.PAGScaleMode
import org.libpag.PAGView

/**
 * The constructor is private and all callers go through instance, so every caller shares the same
 * mediaPlayer and temp-file naming.
 */
class PAGUtil private constructor() {
    private val tag = PAGUtil::class.java.simpleName
    /**
     * Holds at most one audio clip for the whole app. playAudio reuses it, and releasePlayer frees
     * it on completion, animation end or cancel; the next playAudio call then creates a new one.
     */
    private var mediaPlayer: MediaPlayer? = null

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls still get one object.
         */
        val instance: PAGUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PAGUtil()
        }
    }

    /**
     * Builds "pag_<name>.<extension>"; for example name "abc" and extension "mp4" give
     * "pag_abc.mp4" in the TempFiles directory.
     */
    private fun getTempFileWithExtension(name: String, extension: String): File = TempFiles.getTempFile("pag_$name.$extension")

    /**
     * Same scheme as getTempFileWithExtension with the extension fixed to "pag". The load methods
     * pass the MD5 of the URL, so one URL always maps to one cache file.
     */
    private fun getPagTempFile(name: String): File = TempFiles.getTempFile("pag_$name.pag")

    /**
     * Writes the audio track embedded in a PAG file to a temp mp4 and returns it. The result is
     * null when the file is null or the audio buffer is null, has capacity 0 or has no remaining
     * bytes.
     */
    private fun extractAudio(file: PAGFile?, context: Context): File? {
        if (file == null) {
            return null
        }
        val buffer = file.audioBytes()
        val path = file.path()
        if (buffer == null || buffer.capacity() == 0) {
            return null
        }
        //write audio file
        val tempName = if (TextUtils.isEmpty(path)) "AudioPag${System.currentTimeMillis()}" else MD5.getStringMD5(path)
        val audioFile = getTempFileWithExtension(tempName!!, "mp4")
        // reuse an already extracted audio file
        if (audioFile.length() > 1024 && audioFile.canRead()) {
            return audioFile
        }
        // Only the bytes between the buffer's position and limit are copied, which is why this is
        // checked apart from capacity.
        val size = buffer.remaining()
        if (size <= 0) {
            return null
        }
        val array = ByteArray(size)
        buffer.get(array)
        try {
            val inputStream: InputStream = ByteArrayInputStream(array)
            val outputStream: OutputStream = FileOutputStream(audioFile)
            val bufferedOutputStream: OutputStream = BufferedOutputStream(outputStream)
            var data: Int
            // Copies one byte at a time through the buffered stream until read() reports -1 at the
            // end of the array.
            while (inputStream.read().also { data = it } != -1) {
                bufferedOutputStream.write(data)
            }
            // The buffered stream is closed first so its pending bytes are flushed into the file
            // before the underlying stream closes.
            bufferedOutputStream.close()
            outputStream.close()
        } catch (e: IOException) {
            // An IOException is only printed, and the File object is still returned below.
            e.printStackTrace()
        }
        return audioFile
    }

    /**
     * Nulling the field makes the next playAudio build a new player instead of touching a released
     * one.
     */
    private fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Extracts the file's audio and prepares it in the shared player. Playback is tied to the
     * view: it starts on animation start and the player is released on end or cancel. Files
     * without audio return early and leave the player as it was.
     */
    private fun playAudio(file: PAGFile, view: PAGView) {
        val audioFile = extractAudio(file, view.context)
        if (audioFile == null || TextUtils.isEmpty(audioFile.path)) {
            return
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // A clip that finishes before the animation frees the player at once.
        mediaPlayer?.setOnCompletionListener {
            releasePlayer()
        }
        // The player may still hold a previous clip, prepared or playing, so it is reset before a
        // new data source is set.
        if (mediaPlayer != null) {
            mediaPlayer?.reset()
            mediaPlayer?.setAudioSessionId(mediaPlayer?.getAudioSessionId()!!)
        }
        mediaPlayer?.setDataSource(audioFile.path)
        // prepare() is synchronous, so the calling thread waits until the clip is ready.
        mediaPlayer?.prepare()
        // audio follows the animation lifecycle
        view.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationUpdate(pagView: PAGView?) {
            }

            override fun onAnimationStart(pagView: PAGView?) {
                mediaPlayer?.start()
            }

            override fun onAnimationEnd(pagView: PAGView?) {
                releasePlayer()
            }

            override fun onAnimationCancel(pagView: PAGView?) {
                releasePlayer()
            }

            override fun onAnimationRepeat(pagView: PAGView?) {
            }
        })
    }

    /**
     * Gives the caller a loaded PAGFile without playing it. A usable cached copy is returned
     * synchronously through success. Otherwise the result arrives later from the download
     * listener, where a blank path or a failed load calls failure.
     */
    fun loadPag(pagUrl: String, failure: (() -> Unit)? = null, success: (PAGFile) -> Unit) {
        val pagFile = getPagTempFile(MD5.getStringMD5(pagUrl)!!)
        if (pagFile.length() > 1024 && pagFile.canRead()) {

            // If the cached file exists but PAGFile.Load returns null, control falls through to a
            // fresh download.
            PAGFile.Load(pagFile.path)?.let {
                success.invoke(it)
                return
            }
        }
        // Each call makes its own service and listener, so parallel loads do not share state.
        val service = FileServiceImpl()
        service.setDownloadStateListener(object : FileServiceImpl.OnDownloadStateListener {
            override fun downloadSuccess(filePath: String?) {
                if (filePath.isNullOrEmpty()) {
                    failure?.invoke()
                } else {
                    val pagFile = PAGFile.Load(filePath)
                    if (pagFile != null) {
                        success.invoke(pagFile)
                    } else {
                        failure?.invoke()
                    }
                }
            }

            override fun downloadFail() {
                failure?.invoke()
            }
        })
        service.downloadPag(pagFile, pagUrl)
    }

    /**
     * Walks the string by code point and returns true at the first one in 0x600..0x6E0 inclusive.
     * charCount moves i by 2 past surrogate pairs. For example "ab" followed by U+0627 returns
     * true when i reaches 2.
     */
    fun containsArabic(text: String): Boolean {
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            // 阿拉伯字母范围
            if (codePoint in 0x600..0x6E0) {
                return true
            }
            i += Character.charCount(codePoint)
        }
        return false
    }

    /**
     * Plays a URL on either view type. Any other View throws Error. A usable cache file plays at
     * once; otherwise the download listener plays it. callback gets onResume for a blank URL, a
     * blank download path, a failed load or a failed download.
     */
    fun showPag(
        pagView: View,
        pagUrl: String,
        repeatCount: Int = 0,
        callback: ViewCallback? = null,
        fitScreen: Boolean = false,
    ) {
        if (pagView is PAGImageView || pagView is PAGView) {
            if (TextUtils.isEmpty(pagUrl)) {
                callback?.onResume()
                return
            }
            val service = FileServiceImpl()
            service.setDownloadStateListener(object : FileServiceImpl.OnDownloadStateListener {
                override fun downloadSuccess(filePath: String?) {
                    if (filePath.isNullOrEmpty()) {
                        callback?.onResume()
                        return
                    }
                    // onDestroy is sent as soon as the download reports a path, before the file is
                    // loaded.
                    callback?.onDestroy()
                    val pagFile = PAGFile.Load(filePath)
                    if (pagFile != null) {
                        if (pagView is PAGView) {
                            playPag(pagFile, pagView, repeatCount, callback, fitScreen)
                        } else if (pagView is PAGImageView) {
                            playImagePag(pagFile, pagView, repeatCount, callback, fitScreen)
                        }
                    } else {
                        callback?.onResume()
                    }
                }

                override fun downloadFail() {
                    callback?.onResume()
                }
            })
            // The listener is registered before the cache check but is only used when the method
            // reaches downloadPag.
            val pagFile = getPagTempFile(MD5.getStringMD5(pagUrl)!!)
            if (pagFile.length() > 1024 && pagFile.canRead()) {
                val file = PAGFile.Load(pagFile.path)
                if (file != null) {
                    if (pagView is PAGView) {
                        playPag(file, pagView, repeatCount, callback, fitScreen)
                    } else if (pagView is PAGImageView) {
                        playImagePag(file, pagView, repeatCount, callback, fitScreen)
                    }
                    // The return skips the download; a cached file that fails to load falls
                    // through to it.
                    return
                }
            }
            service.downloadPag(pagFile, pagUrl)
        } else {
            throw Error("class Type is error")
        }
    }

    /**
     * Same cache-or-download flow as showPag, but only for PAGView. The loaded file goes to
     * applyPagContent, which fills the number, text and images before playing.
     */
    fun loadPagWithTexts(
        pagView: PAGView,
        pagUrl: String,
        imageUrl: String?,
        text: String?,
        number: Int,
        repeatCount: Int,
        callback: ViewCallback?
    ) {
        if (TextUtils.isEmpty(pagUrl)) {
            callback?.onResume()
            return
        }
        val service = FileServiceImpl()
        service.setDownloadStateListener(object : FileServiceImpl.OnDownloadStateListener {
            override fun downloadSuccess(filePath: String?) {
                if (filePath.isNullOrEmpty()) {
                    callback?.onResume()
                    return
                }
                callback?.onDestroy()
                val pagFile = PAGFile.Load(filePath)
                if (pagFile != null) {
                    applyPagContent(pagFile, pagView, imageUrl, text, number, repeatCount, callback)
                } else {
                    callback?.onResume()
                }
            }

            override fun downloadFail() {
                callback?.onResume()
            }
        })
        val pagFile = getPagTempFile(MD5.getStringMD5(pagUrl)!!)
        if (pagFile.length() > 1024 && pagFile.canRead()) {
            val file = PAGFile.Load(pagFile.path)
            if (file != null) {
                applyPagContent(file, pagView, imageUrl, text, number, repeatCount, callback)
                return
            }
        }
        service.downloadPag(pagFile, pagUrl)
    }

    /**
     * Same flow as loadPagWithTexts, ending in applyPagText.
     */
    fun loadPagWithScale(
        pagView: PAGView,
        pagUrl: String,
        imageUrl: String?,
        text: String?,
        repeatCount: Int,
        scaleFill: Boolean?,
        callback: ViewCallback?
    ) {
        if (TextUtils.isEmpty(pagUrl)) {
            callback?.onResume()
            return
        }
        // A null scaleFill is treated like false and selects LetterBox.
        if (scaleFill == true) {
            pagView.setScaleMode(PAGScaleMode.Zoom)
        } else {
            pagView.setScaleMode(PAGScaleMode.LetterBox)
        }
        val service = FileServiceImpl()
        service.setDownloadStateListener(object : FileServiceImpl.OnDownloadStateListener {
            override fun downloadSuccess(filePath: String?) {
                if (filePath.isNullOrEmpty()) {
                    callback?.onResume()
                    return
                }
                callback?.onDestroy()
                val pagFile = PAGFile.Load(filePath)
                if (pagFile != null) {
                    applyPagText(pagFile, pagView, imageUrl, text, repeatCount, callback)
                } else {
                    callback?.onResume()
                }
            }

            override fun downloadFail() {
                callback?.onResume()
            }
        })
        val pagFile = getPagTempFile(MD5.getStringMD5(pagUrl)!!)
        if (pagFile.length() > 1024 && pagFile.canRead()) {
            val file = PAGFile.Load(pagFile.path)
            if (file != null) {
                applyPagText(file, pagView, imageUrl, text, repeatCount, callback)
                return
            }
        }
        service.downloadPag(pagFile, pagUrl)
    }

    /**
     * 播放动画
     * @param repeatCount 动画重复次数
     */

    fun playImagePag(pagFile: PAGFile, pagView: PAGImageView, repeatCount: Int, callback: ViewCallback?, fitScreen: Boolean) {
        pagView.composition = pagFile
        // the tag marks views that already carry a callback listener
        if (callback != null && (pagView.tag == null || pagView.tag !is Boolean || pagView.tag != true)) {
            pagView.tag = true
            pagView.addListener(object : PAGImageView.PAGImageViewListener {
                override fun onAnimationUpdate(pagView: PAGImageView?) {

                }

                override fun onAnimationEnd(pagView: PAGImageView?) {
                    // At the end the composition's layers are removed and the view is hidden
                    // before callback.onCreate runs.
                    pagView?.composition?.removeAllLayers()
                    pagView?.visibility = View.GONE
                    callback.onCreate()
                }

                override fun onAnimationCancel(pagView: PAGImageView?) {

                }

                override fun onAnimationStart(pagView: PAGImageView?) {
                    pagView?.visibility = View.VISIBLE
                    callback.onDestroy()
                }

                override fun onAnimationRepeat(pagView: PAGImageView?) {

                }
            })
        }
        pagView.setRepeatCount(repeatCount)
        pagView.play()
    }

    /**
     * Before swapping in pagFile, the view's current composition is emptied and resized to the new
     * file's width and height. The view is set to Stretch when fitScreen is true, or LetterBox
     * otherwise, and its audio is started before the listener check and play().
     */
    fun playPag(pagFile: PAGFile, pagView: PAGView, repeatCount: Int = 0, callback: ViewCallback? = null, fitScreen: Boolean = false) {
        val composition = pagView.getComposition()
        if (composition != null) {
            composition.removeAllLayers()
            composition.setContentSize(pagFile.width(), pagFile.height())
        }
        pagView.composition = pagFile
        if (fitScreen) {
            pagView.setScaleMode(PAGScaleMode.Stretch)
        } else {
            pagView.setScaleMode(PAGScaleMode.LetterBox)
        }
        playAudio(pagFile, pagView)
        // the tag marks views that already carry a callback listener
        if (callback != null && (pagView.tag == null || pagView.tag !is Boolean || pagView.tag != true)) {
            pagView.tag = true
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationUpdate(pagView: PAGView?) {

                }

                override fun onAnimationEnd(pagView: PAGView?) {
                    pagView?.composition?.removeAllLayers()
                    pagView?.visibility = View.GONE
                    callback.onCreate()
                }

                override fun onAnimationCancel(pagView: PAGView?) {

                }

                override fun onAnimationStart(pagView: PAGView?) {
                    pagView?.visibility = View.VISIBLE
                    callback.onDestroy()
                }

                override fun onAnimationRepeat(pagView: PAGView?) {

                }
            })
        }
        pagView.setRepeatCount(repeatCount)
        pagView.play()
    }

    /**
     * Fills fixed slots. Text 0 gets the number at 6dp, text 1 gets the text at 10dp, both with a
     * white stroke, and image 1 gets a drawable chosen from the number. With an avatar URL and at
     * least one image layer, playback waits for Glide; otherwise it plays now.
     */
    fun applyPagContent(pagFile: PAGFile, pagView: PAGView, imageUrl: String?, text: String?, number: Int, repeatCount: Int, callback: ViewCallback?) {
        if (number > 0 && pagFile.numTexts() > 0) {//index==0  数字
            val textData = pagFile.getTextData(0)
            textData.text = "$number"
            textData.fontSize = ScreenUtil.dip2px(6f).toFloat()
            textData.strokeColor = Color.WHITE
            pagFile.replaceText(0, textData)
        }
        if (text.isNotEmpty() && pagFile.numTexts() > 1) {//index==1 文字
            val textData = pagFile.getTextData(1)
            textData.text = text
            textData.fontSize = ScreenUtil.dip2px(10f).toFloat()
            textData.strokeColor = Color.WHITE
            pagFile.replaceText(1, textData)
        }
        if (pagFile.numImages() > 1 && number > 0) {
            // Drawable suffix is number / 10 + 2, capped at 13. For example number 5 gives "rl2",
            // 35 gives "rl5", and 150 gives 17, which becomes "rl13".
            val index = number / 10 + 2
            val drawable = pagView.context.resources.getIdentifier("rl" + if (index >= 13) 13 else index, "drawable", pagView.context.packageName)
            val replaceBmp = BitmapFactory.decodeResource(pagView.context.resources, drawable)
            pagFile.replaceImage(1, PAGImage.FromBitmap(replaceBmp))
        }
        if (pagFile.numImages() > 0 && imageUrl.isNotEmpty()) {
            // Glide downloads a circle-cropped copy to a file, and PagTextImageLoadListener puts
            // it into image 0 and then plays. A failed download sends onResume and nothing plays.
            Glide.with(pagView.context)
                .downloadOnly()
                .apply(RequestOptions.circleCropTransform())
                .load(imageUrl)
                .addListener(PagTextImageLoadListener(callback, pagFile, this, pagView, repeatCount))
                .preload()
        } else {
            playPag(pagFile, pagView, repeatCount, callback)
        }
    }

    /**
     * Puts text into text layer 0 at 10dp with a white stroke, cutting it after 10 characters; for
     * example "abcdefghijkl" becomes "abcdefghij...". The avatar, if any, goes through
     * PagImageLoadListener before playing.
     */
    fun applyPagText(pagFile: PAGFile, pagView: PAGView, imageUrl: String?, text: String?, repeatCount: Int, callback: ViewCallback?) {
        if (pagFile.numTexts() > 0 && text.isNotEmpty()) {
            val textData = pagFile.getTextData(0)
            var textStr = text!!
            if (textStr.length > 10) {
                textStr = text.substring(0, 10) + "..."
            }
            textData.text = textStr
            textData.fontSize = ScreenUtil.dip2px(10f).toFloat()
            textData.strokeColor = Color.WHITE
            pagFile.replaceText(0, textData)
        }
        if (pagFile.numImages() > 0 && imageUrl.isNotEmpty()) {
            Glide.with(pagView.context)
                .downloadOnly()
                .apply(RequestOptions.circleCropTransform())
                .load(imageUrl)
                .addListener(PagImageLoadListener(callback, pagFile, this, pagView, repeatCount))
                .preload()
        } else {
            playPag(pagFile, pagView, repeatCount, callback)
        }
    }

    /**
     * If any Arabic code point is found, the whole string is reversed. StringBuffer.reverse keeps
     * surrogate pairs in order; for example "ab" followed by U+0627 becomes U+0627 followed by
     * "ba".
     */
    fun toDisplayText(text: String): String {
        return if (containsArabic(text)) {
            val result = StringBuffer(text)
            result.reverse().toString()
        } else {
            text
        }
    }

    /**
     * Stops the view, then writes txtArray[i] into text layer i. Index 1 uses font_impact.ttf at
     * 12dp; every other index uses font_txt.ttf at 10dp with faux bold. The file plays again only
     * after Glide delivers the avatar. With no text layers, no image layers or no URL, the view
     * stays stopped.
     */
    fun fillPagTexts(pagView: PAGView, pagFile: PAGFile, repeatCount: Int, imageUrl: String?, txtArray: Array<String>) {
        pagView.stop()
        if (pagFile.numTexts() <= 0) {
            return
        }
        for (i in txtArray.indices) {
            val textData = pagFile.getTextData(i)
            textData.text = toDisplayText(txtArray[i])
            if (i == 1) {
                textData.fontSize = ScreenUtil.dip2px(12f).toFloat()
                // The font is registered from assets on every pass of the loop.
                val font = PAGFont.RegisterFont(pagView.context.resources.assets, "font_impact.ttf")
                textData.fontFamily = font.fontFamily
                textData.fontStyle = font.fontStyle
            } else {
                textData.fontSize = ScreenUtil.dip2px(10f).toFloat()
                val font = PAGFont.RegisterFont(pagView.context.resources.assets, "font_txt.ttf")
                textData.fontFamily = font.fontFamily
                textData.fontStyle = font.fontStyle
                textData.fauxBold = true
            }
            pagFile.replaceText(i, textData)
        }
        if (pagFile.numImages() <= 0) {
            return
        }
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        Glide.with(pagView.context)
            .downloadOnly()
            .apply(RequestOptions.circleCropTransform())
            .load(imageUrl)
            .addListener(PagImageOnlyListener(pagFile, this, pagView, repeatCount))
            .preload()
    }

    /**
     * Like fillPagTexts, but only text layer 0 is replaced. fontSize is in dp and is converted to
     * px, and a null color gives a white stroke. Playback again depends on a successful avatar
     * download.
     */
    fun fillPagTextAndImage(pagView: PAGView, pagFile: PAGFile, repeatCount: Int, imageUrl: String?, text: String?, color: Int?, fontSize: Float) {
        pagView.stop()
        if (pagFile.numTexts() <= 0) {
            return
        }
        if (text?.isEmpty() == false) {
            val textData = pagFile.getTextData(0)
            textData.text = text
            textData.fontSize = ScreenUtil.dip2px(fontSize).toFloat()
            textData.strokeColor = color ?: Color.WHITE
            pagFile.replaceText(0, textData)
        }
        if (pagFile.numImages() <= 0) {
            return
        }
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        Glide.with(pagView.context)
            .downloadOnly()
            .apply(RequestOptions.circleCropTransform())
            .load(imageUrl)
            .addListener(PagImageOnlyLoadListener(pagFile, this, pagView, repeatCount))
            .preload()
    }

    /**
     * Glide listener for applyPagContent. On success image 0 becomes the downloaded file, but only
     * when the file has at least one text layer, and then playPag runs with the callback.
     * Returning true marks the result as handled so Glide does not pass it to the target. On
     * failure it sends onResume and returns false.
     */
    class PagTextImageLoadListener(
        private val callback: ViewCallback?,
        private val pagFile: PAGFile,
        private val util: PAGUtil,
        private val pagView: PAGView,
        private val repeatCount: Int
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (pagFile.numTexts() > 0) {
                val replaceImg = PAGImage.FromPath(resource?.absolutePath)
                pagFile.replaceImage(0, replaceImg)
            }
            util.playPag(pagFile, pagView, repeatCount, callback)
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            callback?.onResume()
            return false
        }
    }

    /**
     * Glide listener for applyPagText, with the same steps and return values as
     * PagTextImageLoadListener.
     */
    class PagImageLoadListener(
        private val callback: ViewCallback?,
        private val pagFile: PAGFile,
        private val util: PAGUtil,
        private val pagView: PAGView,
        private val repeatCount: Int
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (pagFile.numTexts() > 0) {
                val replaceImg = PAGImage.FromPath(resource?.absolutePath)
                pagFile.replaceImage(0, replaceImg)
            }
            util.playPag(pagFile, pagView, repeatCount, callback)
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            callback?.onResume()
            return false
        }
    }

    /**
     * Glide listener for fillPagTexts. It replaces image 0 without checking layer counts and plays
     * without a callback. A failed load returns false and reports nothing, so the view stays
     * stopped.
     */
    class PagImageOnlyListener(
        private val pagFile: PAGFile,
        private val util: PAGUtil,
        private val pagView: PAGView,
        private val repeatCount: Int
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            val replaceImg = PAGImage.FromPath(resource?.absolutePath)
            pagFile.replaceImage(0, replaceImg)
            util.playPag(pagFile, pagView, repeatCount)
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    /**
     * Glide listener for fillPagTextAndImage, with the same steps as PagImageOnlyListener: image 0
     * is replaced, playback runs without a callback, and a failure leaves the view stopped.
     */
    class PagImageOnlyLoadListener(
        private val pagFile: PAGFile,
        private val util: PAGUtil,
        private val pagView: PAGView,
        private val repeatCount: Int
    ) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            val replaceImg = PAGImage.FromPath(resource?.absolutePath)
            pagFile.replaceImage(0, replaceImg)
            util.playPag(pagFile, pagView, repeatCount)
            return true
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            return false
        }
    }
}
