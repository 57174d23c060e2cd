/*
 * Holds observable state for a home screen: LiveData holders for rooms, a banner result,
 * activities, countries, tabs, followed and live rooms, a title, room info, and a billboard top
 * entry and list. It also has a plain item list and its own HomeDataPresenter. Nothing here loads
 * data; other code posts into these holders and observers read them.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.member.HomeDataPresenter
import app.net.ApiResult
import com.renlabex.live.data.bean.HomeBillboardTopBean
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean
import com.torsabex.home.CountryInfo
import com.torsabex.home.HomeRoom
import com.torsabex.home.TabInfo
import com.torsabex.room.bean.RoomInfo
import java.util.ArrayList

class HomeViewModel2 : BaseViewModel() {
    /**
     * A plain list, so changing it notifies no observer.
     */
    val items: MutableList<Any> = ArrayList()

    val rooms: MutableLiveData<List<HomeRoom>> = MutableLiveData<List<HomeRoom>>()
    /**
     * The setter is private, so outside code can post values into this holder but cannot replace
     * it.
     */
    var banner: MutableLiveData<ApiResult<Any>> = MutableLiveData<ApiResult<Any>>()
        private set
    val activities: MutableLiveData<List<RoomActivityBean>> = MutableLiveData<List<RoomActivityBean>>()
    val countries: MutableLiveData<List<CountryInfo>> = MutableLiveData<List<CountryInfo>>()
    val tabs: MutableLiveData<List<TabInfo>> = MutableLiveData<List<TabInfo>>()
    val followRooms: MutableLiveData<List<HomeRoom>> = MutableLiveData<List<HomeRoom>>()

    val title: MutableLiveData<String> = MutableLiveData<String>()
    val roomInfo: MutableLiveData<RoomInfo> = MutableLiveData<RoomInfo>()
    val liveRooms: MutableLiveData<List<HomeRoom>> = MutableLiveData<List<HomeRoom>>()
    val billboardTop: MutableLiveData<HomeBillboardTopBean> = MutableLiveData<HomeBillboardTopBean>()
    val billboardList: MutableLiveData<List<HomeBillboardTopBean>> = MutableLiveData<List<HomeBillboardTopBean>>()


    val repository : HomeDataPresenter = HomeDataPresenter()
}
