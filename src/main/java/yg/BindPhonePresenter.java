package yg;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;

import java.util.Map;

import qh.ResetPasswordView;

/**
 * Account requests of the older account screens: bind or change the phone, reset the password
 * with an SMS code, set or change the password. The server's answer goes to the view.
 */
public class BindPhonePresenter extends PresenterBinding<ResetPasswordView> {

    private final BindPhoneModel model = new BindPhoneModel();

    /** Binds the phone (url modifyBinderNewPhone) or checks the old one (modifyBinderPhone). */
    public void bindPhone(String phone, String code, String url) {
        Map<String, String> params = model.userParams();
        params.put("phone", phone);
        params.put("smsCode", code);
        model.post(url, params, new Result() {
            @Override
            void onSuccess(ResetPasswordView view) {
                view.onBindPhoneSuccess();
            }

            @Override
            void onFail(ResetPasswordView view, String message) {
                view.onError(message);
            }
        });
    }

    /** Resets the password of the phone with its SMS code (url modifyPsw). */
    public void submitPassword(String phone, String newPwd, String smsCode, String url) {
        Map<String, String> params = model.userParams();
        params.put("phone", phone);
        params.put("newPwd", newPwd);
        params.put("smsCode", smsCode);
        model.post(url, params, new Result() {
            @Override
            void onSuccess(ResetPasswordView view) {
                view.onResetPasswordSuccess();
            }

            @Override
            void onFail(ResetPasswordView view, String message) {
                view.onResetPasswordFail(message);
            }
        });
    }

    /** Sets the password (url setPassWord) or changes it (modifyPwd). */
    public void setPassword(String oldPwd, String newPwd, String confirmPwd, String url) {
        Map<String, String> params = model.userParams();
        params.put("password", oldPwd);
        params.put("newPwd", newPwd);
        params.put("confirmPwd", confirmPwd);
        model.post(url, params, new Result() {
            @Override
            void onSuccess(ResetPasswordView view) {
                view.onSetPasswordSuccess();
            }

            @Override
            void onFail(ResetPasswordView view, String message) {
                view.onSetPasswordFail(message);
            }
        });
    }

    private abstract class Result extends RxNetClient.ResponseCallback<ServiceResult<Object>> {
        abstract void onSuccess(ResetPasswordView view);

        abstract void onFail(ResetPasswordView view, String message);

        @Override
        public void onResponse(ServiceResult<Object> response) {
            ResetPasswordView view = getMvpView();
            if (view == null) {
                return;
            }
            if (response != null && response.isSuccess()) {
                onSuccess(view);
            } else {
                onFail(view, response == null ? "" : response.getMessage());
            }
        }

        @Override
        public void onError(Exception e) {
            if (getMvpView() != null) {
                onFail(getMvpView(), e.getMessage());
            }
        }
    }
}
