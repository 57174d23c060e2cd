/*
 * Shows a room background and caches it between visits. onCreate loads the image saved in the
 * cache directory under the stored room uid. showRoomBackground loads a GIF from the given path
 * and marks it loaded. onDestroy then draws the view into a bitmap and saves it as PNG at that
 * cache path for the next start. deleteBgFile removes that file.
 */
package com.galderia.su.room

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ImageUtils
import com.linkedaudio.channel.R
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.extentions.loadGifImage
import com.renlabex.framework.extentions.loadImage
import com.torsabex.room.presenter.AvRoomPresenter
import com.torsabex.room.view.IAvRoomView
import com.galderia.su.base.activity.BaseMvpActivity
import preference.FieldPreference
import java.io.File

open class MeetRoomActivityKt : BaseMvpActivity<IAvRoomView, AvRoomPresenter>() {
    private var bgLoaded = false
    private var roomBgView : ImageView? = null
    private var bgFilePath = ""
    val roomUid by FieldPreference<Long?>("ROOM_UID", 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        roomBgView = findViewById<View>(R.id.iv_room_bg) as ImageView
        // For a stored uid of 42 this gives <cacheDir>/room_bg/42. A null uid puts the text null
        // in the path.
        bgFilePath = cacheDir.path + "/room_bg/" + roomUid
        roomBgView.loadImage(bgFilePath)
    }

    open fun deleteBgFile(){
        // delete removes the file right away.
        File(bgFilePath).delete()
    }

    open fun showRoomBackground(path: String?) {
        if (!path.isNullOrEmpty()) {
            bgLoaded = true
            roomBgView.loadGifImage(path)
        }
    }



    override fun onDestroy() {
        if (bgLoaded) {
            val bitmap = roomBgView?.drawToBitmap(Bitmap.Config.RGB_565)
            if (bitmap != null && bgFilePath.isNotEmpty()) {
                ImageUtils.save(bitmap, bgFilePath, Bitmap.CompressFormat.PNG)
            }
        }
        super.onDestroy()
    }

}
