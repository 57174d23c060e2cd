/*
 * Holds the hot-room and banner LiveData and forwards load requests to a repository that reports
 * errors and status through the base class's shared LiveData.
 */
package com.renlabex.live.ui.page.room.hot

import androidx.lifecycle.MutableLiveData
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.home.BannerInfo
import com.torsabex.home.HomeRoom

class HotRoomViewModel : BaseViewModel() {
    private val repository = HotRoomRepository(exceptionLiveData, statusLiveData)

    private val roomsLiveData = MutableLiveData<MutableList<HomeRoom>>() //热门房间
    private val bannersLiveData = MutableLiveData<MutableList<BannerInfo>>()  //banner

    /**
     * The default type 1000 is the refresh path, which also replaces the banners.
     */
    fun loadRooms(page: Int, type: Int = 1000) {
        repository.loadHotRooms(page, type, roomsLiveData, bannersLiveData)
    }

    fun getRooms(): MutableLiveData<MutableList<HomeRoom>> = roomsLiveData
    fun getBanners(): MutableLiveData<MutableList<BannerInfo>> = bannersLiveData
}
