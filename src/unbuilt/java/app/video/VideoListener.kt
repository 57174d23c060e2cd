/*
 * Callbacks reporting a video player's lifecycle; implementers must override every method except
 * shouldShow.
 */
package app.video

import xh.VapFrameInfo

interface VideoListener {
    /**
     * Returns true unless overridden.
     */
    fun shouldShow(config: VapFrameInfo): Boolean = true
    fun onVideoStart()
    fun onVideoResult(playResult: Int, config: VapFrameInfo)
    fun onVideoComplete(muted: Boolean = false)
    fun onFailed(errorType: Int, errorMsg: String?)
    fun onVideoPrepared()
    fun onVideoDestroy()
}
