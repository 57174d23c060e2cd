/*
 * Declares the success callback and the Exception-carrying failure callback for loading one page
 * of home rooms by id.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.BaseView;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.home.HomeRoom;

import java.util.List;

public interface IIndexListView extends BaseView {
    void getHomeRoomListByIdSuccess(ServiceResult<List<HomeRoom>> serviceResult);

    void getHomeRoomListByIdFail(Exception msg);
}
