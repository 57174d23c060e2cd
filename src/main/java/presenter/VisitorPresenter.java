/*
 * Requests one page of the signed-in user's visitors and passes the result to the attached
 * VisitorView. Each request carries the common parameters plus the current uid and ticket, the
 * page number and a fixed page size of ten. A reply with code 200 goes to showVisitors; any other
 * reply, or a failed request, goes to onLoadFailed. Replies that arrive after the view has
 * detached, when getMvpView returns null, are dropped.
 */
package presenter;

import com.galderia.su.ui.me.visitors.bean.VisitorBean;
import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;

import java.util.Map;

import app.device.CommonParams;
import view.VisitorView;

/**
 * Loads the signed-in user's visitors (visitor/getVisitorList), ten a page, and hands each page to
 * the view; a reply other than code 200 or a failed request goes to onLoadFailed.
 */
public class VisitorPresenter extends PresenterBinding<VisitorView> {

    static final int PAGE_SIZE = 10;

    public void loadVisitorList(int pageNum) {
        Map<String, String> params = CommonParams.getDefaultParams();
        IAuthService auth = ServiceManager.getService(IAuthService.class);
        params.put("uid", String.valueOf(auth.getCurrentUid()));
        params.put("ticket", auth.getTicket());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        RxNetClient.getInstance().request(UriProvider.getVisitorList(), params, new RxNetClient.ResponseCallback<VisitorBean>() {
            @Override
            public void onResponse(VisitorBean response) {
                VisitorView view = getMvpView();
                if (view == null) {
                    return;
                }
                if (response != null && response.getCode() == 200) {
                    view.showVisitors(response);
                } else {
                    // A null reply is reported with an empty message, so the view receives a
                    // string rather than null.
                    view.onLoadFailed(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onLoadFailed(e.getMessage());
                }
            }
        });
    }
}
