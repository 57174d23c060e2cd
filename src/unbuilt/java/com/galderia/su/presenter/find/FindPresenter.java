/*
 * Sends two network requests through model objects and turns their async callbacks into FindView
 * calls. Both models are built in the constructor, so either request method can run right after
 * construction. Every callback checks getMvpView() for null before calling the view, so a result
 * that arrives after the view is gone is dropped. Match-init results reach the view as data or as
 * a fail message. Every follow result, success included, reaches it as a message through
 * onAttentionFailView.
 */
package com.galderia.su.presenter.find;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.galderia.su.bean.response.FindBean;

import kf.AttentionModel;
import lf.InviteModel;

public class FindPresenter extends PresenterBinding<FindView> {

    private InviteModel inviteModel;

    /**
     * Neither field has an initializer, so both are still null here and both guards pass on every
     * new instance.
     */
    public FindPresenter() {
        if (inviteModel == null) {
            inviteModel = new InviteModel();
        }
        if (attentionModel == null) {
            attentionModel = new AttentionModel();
        }
    }

    /**
     * The type is passed to the model unchanged, and failure text comes from the exception or from
     * the server result's own message.
     */
    public void getFindMatchInit(int type) {
        inviteModel.getFindMatchInit(type, new RxNetClient.ResponseCallback<ServiceResult<FindBean>>() {

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onGetFindMatchInitFailView(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<FindBean> response) {
                // getData() is forwarded only when isSuccess() is true, and the presenter does not
                // null-check it.
                if (response.isSuccess()) {
                    if (getMvpView() != null) {
                        getMvpView().onGetFindMatchInitSuccessView(response.getData());
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().onGetFindMatchInitFailView(response.getMessage());
                    }
                }
            }
        });
    }

    private AttentionModel attentionModel;

    public void userAttention(String uid, int type) {
        attentionModel.userAttention(uid, new RxNetClient.ResponseCallback<ServiceResult>() {

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onAttentionFailView(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult response) {
                // A null response gets fixed Chinese-language error text instead of a server
                // message.
                if (response != null) {
                    if (response.isSuccess()) {
                        if (getMvpView() != null) {
                            // Success goes through the same callback as failures, with the literal
                            // text Success, so the view tells outcomes apart by the message.
                            getMvpView().onAttentionFailView("Success");
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().onAttentionFailView(response.getMessage());
                        }
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().onAttentionFailView("数据异常！");
                    }
                }
            }
        });
    }


}
