/*
 * Shows a paged list of received red pack records in a data-bound fragment. loadPage fetches 20
 * records per page from RedPackRecordViewModel on the io scheduler and handles the result on the
 * main thread. Page 1 replaces receiveRecords, and later pages are appended; the view model's
 * flags are set along the way. The page field and the inherited disposable are shared state: page
 * is the last requested index, and disposable holds the running request so the next call can
 * cancel it.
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
import com.galderia.su.room.model.RedPackRecordReceive
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import redpack.RedPackRecordViewModel
import redpack.RpReceiveAdapter
import io.reactivex.SingleObserver
import utils.CollectionUtils

class RpReceiveFragment : BaseFragment() {
    /**
     * lateinit; assigned in initData, which must run before getDataBindingConfig reads it, or
     * access throws.
     */
    private lateinit var rpRecordViewModel: RedPackRecordViewModel
    private val tag = RpReceiveFragment::class.java.simpleName
    /**
     * Last requested page, 1-based; loadNextPage adds one to it.
     */
    private var page = 1

    companion object {
        fun newInstance(): RpReceiveFragment {
            return RpReceiveFragment()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val handler = RpReceiveAdapter(context)
        return DataBindingConfig(R.layout.fragment_rp_recive,rpRecordViewModel)
            .addBindingParam(BR.proxy, RpReceivePageControl())
            .addBindingParam(17, handler )
    }

    override fun initData() {
        rpRecordViewModel = getFragmentViewModel(RedPackRecordViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       // Every newly created view starts again from page 1.
       loadPage(1)
    }

    fun loadPage(index: Int) {
        page = index
        // Cancels the previous request so its callbacks cannot land after the new one starts.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // If fetchReceive yields null, the safe calls skip subscribing and no callback runs.
        rpRecordViewModel.fetchReceive(page, 20)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<List<RedPackRecordReceive>> {
                override fun onSuccess(roomList: List<RedPackRecordReceive>) {
                    LogUtil.warn(tag, ":roomList=$roomList")
                    dialogManager.dismiss()
                    hideProgressBar()
                    // Page 1 sets loadingFlag and any later page sets errorFlag, on success and on
                    // error alike.
                    if (page == 1) rpRecordViewModel.loadingFlag.value = true else rpRecordViewModel.errorFlag.value =
                        true
                    // An empty first page shows the empty state; an empty later page falls through
                    // and appends nothing.
                    if (CollectionUtils.isEmpty(roomList) && index == 1) {
                        showEmptyState()
                        return
                    }
                    // A short page marks the end: 7 items on page 3 sets emptyFlag.
                    if (roomList.size < 20) rpRecordViewModel.emptyFlag.value = true
                    val oldList: MutableList<RedPackRecordReceive>? = rpRecordViewModel.receiveRecords.value
                    // Later pages are added to the existing list in place and written back; page
                    // 1, or no list yet, is replaced by a fresh mutable copy.
                    if (oldList != null && index != 1) {
                        oldList.addAll(roomList)
                        rpRecordViewModel.receiveRecords.value = oldList
                    } else {
                        rpRecordViewModel.receiveRecords.value = roomList.toMutableList()
                        rpRecordViewModel.finishedFlag.value = true
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.debug(tag, "error msg=" + e.message)
                    hideProgressBar()
                    dialogManager.dismiss()
                    if (page == 1) rpRecordViewModel.loadingFlag.value = true else rpRecordViewModel.errorFlag.value =
                        true
                    // Retry restarts from page 1, not from the page that failed.
                    showFetchError {
                        showProgressBar()
                        loadPage(1)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    LogUtil.warn(tag, ":onSubscribe ")
                    // Kept so the next loadPage can dispose it.
                    disposable = d
                }
            })
    }

    inner class RpReceivePageControl {

        // 重新加载第一页
        fun reloadFirstPage() {
            loadPage(1)
        }

        // 加载下一页
        fun loadNextPage() {
            // page holds the last requested index even if that request failed, so after
            // loadPage(2) this asks for page 3.
            loadPage(page + 1)
        }
    }
}
