/*
 * Plays an incoming-call style alert, a looping default ringtone plus repeating vibration, and
 * checks whether a given camera ID exists. playRingVibrator stores the ringtone and vibrator in
 * fields so that stopRingVibrator can end them later.
 */
package com.torsabex.manager.OneChatEngine

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.camera2.CameraManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

open class MediaTipHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaTipHelper()
        }

    }
    private val TAG = this.javaClass.simpleName

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    open fun isCameraCanUse(applicationContext: Context, front: Boolean=false): Boolean {
        // Only checks that this literal ID string is listed by CameraManager, not that the camera
        // is free to open.
        val cameraId: String =  if(front) "1" else "0" //是否为前置摄像头
        val cameraManager = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        return  cameraManager.cameraIdList.any { it == cameraId }
    }

    @SuppressLint("MissingPermission")
    fun playRingVibrator(applicationContext: Context) {
        ringtone = RingtoneManager.getRingtone(applicationContext, RingtoneManager.getActualDefaultRingtoneUri(applicationContext , RingtoneManager.TYPE_RINGTONE))
        if (Build.VERSION.SDK_INT >= 28) {
            ringtone?.isLooping = true
        }
        ringtone?.play()

        vibrator = applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Android reads this as off 200 ms, on 2000 ms, repeated. Repeat index 0 below loops from
        // the start until cancel().
        val pattern = longArrayOf(200, 2000, 200, 2000, 200, 2000)
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator!!.vibrate(
                VibrationEffect.createWaveform(
                    pattern,
                    0
                )
            )
        }else{
            vibrator!!.vibrate(pattern, 0)
        }
    }

   open fun stopRingVibrator() {
        // Each stop is guarded, so calling this before any play does nothing.
        if (ringtone != null && ringtone!!.isPlaying) {
            ringtone?.stop()
        }
        if (vibrator != null && vibrator!!.hasVibrator()) {
            vibrator?.cancel()
        }
    }

}
