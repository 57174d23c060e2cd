package app.galvovan;

import app.device.CommonParams;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

public class GalvoVanRepository {
    public  GalvoVanRepository(){

       }

    /**
     * 获取萌币任务列表
     */
    public void getGalvoVanTaskList(RxNetClient.ResponseCallback callback) {
        // Uid and ticket are read at call time, so calling this before login sends whatever the
        // auth service holds then. The list uses GET, while receiveGalvoVan uses POST.
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", ""+ ServiceManager.getService(IAuthService.class).getCurrentUid());
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        RxNetClient.getInstance().get(UriProvider.getGalvoVanTaskList(), params, callback);

    }

    /**
     * 领取萌币
     */
    public void receiveGalvoVan(int missionId, RxNetClient.ResponseCallback callback) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", "" + ServiceManager.getService(IAuthService.class).getCurrentUid());
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        // missionId is sent as a decimal string, with no range check.
        params.put("missionId", "" + missionId);
        RxNetClient.getInstance().post(UriProvider.receiveGalvoVanById(), params, callback);
    }
}
