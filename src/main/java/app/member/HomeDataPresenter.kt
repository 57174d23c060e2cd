/*
 * Fetches home-screen data from the app's REST service and publishes it into LiveData objects that
 * the caller passes in, so the caller owns the results. Most load methods follow the same path:
 * build the default parameters, add paging or filter keys, run the Single on the io scheduler and
 * observe on the main thread. On success they call decryptEnvelope on the result before reading
 * isSuccess or data, then pass the payload to handleResult or write it out directly. A failed
 * result or a thrown error becomes an ApiResult with code -200 in resultBean. loadHeatListData
 * also builds the mixed recommend feed from banners, rank summaries and deduplicated rooms, using
 * buildActionList, buildRankList and filterBannersByLanguage.
 */
package app.member

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.live.data.bean.ActionDataBean
import com.renlabex.live.data.bean.BannerDelegateBean
import com.renlabex.live.data.bean.BillboardDelegateBean
import com.renlabex.live.data.bean.HomeBillboardTopBean
import com.renlabex.live.data.bean.HomeBoardData
import com.renlabex.live.data.bean.HomeClanTopBean
import com.renlabex.live.data.bean.HomeDataBean
import com.renlabex.live.data.bean.HomeRankTopBean
import com.renlabex.live.data.bean.HomeRoomTopData
import com.renlabex.live.data.bean.RankDataBean
import com.renlabex.live.data.bean.RankDelegateBean
import com.renlabex.live.data.bean.RecommendTopBean
import com.renlabex.live.ui.base.ResponseHandler
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.home.BannerInfo
import com.torsabex.home.CountryInfo
import com.torsabex.home.HomeRoom
import com.torsabex.home.TabInfo
import com.torsabex.room.bean.RoomInfo
import app.net.ApiResult
import app.network.ApiService
import app.network.RetrofitManager
import app.device.CommonParams
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

/**
 * Apart from the log tag, the presenter keeps no state of its own, so one instance can serve
 * several screens. Every result goes into LiveData objects or a list supplied by the caller of
 * each method.
 */
class HomeDataPresenter : ResponseHandler() {
    /**
     * Log tag, used only by the LogUtil.debug calls in loadHeatListData and fetchRoomInfo.
     */
    private val tag = HomeDataPresenter::class.java.simpleName

