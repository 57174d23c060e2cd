/*
 * Lets the user pick images or one video from the device's media store and returns the choice to
 * the calling screen as an activity result. The companion launchers store the mode, maximum count
 * and size limit in shared static fields before starting the activity, which reads them later. On
 * creation a background thread queries the media store and posts a message back through a
 * weak-reference Handler, which sorts the list newest first and hands it to the grid adapter. Taps
 * toggle entries in a position-keyed selection. Confirming either compresses the chosen images
 * with Luban or renders a thumbnail for the video with Glide, then sets the result and finishes.
 */
package com.galderia.su.ui.moment.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.core.util.valueIterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerStatusBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.linkedaudio.channel.R
import com.top.zibin.luban.Luban
import com.top.zibin.luban.OnCompressListener
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.file.TempFiles
import com.galderia.su.base.activity.BaseActivity
import com.galderia.su.ui.moment.LocalMediaData
import com.galderia.su.ui.moment.adapter.SelectMediaAdapter
import media.cursorToMediaItem
import media.isScopedStorageAvailable
import media.MediaTypeUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class MediaSelActivity : BaseActivity() {
    private val tag = MediaSelActivity::class.java.getSimpleName()

    private lateinit var mBinding: RecyclerStatusBinding
    private lateinit var adapter: SelectMediaAdapter
    private val mediaList = ArrayList<LocalMediaData>()
    /**
     * Chosen items keyed by their adapter position. The values are the same objects held in
     * mediaList, so flags and paths set on them later show up in the result.
     */
    private val selectedItems = SparseArray<LocalMediaData>()
    /**
     * Created on the main thread, so its messages are handled there. The query thread relies on
     * this to hand the loaded list back to the UI.
     */
    private val handler = ActivityHandler(this)
    /**
     * Message code that the query thread sends when loading ends and that ActivityHandler checks
     * before sorting and showing the list.
     */
    private val loadCompleteWhat = 200

    override fun blackStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_sel)
        // init must run before startLoading, because sortAndSubmit uses the adapter once the
        // background query finishes.
        init()
        selectedItems.clear()
        startLoading()
    }

    private fun init() {
        mBinding.rvList.setLayoutManager(GridLayoutManager(this, 4))
        adapter = SelectMediaAdapter(this)
        adapter.setOnItemClickListener { data: LocalMediaData?, position: Int ->
            toggleSelection(data!!, position)
        }
        mBinding.rvList.setAdapter(adapter)
        mBinding.tvFooter.setOnClickListener({ v: View? -> this.confirmSelection() })
        // Closing from here sets no result, so the caller gets the default cancelled code.
        mBinding.ivEmpty.setOnClickListener({ v: View? -> this.finish() })
    }

    private fun setLoadingVisible(visible: Boolean) {
        mBinding.llContent.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun startLoading() {
        setLoadingVisible(true)
        // The media store query runs off the main thread. Its results reach the UI only through
        // the handler message sent at the end of queryMediaStore.
        Thread({
            this.queryMediaStore()
        }).start()
    }

    private fun queryMediaStore() {
        val projection: Array<String>
        // The column set depends on whether scoped storage is available. Both sets come from the
        // media package.
        projection = if (isScopedStorageAvailable()) {
            media.projection
        } else {
            media.countProjection
        }
        // Rows come back in ascending DATE_ADDED order, but sortAndSubmit later reorders them by
        // each item's time, newest first.
        val cursor = application.getContentResolver().query(
            media.filesUri, projection, null, null,
            MediaStore.Files.FileColumns.DATE_ADDED
        )
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst()
                do {
                    val mediaItem: LocalMediaData? =
                        cursorToMediaItem(cursor, isVideoMode, sizeLimit)
                    // Rows for which cursorToMediaItem returns null, given the current mode and
                    // sizeLimit, are left out of the list.
                    if (mediaItem != null) {
                        mediaList.add(mediaItem)
                    }
                } while (cursor.moveToNext())
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close()
        }
        // Sent even when the cursor is null or empty, so the loading view is still hidden and an
        // empty list is submitted.
        handler.sendEmptyMessage(loadCompleteWhat)
    }

    private fun toggleSelection(data: LocalMediaData, position: Int) {
        if (data.selction) {
            selectedItems.remove(position)
            mediaList.get(position).selction = false
        } else {
            // Adding is refused once the count reaches maxCount. For example, with maxCount 9 and
            // 9 items chosen, a tenth tap does nothing.
            if (selectedItems.size() > maxCount - 1) return
            selectedItems.put(position, data)
            mediaList.get(position).selction = true
        }
        adapter.notifyItemChanged(position)
        // In image mode the footer shows the ok string followed by chosen/max, for example 3/9.
        // Video mode keeps the footer text as it is.
        if (!isVideoMode) mBinding.tvFooter.setText(
            getString(R.string.ok) + " " + selectedItems.size() + "/" + maxCount
        )
        updateSelectionCount()
    }

    private fun updateSelectionCount() {
        mBinding.tvFooter.setVisibility(if (selectedItems.size() > 0) View.VISIBLE else View.GONE)
    }

    private fun confirmSelection() {
        // Confirming with nothing chosen does nothing.
        if (selectedItems.size() < 1) return

        if (!isVideoMode) {
            compressSelectedImages()
        } else {
            generateVideoThumb()
        }
    }

    private fun compressSelectedImages() {
        getDialogManager().showProgressDialog(this, getString(R.string.loading_compress))

        // Holds the items still waiting for a compression callback, keyed by their original path.
        // The picker finishes once it is empty.
        val keyPathMap = ConcurrentHashMap<String?, LocalMediaData?>()
        val imgList: MutableList<Uri> = ArrayList<Uri>()
        for (data in selectedItems.valueIterator()) {
            val path: String = data!!.path
            // Items that are not decodable images are neither compressed nor tracked, but they
            // still appear in the result list, because finishWithResult reads selectedItems.
            if (!MediaTypeUtil.isDecodableImage(data.mimeType)) continue
            val uri = if (MediaTypeUtil.isContentUri(path))
                Uri.parse(path)
            else
                Uri.fromFile(File(path))
            imgList.add(uri)
            keyPathMap.put(path, data)
        }

        // If no chosen item is a decodable image, the result is returned at once without calling
        // Luban.
        if (keyPathMap.size == 0) {
            finishWithResult()
            return
        }

        // The ignoreBy value is Luban's size threshold. The rename listener gives each output file
        // a time-stamped name.
        Luban.with(this).load(imgList)
            .ignoreBy(100)
            .setRenameListener({ source -> generateCompressName(source!!) })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String?, file: File?) {
                    val compressPath: String = if (file == null) "" else file.getAbsolutePath()
                    // An empty source cannot be matched to a pending item, so the picker finishes
                    // straight away with whatever has been compressed so far.
                    if (TextUtils.isEmpty(source)) {
                        finishWithResult()
                        return
                    }

                    val temp = keyPathMap.get(source)
                    if (temp != null) {
                        temp.compressPath = compressPath
                        // The item is marked compressed only when Luban produced a file path.
                        temp.compressed = !TextUtils.isEmpty(compressPath)
                        keyPathMap.remove(source)
                    }
                    if (keyPathMap.size == 0) finishWithResult()
                }

                override fun onError(source: String?, e: Throwable?) {
                    LogUtil.debug(tag, "multiCompressImg file=" + (source ?: "") + ",errMsg=" + e?.message)
                    // A failed image keeps its original path and counts as done, so one error does
                    // not stall the picker.
                    if (source != null) keyPathMap.remove(source)
                    if (keyPathMap.size == 0) finishWithResult()
                }
            }).launch()
    }

    /**
     * Keeps everything from the first dot of the source path as the suffix. For example,
     * "photo.jpg" gives "CMP_<millis>.jpg", and a path with no dot gets ".jpg".
     */
    private fun generateCompressName(source: String): String {
        val index = source.indexOf(".")
        val suffix: String = if (index != -1) source.substring(index) else ".jpg"
        return "CMP_" + System.currentTimeMillis() + suffix
    }

    private fun finishWithResult() {
        getDialogManager().dismissDialog()

        // In video mode the result is set by finishWithVideoThumb, so this only dismisses the
        // dialog.
        if (isVideoMode) return

        val list = ArrayList<LocalMediaData?>()
        for (data in selectedItems.valueIterator()) {
            list.add(data)
        }

        val intent = Intent()
        intent.putParcelableArrayListExtra(imagesExtraKey, list)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun generateVideoThumb() {
        getDialogManager().showProgressDialog(this, getString(R.string.loading))

        // Video mode uses only the first chosen item.
        val data = selectedItems.valueAt(0)
        // Glide decodes a frame at 0.6 of its full size. The bitmap is then saved as a JPEG at
        // quality 60 to a new temp file.
        Glide.with(this).asBitmap()
            .sizeMultiplier(0.6f)
            .load(data!!.path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var resultPath: String? = null
                    val baos = ByteArrayOutputStream()
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                    var fos: FileOutputStream? = null
                    try {
                        val thumbnailsFile: File =
                            TempFiles.getTempFile("thumbnails_" + System.currentTimeMillis() + ".jpg")
                        fos = FileOutputStream(thumbnailsFile)
                        fos!!.write(baos.toByteArray())
                        fos!!.flush()
                        resultPath = thumbnailsFile.getAbsolutePath()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        if (fos != null) fos!!.close()
                        baos.close()
                    }
                    // If writing fails, resultPath stays null and an empty thumbnail path is
                    // returned along with the video.
                    finishWithVideoThumb(resultPath ?: "")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    LogUtil.debug(tag, "videoThumb img error")
                    finishWithVideoThumb("")
                }

                // Clearing the target is handled like a failure and also finishes with an empty
                // thumbnail path.
                override fun onLoadCleared(placeholder: Drawable?) {
                    LogUtil.debug(tag, "videoThumb img error")
                    finishWithVideoThumb("")
                }
            })
    }

    /**
     * Returns the chosen video item under videoExtraKey with its thumbnail path set. An empty path
     * means no thumbnail was made.
     */
    private fun finishWithVideoThumb(thumbPath: String) {
        getDialogManager().dismissDialog()

        val data = selectedItems.valueAt(0)
        data!!.videoThumbPath = thumbPath

        val intent = Intent()
        intent.putExtra(videoExtraKey, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Runs on the main thread once loading completes. It sorts the list, hands it to the adapter
     * and hides the loading view.
     */
    private fun sortAndSubmit() {
        if (mediaList.size > 1) {
            mediaList.sortWith(TimeComparator())
        }
        adapter.submitList(mediaList)
        setLoadingVisible(false)
    }

    // Newest first
    private class TimeComparator : Comparator<LocalMediaData> {
        override fun compare(o1: LocalMediaData, o2: LocalMediaData): Int {
            return compareValues(o2.time, o1.time)
        }
    }

    /**
     * Holds the activity only weakly. A message that arrives after the activity is gone is
     * therefore dropped and does not keep the activity alive.
     */
    private class ActivityHandler(act: MediaSelActivity) : Handler() {
        private val activityRef: WeakReference<MediaSelActivity?>

        init {
            activityRef = WeakReference<MediaSelActivity?>(act)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            if (activity == null) return
            if (msg.what == activity.loadCompleteWhat) activity.sortAndSubmit()
        }
    }

    companion object {
        //指定是否为视频模式
        private var isVideoMode = false

        /**
         * Highest number of items that can be chosen. It is set by each launcher and read by
         * toggleSelection and the footer text.
         */
        private var maxCount = 0

        /**
         * Size limit passed to cursorToMediaItem when filtering rows. Only startFromFragment sets
         * it, so startActivity keeps the value last stored.
         */
        private var sizeLimit = 0

        //单文件的bundle key
        val videoExtraKey = "video"

        //多文件的bundle key
        val imagesExtraKey = "imgs"

        /**
         * Must be called instead of starting the activity directly, because the static mode and
         * count fields it sets are read during loading and selection.
         */
        fun startActivity(context: Activity, code: Int, count: Int = 1, isVideo: Boolean = false) {
            isVideoMode = isVideo
            maxCount = count
            context.startActivityForResult(Intent(context, MediaSelActivity::class.java), code)
        }

        fun startFromFragment(
            context: Fragment,
            code: Int,
            limitMaxSize: Int,
            count: Int = 1,
            isVideo: Boolean = false
        ) {
            isVideoMode = isVideo
            maxCount = count
            sizeLimit = limitMaxSize
            context.startActivityForResult(
                Intent(context.requireContext(), MediaSelActivity::class.java),
                code
            )
        }
    }
}
