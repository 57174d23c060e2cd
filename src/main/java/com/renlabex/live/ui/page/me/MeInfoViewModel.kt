/*
 * Exposes the LiveData that a profile screen observes and forwards each call to one
 * PersonalInfoRequester. Each call hands over the LiveData that the reply should fill.
 */
package com.renlabex.live.ui.page.me

import androidx.lifecycle.MutableLiveData
import app.member.UserRelationRequest
import com.renlabex.live.data.bean.CPInfoBeanReq
import com.renlabex.live.data.bean.me.PropertyAllBean
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.room.bean.RoomInfo
import com.torsabex.user.bean.UserInfo

class MeInfoViewModel : BaseViewModel() {
    val helper = UserRelationRequest()
    val userInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData<UserInfo>()
    val roomInfoLiveData: MutableLiveData<RoomInfo> = MutableLiveData<RoomInfo>()
    val propertyLiveData: MutableLiveData<PropertyAllBean> = MutableLiveData<PropertyAllBean>()
    val giftListLiveData: MutableLiveData<List<MeInfoItem>> = MutableLiveData<List<MeInfoItem>>()

    val cpInfoLiveData: MutableLiveData<CPInfoBeanReq> = MutableLiveData<CPInfoBeanReq>()
    /**
     * Built with the base class's exceptionLiveData and statusLiveData, so the paging status 200
     * or 300 written by the requester lands in statusLiveData.
     */
    private val infoRequester = PersonalInfoRequester(exceptionLiveData, statusLiveData)

    fun saveCpRemark(remark:String, cpId: Int?) {
        infoRequester.saveCpRemark(remark, cpId,cpInfoLiveData)
    }


    /**
     * Page 1 rebuilds giftListLiveData and sets userInfoLiveData. Later pages only append gift
     * rows. Any page that carries a couple updates cpInfoLiveData.
     */
    fun loadPropertyList(uid: Long, pageNum: Int, isSelf: Boolean) {
        infoRequester.loadPropertyList(uid, isSelf, pageNum, giftListLiveData, userInfoLiveData,cpInfoLiveData)
    }


    fun loadUserInfo(uid: Long) {
        infoRequester.loadUserInfo(uid, userInfoLiveData)
    }



}
