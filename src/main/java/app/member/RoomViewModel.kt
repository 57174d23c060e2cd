/*
 * Loads and edits room data over the network and publishes each outcome through MutableLiveData
 * fields that callers observe. Each method starts from the default common params and adds only the
 * arguments that are set. The Single-based calls run on the io scheduler and handle the reply on
 * the main thread, where setValue is allowed. They unwrap the reply in place with decryptEnvelope
 * and the TypeToken subclass matching its payload. The three tab loaders share tabsResult, so the
 * reply handled last wins.
 */
package app.member

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import api.ApiRepository
import app.device.CommonParams
import app.network.ApiService
import app.network.RetrofitManager
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.torsabex.UriProvider
import com.torsabex.home.TabInfo
import com.torsabex.room.bean.ChatSelectBgBean
import com.torsabex.room.bean.RoomInfo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

open class RoomViewModel {

    /**
     * Subclassing TypeToken keeps the full generic type at runtime despite erasure. Each load
     * passes its matching type to decryptEnvelope.
     */
    class OpenRoomResultType : TypeToken<ServiceResult<RoomInfo>>()
    class ChatBgListType : TypeToken<ServiceResult<List<ChatSelectBgBean>>>()
    /**
     * Same generic type as RoomTabListType, so the two resolve to equal Types.
     */
    class HomeTabListType : TypeToken<ServiceResult<MutableList<TabInfo>>>()
    class RoomTabListType : TypeToken<ServiceResult<MutableList<TabInfo>>>()
    class AllTabListType : TypeToken<ServiceResult<List<TabInfo>>>()

    /**
     * Set only by openRoom: null on a transport error, otherwise the decrypted reply even when
     * isSuccess is false.
     */
    val roomInfoResult = MutableLiveData<ServiceResult<RoomInfo>>()

    /**
     * Set only by updateRoom: null on error, otherwise the reply exactly as the callback delivers
     * it.
     */
    val updateRoomResult = MutableLiveData<ServiceResult<RoomInfo>>()

    /**
     * Written by loadHomeTabs, loadRoomTabs and loadAllTabs alike, and only on a successful reply;
     * a failed call leaves the earlier list in place.
     */
    val tabsResult = MutableLiveData<List<TabInfo>>()

    /**
     * Null means the call failed or the reply had no data, while an empty list is a successful
     * reply with no backgrounds.
     */
    val chatBgResult = MutableLiveData<List<ChatSelectBgBean>>()

