/*
 * Wraps the fruit game's server endpoints in one shared object: history, result, ranking, init and
 * betting. Every call starts from a fresh default parameter map from CommonParams and adds its own
 * fields as strings. It then sends the request through the RxNetClient instance to a UriProvider
 * endpoint. The server's reply reaches the caller's callback, and the manager keeps no state
 * between calls.
 */
package com.galderia.su.room.game.fruitDish

import app.device.CommonParams
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.galderia.su.room.model.FruitBetRecord
import com.galderia.su.room.model.FruitBetResult
import com.galderia.su.room.model.FruitData
import com.galderia.su.room.model.RankBean
import com.galderia.su.room.model.ResultHistory

class FruitDishManager private constructor() {

    companion object {
        // 单例
        val instance: FruitDishManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FruitDishManager() }
    }

    /**
     * 历史记录
     */
    fun fetchHistory(pageNum: Int, pageSize: Int, myCallBack: RxNetClient.ResponseCallback<ServiceResult<List<ResultHistory>>>) {
        // The !! throws a NullPointerException before any request is sent if no default map is
        // returned. Paging values go out as decimal strings, for example page 2 as "2".
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        RxNetClient.getInstance().request(UriProvider.fruitHistory(), params, myCallBack)
    }

    /**
     * 查询结果值
     */
    fun fetchResult(recordId: String, myCallBack: RxNetClient.ResponseCallback<ServiceResult<FruitBetResult>>) {
        val params = CommonParams.getDefaultParams()!!
        params["recordId"] = recordId
        RxNetClient.getInstance().request(UriProvider.fruitResult(), params, myCallBack)
    }

    /**
     * 排行榜
     */
    fun fetchRank(pageNum: Int, pageSize: Int, myCallBack: RxNetClient.ResponseCallback<ServiceResult<List<RankBean>>>) {
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        RxNetClient.getInstance().request(UriProvider.fruitRank(), params, myCallBack)
    }

    /**
     * 数据初始化
     */
    fun fetchInit(myCallBack: RxNetClient.ResponseCallback<ServiceResult<FruitData>>) {
        val params = CommonParams.getDefaultParams()!!
        // fetchInit is the only call that adds ticket and uid itself. The uid goes through a
        // string template, so it is sent as text.
        val ticket = ServiceManager.get(IAuthService::class.java).ticket
        params["ticket"] = ticket
        params["uid"] = "${ServiceManager.get(IAuthService::class.java).currentUid}"
        RxNetClient.getInstance().request(UriProvider.fruitInit(), params, myCallBack)
    }

    /**
     * 下注
     */
    fun placeBet(fruitProdId: Int, recordId: String, gold: Long, myCallBack: RxNetClient.ResponseCallback<ServiceResult<FruitBetRecord>>) {
        val params = CommonParams.getDefaultParams()!!
        params["fruitProdId"] = fruitProdId.toString()
        params["recordId"] = recordId
        // The stake is sent as its decimal text, for example 1000 becomes "1000".
        params["gold"] = gold.toString()
        RxNetClient.getInstance().request(UriProvider.fruitChoose(), params, myCallBack)
    }

}
