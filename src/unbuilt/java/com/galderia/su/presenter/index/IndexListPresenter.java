/*
 * Fetches one page of home rooms for a label through HomeModel and reports the outcome to the
 * bound IIndexListView. Each outcome leads to at most one view call, either success or failure,
 * and that call is skipped when no view is attached.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.home.HomeRoom;

import java.util.List;

import home.HomeModel;

public class IndexListPresenter extends PresenterBinding<IIndexListView> {
    HomeModel homeModel;
    public IndexListPresenter() {
        if (homeModel == null) {
            homeModel = new HomeModel();
        }
    }

    /**
     * Passes its arguments unchanged to HomeModel and keeps no paging state of its own. Results
     * arrive in the callback below.
     */
    public void getHomeRoomListById(int lableId, int position, int pageSize) {
        homeModel.getHomeRoomListById(lableId, position, pageSize,
                new RxNetClient.ResponseCallback<ServiceResult<List<HomeRoom>>>() {
                    @Override
                    public void onError(Exception e) {
                        // The view may have been detached before the response returned, so each
                        // branch checks getMvpView first and drops the result if it is null.
                        if (getMvpView() != null) {
                            getMvpView().getHomeRoomListByIdFail(e);
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<List<HomeRoom>> response) {
                        if (response != null) {
                            // A non-null response whose isSuccess is false still goes to the fail
                            // callback, wrapped in an Exception built from the server's message.
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    getMvpView().getHomeRoomListByIdSuccess(response);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().getHomeRoomListByIdFail(new Exception(response.getMessage()));
                                }
                            }
                        } else {
                            // A null response is reported as a failure with a fixed message, so
                            // the success path never receives a null result.
                            if (getMvpView() != null) {
                                getMvpView().getHomeRoomListByIdFail(new Exception("数据异常！"));
                            }
                        }
                    }
                });


    }
}
