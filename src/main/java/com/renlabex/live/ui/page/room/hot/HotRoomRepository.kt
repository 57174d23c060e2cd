/*
 * Fetches one page of hot recommended rooms and writes the outcome into LiveData supplied by the
 * caller. The request runs on the IO scheduler and its result is delivered on the main thread,
 * which is why every LiveData write here can use value rather than postValue. On success, the
 * page's room lists are merged and routed by load type into the ResponseHandler refresh, load-more
 * or normal path. On failure, an ApiException tagged with the load type goes to errorLiveData.
 */
package com.renlabex.live.ui.page.room.hot

import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import app.network.RetrofitManager
import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.home.BannerInfo
import com.torsabex.home.HomeInfo
import com.torsabex.home.HomeRoom
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.device.CommonParams

class HotRoomRepository(
    val errorLiveData: MutableLiveData<ApiException>,
    private val resultLiveData: MutableLiveData<Int>
) : ResponseHandler() {

    fun loadHotRooms(
        page: Int,
        loadType: Int,
        hotLst: MutableLiveData<MutableList<HomeRoom>>,
        banners: MutableLiveData<MutableList<BannerInfo>>
    ) {

        // The !! throws if no default parameter map is available; pageNum is the caller's page and
        // each page asks for 20 rooms.
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = "$page"
        params["pageSize"] = "20"
        RetrofitManager.getService(ApiService::class.java)
            .getHotRecommendRooms(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<HomeInfo>> {
                override fun onSuccess(result: ServiceResult<HomeInfo>) {
                    val type = object :
                        TypeToken<ServiceResult<HomeInfo>>() {}.type
                    // The envelope is decrypted with the full generic type before isSuccess or
                    // data is read.
                    result.decryptEnvelope(type)
                    if (result.isSuccess) {
                        // listRoom is appended into the hotRooms list itself, so if hotRooms is
                        // null the listRoom entries are dropped and the handlers receive null.
                        val roomList = result.data?.hotRooms
                        result.data?.let { data ->
                            val netLst = data.listRoom
                            if (netLst != null) {
                                roomList?.addAll(netLst)
                            }
                        }
                        // 1000 refreshes both banners and list, 2000 appends a further page, and
                        // any other value takes the normal path.
                        when (loadType) {
                            1000 -> {
                                // this load type also refreshes the banners
                                banners.value = result.data?.banners
                                hotLst.value = handleRefresh(roomList, hotLst, resultLiveData)
                            }
                            2000 -> {
                                hotLst.value = handleLoadMore(roomList, hotLst, resultLiveData)
                            }
                            else -> {
                                hotLst.value = handleNormal(roomList, hotLst, resultLiveData)
                            }
                        }

                    } else {
                        errorLiveData.value = getExceptionWithCode(result.code, result.message, loadType)
                    }
                }

                override fun onError(e: Throwable) {
                    // getApiException keeps the load type only for unknown errors, so it is set here
                    // for network errors too.
                    errorLiveData.value = getApiException(e).also { it.requestType = loadType }
                }

                // The Disposable is not kept, so the request cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {

                }
            })
    }

}
