/*
 * Supplies the main screen's client configuration and new-user recharge promotion through two
 * LiveData fields that callers observe. queryClientConfig publishes a cached value first and the
 * network result second, while queryNewUserRechargePromotion fetches at most once per logged-in
 * user per formatted date.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import app.resourceids.AppConfig
import com.utils.CommonInfoProvider
import com.renlabex.framework.bean.BeanClientConfigure
import com.renlabex.framework.extentions.formatDate
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanNewUserRechargePromotion
import api.WsApiRepository

class MainActivityVm : BaseViewModel() {

    private val promotion = MutableLiveData<BeanNewUserRechargePromotion>()
    private val clientConfig = MutableLiveData<BeanClientConfigure>()

    fun getClientConfig() = clientConfig

    fun getPromotion() = promotion


    fun queryClientConfig() {
        // The cached config is emitted before the request so observers get a value without
        // waiting, and they may receive a second value after the fetch.
        if (AppConfig.getClientConfigure() != null) clientConfig.value =  AppConfig.getClientConfigure()

        launchInViewModelScope{
            // On failure a default config with diamondExchangeGoldRatio 0 is published so
            // observers still get a value; only success refreshes the cache.
            httpFlow { WsApiRepository.getClientConfigure() }.next(errorCallback = {
                it.data = BeanClientConfigure().apply { diamondExchangeGoldRatio = 0F }
                clientConfig.value = it.data
            }) {
                AppConfig.setClientConfigure(it.data)
                clientConfig.value = it.data
            }
        }

    }

    //新人充值活动
    fun queryNewUserRechargePromotion() {
        //仅登陆状态下有效
        if (CommonInfoProvider.getCurrentUid2() == 0L){
            MyBaseUtils.logBase("queryNewUserRechargePromotion 没登录")
            return
        }

        // The key includes the uid, so each account keeps its own last-fetch date.
        val mmkvKey = "新人王充值活动每日开关" + CommonInfoProvider.getCurrentUid2()
        val preTimeString = CommonInfoProvider.getMmkv()?.getString(mmkvKey , "")
        val currentTimeString = System.currentTimeMillis().formatDate()
        //今日是否弹出窗口
        if (currentTimeString == preTimeString) {
            MyBaseUtils.logBase("新人王充值活动每日开关 今日不再显示")
            return
        }

        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getNewUserKingPromotion()
            }.nextWithData(onSuccess = {
                CommonInfoProvider.getMmkv()?.putString(mmkvKey , currentTimeString)
                if (it.data.status == 1 && it.data.endTime.orZero() > System.currentTimeMillis()){
                    promotion.postValue(it.data)
                }
            })
        }
    }






}
