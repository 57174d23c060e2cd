/*
 * Supplies the fixed set of report reasons and sends a filled-in report to the server, publishing
 * both through LiveData objects owned by the caller. The reason list is built from string
 * resources and set synchronously, while the submission runs on an IO thread and its outcome is
 * mapped by SubmitCallback to one integer code on the main thread.
 */
package com.renlabex.live.ui.page.report

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.galderia.su.RenlaBexApplication
import api.ApiRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class ReportRepository {

    /**
     * Assigns value directly, so it must be called on the main thread; ids run 1 to 10 and every
     * entry starts unselected.
     */
    fun loadReportTypes(list: MutableLiveData<List<ReportInfoBean>>) {
        val r1 = ReportInfoBean(1, RenlaBexApplication.getAppContext().getString(R.string.report_tips_04), false)
        val r2 = ReportInfoBean(2, RenlaBexApplication.getAppContext().getString(R.string.report_tips_02), false)
        val r3 = ReportInfoBean(3, RenlaBexApplication.getAppContext().getString(R.string.gambling), false)
        val r4 = ReportInfoBean(4, RenlaBexApplication.getAppContext().getString(R.string.swindle), false)
        val r5 = ReportInfoBean(5, RenlaBexApplication.getAppContext().getString(R.string.tort), false)
        val r6 = ReportInfoBean(6, RenlaBexApplication.getAppContext().getString(R.string.insult_and_slander), false)
        val r7 = ReportInfoBean(7, RenlaBexApplication.getAppContext().getString(R.string.advertising_solicitation), false)
        val r8 = ReportInfoBean(8, RenlaBexApplication.getAppContext().getString(R.string.use_and_publicize), false)
        val r9 = ReportInfoBean(9, RenlaBexApplication.getAppContext().getString(R.string.disrupt_platform_order), false)
        val r10 = ReportInfoBean(10, RenlaBexApplication.getAppContext().getString(R.string.other_reasons), false)
        list.value = listOf(r1, r2, r3, r4, r5, r6, r7, r8, r9, r10)
    }

    /**
     * The request is made on Schedulers.io() and observed on the main thread, which lets
     * SubmitCallback assign LiveData values directly.
     */
    fun submitReport(params: Map<String, String>, result: MutableLiveData<Int>) {
        ApiRepository.getInstance().api.saveUserReport(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitCallback(result))
    }

    /**
     * Turns the response into a single result code: 200 for success, -200 for a failure that
     * carries a message, -100 for anything else.
     */
    private class SubmitCallback(private val result: MutableLiveData<Int>) : SingleObserver<ServiceResult<Any>> {
        override fun onSuccess(t: ServiceResult<Any>) {
            // Runs on the response before isSuccess and message are read below.
            t.decryptEnvelope(object : TypeToken<ServiceResult<Any>>() {}.type)
            // For example, a failed response with a message shows a toast and yields -200, and a
            // failed response with a null message yields -100 with no toast.
            val code = if (t.isSuccess) 200 else if (t.message != null) {
                ToastUtil.show(t.message)
                -200
            } else -100
            result.value = code
        }

        /**
         * Network or parsing errors produce the same -100 as a message-less failure, so observers
         * cannot tell them apart.
         */
        override fun onError(e: Throwable) {
            result.value = -100
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
}
