/*
 * Sends the signed-in user's account requests (phone binding, password, feedback) through
 * RxNetClient and reports each result to the attached ModifyPhoneNumberView. Each public method
 * builds its parameters from userParams plus its own fields. It then passes post a Result whose
 * two abstract methods choose which view method hears of success and failure. Result's response
 * and error handlers do the shared work: they drop the answer when no view is attached, and they
 * turn a failed or null response into a failure message.
 */
package com.galderia.su.ui.me;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;
import mvpview.ModifyPhoneNumberView;

/**
 * Account requests of the signed-in user: change or bind the phone number, set or change the
 * password, send feedback. The server's answer goes to the view.
 */
public class ModifyPhoneNumberPresenter extends PresenterBinding<ModifyPhoneNumberView> {

    /** Binds the phone (url modifyBinderNewPhone) or checks the old one (modifyBinderPhone). */
    public void submitPhone(String phone, String smsCode, String url) {
        // The url decides which server action runs; the same phone and smsCode fields serve both.
        Map<String, String> params = userParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        post(url, params, new Result() {
            @Override
            void onSuccess(ModifyPhoneNumberView view) {
                view.onSuccess();
            }

            @Override
            void onFail(ModifyPhoneNumberView view, String message) {
                view.onError(message);
            }
        });
    }

    /** Sets the password (url setPassWord) or changes it (modifyPwd). */
    public void updatePassword(String oldPwd, String newPwd, String confirmPwd, String url) {
        Map<String, String> params = userParams();
        // The old password goes under the key password, next to newPwd and confirmPwd.
        params.put("password", oldPwd);
        params.put("newPwd", newPwd);
        params.put("confirmPwd", confirmPwd);
        post(url, params, new Result() {
            @Override
            void onSuccess(ModifyPhoneNumberView view) {
                view.onPasswordSetSuccess();
            }

            @Override
            void onFail(ModifyPhoneNumberView view, String message) {
                view.onRequestFailed(message);
            }
        });
    }

    public void commitFeedback(String content, String contact) {
        Map<String, String> params = userParams();
        params.put("feedbackDesc", content);
        params.put("contact", contact);
        post(UriProvider.commitFeedback(), params, new Result() {
            @Override
            void onSuccess(ModifyPhoneNumberView view) {
                view.onSubmitSuccess();
            }

            @Override
            void onFail(ModifyPhoneNumberView view, String message) {
                view.showMessage(message);
            }
        });
    }

    /**
     * Every request carries the current uid and session ticket from IAuthService on top of
     * CommonParams' default parameters.
     */
    private static Map<String, String> userParams() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        return params;
    }

    private abstract class Result extends RxNetClient.ResponseCallback<ServiceResult<Object>> {
        abstract void onSuccess(ModifyPhoneNumberView view);

        abstract void onFail(ModifyPhoneNumberView view, String message);

        @Override
        public void onResponse(ServiceResult<Object> response) {
            ModifyPhoneNumberView view = getMvpView();
            // If the view detaches before the answer arrives, it gets nothing, so a closed screen
            // is not updated.
            if (view == null) {
                return;
            }
            // A null response and an unsuccessful one both count as failure; a null one gives an
            // empty message.
            if (response != null && response.isSuccess()) {
                onSuccess(view);
            } else {
                onFail(view, response == null ? "" : response.getMessage());
            }
        }

        @Override
        public void onError(Exception e) {
            // Network errors go to the same onFail as server refusals, carrying the exception's
            // message.
            if (getMvpView() != null) {
                onFail(getMvpView(), e.getMessage());
            }
        }
    }

    private void post(String url, Map<String, String> params, Result result) {
        RxNetClient.getInstance().request(url, params, result);
    }
}
