/*
 * Sends the wallet and phone-check requests through RxNetClient with the uid and ticket parameters
 * from userParams. Each outcome goes to the attached IncomeView. Every callback reads the view
 * again when it runs and drops the result if no view is attached by then. Network errors from both
 * requests go to onLoadFailed, so that call alone does not say which request failed.
 */
package income;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.bean.WalletInfo;

import java.util.Map;

import app.device.CommonParams;
import contract.IncomeView;

/**
 * Loads the signed-in user's wallet for the income page, and checks before a withdrawal that the
 * account has a bound phone.
 */
public class IncomePresenter extends PresenterBinding<IncomeView> {

    /**
     * Adds the current uid and login ticket from IAuthService to the map CommonParams returns; the
     * values are read at each call.
     */
    private static Map<String, String> userParams() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        return params;
    }

    public void loadWallet() {
        RxNetClient.getInstance().request(UriProvider.getWalletInfos(), userParams(), new RxNetClient.ResponseCallback<ServiceResult<WalletInfo>>() {
            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                IncomeView view = getMvpView();
                if (view == null) {
                    return;
                }
                // A null response counts as a failure, and its message is then the empty string.
                if (response != null && response.isSuccess()) {
                    view.showWallet(response.getData());
                } else {
                    view.onLoadFailed(response == null ? "" : String.valueOf(response.getErrorMessage()));
                }
            }

            @Override
            public void onError(Exception e) {
                IncomeView view = getMvpView();
                if (view != null) {
                    view.onLoadFailed(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** Asks whether the account has a bound phone; a refusal means none is bound. */
    public void checkPhone() {
        RxNetClient.getInstance().request(UriProvider.isPhones(), userParams(), new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                IncomeView view = getMvpView();
                // Only a refusal reaches the view: a successful check stays silent, and a null
                // response is ignored.
                if (view != null && response != null && !response.isSuccess()) {
                    view.onPhoneCheck(response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                IncomeView view = getMvpView();
                if (view != null) {
                    // A failed phone check is reported through onLoadFailed, the same call
                    // loadWallet uses for its errors.
                    view.onLoadFailed(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
