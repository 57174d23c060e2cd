/*
 * Extends StandardGSYVideoPlayer and replaces its mobile-network warning with the app's OK/cancel
 * dialog. Confirming the dialog starts playback through startPlayLogic.
 */
package com.galderia.su.ui.moment

import android.content.Context
import android.util.AttributeSet

import app.widget.DialogManager
import com.linkedaudio.channel.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

open class SelfGSYVideoPlayer (context: Context, attrs: AttributeSet) : StandardGSYVideoPlayer(context, attrs) {
    //确认后继续播放
    private fun continuePlayback(player: SelfGSYVideoPlayer) {
        player.startPlayLogic()
    }

    /**
     * 如果非WIFI网络则处理
     */
    override fun showWifiDialog() {
        // Inside with(...) the word this refers to the DialogManager, so the player is stored here
        // first.
        val player: SelfGSYVideoPlayer = this
        with(DialogManager(mContext)){
            showOkCancelDialog(
                mContext.getString(R.string.tip_tips),
                mContext.getString(R.string.network_mobile_tips),
                mContext.getString(R.string.ok),
                mContext.getString(R.string.cancel),
                false,
                1
            ) {
                // Playback starts only from this confirm callback.
                continuePlayback(player)
            }
        }
    }
}
