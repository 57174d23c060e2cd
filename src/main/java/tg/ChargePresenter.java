/*
 * Loads the recharge page's data for the attached ChargeView: loadChargeInfo fetches the packages
 * on sale and refresh fetches the user's wallet. Both requests carry the common parameters plus
 * the current uid and ticket from userParams. Successful data goes to onChargeInfo or
 * onWalletInfo; failures become toasts, and refresh shows them only when loud is true. Replies
 * that arrive after the view has detached are dropped.
 */
package tg;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.pay.bean.ChargeInfoBean;
import com.torsabex.pay.bean.WalletInfo;

import java.util.Map;

import app.device.CommonParams;
import ug.ChargeView;

/**
 * The recharge page's data: the gold packages on sale, and the signed-in user's wallet.
 */
public class ChargePresenter extends PresenterBinding<ChargeView> {

    /**
     * Reads the current uid and ticket on each call, so every request sends the values of the user
     * signed in at that moment.
     */
    private static Map<String, String> userParams() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        return params;
    }

    public void loadChargeInfo() {
        RxNetClient.getInstance().request(UriProvider.getChargeList(), userParams(), new RxNetClient.ResponseCallback<ServiceResult<ChargeInfoBean>>() {
            @Override
            public void onResponse(ServiceResult<ChargeInfoBean> response) {
                ChargeView view = getMvpView();
                if (view == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    view.onChargeInfo(response.getData());
                } else if (response != null) {
                    view.showToast(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ChargeView view = getMvpView();
                if (view != null) {
                    view.showToast(e.getMessage());
                }
            }
        });
    }

    /** Loads the wallet again; loud shows a failure to the user. */
    public void refresh(boolean loud) {
        RxNetClient.getInstance().request(UriProvider.getWalletInfos(), userParams(), new RxNetClient.ResponseCallback<ServiceResult<WalletInfo>>() {
            @Override
            public void onResponse(ServiceResult<WalletInfo> response) {
                ChargeView view = getMvpView();
                if (view == null) {
                    return;
                }
                // Unlike loadChargeInfo, a successful reply with null data counts as a failure
                // here and is toasted only when loud.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    view.onWalletInfo(response.getData());
                } else if (loud && response != null) {
                    view.showToast(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                ChargeView view = getMvpView();
                // With loud false a failed request is dropped silently, leaving whatever wallet is
                // already shown.
                if (view != null && loud) {
                    view.showToast(e.getMessage());
                }
            }
        });
    }
}
