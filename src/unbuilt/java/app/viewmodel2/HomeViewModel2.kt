package app.viewmodel2

import androidx.lifecycle.f0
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
     * A plain ArrayList of mixed item types. Changes to it notify no observer.
     */
    val items: MutableList<Any> = ArrayList()

    val rooms: f0<List<HomeRoom>?> = f0<List<HomeRoom>?>()
    /**
     * The setter is private; anything holding the earlier instance keeps it after a replacement.
     */
    var banner: f0<ApiResult<Any?>> = f0<ApiResult<Any?>>()
        private set
    val activities: f0<List<RoomActivityBean>> = f0<List<RoomActivityBean>>()
    val countries: f0<List<CountryInfo>?> = f0<List<CountryInfo>?>()
    val tabs: f0<List<TabInfo>?> = f0<List<TabInfo>?>()
    val followRooms: f0<List<HomeRoom>?> = f0<List<HomeRoom>?>()

    val title: f0<String> = f0<String>()
    val roomInfo: f0<RoomInfo> = f0<RoomInfo>()
    val liveRooms: f0<List<HomeRoom>?> = f0<List<HomeRoom>?>()
    val billboardTop: f0<HomeBillboardTopBean> = f0<HomeBillboardTopBean>()
    val billboardList: f0<List<HomeBillboardTopBean>?> = f0<List<HomeBillboardTopBean>?>()


    /**
     * Each view model creates its own HomeDataPresenter.
     */
    val repository : HomeDataPresenter = HomeDataPresenter()
}
