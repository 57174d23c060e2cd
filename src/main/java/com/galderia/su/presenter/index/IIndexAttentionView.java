/*
 * Declares the callbacks the attention screen receives. They cover combined recommendations,
 * recommended rooms and users, the room attention list, and follow and unfollow actions. Each
 * request has a success and a fail method; some failures pass a message string and others an
 * Exception.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.BaseView;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.user.bean.AttentionInfo;
import com.torsabex.user.bean.RecommendAllInfo;

import java.util.List;

public interface IIndexAttentionView extends BaseView {

    void userRecommendAllSuccess(ServiceResult<RecommendAllInfo> serviceResult);

    void userRecommendAllFail(String msg);

    void getRecommendRoomsSuccess(ServiceResult<List<RecommendAllInfo.RecommendRoomsBean>> serviceResult);

    void getRecommendRoomsFail(Exception msg);

    void getRecommendUsersSuccess(ServiceResult<List<RecommendAllInfo.RecommendUsersBean>> serviceResult);

    void getRecommendUsersFail(Exception msg);

    void getRoomAttentionListSuccess(ServiceResult<AttentionInfo> serviceResult);

    void getRoomAttentionListFail(String msg);

    void userAttentionSuccess(int position);

    void userAttentionFail(String msg);

    void userNoAttentionSuccess(int position);

    void userNoAttentionFail(String msg);


}