    fun openRoom(
        type: String?,
        avatar: String?,
        title: String?,
        roomNotice: String?,
        playInfo: String?,
        backPic: String?,
        tagId: String?,
        roomTag: String?
    ) {
        /**
         * TextUtils.isEmpty is true for both null and "", so such arguments add no key; e.g. title
         * = "" with tagId = "5" sends tagId but no title.
         */
        val params = CommonParams.getDefaultParams()
        if (!TextUtils.isEmpty(avatar)) {
            params["avatar"] = avatar
        }
        if (!TextUtils.isEmpty(title)) {
            params["title"] = title
        }
        if (!TextUtils.isEmpty(roomNotice)) {
            params["roomNotice"] = roomNotice
        }
        if (!TextUtils.isEmpty(playInfo)) {
            params["playInfo"] = playInfo
        }
        if (!TextUtils.isEmpty(backPic)) {
            params["backPic"] = backPic
        }
        if (!TextUtils.isEmpty(tagId)) {
            params["tagId"] = tagId
        }
        if (!TextUtils.isEmpty(roomTag)) {
            params["roomTag"] = roomTag
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type
        }

        // Signed headers for the open-room endpoint, sent alongside the params
        val sign = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/room/v2/open", null, params)
        /**
         * The map is complete before the headers are built from it, so the signed headers and the
         * sent params match.
         */
        ApiRepository.getInstance().api
            .openRoom(params, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<RoomInfo>> {
                override fun onSuccess(serviceResult: ServiceResult<RoomInfo>) {
                    // decryptEnvelope changes serviceResult in place, and the result is then
                    // published whatever isSuccess says; observers must check it themselves.
                    serviceResult.decryptEnvelope(OpenRoomResultType().type)
                    roomInfoResult.setValue(serviceResult)
                }

                override fun onError(e: Throwable) {
                    // Observers must handle null, which here stands for a failure before any reply
                    // arrived.
                    roomInfoResult.setValue(null)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun loadChatBackgrounds(roomId: String?) {
        val params = CommonParams.getDefaultParams()
        // roomId is left out when null or "".
        if (!TextUtils.isEmpty(roomId)) {
            params["roomId"] = roomId
        }
        ApiRepository.getInstance().api
            .getRoomBackgrounds(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<ChatSelectBgBean>>> {
                override fun onSuccess(t: ServiceResult<List<ChatSelectBgBean>>) {
                    var bgList: List<ChatSelectBgBean> = ArrayList<ChatSelectBgBean>()
                    t.decryptEnvelope(ChatBgListType().type)
                    // Both a success flag and non-null data are needed; a successful reply with
                    // null data still publishes null.
                    if (t.isSuccess && t.data != null) {
                        bgList = t.data
                        chatBgResult.setValue(bgList)
                    } else {
                        chatBgResult.setValue(null)
                    }
                }

                override fun onError(e: Throwable) {
                    chatBgResult.setValue(null)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun loadHomeTabs() {
        val params = CommonParams.getDefaultParams()
        val service = RetrofitManager.getService(ApiService::class.java)
        // The request goes through the ApiService from RetrofitManager, not ApiRepository.
        service.getGameTags(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<TabInfo>>> {
                override fun onSuccess(listServiceResult: ServiceResult<List<TabInfo>>) {
                    listServiceResult.decryptEnvelope(HomeTabListType().type)
                    // data is published as is, so a successful reply with null data sets
                    // tabsResult to null.
                    if (listServiceResult.isSuccess) {
                        tabsResult.setValue(listServiceResult.data)
                    }
                }

                // Errors are dropped: tabsResult keeps its earlier value and nothing signals the
                // failure.
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun loadRoomTabs() {
        val params = CommonParams.getDefaultParams()
        val service = RetrofitManager.getService(ApiService::class.java)
        // Uses the live-tags endpoint; the reply handling matches loadHomeTabs.
        service.getLiveTags(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<TabInfo>>> {
                override fun onSuccess(listServiceResult: ServiceResult<List<TabInfo>>) {
                    listServiceResult.decryptEnvelope(RoomTabListType().type)
                    if (listServiceResult.isSuccess) {
                        tabsResult.setValue(listServiceResult.data)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun loadAllTabs() {
        val params = CommonParams.getDefaultParams()
        // Goes through ApiRepository and the room-tags endpoint, unlike the two loaders above.
        ApiRepository.getInstance().api
            .getRoomTags(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<TabInfo>>> {
                override fun onSuccess(t: ServiceResult<List<TabInfo>>) {
                    t.decryptEnvelope(AllTabListType().type)
                    // Errors and unsuccessful replies leave tabsResult unchanged.
                    if (t.isSuccess) {
                        tabsResult.setValue(t.data)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Same omission rule as openRoom. This call goes through RxNetClient.post with no buildHeaders
     * step.
     */
    fun updateRoom(
        avatar: String?,
        title: String?,
        roomNotice: String?,
        playInfo: String?,
        backPic: String?,
        tagId: String?,
        roomTag: String?,
        roomId: Long?
    ) {
        val params = CommonParams.getDefaultParams()
        if (!TextUtils.isEmpty(avatar)) {
            params["avatar"] = avatar
        }
        if (!TextUtils.isEmpty(title)) {
            params["title"] = title
        }
        if (!TextUtils.isEmpty(roomNotice)) {
            params["roomNotice"] = roomNotice
        }
        if (!TextUtils.isEmpty(playInfo)) {
            params["playInfo"] = playInfo
        }
        if (!TextUtils.isEmpty(backPic)) {
            params["backPic"] = backPic
        }
        if (!TextUtils.isEmpty(tagId)) {
            params["tagId"] = tagId
        }
        if (!TextUtils.isEmpty(roomTag)) {
            params["roomTag"] = roomTag
        }
        // roomId is a Long, so only null is skipped; 42L is sent as "42".
        if (roomId != null) {
            params["roomId"] = roomId.toString()
        }
        // The URL comes from UriProvider.updateRoomInfo(), and the reply goes to the callback
        // below, with no decryptEnvelope call in this method.
        RxNetClient.getInstance().post(
            UriProvider.updateRoomInfo(),
            params,
            object : RxNetClient.ResponseCallback<ServiceResult<RoomInfo>>() {
                // The exception is dropped, and null tells observers the update failed.
                override fun onError(e: Exception) {
                    updateRoomResult.setValue(null)
                }

                override fun onResponse(result: ServiceResult<RoomInfo>) {
                    // The reply is published without checking isSuccess.
                    updateRoomResult.setValue(result)
                }
            })
    }
}
