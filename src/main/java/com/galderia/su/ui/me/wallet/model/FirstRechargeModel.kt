/*
 * Sends first-recharge and user-game requests through the shared network client. Each call builds
 * the default common parameters and hands the caller's callback straight to the client, so the
 * response comes back only through that callback. Callers reach the model through one lazily
 * created instance.
 */
package com.galderia.su.ui.me.wallet.model

import app.device.CommonParams
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.client.libcommon.net.rxnet.RxNetClient.ResponseCallback
import com.torsabex.UriProvider
import com.torsabex.manager.BaseMvpModel

 class FirstRechargeModel : BaseMvpModel() {
     fun checkFirstRecharge(
         callback: ResponseCallback<*>
     ) {
         val paramsMap: Map<String, String> = CommonParams.getDefaultParams()
         RxNetClient.getInstance()
             .request(UriProvider.checkFirstRecharge(), paramsMap, callback)
     }


     fun requestUserGame(
         callback: ResponseCallback<*>
     ) {
         val paramsMap: Map<String, String> = CommonParams.getDefaultParams()
         RxNetClient.getInstance()
             .request(UriProvider.userGame(), paramsMap, callback)
     }



     companion object {
         /**
          * Synchronized lazy init builds only one instance, even if several threads touch it
          * first.
          */
         val instance: FirstRechargeModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
             FirstRechargeModel()
         }
     }
}
