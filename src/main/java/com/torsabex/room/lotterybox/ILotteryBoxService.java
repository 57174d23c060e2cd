/*
 * Declares a service that requests a lottery-box draw and returns the gift result through a
 * network callback.
 */
package com.torsabex.room.lotterybox;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.IService;
import com.torsabex.gift.NewEggGiftInfo;

public interface ILotteryBoxService extends IService {

    void lotteryRequest(int doType, int doDrawType, RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>> success);

}