    /**
     * Loads the broadcast board for the given type. resultType is the tag put on every ApiResult
     * and passed to handleResult, so one resultBean can serve several callers who tell their
     * responses apart by that tag.
     */
    fun loadBillboard(
        type: Int,
        resultType: Int,
        resultTop: MutableLiveData<HomeBillboardTopBean>,
        resultList: MutableLiveData<List<HomeBillboardTopBean>>,
        resultBean: MutableLiveData<ApiResult<Any>>
    ) {
        // The only key added to the default parameters is type; this request sends no paging keys.
        val params = CommonParams.getDefaultParams()
        params["type"] = type.toString()
        // observeOn(mainThread) is required here because the callbacks write LiveData through
        // .value, and setValue must run on the main thread.
        RetrofitManager.getService(ApiService::class.java)
            .getBroadcastBoard(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<HomeBoardData>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<HomeBoardData>) {
                    // decryptEnvelope runs on the result object before isSuccess, code or data are
                    // read, so every branch below sees the fields as they are after that call.
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<HomeBoardData>>() {}.type
                    )
                    if (t.isSuccess) {
                        // The top entry is published before handleResult runs on the list. An
                        // observer of resultBean therefore already finds resultTop set, and it is
                        // set to null when data or top is absent.
                        resultTop.value = t.data?.top
                        handleResult(
                            resultType,
                            t.data?.list,
                            resultList,
                            resultBean
                        )
                    } else {
                        // A failed result has no exception object of its own, so one is built from
                        // the returned code and posted with -200 under the same resultType tag.
                        resultBean.value = ApiResult(
                            resultType,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Network or parsing errors also end up in resultBean with -200, so an
                    // observer handles every failure through that single LiveData.
                    resultBean.value = ApiResult(
                        resultType,
                        -200,
                        getApiException(throwable),
                        "sffa"
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    fun loadHomeActivities(
        position: Int,
        pageNum: Int,
        resultBean: MutableLiveData<ApiResult<Any>>,
        eventList: MutableLiveData<List<RoomActivityBean>>,
        countryList: MutableLiveData<List<CountryInfo>>,
        roomList: MutableLiveData<List<HomeRoom>>
    ) {

    }

    /**
     * Loads one page of rooms for a country, 20 per page. Results and failures are tagged with
     * position, not with pageNum.
     */
    fun loadRegionListData(
        position: Int,
        pageNum: Int,
        countryCode: String,
        roomList: MutableLiveData<List<HomeRoom>>,
        resultBean: MutableLiveData<ApiResult<Any>>
    ) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // countryCode is sent exactly as given. This method never checks it for empty or invalid
        // values.
        params["countryCode"] = countryCode
        RetrofitManager.getService(ApiService::class.java)
            .getRegionRooms(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<List<HomeRoom>>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<List<HomeRoom>>>() {}.type
                    )
                    // On success the whole list, which may be null, is passed to handleResult
                    // along with roomList and resultBean.
                    if (t.isSuccess) {
                        handleResult(
                            position,
                                t.data,
                            roomList,
                            resultBean
                        )
                    } else {
                        resultBean.value = ApiResult(
                            position,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    resultBean.value = ApiResult(
                        position,
                        -200,
                        getApiException(throwable)
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }
    /**
     * Loads the discover header data. On page 1 it fills eventList, countryList and tabList; on
     * any page it reports 200 in resultBean. Nothing on this path is written to a room list.
     */
    fun loadActivitiesData(
        position: Int,
        pageNum: Int,
        resultBean: MutableLiveData<ApiResult<Any>>,
        eventList: MutableLiveData<List<RoomActivityBean>>,
        countryList: MutableLiveData<List<CountryInfo>>,
        tabList: MutableLiveData<List<TabInfo>>
    ) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        RetrofitManager.getService(ApiService::class.java)
            .getDiscoverHeatRooms(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<HomeRoomTopData>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<HomeRoomTopData>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<HomeRoomTopData>>() {}.type
                    )
                    if (t.isSuccess) {
                        val data = t.data
                        if (data != null) {
                            // The header lists are published only for the first page, so paging
                            // further never replaces them with later responses.
                            if (pageNum == 1) {
                                eventList.value = data.roomActivitys
                                countryList.value = data.countryList
                                tabList.value = data.roomTagList
                            }
                            // Code 200 is posted only when data is non-null. A successful response
                            // with no data leaves resultBean untouched, so observers get no signal
                            // in that case.
                            resultBean.value = ApiResult(
                                position,
                                200
                            )
                        }
                    } else {
                        resultBean.value = ApiResult(
                            position,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    resultBean.value = ApiResult(
                        position,
                        -200,
                        getApiException(throwable)
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }
    /**
     * Builds the recommend feed in recommendAllData, the caller's own list, which is changed in
     * place. Page 1 rebuilds it from the top: recommend header, rank strip, banners, ranked hot
     * rooms, top banners, billboard, up to six rooms, mid banners and then the remaining rooms.
     * Later pages only append rooms. recList receives the page's rooms through handleResult, and
     * resultBean receives the status code.
     */
    fun loadHeatListData(position: Int, pageNum: Int,
                         recommendAllData: MutableList<Any>, recList: MutableLiveData<List<HomeRoom>>,
                         resultBean: MutableLiveData<ApiResult<Any>>) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        RetrofitManager.getService(ApiService::class.java)
            .getHeatInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<HomeDataBean>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<HomeDataBean>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<HomeDataBean>>() {}.type
                    )
                    if (t.isSuccess) {
                        val data = t.data
                        // allData is the caller's list itself, not a copy, so every clear and add
                        // below is visible to the caller straight away.
                        val allData: MutableList<Any> = recommendAllData
                        if (data != null) {
                            // hotSize counts how many listRoom entries were already placed in the
                            // upper part of page 1, so the tail section can skip them. It stays 0
                            // on later pages.
                            var hotSize = 0
                            if (pageNum == 1) {
                                // Only page 1 clears the list. Later pages keep what is already
                                // there and append to it.
                                allData.clear()
                                //添加顶部
                                val yesData = if (data.yesterdayRoomRecommand == null)
                                    data.yesterdayRoomTop else data.yesterdayRoomRecommand
                                val recommendTopData: List<ActionDataBean> = buildActionList()

                                // The header item is always added first on page 1. It combines
                                // gamePeopleNum, the chosen yesterday entry and the fixed action
                                // list.
                                allData.add(
                                    RecommendTopBean(
                                        data.gamePeopleNum,
                                        yesData,
                                        recommendTopData
                                    )
                                )
                                //排行榜单
                                val rankList: MutableList<RankDataBean> = buildRankList(
                                    data.wealthRankTop,
                                    data.charmRankTop,
                                    data.roomRankTop,
                                    data.agencyRankTop
                                )
                                // The rank strip is always added, even when all four rank lists
                                // are null, because buildRankList fills in defaults.
                                allData.add(RankDelegateBean(rankList))
                                // Each banner group is filtered by the device language. A group is
                                // added only when its source list is non-empty, but it may still
                                // end up holding no banners after filtering.
                                if (!data.banners.isNullOrEmpty()) {
                                    allData.add(
                                        BannerDelegateBean(
                                            filterBannersByLanguage(data.banners!!)
                                        )
                                    )
                                }
                                if (!data.hotRooms.isNullOrEmpty()) {
                                    // top numbers the first three hot rooms 1, 2 and 3. After the
                                    // third room top becomes 4, and 4 > 3 ends the loop. A list of
                                    // two rooms numbers only those two.
                                    var top = 1
                                    // only the first three hot rooms get a rank position
                                    for (room in data.hotRooms!!) {
                                        room.rankTag = "-1"
                                        room.top = top++
                                        if (top > 3) {
                                            break
                                        }
                                    }
                                    val hotRooms = data.hotRooms!!
                                    // Rooms are deduplicated by uid, and the first occurrence is
                                    // kept. For example, uids 5, 7, 5 give 5, 7. The set is new
                                    // for each section, so the same uid can still appear in both
                                    // the hot section and the room sections.
                                    val set = HashSet<Any?>()
                                    val hot = ArrayList<HomeRoom>()
                                    for (p in hotRooms) {
                                        if (set.add(p.uid)) {
                                            hot.add(p)
                                        }
                                    }
                                    allData.addAll(hot.toList())
                                }
                                if (!data.topBanners.isNullOrEmpty()) {
                                    allData.add(
                                        BannerDelegateBean(
                                            filterBannersByLanguage(data.topBanners!!)
                                        )
                                    )
                                }
                                if (!data.broadcastList.isNullOrEmpty()) {
                                    allData.add(BillboardDelegateBean(data.broadcastList!!))
                                }
                                if (!data.listRoom.isNullOrEmpty()) {
                                    // The six-room block in the upper part is added only when
                                    // listRoom has at least six entries. With 20 rooms the first
                                    // six go here and hotSize becomes 6. With 5 rooms nothing goes
                                    // here, hotSize stays 0, and all five are appended in the tail
                                    // section.
                                    if (data.listRoom!!.size >= 6) {
                                        hotSize = 6
                                        val rds = data.listRoom!!.subList(0, hotSize)
                                        val set = HashSet<Any?>()
                                        val rttt = ArrayList<HomeRoom>()
                                        for (p in rds) {
                                            if (set.add(p.uid)) {
                                                rttt.add(p)
                                            }
                                        }
                                        allData.addAll(rttt.toList())
                                    }
                                }
                                if (!data.midBanners.isNullOrEmpty()) {
                                    allData.add(
                                        BannerDelegateBean(
                                            filterBannersByLanguage(data.midBanners!!)
                                        )
                                    )
                                }
                            }
                            // The rooms are appended for every page whenever listRoom is
                            // non-empty. The status code in that case comes from handleResult, not
                            // from this method.
                            if (!data.listRoom.isNullOrEmpty()) {
                                // recList is cleared first so that the value read right after
                                // handleResult is only what that call stored. If the call stores
                                // nothing, the !! reads below throw.
                                recList.value = null
                                handleResult(
                                    position,
                                    data.listRoom!!,
                                    recList,
                                    resultBean
                                )
                                // On page 1 the first hotSize entries are skipped because they are
                                // already in the upper part. For example, 20 rooms with hotSize 6
                                // append entries 6 to 19. Later pages append the whole stored
                                // list.
                                val rr = if (pageNum == 1)
                                    recList.value!!.subList(hotSize, recList.value!!.size)
                                else recList.value!!
                                val set = HashSet<Any?>()
                                val rttt = ArrayList<HomeRoom>()
                                for (p in rr) {
                                    if (set.add(p.uid)) {
                                        rttt.add(p)
                                    }
                                }
                                allData.addAll(rttt.toList())
                            } else {
                                // If nothing was collected and this is page 1 at position 1000,
                                // the code is 100; otherwise it is 300. In this branch listRoom is
                                // null or empty, so the size check fails and a non-empty allData
                                // also gets 300.
                                val code = if (allData.isEmpty()) {
                                    if(pageNum==1&&position==1000)100 else 300
                                } else {
                                    if (data.listRoom != null && data.listRoom!!.size >= 20) 200 else 300
                                }
                                resultBean.value = ApiResult(
                                    position,
                                    code
                                )
                            }
                        } else {
                            // With no data, the caller's list is not cleared, even on page 1. The
                            // code is 100 only when that list is already empty and the request is
                            // page 1 at position 1000.
                            val code = if (allData.isEmpty() && pageNum == 1 && position == 1000) 100 else 300
                            resultBean.value = ApiResult(
                                position,
                                code
                            )
                        }
                    } else {
                        val apiException = getExceptionWithCode(t.code)
                        resultBean.value = ApiResult(
                            position,
                            -200,
                            apiException
                        )
                    }
                }

                // Besides posting -200 like the other loaders, this error path also logs the
                // message and prints the stack trace.
                override fun onError(throwable: Throwable) {
                    LogUtil.debug(tag, "onError e=" + throwable.message)
                    throwable.printStackTrace()
                    resultBean.value = ApiResult(
                        position,
                        -200,
                        getApiException(throwable)
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Returns three fixed entries with ids 1 to 3, each paired with a relative page path. A new
     * list is built on each call.
     */
    private fun buildActionList(): List<ActionDataBean> {
        return listOf(
            ActionDataBean(
                1,
                "/channelAct/pkAres/index.html"
            ),
            ActionDataBean(
                2,
                "/channelAct/cpRank/index.html"
            ),
            ActionDataBean(
                3,
                "/channelAct/weekh5/index.html"
            )
        )
    }

    /**
     * Builds exactly four rank summaries, typed 1 to 4, in the order of the four parameters. Each
     * one takes at most three images from its list, using avatar for the first two lists,
     * roomAvatar for the third and unionImage for the fourth.
     */
    private fun buildRankList(
        rtopList: List<HomeRankTopBean>?,
        ctopList: List<HomeRankTopBean>?,
        atopList: List<HomeRankTopBean>?,
        htopList: List<HomeClanTopBean>?
    ): MutableList<RankDataBean> {
        val rankList: MutableList<RankDataBean> = mutableListOf()
        //财富
        val rankBean0 = RankDataBean(1, "", "", "")
        // A null list is replaced by three default-constructed beans, so the summary is still
        // added and its image slots take whatever those beans hold, or "" when that is null.
        val rTOPL = if (rtopList == null) {
            listOf<HomeRankTopBean>(
                HomeRankTopBean(),
                HomeRankTopBean(),
                HomeRankTopBean()
            )
        } else rtopList
        // Indices 0 to 2 fill avatar1 to avatar3. A shorter list leaves the remaining slots as "",
        // and a longer list stops at index 3.
        for (p in rTOPL.indices) {
            when (p) {
                0 -> rankBean0.avatar1 = rTOPL[p].avatar ?: ""
                1 -> rankBean0.avatar2 = rTOPL[p].avatar ?: ""
                2 -> rankBean0.avatar3 = rTOPL[p].avatar ?: ""
                else -> {
                    break
                }
            }
        }
        // Each summary is added whether or not any image was found, so the returned list always
        // has four entries.
        rankList.add(rankBean0)
        //魅力
        val rankBean1 = RankDataBean(2, "", "", "")
        val cTOPL = if (ctopList == null) {
            listOf<HomeRankTopBean>(
                HomeRankTopBean(),
                HomeRankTopBean(),
                HomeRankTopBean()
            )
        } else ctopList
        for (p in cTOPL.indices) {
            when (p) {
                0 -> rankBean1.avatar1 = cTOPL[p].avatar ?: ""
                1 -> rankBean1.avatar2 = cTOPL[p].avatar ?: ""
                2 -> rankBean1.avatar3 = cTOPL[p].avatar ?: ""
                else -> {
                    break
                }
            }
        }
        rankList.add(rankBean1)
        //房间
        val rankBean2 = RankDataBean(3, "", "", "")
        val aTOPL = if (atopList == null) {
            listOf<HomeRankTopBean>(
                HomeRankTopBean(),
                HomeRankTopBean(),
                HomeRankTopBean()
            )
        } else atopList
        for (p in aTOPL.indices) {
            when (p) {
                // The room ranking reads roomAvatar instead of avatar, although it uses the same
                // bean type as the first two lists.
                0 -> rankBean2.avatar1 = aTOPL[p].roomAvatar ?: ""
                1 -> rankBean2.avatar2 = aTOPL[p].roomAvatar ?: ""
                2 -> rankBean2.avatar3 = aTOPL[p].roomAvatar ?: ""
                else -> {
                    break
                }
            }
        }
        rankList.add(rankBean2)
        //公会
        val rankBean3 = RankDataBean(4, "", "", "")
        val hTOPL = if (htopList == null) {
            listOf<HomeClanTopBean>(
                HomeClanTopBean(),
                HomeClanTopBean(),
                HomeClanTopBean()
            )
        } else htopList
        for (p in hTOPL.indices) {
            when (p) {
                // The clan ranking reads unionImage from HomeClanTopBean, with the same null
                // handling and limit of three.
                0 -> rankBean3.avatar1 = hTOPL[p].unionImage ?: ""
                1 -> rankBean3.avatar2 = hTOPL[p].unionImage ?: ""
                2 -> rankBean3.avatar3 = hTOPL[p].unionImage ?: ""
                else -> {
                    break
                }
            }
        }
        rankList.add(rankBean3)
        return rankList
    }

    // 根据系统语言筛选广告（language: 0全部, 1英语, 2阿拉伯语, 3乌尔都语, 4印地语, 5印尼语, 6土耳其语）
    fun filterBannersByLanguage(banners: List<BannerInfo>): List<BannerInfo> {
        // Returns a new list and leaves the input unchanged. Banners keep their original order.
        val filteredBanners = mutableListOf<BannerInfo>()
        // The language code is read once per call and compared by exact string match against
        // two-letter codes.
        val systemLanguage = LanguageUtils.getLanguageCode()
        banners.forEach {
            // Language values outside 0 to 6 match no branch, so those banners are always dropped.
            // For example, with system code "ar" and banner languages 0, 2, 1, 9, only the first
            // two are kept.
            when (it.language) {
                0 -> {
                    // 0: 全部语言，直接添加
                    filteredBanners.add(it)
                }

                1 -> {
                    // 1: 英语，只展示英语系统
                    if (systemLanguage.equals("en")) {
                        filteredBanners.add(it)
                    }
                }

                2 -> {
                    // 2: 阿拉伯语，只展示阿拉伯语系统
                    if (systemLanguage.equals("ar")) {
                        filteredBanners.add(it)
                    }
                }

                3 -> {
                    // 3: 乌尔都语，只展示乌尔都语系统
                    if (systemLanguage.equals("ur")) {
                        filteredBanners.add(it)
                    }
                }

                4 -> {
                    // 4: 印地语，只展示印地语系统
                    if (systemLanguage.equals("hi")) {
                        filteredBanners.add(it)
                    }
                }

                5 -> {
                    // 5: 印尼语，只展示印尼语系统
                    if (systemLanguage.equals("in")) {
                        filteredBanners.add(it)
                    }
                }

                6 -> {
                    // 6: 土耳其语，只展示土耳其语系统
                    if (systemLanguage.equals("tr")) {
                        filteredBanners.add(it)
                    }
                }
            }
        }
        return filteredBanners
    }

    /**
     * Loads one page of footprint rooms, 20 per page. action becomes footprintType, and position
     * is the tag for results and failures.
     */
    fun loadFootPrintList(
        action: Int,
        position: Int,
        pageNum: Int,
        resultList: MutableLiveData<List<HomeRoom>>,
        resultBean: MutableLiveData<ApiResult<Any>>
    ) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        params["footprintType"] = action.toString()
        // buildHeaders is given the full footprint URL and the same params map that is sent with
        // the request, so the header string and the request body are built from the same values.
        val paramsStr = RxNetClient.getInstance()
            .buildHeaders(
                UriProvider.IM_SERVER_URL + "/footprintRoom/getList",
                null,
                params
            )
        val apiService = RetrofitManager.getService(ApiService::class.java)
        // A null from RxNetClient.buildHeaders throws here, before any request is made.
        apiService.getFootprintRooms(params, paramsStr!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<List<HomeRoom>>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<List<HomeRoom>>>() {}.type
                    )
                    // On success the list, which may be null, goes to handleResult along with
                    // resultList and resultBean.
                    if (t.isSuccess) {
                        handleResult(
                            position,
                            t.data,
                            resultList,
                            resultBean
                        )

                    } else {
                        resultBean.value = ApiResult(
                            position,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    resultBean.value = ApiResult(
                        position,
                        -200,
                        getApiException(throwable),
                        "sffa"
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Fetches room info for the current user through the callback-based RxNetClient.post, not
     * through Retrofit. result receives "" on success, or an error message otherwise.
     */
    fun fetchRoomInfo(result: MutableLiveData<String>, roomData: MutableLiveData<RoomInfo>) {
        val params = CommonParams.getDefaultParams()
        // visitorUid comes from the auth service's currentUid at call time, so the request is made
        // as whoever is logged in when this method is called.
        params["visitorUid"] =
            ServiceManager.getService(IAuthService::class.java).currentUid.toString()
        RxNetClient.getInstance().post(
            UriProvider.getRoomInfo(),
            params,
            object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
                override fun onError(exception: Exception?) {
                    // A null exception or a null message falls back to "error", so result never
                    // receives null on this path.
                    result.value = exception?.message ?: "error"
                    LogUtil.debug(tag, "fetchRoomInfo=error=" + exception?.message)
                }
                override fun onResponse(roomInfoResult: ServiceResult<RoomInfo>?) {
                    if (roomInfoResult != null && roomInfoResult.isSuccess) {
                        // roomData is set before result becomes "", so an observer that reacts to
                        // the empty success string already finds the new room info.
                        roomData.setValue(roomInfoResult.data)
                        result.value = ""
                    } else {
                        LogUtil.debug(tag, "fetchRoomInfo==" + roomInfoResult?.message)
                        // A null response and a failed response both log and post the message, and
                        // fall back to "error" when the message is null.
                        result.value = roomInfoResult?.message ?: "error"
                    }
                }
            })
    }

    /**
     * Loads discover hot rooms, 20 per page. The page number sent is position, while action is the
     * tag passed to handleResult and put on every ApiResult.
     */
    fun loadRooms(
        action: Int,
        position: Int,
        resultBean: MutableLiveData<ApiResult<Any>>,
        roomList: MutableLiveData<List<HomeRoom>>
    ) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = position.toString()
        params["pageSize"] = "20"
        RetrofitManager.getService(ApiService::class.java)
            .getDiscoverHotRooms(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<List<HomeRoom>>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<List<HomeRoom>>>() {}.type
                    )
                    if (t.isSuccess) {
                        handleResult(
                            action,
                            t.data,
                            roomList,
                            resultBean
                        )
                    } else {
                        resultBean.value = ApiResult(
                            action,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    resultBean.value = ApiResult(
                        action,
                        -200,
                        getApiException(throwable)
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Loads rooms for one tag, 20 per page. typeId is sent as tagId, position as pageNum, and
     * action tags the results and failures.
     */
    fun loadRoomByTabType(action: Int, typeId: Int, position: Int, resultBean: MutableLiveData<ApiResult<Any>>, roomList: MutableLiveData<List<HomeRoom>>) {
        val params = CommonParams.getDefaultParams()
        params["tagId"] = typeId.toString()
        params["pageNum"] = position.toString()
        params["pageSize"] = "20"
        RetrofitManager.getService(ApiService::class.java)
            .getDiscoverRoomsByTag(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                //处理成功的结果
                override fun onSuccess(t: ServiceResult<List<HomeRoom>>) {
                    t.decryptEnvelope(
                        object :
                            TypeToken<ServiceResult<List<HomeRoom>>>() {}.type
                    )
                    // On success the list, which may be null, goes to handleResult with roomList
                    // and resultBean under the action tag.
                    if (t.isSuccess) {
                        handleResult(
                            action,
                            t.data,
                            roomList,
                            resultBean
                        )
                    } else {
                        resultBean.value = ApiResult(
                            action,
                            -200,
                            getExceptionWithCode(t.code)
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    resultBean.value = ApiResult(
                        action,
                        -200,
                        getApiException(throwable)
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

}
