package app.network

import com.torsabex.UriProvider

/**
 * 拼装最终可访问的 H5 URL：H5_URL + 具体路径。
 */
object PkArenaUrls {
    /**
     * Concatenated once, when PkArenaUrls is first accessed.
     */
    var pkArenaUrl: String = UriProvider.H5_URL + "/channelAct/pkAres/index.html"
        private set
}
