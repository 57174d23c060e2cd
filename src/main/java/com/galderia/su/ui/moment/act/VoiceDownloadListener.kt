/*
 * Finishes a voice playback that needed a download: playVoice shows a loading dialog, and this
 * listener dismisses it in both outcomes. On success it plays the downloaded path (null becomes an
 * empty string) with the moment's duration; on failure it shows a toast.
 */
package com.galderia.su.ui.moment.act

import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.ToastUtil
import com.torsabex.file.FileServiceImpl
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentEntity
import app.binding.SvgaTimerBinding

internal class VoiceDownloadListener(
    private val activity: MomentDetailActivity,
    private val voiceBind: SvgaTimerBinding,
    private val entity: MomentEntity
) : FileServiceImpl.OnDownloadStateListener {
    override fun downloadFail() {
        activity.dialogManager.dismissLoading()
        ToastUtil.show(activity.getString(R.string.operate_fail))
    }

    override fun downloadSuccess(path: String?) {
        activity.dialogManager.dismissLoading()
        val audio = AudioUtils.getInstance()
        audio.play(voiceBind, path ?: "", entity.tapeDuration ?: 0L)
    }

}
