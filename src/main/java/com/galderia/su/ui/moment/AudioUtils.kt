/*
 * Plays one voice clip at a time through a single shared MediaPlayer and keeps the tapped
 * SvgaTimerBinding view in step with it. play() stores the path and binding as the current state,
 * marks the icon through its tag, starts playback, then shows a countdown and a looping SVGA
 * animation. When playback completes or fails, resetVoiceView restores the idle view and calls
 * release(), which frees the player and clears the state. Switching to another file first restores
 * the old view but keeps the player.
 */
package com.galderia.su.ui.moment

import android.content.Context
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import com.linkedaudio.channel.R
import com.netease.nimlib.sdk.media.record.RecordType
import com.renlabex.framework.util.util.file.TempFiles
import com.renlabex.live.utils.SvgaUtil
import app.binding.SvgaTimerBinding
import java.io.File
import kotlin.LazyThreadSafetyMode

class AudioUtils private constructor() {

    private val TAG = AudioUtils::class.java.simpleName

    companion object {

        //获取单列实例
        val INSTANCE: AudioUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Lazy with SYNCHRONIZED and the private constructor mean one instance is created, on
            // first access.
            AudioUtils()
        }

        @JvmStatic
        fun getInstance(): AudioUtils = INSTANCE
    }

    //复用的语音播放器/播放控件
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set and cleared together with playingBind; together they identify the clip and view
     * currently shown as playing.
     */
    private var playingPath: String? = null
    private var playingBind: SvgaTimerBinding? = null

    private fun setVoiceState(voiceBind: SvgaTimerBinding, path: String) {
        playingPath = path
        playingBind = voiceBind
    }

    private fun clearVoiceState() {
        playingPath = null
        playingBind = null
    }

    /**
     * release() passes stopPlayer false, because true would call release() again and recurse.
     */
    private fun resetVoiceView(voiceBind: SvgaTimerBinding?, stopPlayer: Boolean = true) {
        voiceBind?.let {
            it.svgaView.stopAnimation()
            it.svgaView.setImageResource(R.mipmap.ic_voice_wave)
            it.imageIcon.setImageResource(R.mipmap.ic_bg_white_voice_start)
            // Clearing the tag is what lets play() start this view again.
            it.imageIcon.tag = null
            it.timer.stop()
            it.textCount.visibility = View.VISIBLE
            it.timer.visibility = View.GONE
        }
        if (stopPlayer) release()
    }

    private fun startPlayback(voiceBind: SvgaTimerBinding, path: String) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // Set again on every call so completion resets the view of the latest play.
        mediaPlayer?.setOnCompletionListener { onPlayComplete(voiceBind, it) }
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.reset()
            mediaPlayer?.setAudioSessionId(mediaPlayer!!.audioSessionId)
        }
        mediaPlayer?.setDataSource(path)
        // Synchronous prepare; any exception here reaches the catch in play().
        mediaPlayer?.prepare()
        mediaPlayer?.start()
    }

    private fun onPlayComplete(voiceBind: SvgaTimerBinding, player: MediaPlayer) {
        resetVoiceView(voiceBind)
    }

    fun getAudioFile(context: Context, item: MomentEntity): File {
        // The same moment always maps to the same temp file name, built from nick, uid,
        // createTime, id and RecordType.AAC.
        return TempFiles.getTempFile("audio_" + item.nick + item.uid + item.createTime + item.id + RecordType.AAC)
    }

    fun play(voiceBind: SvgaTimerBinding, filePath: String, duration: Long) {

        voiceBind.root.isAttachedToWindow
        voiceBind.root.visibility
        // 如果当前已经在播放正是这个 filePath，忽略（不要切歌）
        if (filePath.isNullOrEmpty()) return
        // The same file already playing is ignored rather than restarted.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying && playingPath == filePath) {
            return
        }

        // 若有另一个 bind 正在显示（不同文件），先恢复它的 UI（但不释放 player）
        if (!playingPath.isNullOrEmpty() && playingPath != filePath) {
            // Only the old view is restored; startPlayback reuses the existing player.
            resetVoiceView(playingBind, false)
        }

        // set new playing state
        setVoiceState(voiceBind, filePath)

        // A non-null tag means this view already shows the stop icon, so nothing starts.
        if (voiceBind.imageIcon.tag == null) {
            voiceBind.imageIcon.tag = 1
            voiceBind.imageIcon.setImageResource(R.mipmap.ic_bg_white_voice_stop)

            // 启动播放
            try {
                startPlayback(voiceBind, filePath!!)
            } catch (e: Exception) {
                // Restores the icons and also releases the player, since stopPlayer defaults to
                // true.
                resetVoiceView(voiceBind)
                return
            }

            // 显示计时器（倒计时）
            if (duration > 0 && duration <= 60) {
                voiceBind.textCount.visibility = View.GONE
                voiceBind.timer.visibility = View.VISIBLE
                voiceBind.timer.setCountDown(true)
                voiceBind.timer.base =
                    SystemClock.elapsedRealtime() + duration * 1000L
                voiceBind.timer.start()
            }

            // 播放 svga（只播放一次）
            SvgaUtil.playSvga(
                imageView = voiceBind.svgaView,
                svgaUrl = null,
                localName = "voice_play.svga",
                resId = 1,
                loops = -1,
                callback = null,
                centerCrop = false
            )

        }
    }


    /**
     * 停止播放（释放 MediaPlayer 并恢复上一个 UI）
     */
    fun release() {
        // 先恢复当前显示的 UI
        resetVoiceView(playingBind, stopPlayer = false)
        mediaPlayer?.release()
        mediaPlayer = null
        // Cleared last so resetVoiceView above could still reach playingBind.
        clearVoiceState()

    }
}
