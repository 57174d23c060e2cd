package background

import com.linkedaudio.channel.R

/**
 * The bundled room backgrounds, shown for a background that has no picture URL. The app ships one
 * default background, so every id gets it.
 */
object BgImageHelper {
    @JvmStatic
    fun getDefaultRes(id: String?): Int {
        return R.mipmap.bg_live_room_new
    }
}
