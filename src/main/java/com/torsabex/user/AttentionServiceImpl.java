/*
 * Requests paged lists of followed users and fans and reports each outcome to
 * AttentionServiceClient together with the requested page number, so a listener can match an
 * answer to its request. Both calls build the same uid, ticket, pageNo and pageSize parameters
 * through pageParams, and the fans call adds isAttentionAll. Success needs a non-null response
 * that reports success and carries data. Any other response becomes the matching fail event with
 * the server message, or an empty string when the response is null. A network error becomes the
 * fail event with the exception's message.
 */
package com.torsabex.user;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.AttentionInfo;
import com.torsabex.user.bean.FansListInfo;

import java.util.Map;

import app.device.CommonParams;

/**
 * Pages of the users someone follows and of his fans, handed to AttentionServiceClient with the
 * page they belong to.
 */
public class AttentionServiceImpl extends BaseService implements AttentionService {

    /**
     * Starts from the common parameters and adds the caller's uid. The ticket comes from the
     * signed-in user and is read when the request is built, not cached here.
     */
    private static Map<String, String> pageParams(long uid, int page, int pageSize) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(uid));
        params.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * The total argument is sent as pageSize, so a call with page 2 and total 20 asks for the
     * second page of 20 entries.
     */
    @Override
    public void getAttentionList(long uid, final int page, int total) {
        RxNetClient.getInstance().request(UriProvider.getAllFans(), pageParams(uid, page, total), new RxNetClient.ResponseCallback<ServiceResult<AttentionInfo>>() {
            @Override
            public void onResponse(ServiceResult<AttentionInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_ATTENTION_LIST, response.getData(), page);
                } else {
                    // Treats a successful response without data the same as a failed one, so
                    // listeners get the fail event and no empty list.
                    notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_ATTENTION_LIST_FAIL,
                            response == null ? "" : response.getMessage(), page);
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_ATTENTION_LIST_FAIL, e.getMessage(), page);
            }
        });
    }

    @Override
    public void getFansList(long uid, final int page, int total, int isAttentionAll) {
        Map<String, String> params = pageParams(uid, page, total);
        params.put("isAttentionAll", String.valueOf(isAttentionAll));
        RxNetClient.getInstance().request(UriProvider.getFansList(), params, new RxNetClient.ResponseCallback<ServiceResult<FansListInfo>>() {
            @Override
            public void onResponse(ServiceResult<FansListInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_FANSLIST, response.getData(), page);
                } else {
                    notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_FANSLIST_FAIL,
                            response == null ? "" : response.getMessage(), page);
                }
            }

            @Override
            public void onError(Exception e) {
                notifyClients(AttentionServiceClient.class, AttentionServiceClient.METHOD_GET_FANSLIST_FAIL, e.getMessage(), page);
            }
        });
    }
}
