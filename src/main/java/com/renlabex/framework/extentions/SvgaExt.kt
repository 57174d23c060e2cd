/*
 * Nullable SVGAImageView shortcuts forwarding to SvgaUtils for one-shot, loop-flagged or
 * remote-url playback.
 */
package com.renlabex.framework.extentions

import com.opensource.svgaplayer.SVGAImageView
import com.renlabex.framework.util.SvgaUtils

fun SVGAImageView?.loadSvga(asset: String?) {
    SvgaUtils.playSvgaOnce(this, asset)
}

fun SVGAImageView?.playSvga(asset: String?, loop: Boolean) {
    SvgaUtils.playSvga(this, asset, loop)
}

fun SVGAImageView?.playSvgaLooped(url: String?, loop: Boolean) {
    SvgaUtils.playRemoteSvga(this, url, loop)
}
