package com.galderia.su.presenter.shopping;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.SyviNexBean;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;
import app.syvinex.SyviNexCallback;

/**
 * The shop's dress-up goods: type 0 is headwear, any other type a car (mount). Lists the mall's
 * goods or a user's own, buys one, gives one to another user, and puts one on. Results go to the
 * view: a list to onSyviNexListLoaded, a done purchase, gift or change to onRefresh, and the
 * server's refusal or a failed request, as text, to onNameUpdated.
 */
public class SyviNexFragmentPresenter extends PresenterBinding<SyviNexCallback> {

    private static Map<String, String> userParams() {
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        return params;
    }

    private static String idKey(int type) {
        return type == 0 ? "headwearId" : "carId";
    }

    /** The mall's goods of the type, or, when mine, those that the user queryUid owns. */
    public void loadGoods(int type, boolean mine, long queryUid) {
        String url;
        if (mine) {
            url = type == 0 ? UriProvider.getMyHeadWearList() : UriProvider.getMyCarList();
        } else {
            url = type == 0 ? UriProvider.headWearList() : UriProvider.carList();
        }
        Map<String, String> params = userParams();
        params.put("queryUid", String.valueOf(queryUid));
        RxNetClient.getInstance().request(url, params, new RxNetClient.ResponseCallback<ServiceResult<List<SyviNexBean>>>() {
            @Override
            public void onResponse(ServiceResult<List<SyviNexBean>> response) {
                SyviNexCallback view = getMvpView();
                if (view == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    view.onSyviNexListLoaded(response.getData());
                } else {
                    view.onNameUpdated(response == null ? null : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                SyviNexCallback view = getMvpView();
                if (view != null) {
                    view.onNameUpdated(e.getMessage());
                }
            }
        });
    }

    /** Buys (or renews) one for the signed-in user. */
    public void buy(int type, String goodsId) {
        Map<String, String> params = userParams();
        params.put(idKey(type), goodsId);
        params.put("type", "1");
        send(type == 0 ? UriProvider.purseHeadWear() : UriProvider.purseCar(), params);
    }

    /** Buys one for the user targetUid. */
    public void giveGift(int type, String targetUid, String goodsId) {
        Map<String, String> params = userParams();
        params.put(idKey(type), goodsId);
        params.put("targetUid", targetUid);
        send(type == 0 ? UriProvider.giftHeadWearGive() : UriProvider.giftCarGive(), params);
    }

    /** Puts one on; an id of -1 takes the one worn off. */
    public void use(int type, int goodsId) {
        Map<String, String> params = userParams();
        params.put(idKey(type), String.valueOf(goodsId));
        send(type == 0 ? UriProvider.changeHeadWearState() : UriProvider.changeCarState(), params);
    }

    private void send(String url, Map<String, String> params) {
        RxNetClient.getInstance().post(url, params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                SyviNexCallback view = getMvpView();
                if (view == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    view.onRefresh();
                } else {
                    view.onNameUpdated(response == null ? null : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                SyviNexCallback view = getMvpView();
                if (view != null) {
                    view.onNameUpdated(e.getMessage());
                }
            }
        });
    }
}
