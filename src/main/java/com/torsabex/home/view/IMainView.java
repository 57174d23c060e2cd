/*
 * Declares the callbacks a main screen receives: an error report, a room exit, and two optional
 * new-user recommendation results with empty defaults.
 */
package com.torsabex.home.view;

import com.torsabex.redpacket.bean.RedPacketInfoV2;
import com.torsabex.user.bean.NewRecommendBean;

public interface IMainView {

    void showErrorMsg(int errCode, String errStr);

    default void onNewUserRecommendFailView(RedPacketInfoV2 redPacketInfoV2) {
    }

    default void onNewUserRecommendSuccessView(NewRecommendBean newRecommendBean) {
    }

    public void exitRoom();
}
