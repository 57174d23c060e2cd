/*
 * Video player that only swaps in the bg_player_video_layout layout for its parent
 * SelfGSYVideoPlayer.
 */
package com.galderia.su.ui.moment

import android.content.Context
import android.util.AttributeSet
import com.linkedaudio.channel.R

class BgGSYVideoPlayer : SelfGSYVideoPlayer {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun getLayoutId(): Int {
        return R.layout.bg_player_video_layout
    }


}
