/*
 * Posts the current user's uid and a comma-separated uid list to the user-list endpoint, on top of
 * the common default parameters. The returned profiles go to the bound view's getUserInfoList; an
 * error or unsuccessful result goes to its showError.
 */
package friend;

import com.galderia.su.ui.message.model.UserModel;
import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * Fetches the profiles of the friends whose uids a friends list holds, for its view.
 */
public class FriendListPresenter extends PresenterBinding<FriendListView> {

    /** uids: comma-separated, e.g. "12,34". */
    public void loadUserInfoList(String uids) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        params.put("uids", uids);
        RxNetClient.getInstance().post(UriProvider.getUserList(), params, new RxNetClient.ResponseCallback<ServiceResult<List<UserModel>>>() {
            @Override
            public void onError(Exception e) {
                // Callbacks come after the request, when the view may be unbound; with no view the
                // result is dropped.
                if (getMvpView() != null) {
                    getMvpView().showError(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<List<UserModel>> result) {
                if (getMvpView() == null) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    // The data of a successful result is passed on as it is.
                    getMvpView().getUserInfoList(result.getData());
                } else {
                    // A null result shows an empty message; an unsuccessful one shows the server's
                    // message.
                    getMvpView().showError(result == null ? "" : result.getMessage());
                }
            }
        });
    }
}
