package com.galderia.su.ui.moment

import android.content.Context
import android.util.AttributeSet

import widget.DialogManager
import com.linkedaudio.channel.R
import com.shuyu.gsyvideoplayer.video.b_2

open class SelfGSYVideoPlayer (context: Context, attrs: AttributeSet) : b_2(context, attrs) {
    //确认后继续播放
    private fun continuePlayback(player: SelfGSYVideoPlayer) {
        player.U()
    }

    /**
     * 如果非WIFI网络则处理
     */
    override fun D0() {
        // Captured because inside the with block, this refers to the DialogManager rather than to
        // the player.
        val player: SelfGSYVideoPlayer = this
        // Playback goes on only through the confirm callback; cancelling does not call
        // continuePlayback.
        with(DialogManager(G)){
            showOkCancelDialog(
                G.getString(R.string.tip_tips),
                G.getString(R.string.network_mobile_tips),
                G.getString(R.string.ok),
                G.getString(R.string.cancel),
                false,
                1
            ) {
                continuePlayback(player)
            }
        }
    }
}
