/*
 * Plays an animation video inside a CusMP4ImageView, downloading it from a URL only when no usable
 * cached copy exists. loadVap hashes the URL with MD5 to name a temp file. A file over 1024
 * readable bytes is played at once; otherwise a FileServiceImpl download runs, and its
 * DownloadListener passes the saved path to playVapFile. ViewCallback methods act as status
 * signals: onResume for an empty URL, failed download or failed playback, onDestroy on download
 * success and again on playback start, and onCreate on completion. Player events reach the main
 * thread through runOnMainThread, and one shared instance is created lazily.
 */
package com.renlabex.live.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.lifecycle.ViewCallback
import com.yy.yyeva.inter.IEvaAnimListener
import com.netease.nim.uikit.common.util.string.MD5
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.ui.widget.CusMP4ImageView
import com.torsabex.file.FileServiceImpl
import java.io.File
import kotlin.LazyThreadSafetyMode
import com.yy.yyeva.EvaAnimConfig

class Mp4Utils private constructor() {

    private val tag = Mp4Utils::class.java.simpleName

    /**
     * The same path always gives the same file name, so each hashed URL maps to a single cache
     * file that later calls reuse.
     */
    private fun getTempFile(context: Context, path: String): File {
        //返回"vap_$path.vap"
        return TempFiles.getTempFile("vap_$path.vap")
    }

    /**
     * Carries a finished download back into playback. loadVap builds it only after checking that
     * the view is a CusMP4ImageView, which is what lets the cast in downloadSuccess hold.
     */
    class DownloadListener(
        private val callback: ViewCallback?,
        private val utils: Mp4Utils,
        private val view: View,
        private val loop: Int
    ) : FileServiceImpl.OnDownloadStateListener {

        override fun downloadFail() {
            callback?.onResume()
        }

        override fun downloadSuccess(saveFile: String?) {
            // A success that reports no path is handled exactly like a failed download.
            if (saveFile.isNullOrEmpty()) {
                callback?.onResume()
                return
            }
            callback?.onDestroy()
            saveFile?.let {
                utils.playVapFile(File(it), view as CusMP4ImageView, loop, callback)
            }
        }
    }

    //use download mp4
    fun loadVap(view: View?, url: String?, loop: Int, callback: ViewCallback?) {
        // A null view or URL returns quietly with no callback. A view of another type raises
        // Error, which a catch block for Exception does not intercept.
        if (view == null) return
        if (url == null) return
        if (view !is CusMP4ImageView) throw Error("class Type is error")
        if (TextUtils.isEmpty(url)) {
            callback?.onResume()
            return
        }

        FileServiceImpl().apply {
            setDownloadStateListener(
                DownloadListener(
                    callback,
                    this@Mp4Utils,
                    view,
                    loop
                )
            )
        }.run {
            val md5Url = MD5.getStringMD5(url)
            val tempFile = getTempFile(view.context, md5Url)
            // length() is 0 for a missing file, so this one check also covers the never-downloaded
            // case. A cached file of 1024 bytes or less is fetched again.
            if (tempFile.length() > 1024 && tempFile.canRead()) {
                playVapFile(tempFile, view, loop, callback)
                return
            }
            // This runs with the FileServiceImpl as receiver, so the listener set just above gets
            // the outcome of this download.
            downloadPag(tempFile, url)
        }
    }

    fun playVap(view: CusMP4ImageView?, url: String?, loop: Boolean) {
        // A true flag passes 99999 to setLoop and false passes 1; no callback is attached either
        // way.
        if (loop) {
            loadVap(view, url, 99999, null)
        } else {
            loadVap(view, url, 1, null)
        }
    }

    fun playVapFile(file: File, vapView: CusMP4ImageView, loop: Int, callback: ViewCallback?) {
        vapView.run {
            // The listener is installed before startPlay, so the start, failure and completion
            // events of this playback reach the given callback.
            setAnimListener(object : IEvaAnimListener {
                override fun onVideoRender(i: Int, vapFrameInfo: EvaAnimConfig?) {
                }

                override fun onVideoRestart() {
                }

                override fun onVideoComplete() {
                    runOnMainThread {
                        clearAnimation()
                        vapView?.run { visibility = View.GONE }
                        callback?.onCreate()
                    }
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    runOnMainThread {
                        vapView?.run { visibility = View.GONE }
                        callback?.onResume()
                        LogUtil.debug(this@Mp4Utils.tag, errorMsg)
                    }
                }

                override fun onVideoStart() {
                    runOnMainThread {
                        callback?.onDestroy()
                    }
                }

                override fun onVideoDestroy() {
                }
            })
            visibility = View.VISIBLE
            setLoop(loop)
            startPlay(file)
        }
    }

    /**
     * Runs the action inline when already on the main looper, so it completes before the call
     * returns; from any other thread it is posted and runs later.
     */
    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post { action() }
        }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy initialization builds a single Mp4Utils even when threads race on
         * first access, and the private constructor makes this the only way to obtain one.
         */
        val instance: Mp4Utils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Mp4Utils() }
    }
}
