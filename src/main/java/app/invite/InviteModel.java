/*
 * Builds request parameters for invite-code features and sends them through the shared
 * RxNetClient, which reports the response to the caller's callback. Each method starts from the
 * map returned by CommonParams.getDefaultParams() and adds its own keys. Most methods add the
 * current uid from the auth service, and some also add the login ticket. The request then goes out
 * as a POST or GET to a UriProvider endpoint.
 */
package app.invite;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.BaseMvpModel;

import app.device.CommonParams;

import java.util.Map;

public class InviteModel extends BaseMvpModel {


    /**
     * Posts the entered code together with the current uid.
     */
    public void addInviteCode(String inviteCode, RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("inviteCode", inviteCode);
        RxNetClient.getInstance().post(UriProvider.addInviteCode(), map, callback);
    }

    /**
     * Sends only the code on top of the default params, with no uid or ticket.
     */
    public void getInviteInfoByCode(String inviteCode, RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("inviteCode", inviteCode);
        RxNetClient.getInstance().post(UriProvider.codeInviteInfo(), map, callback);
    }

    /**
     * A GET request that carries both the uid and the login ticket.
     */
    public void getInviteConfig(RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        RxNetClient.getInstance().get(UriProvider.inviteConfig(), map, callback);
    }

    public void getInviteInfo(RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        RxNetClient.getInstance().post(UriProvider.getInviteInfo(), map, callback);
    }

    /**
     * pageNum and pageSize are sent as decimal strings with no range check; for example, page 2 of
     * size 20 sends "2" and "20".
     */
    public void getInviteRecord(int pageNum, int pageSize, RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        RxNetClient.getInstance().get(UriProvider.inviteRecord(), map, callback);
    }

    /**
     * Uses the key "page" instead of pageNum and is sent as a POST.
     */
    public void getRewardInfo(int page,RxNetClient.ResponseCallback callback){
        Map<String,String> map = CommonParams.getDefaultParams();
        map.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        map.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        map.put("page", String.valueOf(page));
        RxNetClient.getInstance().post(UriProvider.getRewardInfo(), map, callback);
    }

}
