/*
 * Handles the result of a follow request started by FollowClickListener. A successful
 * ServiceResult shows "Success" and hides the follow layout held by that listener. A server
 * failure message, a null result or an exception is shown as a toast instead.
 */
package com.galderia.su.ui.find.activity.adapter;

import android.view.View;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.util.ToastUtil;

class FollowCallback extends RxNetClient.ResponseCallback<ServiceResult> {
    /**
     * The click listener is kept so that its follow layout can be reached when the response
     * arrives.
     */
    final FollowClickListener clickListener;

    FollowCallback(FollowClickListener followClickListener) {
        this.clickListener = followClickListener;
    }

    @Override
    public void onError(Exception exception) {
        ToastUtil.show(exception.getMessage());
    }

    @Override
    public void onResponse(ServiceResult serviceResult) {
        if (serviceResult != null) {
            if (serviceResult.isSuccess()) {
                ToastUtil.show("Success");
                this.clickListener.layout.setVisibility(View.GONE);
            } else {
                ToastUtil.show(serviceResult.getMessage());
            }
        } else {
            ToastUtil.show("error");
        }
    }

}
