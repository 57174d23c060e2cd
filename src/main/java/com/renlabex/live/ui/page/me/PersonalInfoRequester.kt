/*
 * Sends the profile page's network requests with RxJava, running each on the io scheduler and
 * delivering the reply on the main thread to a callback that writes the given LiveData. User info
 * goes through ApiRepository with a sign built from the IM server URL. Properties and the couple
 * remark go through a RetrofitManager ApiService. Every request starts from CommonParams' default
 * map. Each callback calls decryptEnvelope on the reply before reading its success flag or data.
 */
package com.renlabex.live.ui.page.me

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.CPInfoBeanReq
import com.renlabex.live.data.bean.me.PropertyAllBean
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import com.torsabex.user.bean.UserInfo
import com.galderia.su.RenlaBexApplication
import io.reactivex.schedulers.Schedulers
import app.network.ApiService
import app.network.RetrofitManager
import io.reactivex.disposables.Disposable
import api.ApiRepository
import app.device.CommonParams
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalInfoRequester(
    private val errorLiveData: MutableLiveData<ApiException>,
    private val resultLiveData: MutableLiveData<Int>
) : ResponseHandler() {
    //	获取资料
    fun loadUserInfo(uid: Long, userInfo: MutableLiveData<UserInfo>) {
        if (uid <= 0L) {
            userInfo.value = null
        }
        val mAll = CommonParams.getDefaultParams()
        // The uid is sent as a string under queryUid. buildHeaders takes the request URL and this
        // map, and returns the sign that is passed along with them.
        mAll["queryUid"] = "" + uid
        val sign = RxNetClient.getInstance()
            .buildHeaders(UriProvider.IM_SERVER_URL + "/user/v3/get", null, mAll)
        val read =
            ApiRepository.getInstance().api.getUserInfo(mAll, sign)
        read.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(LoadUserCallback(userInfo))
    }


    //获取个人资料
    fun loadPropertyList(
        uid: Long,
        isSelf: Boolean,
        pageNum: Int,
        list: MutableLiveData<List<MeInfoItem>>,
        userInfo: MutableLiveData<UserInfo>,
        userCpInfo: MutableLiveData<CPInfoBeanReq>
    ) {
        val mAll = CommonParams.getDefaultParams()
        mAll["queryUid"] = "" + uid
        mAll["pageNum"] = "" + pageNum
        // The page size is fixed at 20, the same threshold LoadPropertyCallback uses to detect the
        // last page.
        mAll["pageSize"] = "20"
        val api = RetrofitManager.getService(
            ApiService::class.java
        )
        api.getAllProperties(mAll).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            LoadPropertyCallback(
                pageNum,
                userInfo,
                list,
                isSelf,
                uid,
                this,
                userCpInfo
            )
        )
    }
    fun saveCpRemark(
        remark: String,
        cpId: Int?,
        userCpInfo: MutableLiveData<CPInfoBeanReq>
    ) {
        val mAll = CommonParams.getDefaultParams()
        // An empty remark is sent as emptyFlag 1 with no cpRemark entry. A non-empty remark is
        // sent as emptyFlag 0 together with cpRemark.
        mAll["cpId"] = cpId.toString()
        if (!TextUtils.isEmpty(remark)) {
            mAll["cpRemark"] = remark
        }
        mAll["emptyFlag"] = if (TextUtils.isEmpty(remark)) "1" else "0"
        // Nothing is sent when the remark equals the one held in userCpInfo. With no couple info
        // held, the comparison is against null, so any remark is sent.
        if (remark == userCpInfo.value?.remark) {
            return
        }
        val api = RetrofitManager.getService(
            ApiService::class.java
        )
        api.setCoupleRemark(mAll)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveRemarkCallback(userCpInfo, remark))
    }
    /**
     * Reports the result of a remark save with a toast and, on success, records the new remark.
     */
    class SaveRemarkCallback(
        private val userCpInfo: MutableLiveData<CPInfoBeanReq>,
        private val remark: String
    ) : SingleObserver<ServiceResult<Any>> {

        override fun onSuccess(serviceResult: ServiceResult<Any>) {
            serviceResult.decryptEnvelope(
                object : TypeToken<ServiceResult<Any>?>() {}.type
            )
            if (serviceResult.isSuccess) {
                // The remark is set on the held object in place, without posting a new value.
                // Observers are not notified, but the next saveCpRemark comparison sees the new
                // remark.
                userCpInfo.value?.remark = remark
                ToastUtil.show(
                    RenlaBexApplication.getContext().getString(R.string.under_review)
                )
            } else {
                ToastUtil.show(
                    RenlaBexApplication.getContext().getString(R.string.sava_fail_tips)
                )
            }
        }

        override fun onError(e: Throwable) {
            ToastUtil.show(
                RenlaBexApplication.getContext().getString(R.string.sava_fail_tips)
            )
        }

        override fun onSubscribe(d: Disposable) {
        }
    }
    /**
     * Handles one page of profile properties, using page to choose between rebuilding the list and
     * appending gift rows.
     */
    class LoadPropertyCallback(
        private val page: Int,
        private val userInfo: MutableLiveData<UserInfo>,
        private val list: MutableLiveData<List<MeInfoItem>>,
        private val isSelf: Boolean,
        private val uid: Long,
        private val requester: PersonalInfoRequester,
        private val userCpInfo: MutableLiveData<CPInfoBeanReq>
    ) : SingleObserver<ServiceResult<PropertyAllBean?>> {
        override fun onSuccess(serviceResult: ServiceResult<PropertyAllBean?>) {
            serviceResult.decryptEnvelope(object : TypeToken<ServiceResult<PropertyAllBean?>?>() {}.type)
            val data = serviceResult.data
            if (serviceResult.isSuccess && null != data) {
                if (page == 1) {
                    // userInfo must be set before buildPropertyItems, which reads it from this
                    // LiveData. A reply with no userInfo keeps the previous value.
                    data.userInfo?.apply {
                        userInfo.value = this
                    }
                    list.value =
                        MeInfoItem.buildPropertyItems(data, isSelf, uid, userInfo)
                } else {
                    // Later pages reuse the current list when it is a MutableList, or otherwise
                    // start an empty one, and append only the page's gift rows. Assigning the same
                    // list again still dispatches it to observers.
                    val oldList =
                        list.value as? MutableList<MeInfoItem> ?: mutableListOf()
                    oldList.addAll(
                        MeInfoItem.fromGiftWallInfos(
                            data.gift.orEmpty()
                        )
                    )
                    list.value = oldList
                }
                (if (page == 1) data.gift else data.gift.orEmpty())?.apply {
                    // For example, 12 gifts gives 300 (last page) and 20 gives 200. A null gift
                    // list leaves the status unchanged on page 1 and ends paging on a later page.
                    requester.resultLiveData.value = if (size < 20) 300 else 200
                }
                // A reply without a couple leaves the previously held couple info in place.
                data.couple?.let {
                    userCpInfo.value =  it
                }
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {
        }
    }

    /**
     * Sets userInfo to null on a non-success code, on missing data or on any stream error, so
     * observers must handle null.
     */
    class LoadUserCallback(
        private val userInfo: MutableLiveData<UserInfo>
    ) : SingleObserver<ServiceResult<UserInfo>> {

        override fun onSuccess(serviceResult: ServiceResult<UserInfo>) {
            serviceResult.decryptEnvelope(
                object : TypeToken<ServiceResult<UserInfo>?>() {}.type
            )
            if (serviceResult.code == ServiceResult.SUCCESS && serviceResult.data != null) {
                userInfo.value = serviceResult.data
            } else {
                userInfo.value = null
            }
        }

        override fun onError(e: Throwable) {
            userInfo.value = null
        }

        override fun onSubscribe(d: Disposable) {
        }

    }
}
