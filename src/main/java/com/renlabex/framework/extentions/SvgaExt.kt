package com.renlabex.framework.extentions

import com.opensource.svgaplayer.SVGAImageView
import com.renlabex.framework.util.SvgaUtils

/**
 * Each wrapper hands a possibly null view and source to SvgaUtils unchanged.
 */
fun SVGAImageView?.loadSvga(s: String?) {
    SvgaUtils.playSvgaOnce(this, s)
}

fun SVGAImageView?.playSvga(s: String?, z: Boolean) {
    SvgaUtils.playSvga(this, s, z)
}

fun SVGAImageView?.playSvgaLooped(s: String?, z: Boolean) {
    SvgaUtils.playRemoteSvga(this, s, z)
}
