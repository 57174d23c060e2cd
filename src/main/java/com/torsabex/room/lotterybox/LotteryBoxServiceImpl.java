/*
 * Builds the form parameters for a gift-purse draw and posts them to the draw endpoint. The
 * parameters combine the caller's draw type with the signed-in user's uid and ticket and the
 * current room id. The callback is given the parsed gift result.
 */
package com.torsabex.room.lotterybox;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.NewEggGiftInfo;
import com.torsabex.manager.AvRoomDataManager;

import java.util.Map;

import app.device.CommonParams;

public class LotteryBoxServiceImpl extends BaseService implements ILotteryBoxService {

    @Override
    public void lotteryRequest(int type, int doDrawType, RxNetClient.ResponseCallback<ServiceResult<NewEggGiftInfo>> result) {
        // type 3 is sent to the server as type 1
        int doType = type == 3 ? 1 : type;
        Map param = CommonParams.getDefaultParams();
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        String url = UriProvider.JAVA_WEB_URL + "/user/giftPurse/v2/draw";
        param.put("uid", "" + authService.getCurrentUid());
        param.put("type", String.valueOf(doType));
        param.put("doDrawType", "" + doDrawType);
        param.put("ticket", authService.getTicket());
        // When there is no current room info, roomId is still sent, as an empty string, rather
        // than left out.
        param.put("roomId", AvRoomDataManager.get().mCurrentRoomInfo != null ? AvRoomDataManager.get().mCurrentRoomInfo.getRoomId() + "" : "");

        // Success and failure handling both belong to the callback passed in.
        RxNetClient.getInstance().request(url, param, result);
    }

}
