/*
 * Loads and pages the red pack records the user has sent, in a data-bound fragment. loadPage
 * cancels any running request and fetches 20 records per page through fetchSend off the main
 * thread. Back on the main thread, it either replaces sendRecords with page 1 or appends a later
 * page, setting the view model's flags as it goes. RpSendPageControl is bound into the layout as
 * the proxy and calls loadPage both to refresh and to fetch the next page.
 */
package com.galderia.su.room.game.redpack.record

import android.os.Bundle
import android.view.View
import io.reactivex.schedulers.Schedulers
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.room.model.RedPackRecordSend
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import redpack.RedPackRecordViewModel
import redpack.RpSendAdapter
import io.reactivex.SingleObserver
import utils.CollectionUtils

class RpSendFragment : BaseFragment() {
    /**
     * Must be assigned by initData before getDataBindingConfig reads it, since it is lateinit.
     */
    private lateinit var rpRecordViewModel: RedPackRecordViewModel
    private val tag = RpSendFragment::class.java.simpleName
    /**
     * Index of the most recently requested page, starting at 1.
     */
    private var page = 1

    companion object {
        fun newInstance(): RpSendFragment {
            return RpSendFragment()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val handler = RpSendAdapter(context)
        return DataBindingConfig(R.layout.fragment_rp_send,rpRecordViewModel)
            .addBindingParam(BR.proxy, RpSendPageControl())
            .addBindingParam(17, handler )
    }

    override fun initData() {
        rpRecordViewModel = getFragmentViewModel(RedPackRecordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       loadPage(1)
    }

    fun loadPage(index: Int) {
        page = index
        // Disposing here drops the earlier request's result, so an older page cannot overwrite a
        // newer one.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // A null from fetchSend makes the whole chain null, so nothing is requested.
        rpRecordViewModel.fetchSend(page, 20)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<List<RedPackRecordSend>> {
                override fun onSuccess(roomList: List<RedPackRecordSend>) {
                    LogUtil.warn(tag, ":roomList=$roomList")
                    dialogManager.dismiss()
                    hideProgressBar()
                    // Success and error both set loadingFlag on page 1 and errorFlag on later
                    // pages.
                    if (page == 1) rpRecordViewModel.loadingFlag.value = true else rpRecordViewModel.errorFlag.value =
                        true
                    // Only an empty first page shows the empty state and stops here.
                    if (CollectionUtils.isEmpty(roomList) && index == 1) {
                        showEmptyState()
                        return
                    }
                    // Fewer than 20 items means no further page: 12 items sets emptyFlag.
                    if (roomList.size < 20) rpRecordViewModel.emptyFlag.value = true
                    val oldList: MutableList<RedPackRecordSend>? = rpRecordViewModel.sendRecords.value
                    // oldList is mutated and written back to sendRecords; page 1 starts a new list
                    // and sets finishedFlag.
                    if (oldList != null && index != 1) {
                        oldList.addAll(roomList)
                        rpRecordViewModel.sendRecords.value = oldList
                    } else {
                        rpRecordViewModel.sendRecords.value = roomList.toMutableList()
                        rpRecordViewModel.finishedFlag.value = true
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.debug(tag, "error msg=" + e.message)
                    hideProgressBar()
                    dialogManager.dismiss()
                    if (page == 1) rpRecordViewModel.loadingFlag.value = true else rpRecordViewModel.errorFlag.value =
                        true
                    // The retry action reloads from page 1, whatever page failed.
                    showFetchError {
                        showProgressBar()
                        loadPage(1)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    LogUtil.warn(tag, ":onSubscribe ")
                    disposable = d
                }
            })
    }

    inner class RpSendPageControl {

        // 重新加载第一页
        fun reloadFirstPage() {
            loadPage(1)
        }

        // 加载下一页
        fun loadNextPage() {
            // Builds on page even if the last request failed: after page 2 errors, this requests
            // page 3.
            loadPage(page + 1)
        }
    }
}
