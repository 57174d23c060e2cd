/*
 * Sits between GalvoVanRepository and the bound ITaskCenterView: each call starts one repository
 * request, and its callback reports into the view. Both callbacks fetch the view when the reply
 * arrives and drop the reply if no view is bound, so a screen that has gone away gets no calls. A
 * successful claim leads into loadTaskList.
 */
package com.galderia.su.ui.sign.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.galvovan.GalvoVanBean;

import java.util.List;

import app.galvovan.GalvoVanRepository;

/**
 * Loads the coin tasks (mcoin/v1/getInfo) and claims a finished task's reward
 * (mcoin/v1/gainMcoin); after a claim the list is loaded again so the task shows its new status.
 */
public class TaskCenterPresenter extends PresenterBinding<ITaskCenterView> {

    private final GalvoVanRepository repository = new GalvoVanRepository();

    public void loadTaskList() {
        repository.getGalvoVanTaskList(new RxNetClient.ResponseCallback<ServiceResult<List<GalvoVanBean>>>() {
            @Override
            public void onResponse(ServiceResult<List<GalvoVanBean>> response) {
                ITaskCenterView view = getMvpView();
                if (view == null) {
                    return;
                }
                // A null response and a response not marked as success both go to onRequestFailed.
                // The message may be null, and the view supplies a default in that case.
                if (response != null && response.isSuccess()) {
                    view.showTaskList(response.getData());
                } else {
                    view.onRequestFailed(response == null ? null : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    // Network errors pass on the exception's message, which may be null.
                    getMvpView().onRequestFailed(e.getMessage());
                }
            }
        });
    }

    public void receiveGalvoVanByMissionId(int missionId) {
        repository.receiveGalvoVan(missionId, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                ITaskCenterView view = getMvpView();
                if (view == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    view.onReceiveSuccess(missionId);
                    // Runs after onReceiveSuccess, so the toast comes first and the claimed task
                    // then shows its new state.
                    loadTaskList();
                } else {
                    view.onRequestFailed(response == null ? null : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onRequestFailed(e.getMessage());
                }
            }
        });
    }
}
