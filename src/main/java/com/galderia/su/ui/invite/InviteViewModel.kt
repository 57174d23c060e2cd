/*
 * Loads invite data through InviteModel and publishes each result on MutableLiveData holders that
 * the invite pages observe. Config and invite info are single fetches that post null on any
 * failure. Records and rewards are paged: page 1 replaces the held list, later pages are appended
 * to it, and loading, empty and no-more flags are set alongside. Binding an invite code takes two
 * calls in order: queryUserByInviteCode stores the UserInfo found for the code, then a successful
 * submitInviteCode copies it into the held InviteBean. Submit and lookup failures post an
 * ApiResult with requestType -200 on listLiveData, and a successful submit posts 200.
 */
package com.galderia.su.ui.invite

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.invite.InviteBean
import com.torsabex.invite.InviteConfig
import com.torsabex.invite.InviteRecord
import com.torsabex.invite.InviteReward
import com.torsabex.user.bean.UserInfo
import app.invite.InviteModel
import app.net.ApiResult
import utils.CollectionUtils

class InviteViewModel : BaseViewModel() {
    private val tag = InviteViewModel::class.java.simpleName

    /**
     * Every load, lookup and submit method goes through this one InviteModel, passing a
     * ResponseCallback whose overrides set the LiveData holders below.
     */
    private var inviteRepo = InviteModel()

    /**
     * Holds null after an error, an unsuccessful response or a response without data, so observers
     * must handle null.
     */
    val inviteConfigLiveData = MutableLiveData<InviteConfig>()
    /** The same config, under the name the invite pages and their bindings read. */
    val configLiveData: MutableLiveData<InviteConfig> get() = inviteConfigLiveData

    // The names the invite lists' bindings read; true on the "has more" holders finishes the list.
    fun getRecordsLiveData() = inviteRecordsLiveData
    fun getRecordHasMoreLiveData() = recordNoMoreLiveData
    fun getRewardsLiveData() = inviteRewardsLiveData
    fun getRewardHasMoreLiveData() = rewardNoMoreLiveData
    val inviteBeanLiveData = MutableLiveData<InviteBean>()
    val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * The held list is mutable because pages after the first are appended to it in place and then
     * set again.
     */
    val inviteRecordsLiveData = MutableLiveData<MutableList<InviteRecord>>()
    val recordNoMoreLiveData = MutableLiveData<Boolean>()
    val recordLoadingLiveData = MutableLiveData<Boolean>()
    val recordEmptyLiveData = MutableLiveData<Boolean>()
    val inviteRewardsLiveData = MutableLiveData<MutableList<InviteReward>>()
    val rewardNoMoreLiveData = MutableLiveData<Boolean>()
    val rewardLoadingLiveData = MutableLiveData<Boolean>()
    val rewardEmptyLiveData = MutableLiveData<Boolean>()

    /**
     * Called only after a successful submit, and it changes nothing unless loadInviteInfo has
     * stored an InviteBean and queryUserByInviteCode has stored a UserInfo. It writes the code and
     * that user's profile into the bean's fields ending in 2, and stamps createTime with the
     * current epoch milliseconds. It then sets the same object again so that observers are
     * notified, and clears userInfoLiveData.
     */
    private fun saveInviteCode(inviteCode: String) {
        val info = inviteBeanLiveData.value
        val userInfo = userInfoLiveData.value
        if (info != null && userInfo != null) {
            info.inviteCode2 = inviteCode
            info.avatar2 = userInfo.avatar
            info.nick2 = userInfo.nick
            info.uid2 = userInfo.uid
            info.erbanNo2 = userInfo.erbanNo
            info.gender2 = userInfo.gender
            info.countryCode2 = userInfo.countryCode
            info.createTime = System.currentTimeMillis()
            inviteBeanLiveData.setValue(info)
            userInfoLiveData.setValue(null)
        }
    }

    fun loadInviteConfig() {
        inviteRepo.getInviteConfig(object :
            RxNetClient.ResponseCallback<ServiceResult<InviteConfig>>() {
            override fun onResponse(result: ServiceResult<InviteConfig>) {
                // A success flag without data counts as a failure and posts null.
                if (result.isSuccess && result.data != null) {
                    inviteConfigLiveData.setValue(result.data)
                } else {
                    inviteConfigLiveData.setValue(null)
                }
            }

            override fun onError(e: Exception?) {
                LogUtil.debug(tag, "inviteConfig error msg=${e?.message}")
                // The toast is shown only when the exception has a non-empty message; the debug
                // log is written either way.
                if (!TextUtils.isEmpty(e?.message)) ToastUtil.showToast(e?.message)
                inviteConfigLiveData.setValue(null)
            }
        })
    }

    fun loadInviteInfo() {
        inviteRepo.getInviteInfo(object : RxNetClient.ResponseCallback<ServiceResult<InviteBean>>() {
            override fun onResponse(result: ServiceResult<InviteBean>) {
                if (result.isSuccess && result.data != null) {
                    inviteBeanLiveData.setValue(result.data)
                } else {
                    inviteBeanLiveData.setValue(null)
                }
            }

            override fun onError(e: Exception?) {
                LogUtil.debug(tag, "inviteInfo error msg=${e?.message}")
                if (!TextUtils.isEmpty(e?.message)) ToastUtil.showToast(e?.message)
                inviteBeanLiveData.setValue(null)
            }
        })
    }

