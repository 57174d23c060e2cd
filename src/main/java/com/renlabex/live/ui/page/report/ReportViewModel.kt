/*
 * Holds the report screen's state as LiveData and builds the request parameters for submitting a
 * report. loadReportTypes must run before a reason can be picked into selectedReason, and
 * submitReport reads that reason and the image list at call time, then hands the outcome code to
 * submitResult through the repository.
 */
package com.renlabex.live.ui.page.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.CommonParams
import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthService

class ReportViewModel : ViewModel() {
    val wordCountText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val reportTypes = MutableLiveData<List<ReportInfoBean>>()
    val imagePaths = MutableLiveData<MutableList<String>>()
    val submitResult = MutableLiveData<Int>()
    val selectedReason = MutableLiveData<ReportInfoBean>() // selected report reason

    private val repository = ReportRepository()

    init {
        // The list starts with only the "add" entry, which submitReport never sends.
        imagePaths.value = mutableListOf("add")
        wordCountText.value = "0/200"
    }

    fun loadReportTypes() {
        repository.loadReportTypes(reportTypes)
    }


    fun submitReport(otherUid: String, content: String, momentsId: Long?) {
        val params = CommonParams.getDefaultParams().apply {
            put("reportUid", otherUid)
            put("uid", ServiceManager.getService(IAuthService::class.java).currentUid.toString())
            put("reportType", selectedReason.value?.id.toString())
            put("content", content)
            // Reports about a moment also send type "3" and the moment id.
            if (momentsId != null) {
                put("type", "3")
                put("momentsId", momentsId.toString())
            }
            // images
            var imgs: String? = null
            // Entries equal to "add" are skipped and the rest are joined with ';'; for example
            // ["add", "a.jpg", "b.jpg"] gives "a.jpg;b.jpg".
            imagePaths.value?.forEach { one ->
                if (one != "add") imgs = if (imgs == null) one else imgs + ";" + one
            }
            // imgArray is left out entirely when there are no images.
            if (imgs != null) put("imgArray", imgs)
        }
        repository.submitReport(params, submitResult)
    }
}
