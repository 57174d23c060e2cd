/*
 * Plays SVGA animations in an SVGAImageView, from an asset name or a remote URL. The Boolean
 * variants pass loops as -1 when loop is true and 1 when it is false, then delegate to the loops
 * variants. Those set view.loops, create an SVGAParser and decode asynchronously. On completion
 * the entity is wrapped in an SVGADrawable and the view is made visible. Then a finish callback is
 * attached and the animation started. The remote path also keeps the URL in view.tag and clears it
 * on error or when the animation finishes.
 */
package com.renlabex.framework.util

import android.view.View
import com.blankj.utilcode.util.Utils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renlabex.framework.extentions.hide
import java.net.MalformedURLException
import java.net.URL

object SvgaUtils {
    /**
     * Only the remote path uses this. On finish it clears the tag, stops and hides the view
     * whatever view.loops is.
     */
    private fun applyEntity(view: SVGAImageView, mVideoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(mVideoItem)
        view.setImageDrawable(drawable)
        view.visibility = View.VISIBLE
        view.setCallback(object : SVGACallback {
            override fun onPause() {

            }

            override fun onStep(
                frame: Int,
                percentage: Double
            ) {
            }

            override fun onFinished() {
                // The loop count is logged so it shows how a finished animation was configured.
                MyBaseUtils.logBase("svga onFinished "+view.loops);
                view.tag=null
                view.stopAnimation()
                view.visibility = View.GONE
            }

            override fun onRepeat() {
            }

        })
        view.startAnimation()
    }


    fun playSvgaOnce(view: SVGAImageView?, asset: String?) {
        playSvga(view, asset, false);
    }

    fun playSvgaWithLoops(view: SVGAImageView?, asset: String?,loops:Int) {
            // The safe call sets loops only when view is non-null, and a null view makes the whole
            // method do nothing.
            view?.loops = loops
        if (view != null) {
            val parser = SVGAParser(Utils.getApp())
            parser.init(view.context)
            try {
                // A null asset makes asset!! throw, and the catch below prints that exception.
                parser.decodeFromAssets(asset!!, object : SVGAParser.ParseCompletion {
                    // When decoding fails, the view is left as it was.
                    override fun onError() {

                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        view.setImageDrawable(drawable)
                        view.visibility = View.VISIBLE
                        view.setCallback(object : SVGACallback {
                            override fun onPause() {

                            }

                            override fun onStep(
                                frame: Int,
                                percentage: Double
                            ) {
                            }

                            override fun onFinished() {
                                // Only a single-play animation is stopped and hidden, while any
                                // other loops value leaves the view as it is.
                                if (view.loops==1){
                                    view.stopAnimation()
                                    view.hide()
                                }
                            }

                            override fun onRepeat() {
                            }

                        })
                        view.startAnimation()
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun playSvga(view: SVGAImageView?, asset: String?,loop:Boolean) {
        if (loop) {
            // Passing -1 requests looping playback, and 1 below requests a single play.
            playSvgaWithLoops(view, asset, -1);
        } else {
            playSvgaWithLoops(view, asset, 1);
        }
    }

    fun playRemoteSvgaWithLoops(view: SVGAImageView?, url_path: String?,loops: Int) {
        // A null or empty URL returns before the view is touched.
        if (url_path.isNullOrEmpty()) return
        if (view!=null) {
            // The tag holds the URL while it loads, and applyEntity or onError clears it.
            view.tag = url_path;
            view.loops=loops
            val parser = SVGAParser(Utils.getApp())
            parser.init(view.context)
            try {
                // URL(url_path) throws MalformedURLException for a string without a known
                // protocol, such as "abc", and the catch below prints it.
                parser.decodeFromURL(
                    URL(url_path),
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {
                            view.tag = null;
                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            applyEntity(view, videoItem);
                        }
                    }
                )
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }

    }

    fun playRemoteSvga(view: SVGAImageView?, url_path: String?,loop:Boolean) {
        // This uses the same mapping as playSvga: -1 when looping and 1 for a single play.
        if (loop) {
            playRemoteSvgaWithLoops(view, url_path,-1)
        }else{
            playRemoteSvgaWithLoops(view, url_path,1)
        }
    }


}
