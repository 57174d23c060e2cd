/*
 * Builds two mall-number calls: one buys an erbanNo, optionally for another user, and one lists a
 * page of the number library with optional cid and pid filters. An optional value is added only
 * when it is non-empty, so the server gets no key at all rather than an empty value.
 */
package app.member;

import android.text.TextUtils;

import api.ApiRepository;
import app.device.CommonParams;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.live.data.bean.ContentMessageBean;
import com.renlabex.live.data.bean.mall.MallNumberLibBean;

import java.util.Map;

import io.reactivex.Single;

/**
 * Mall Number Server Request
 */
public class GiftRequest {
    public Single<ServiceResult<ContentMessageBean>> sendGift(String erbanNo,int type, String giveUid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("erbanNo", erbanNo);
        params.put("type", "" + type);
        if (!TextUtils.isEmpty(giveUid)) {
            params.put("giveUid", giveUid);
        }
        return ApiRepository.getInstance().getApi().buyErbanNo(params);
    }

    public Single<ServiceResult<MallNumberLibBean>> fetchMallNumbers(int pageNum, String cid, String pid) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("pageNum", "" + pageNum);
        // The page size is fixed at 20, and pageNum is sent as its decimal string, so page 3
        // becomes "3".
        params.put("pageSize", "20");
        if (!StringUtil.isEmpty(cid)) {
            params.put("cid", cid);
        }
        if (!StringUtil.isEmpty(pid)) {
            params.put("pid", pid);
        }

        return ApiRepository.getInstance().getApi().getErbanNoLibrary(params);
    }
}