    /**
     * Page 1 starts the list over, and any other page number appends. The request asks for 20
     * items, and the no-more test below uses the same 20.
     */
    fun loadInviteRecords(page: Int) {
        inviteRepo.getInviteRecord(
            page,
            20,
            object : RxNetClient.ResponseCallback<ServiceResult<List<InviteRecord>>>() {
                override fun onResponse(result: ServiceResult<List<InviteRecord>>) {
                    if (result.isSuccess && result.data != null) {
                        val list = result.data
                        // The loading flag is set to true after a successful page and to false
                        // after a failed or erroring one.
                        recordLoadingLiveData.setValue(true)
                        if (page == 1) {
                            inviteRecordsLiveData.setValue(list.toMutableList())
                            recordEmptyLiveData.setValue(CollectionUtils.isEmpty(list))
                        } else {
                            // Example: page 3 returning 7 items is appended and sets
                            // recordNoMoreLiveData true, while 20 items leaves it false. If the
                            // held list is null or empty, the page is dropped and only the no-more
                            // flag is updated.
                            val oldList = inviteRecordsLiveData.value
                            if (!CollectionUtils.isEmpty(oldList)) {
                                oldList!!.addAll(list)
                                inviteRecordsLiveData.setValue(oldList)
                            }
                        }
                        // A page shorter than the page size means there is nothing more to load
                        recordNoMoreLiveData.setValue(if (CollectionUtils.isEmpty(list) || list.size < 20) true else false)
                    } else {
                        // An unsuccessful response leaves the list and the empty and no-more flags
                        // as they were.
                        recordLoadingLiveData.setValue(false)
                    }
                }

                override fun onError(e: Exception?) {
                    LogUtil.debug(tag, "inviteRecord error msg=${e?.message}")
                    recordLoadingLiveData.setValue(false)
                    if (!TextUtils.isEmpty(e?.message)) ToastUtil.showToast(e?.message)
                }
            })
    }

    /**
     * No page size is sent here, and the end test uses 15. For example, 14 items set
     * rewardNoMoreLiveData true, while 15 or more keep it false.
     */
    fun loadInviteRewards(page: Int) {
        inviteRepo.getRewardInfo(
            page,
            object : RxNetClient.ResponseCallback<ServiceResult<List<InviteReward>>>() {
                override fun onResponse(result: ServiceResult<List<InviteReward>>) {
                    if (result.isSuccess && result.data != null) {
                        val list = result.data
                        // The replace, append and flag handling is the same as in
                        // loadInviteRecords, including dropping a later page when the held list is
                        // null or empty.
                        rewardLoadingLiveData.setValue(true)
                        if (page == 1) {
                            inviteRewardsLiveData.setValue(list.toMutableList())
                            rewardEmptyLiveData.setValue(CollectionUtils.isEmpty(list))
                        } else {
                            val oldList = inviteRewardsLiveData.value
                            if (!CollectionUtils.isEmpty(oldList)) {
                                oldList!!.addAll(list)
                                inviteRewardsLiveData.setValue(oldList)
                            }
                        }
                        // A page shorter than the page size means there is nothing more to load
                        rewardNoMoreLiveData.setValue(if (CollectionUtils.isEmpty(list) || list.size < 15) true else false)
                    } else {
                        rewardLoadingLiveData.setValue(false)
                    }
                }

                override fun onError(e: Exception?) {
                    LogUtil.debug(tag, "inviteRecord error msg=${e?.message}")
                    rewardLoadingLiveData.setValue(false)
                    if (!TextUtils.isEmpty(e?.message)) ToastUtil.showToast(e?.message)
                }
            })
    }

    /**
     * On success it posts ApiResult 200, toasts the server message and calls saveInviteCode. A
     * null or unsuccessful result, or an error, posts -200.
     */
    fun submitInviteCode(inviteCode: String) {
        inviteRepo.addInviteCode(inviteCode, object : RxNetClient.ResponseCallback<ServiceResult<*>>(){
            override fun onResponse(result: ServiceResult<*>?) {
                if (result != null && result.isSuccess){
                    listLiveData.setValue(ApiResult(requestType = 200))
                    ToastUtil.showToast(result.message)
                    // This runs after the 200 post, so listLiveData observers see success before
                    // the InviteBean is updated.
                    saveInviteCode(inviteCode)
                }else {
                    listLiveData.setValue(ApiResult(requestType = -200))
                    // A failed submit shows errorMessage, while a failed lookup below shows
                    // message.
                    ToastUtil.showToast(result?.errorMessage)
                }
            }
            override fun onError(e: Exception?) {
                listLiveData.setValue(ApiResult(requestType = -200))
                // Unlike the load methods, this toasts whenever an exception is present, even if
                // its message is null or empty.
                e?.let { ToastUtil.showToast(it.message) }
            }
        })
    }

    /**
     * On success only userInfoLiveData is set and listLiveData is left alone. The stored UserInfo
     * stays until saveInviteCode clears it, and a result without data, or an error, posts -200.
     */
    fun queryUserByInviteCode(inviteCode: String){
        inviteRepo.getInviteInfoByCode(inviteCode, object : RxNetClient.ResponseCallback<ServiceResult<UserInfo>>(){
            override fun onResponse(result: ServiceResult<UserInfo>?) {
                if (result != null && result.isSuccess && result.data != null){
                    userInfoLiveData.setValue(result.data)
                }else {
                    listLiveData.setValue(ApiResult(requestType = -200))
                    ToastUtil.showToast(result?.message)
                }
            }

            override fun onError(e: Exception?) {
                listLiveData.setValue(ApiResult(requestType = -200))
                e?.let { ToastUtil.showToast(it.message) }
            }

        })
    }
}
